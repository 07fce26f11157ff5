package just.caller.soundeffectdj;

import com.google.android.gms.ads.m_2;

/**
 * Hands a() to the superclass and adds no behaviour of its own.
 */
class MainNativeVideoCallback extends m_2.a_2 {
    final MainNativeAdLoadedListener owner;

    MainNativeVideoCallback(MainNativeAdLoadedListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        super.a();
    }
}
