// Stand-in for the ad service's loaded native ad: its assets, null where the ad has none, and
// b_2, the listener that gets each loaded ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.m_2;

import java.util.List;

public abstract class j_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Image e();

    public abstract List<Image> f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public abstract m_2 j();

    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface b_2 {
        void a(j_2 nativeAd);
    }
}
