/*
 * Robolectric tests for the saved-ringtones screen, which lists the files in
 * /sdcard/media/audio/ringtones and lets each row be shared, deleted or opened. The list is read
 * when the activity starts, so each test writes its files before starting one, and removeWritten
 * deletes them afterwards. Rows are built by asking the list's adapter for a view directly, with
 * no layout pass.
 */
package just.caller.soundeffectdj;

import static just.caller.soundeffectdj.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    /**
     * The folder the screen lists. write creates it with mkdirs the first time it is used.
     */
    private static final File DIR = new File("/sdcard/media/audio/ringtones");
    private final File first = new File(DIR, "Sound 1");
    private final File second = new File(DIR, "Sound 2");
    private final File tiny = new File(DIR, "Sound tiny");

    /**
     * Fills the file with zero bytes; only the size matters to the listing rule.
     */
    private static void write(File file, int bytes) throws IOException {
        DIR.mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    private static MyCreationActivity start() {
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    private static View row(MyCreationActivity activity, int position) {
        ListView list = activity.findViewById(R.id.recordings_list);
        // A null convertView asks the adapter for a new row bound to that position.
        return list.getAdapter().getView(position, null, list);
    }

    @After
    public void removeWritten() {
        first.delete();
        second.delete();
        tiny.delete();
    }

    @Test
    public void listsTheFilesOverOneKilobyteOrShowsTheEmptyView() throws IOException {
        // Exactly 1024 bytes is not listed, so only files strictly over 1 KB appear. With nothing
        // listed, the empty view is shown.
        write(tiny, 1024);
        MyCreationActivity activity = start();
        assertEquals(0, activity.adapter.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_list_empty).getVisibility());

        // 1025 bytes is the smallest size that is listed.
        write(first, 1025);
        write(second, 2000);
        activity = start();
        // recordingPaths is static and is read after the second start, which must list Sound 2
        // ahead of Sound 1.
        assertEquals(Arrays.asList(second.getPath(), first.getPath()), MyCreationActivity.recordingPaths);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_list_empty).getVisibility());
        // The row shows the bare file name, with no folder.
        assertEquals("Sound 2", ((TextView) row(activity, 0).findViewById(R.id.row_created_name)).getText().toString());
    }

    @Test
    public void shareStartsAChooserForTheFile() throws IOException {
        write(first, 2000);
        MyCreationActivity activity = start();
        row(activity, 0).findViewById(R.id.row_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsRow() throws IOException {
        write(first, 2000);
        MyCreationActivity activity = start();
        row(activity, 0).findViewById(R.id.row_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The file must still exist while the dialog is open.
        assertTrue(first.exists());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted. After that the file, its row and the list count
        // must all be gone, and the empty view must show again.
        idle();
        assertFalse(first.exists());
        assertEquals(0, activity.adapter.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_list_empty).getVisibility());
    }

    @Test
    public void nameTapOpensTheFileToBeHeard() throws IOException {
        write(first, 2000);
        MyCreationActivity activity = start();
        row(activity, 0).findViewById(R.id.row_created_name).performClick();
        // The name tap starts from the application context (see ItemClickListener), so the intent
        // is read from the application's shadow, not the activity's.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(first), view.getData());
        assertEquals("audio/*", view.getType());
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void headerGoesToTheMainScreenOrCloses() {
        MyCreationActivity activity = start();
        activity.findViewById(R.id.header_text).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new activity is started for the second check, because the first one is already
        // finishing.
        activity = start();
        activity.findViewById(R.id.header_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
