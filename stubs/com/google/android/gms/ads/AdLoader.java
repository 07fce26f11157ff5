// Stand-in for the ad service's native ad loader. There is no ad server here: loadAd tells the
// ad listener that no ad was filled, unless a test has handed in one ad with serve(), which the
// next loadAd passes to the listener for loaded native ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.j_2;

public class AdLoader {
    private static j_2 servedAd;

    private final j_2.b_2 adLoadedListener;
    private final b_2 adListener;

    private AdLoader(Builder builder) {
        adLoadedListener = builder.adLoadedListener;
        adListener = builder.adListener;
    }

    public static void serve(j_2 ad) {
        servedAd = ad;
    }

    public void loadAd(AdRequest request) {
        j_2 ad = servedAd;
        servedAd = null;
        if (ad != null && adLoadedListener != null) {
            adLoadedListener.a(ad);
        } else if (adListener != null) {
            adListener.a(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private j_2.b_2 adLoadedListener;
        private b_2 adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(j_2.b_2 listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(b_2 listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
