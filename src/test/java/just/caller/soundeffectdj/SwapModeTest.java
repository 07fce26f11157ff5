/*
 * Robolectric tests for the main screen's swap mode, in which tapping two titles exchanges those
 * rows' titles and sounds. Each test enters the mode through the enter button. A swap is two title
 * taps: the first picks a row and the second completes the exchange. The tests check the mode's
 * buttons and hints, that a moved row then plays and downloads the moved sound, that the order
 * comes back on a new start and is emptied from the order preferences when cleared, and that
 * leaving the mode restores the views.
 */
package just.caller.soundeffectdj;

import static just.caller.soundeffectdj.MainActivityTest.decodable;
import static just.caller.soundeffectdj.MainActivityTest.idle;
import static just.caller.soundeffectdj.MainActivityTest.play;
import static just.caller.soundeffectdj.MainActivityTest.shown;
import static just.caller.soundeffectdj.MainActivityTest.source;
import static just.caller.soundeffectdj.MainActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwapModeTest {

    private static MainActivity startInSwapMode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.enter_swap).performClick();
        return activity;
    }

    private static void swap(MainActivity activity, int rowA, int rowB) {
        title(activity, rowA).performClick();
        title(activity, rowB).performClick();
    }

    private static int background(View view) {
        // Reads the resource a view's background was loaded from. This tells the plain, picked and
        // selected title states apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void enteringShowsTheTipAndTheModesButtons() {
        MainActivity activity = startInSwapMode();
        String tip = activity.getString(R.string.swap_mode_tip);
        assertEquals(tip, activity.statusText.getText().toString());
        // The tip must appear both as the status text and as a toast.
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swapIndicatorContainer).getVisibility());
        for (int id : new int[] {R.id.exit_swap, R.id.clear_order}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // While swapping, stop, back and enter are GONE, so only exit and clear take space.
        for (int id : new int[] {R.id.stop, R.id.back, R.id.enter_swap}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void twoTitleTapsExchangeTitlesAndSounds() {
        // After the swap, row 1 plays sound 2, so only that source has to be playable.
        decodable(2);
        MainActivity activity = startInSwapMode();
        swap(activity, 1, 2);
        assertEquals("Sound 2", title(activity, 1).getText().toString());
        assertEquals("Sound 1", title(activity, 2).getText().toString());
        assertEquals(R.drawable.btn_funnys, background(title(activity, 1)));
        // Once a pair is done, the status goes back to asking for a first pick, ready for the next
        // swap.
        assertEquals(activity.getString(R.string.swap_hint_select_first), activity.statusText.getText().toString());

        activity.findViewById(R.id.exit_swap).performClick();
        // Out of swap mode, row 1's play image must play sound 2 and show itself as playing, which
        // proves the sound moved with the title.
        play(activity, 1).performClick();
        idle();
        assertEquals(source(2), shadowOf(activity.players[0]).getDataSource());
        assertEquals(R.drawable.btn_quan_open, shown(play(activity, 1)));
    }

    @Test
    public void theSavedOrderComesBackOnTheNextStart() {
        decodable(3);
        // The swap is made on one activity and read by a new one, so the order must have been kept
        // outside the activity. Row 2 is not part of the swap and keeps its title.
        swap(startInSwapMode(), 1, 3);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Sound 3", title(again, 1).getText().toString());
        assertEquals("Sound 1", title(again, 3).getText().toString());
        assertEquals("Sound 2", title(again, 2).getText().toString());

        play(again, 1).performClick();
        idle();
        assertEquals(source(3), shadowOf(again.players[0]).getDataSource());
        assertEquals(R.drawable.btn_quan_open, shown(play(again, 1)));
        try {
            // Row 1's download must use the moved title, "Sound 3", not the row's default title.
            again.findViewById(again.buttonIds[0]).performClick();
            assertEquals("Download Sound 3 file successfully", ShadowToast.getTextOfLatestToast());
        } finally {
            // Sound 1 is where a download that took the wrong row's title would have written.
            new File("/sdcard/media/audio/ringtones/Sound 3").delete();
            new File("/sdcard/media/audio/ringtones/Sound 1").delete();
        }
    }

    @Test
    public void clearDialogConfirmRestoresTheDefaultOrderAndCancelKeepsIt() {
        MainActivity activity = startInSwapMode();
        swap(activity, 1, 2);

        activity.findViewById(R.id.clear_order).performClick();
        // Cancel must leave both the swapped order and swap mode as they were.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Sound 2", title(activity, 1).getText().toString());
        assertTrue(activity.swapMode);

        activity.findViewById(R.id.clear_order).performClick();
        // Confirm must put the default titles back, end swap mode, empty the order preferences and
        // swap which buttons are shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Sound 1", title(activity, 1).getText().toString());
        assertEquals("Sound 2", title(activity, 2).getText().toString());
        assertFalse(activity.swapMode);
        assertTrue(activity.getSharedPreferences("order", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.clear_order).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.enter_swap).getVisibility());
    }

    @Test
    public void leavingRestoresTheViewsAndRepaintsTheTitles() {
        MainActivity activity = startInSwapMode();
        title(activity, 5).performClick();
        // A single tap marks row 5 as picked, with the btn_swap background.
        assertEquals(R.drawable.btn_swap, background(title(activity, 5)));

        activity.findViewById(R.id.exit_swap).performClick();
        assertFalse(activity.swapMode);
        // Leaving swap mode first shows the picked row as selected.
        assertEquals(R.drawable.sound_button_selected, background(title(activity, 5)));
        // The indicator becomes INVISIBLE, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.swapIndicatorContainer).getVisibility());
        for (int id : new int[] {R.id.exit_swap, R.id.clear_order}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.stop, R.id.back, R.id.enter_swap}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        // After 300 ms every title must be back to the plain sound_button, so the repaint has to
        // happen within that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int row = 1; row <= 75; row++) {
            assertEquals(R.drawable.sound_button, background(title(activity, row)));
        }
    }
}
