// Stand-in for the ad service's video controller of a native ad: it keeps the video callbacks and
// tells whether the ad has a video, which the stand-in's ads never have.
package com.google.android.gms.ads;

public class m_2 {
    private a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public boolean a() {
        return false;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
