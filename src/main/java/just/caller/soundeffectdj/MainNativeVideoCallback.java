package just.caller.soundeffectdj;

import com.google.android.gms.ads.VideoController;

/**
 * Hands onVideoEnd() to the superclass and adds no behaviour of its own.
 */
class MainNativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final MainNativeAdLoadedListener owner;

    MainNativeVideoCallback(MainNativeAdLoadedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
