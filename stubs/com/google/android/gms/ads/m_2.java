// Stand-in for the ad service's video controller of a native ad: the stand-in's ads have no
// video, so it says so and never calls the video callbacks it is given.
package com.google.android.gms.ads;

public class m_2 {
    public void a(a_2 callbacks) {
    }

    public boolean a() {
        return false;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
