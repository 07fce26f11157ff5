// Stand-in for the ad service's ad listener (the service is not rebuilt here): the loader calls
// onAdFailedToLoad when no ad could be loaded; the other callbacks do nothing unless a subclass
// overrides them.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }
}
