// Stand-in for the ad service's native ad loader. There is no ad server here: loadAd tells the
// ad listener that no ad was filled, unless a test has handed in one ad with serve(), which the
// next loadAd passes to the listener for loaded native ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private static UnifiedNativeAd servedAd;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adLoadedListener = builder.adLoadedListener;
        adListener = builder.adListener;
    }

    public static void serve(UnifiedNativeAd ad) {
        servedAd = ad;
    }

    /**
     * Calls the listener at once on the caller's thread, unlike the real loader, which returns
     * first and reports later.
     */
    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = servedAd;
        servedAd = null;
        if (ad != null && adLoadedListener != null) {
            adLoadedListener.onUnifiedNativeAdLoaded(ad);
        } else if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored here; the real builder uses them to request ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
