/*
 * Robolectric tests for the main screen of 75 sound rows, each with a title, a play image and a
 * download button, driven by taps and by running the main looper by hand. Static helpers that
 * SwapModeTest and MyCreationActivityTest also import do three jobs: they make chosen sounds
 * playable, run the looper, and map a 1-based row number to its view through the activity's id
 * arrays. Downloads write a real file under /sdcard, and removeSaved deletes it after each test so
 * the next one starts without it.
 */
package just.caller.soundeffectdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Length in milliseconds given to every playable sound. Tests run the looper just past it to
     * see playback end.
     */
    static final int DURATION = 250;
    /**
     * Where the download of row 3 is expected to land, named after that row's default title.
     */
    private final File saved = new File("/sdcard/media/audio/ringtones/Sound 3");

    /**
     * Builds the android.resource URI of raw/soundN in this package. DataSource equality then lets
     * a test compare it with what a player was given.
     */
    static DataSource source(int sound) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://just.caller.soundeffectdj/raw/sound" + sound));
    }

    // Stands for the device's decoder: a MediaPlayer plays only the sources it is told about.
    static void decodable(int... sounds) {
        for (int sound : sounds) {
            // Sets the length to DURATION and the preparation delay to 0, so preparing finishes as
            // soon as the looper runs.
            ShadowMediaPlayer.addMediaInfo(source(sound), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
    }

    static void idle() {
        // Runs only the tasks already due on the main looper. Delayed tasks, such as the end of
        // playback, need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int shown(ImageView image) {
        // Works only for drawables loaded from a resource id. Images are compared by that id
        // instead of by pixels.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    static ImageView play(MainActivity activity, int row) {
        // Rows are 1-based and the id arrays are 0-based, so row 1 maps to imageIds[0].
        return activity.findViewById(activity.imageIds[row - 1]);
    }

    static TextView title(MainActivity activity, int row) {
        return activity.findViewById(activity.textIds[row - 1]);
    }

    @After
    public void removeSaved() {
        saved.delete();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensWithTitledRowsAndLogo() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.titles);
        assertEquals(75, titles.length);
        for (int row = 1; row <= 75; row++) {
            assertEquals(titles[row - 1], title(activity, row).getText().toString());
            // The two controls on each row must differ in class: the play image is a plain
            // ImageView and the download control is an ImageButton.
            assertFalse(play(activity, row) instanceof ImageButton);
            assertTrue(activity.findViewById(activity.buttonIds[row - 1]) instanceof ImageButton);
        }
        // Glide decodes the logo on its own threads and sets it from the main looper.
        for (int wait = 0; wait < 100 && activity.logoView.getDrawable() == null; wait++) {
            // Polls at most 100 times at 50 ms, about 5 seconds in all. The idle after each sleep
            // lets the posted image set run.
            Thread.sleep(50);
            idle();
        }
        // Only the centre pixel is compared, so a logo scaled to a new size still matches while
        // its centre colour holds. The NATIVE graphics mode supplies real pixels to read.
        Bitmap appicon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.appicon);
        Bitmap logo = ((BitmapDrawable) activity.logoView.getDrawable()).getBitmap();
        assertEquals(appicon.getPixel(appicon.getWidth() / 2, appicon.getHeight() / 2),
                logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2));
    }

    @Test
    public void playImageTapPlaysItsSoundAndShowsItsState() {
        decodable(7);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView image = play(activity, 7);
        image.performClick();
        // Runs the work the tap posted to the main looper; the data source and isPlaying checks
        // below are made only after it.
        idle();
        // The first sound played takes the first slot of the players array.
        MediaPlayer player = activity.players[0];
        assertEquals(source(7), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.btn_quan_open, shown(image));
        // 250 + 10 = 260 ms is past the end of the sound, so the end of playback has been handled
        // and the image is back to closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 10));
        assertEquals(R.drawable.btn_quan_close, shown(image));
    }

    @Test
    public void titleTapPlaysItsSound() {
        decodable(4);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        title(activity, 4).performClick();
        idle();
        assertEquals(source(4), shadowOf(activity.players[0]).getDataSource());
        assertTrue(activity.players[0].isPlaying());
        assertEquals(R.drawable.btn_quan_open, shown(play(activity, 4)));
    }

    @Test
    public void sixteenthSoundReusesTheFirstPlayer() {
        decodable(1, 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fifteen taps fill players[0] to players[14].
        for (int i = 0; i < 15; i++) {
            play(activity, 1).performClick();
        }
        MediaPlayer first = activity.players[0];
        // The sixteenth play wraps round to slot 0. The old player there must reach END and the
        // slot must now hold sound 2.
        play(activity, 2).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(source(2), shadowOf(activity.players[0]).getDataSource());
    }

    @Test
    public void downloadSavesTheRowsSoundAsRingtone() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttonIds[2] is the download button of row 3.
        activity.findViewById(activity.buttonIds[2]).performClick();

        byte[] expected;
        try (InputStream in = activity.getResources().openRawResource(R.raw.sound3)) {
            expected = in.readAllBytes();
        }
        // Makes sure the raw sound is larger than 1 KB, so the byte comparison below means
        // something. MyCreationActivityTest shows that files of 1024 bytes or less are not listed.
        assertTrue(expected.length > 1024);
        assertTrue(Arrays.equals(expected, Files.readAllBytes(saved.toPath())));
        // The first insert into the content resolver is expected to register the file as a
        // ringtone, with its path and title.
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("Sound 3", row.getAsString(MediaStore.MediaColumns.TITLE));
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // A media scanner request must also be broadcast for the written file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("Download Sound 3 file successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadThatCannotBeWrittenIsNotReportedOrRegistered() {
        assertTrue(saved.mkdirs()); // a folder in the file's place: opening it for writing fails
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(activity.buttonIds[2]).performClick();

        // A failed write must stop before both the insert and the scan broadcast, and must show
        // the failure toast instead of the success one.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals("Download Sound 3 failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopReleasesEveryPlayerAndResetsTheImages() {
        decodable(1, 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        play(activity, 1).performClick();
        play(activity, 2).performClick();
        idle();
        MediaPlayer first = activity.players[0];
        MediaPlayer second = activity.players[1];
        // Stop must release both players, not only the one playing last, and must reset all 75
        // images, including rows that never played.
        activity.findViewById(R.id.stop).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        for (int row = 1; row <= 75; row++) {
            assertEquals(R.drawable.btn_quan_close, shown(play(activity, row)));
        }
    }

    @Test
    public void backClosesTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseReleasesThePlayers() {
        decodable(5);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        play(activity, 5).performClick();
        MediaPlayer player = activity.players[0];
        // Pausing must release the player and also clear its slot to null.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(activity.players[0]);
    }
}
