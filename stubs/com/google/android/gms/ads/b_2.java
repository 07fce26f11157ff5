// Stand-in for the ad service's ad listener (the service is not rebuilt here): the loader calls
// a(int) when no ad could be loaded; the other callbacks do nothing unless a subclass overrides them.
package com.google.android.gms.ads;

public class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void H() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
