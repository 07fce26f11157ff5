package just.caller.soundeffectdj;

import com.google.android.gms.ads.VideoController;

/**
 * Hands onVideoEnd() to the superclass and adds no behaviour of its own.
 */
class MyCreationNativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final MyCreationNativeAdLoadedListener owner;

    MyCreationNativeVideoCallback(MyCreationNativeAdLoadedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
