package just.caller.soundeffectdj;

import android.util.Log;

import com.google.android.gms.ads.b_2;

/**
 * Ad listener for the main screen that only logs under tag "hiks"; the other overrides just call
 * super.
 */
class MainNativeAdListener extends b_2 {
    private final MainActivity activity;

    MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void a(int i) {
        // The failure code is logged; this method neither retries nor hides the ad slot.
        Log.e("hiks", "Failed to load native ad: " + i);
    }

    @Override
    public void H() {
        super.H();
        Log.e("hiks", "native ad click : ");
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void e() {
        super.e();
    }
}
