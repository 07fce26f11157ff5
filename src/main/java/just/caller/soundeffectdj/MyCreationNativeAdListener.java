/*
 * Listener for the creations screen's native ad that only logs events. Closes, clicks and load
 * failures go to the error log under the tag hiks, with the error code for failures. Opening,
 * leaving the app, loading and impressions just fall through to AdListener.
 */
package just.caller.soundeffectdj;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MyCreationNativeAdListener extends AdListener {
    final MyCreationActivity activity;

    MyCreationNativeAdListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This is the only override that skips the call to super.
        Log.e("hiks", "Failed to load native ad: " + errorCode);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("hiks", "native ad click : ");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
