/*
 * Robolectric tests for the native ad slot that the main and saved-ringtones screens fill into
 * their ad container. A test that wants an ad calls AdLoader.serve before building the activity.
 * The load happens during setup, and the next loadAd hands that ad over once and then forgets it.
 * With no ad, the loader reports no fill and the screen is expected to log it. With an ad, each
 * asset is read back from the UnifiedNativeAdView that the screen added.
 */
package just.caller.soundeffectdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    /** An ad handed to the ad service's stand-in; the extras are null when the ad has none. */
    private static class Ad extends UnifiedNativeAd {
        /**
         * True gives every optional asset a value. False leaves advertiser, icon, price, star
         * rating and store null. Headline, body, call to action and the single image are set
         * either way.
         */
        final boolean extras;

        Ad(boolean extras) {
            this.extras = extras;
        }

        /**
         * Each call builds a new Image whose drawable is a new red ColorDrawable, so the icon and
         * image assets always have something to draw.
         */
        private static Image image() {
            return new Image() {
                @Override
                public Drawable getDrawable() {
                    return new ColorDrawable(Color.RED);
                }
            };
        }

        @Override public String getAdvertiser() { return extras ? "Advertiser" : null; }
        @Override public String getBody() { return "Body"; }
        @Override public String getCallToAction() { return "Install"; }
        @Override public String getHeadline() { return "Headline"; }
        @Override public Image getIcon() { return extras ? image() : null; }
        @Override public List<Image> getImages() { return Collections.singletonList(image()); }
        @Override public String getPrice() { return extras ? "Free" : null; }
        @Override public Double getStarRating() { return extras ? 4.5 : null; }
        @Override public String getStore() { return extras ? "Store" : null; }
        /**
         * A new controller on every call; its hasVideoContent is false, so no ad in these tests
         * has video.
         */
        @Override public VideoController getVideoController() { return new VideoController(); }
    }

    /**
     * Fails unless the container holds exactly one child. The cast throws ClassCastException if
     * that child is not the ad view.
     */
    private static UnifiedNativeAdView slot(Activity activity) {
        LinearLayout container = activity.findViewById(R.id.ad_containers);
        assertEquals(1, container.getChildCount());
        return (UnifiedNativeAdView) container.getChildAt(0);
    }

    /**
     * Casts to TextView, so it throws if the screen bound a view of another kind as that asset.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @After
    public void serveNothing() {
        // serve keeps the ad in a static field that outlives a test. Clearing it here keeps an ad
        // that no load used from reaching the next test.
        AdLoader.serve(null);
    }

    @Test
    public void withNoAdTheFailureIsLoggedAndTheSlotStaysEmpty() {
        // Nothing was served, so loadAd reports error 3, ERROR_CODE_NO_FILL, to the ad listener.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ad_containers)).getChildCount());
        // The container must stay empty, and the failure must appear in the log under tag hiks
        // with that code.
        assertTrue(ShadowLog.getLogsForTag("hiks").stream().anyMatch(log -> log.msg.equals("Failed to load native ad: 3")));
    }

    @Test
    public void anAdWithoutExtrasFillsTheMainSlot() {
        AdLoader.serve(new Ad(false));
        UnifiedNativeAdView ad = slot(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("Headline", text(ad.getHeadlineView()));
        assertEquals("Body", text(ad.getBodyView()));
        assertEquals("Install", text(ad.getCallToActionView()));
        // With no icon, the icon view is expected to be GONE. The other missing assets below are
        // INVISIBLE, which keeps their space in the layout.
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        for (View extra : new View[] {ad.getPriceView(), ad.getStoreView(), ad.getStarRatingView(), ad.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, extra.getVisibility());
        }
    }

    @Test
    public void anAdWithExtrasFillsTheSavedRingtonesSlot() {
        AdLoader.serve(new Ad(true));
        // The same served ad, checked this time on the saved-ringtones screen, with every optional
        // asset present.
        UnifiedNativeAdView ad = slot(Robolectric.buildActivity(MyCreationActivity.class).setup().get());
        assertEquals("Headline", text(ad.getHeadlineView()));
        assertEquals(View.VISIBLE, ad.getIconView().getVisibility());
        assertEquals("Free", text(ad.getPriceView()));
        assertEquals("Store", text(ad.getStoreView()));
        assertEquals("Advertiser", text(ad.getAdvertiserView()));
        // RatingBar holds a float. The Double 4.5 is exact in binary, so a delta of 0 is enough.
        assertEquals(4.5f, ((RatingBar) ad.getStarRatingView()).getRating(), 0f);
    }
}
