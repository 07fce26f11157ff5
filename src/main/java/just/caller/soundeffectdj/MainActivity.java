/*
 * Shows 75 sound rows, each with a title, a play image and a download button, and plays or saves
 * the bundled raw sounds. onCreate wires the controls, loads the titles and calls bindSounds,
 * which reads the saved row order from preferences and tags every view of row i with the sound
 * index shown there. Taps land in onClick, which plays through a rotating pool of 15 MediaPlayers,
 * copies a sound out as a ringtone, or in swap mode exchanges two rows' sounds and stores the new
 * order. The row-indexed arrays (textIds, imageIds, buttonIds) and the sound-indexed ones
 * (rawNames, soundIds, titles) must stay 75 long and aligned.
 */
package just.caller.soundeffectdj;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Row-indexed: entry i is the title view of row i. rowOf searches this array to turn a view id
     * back into a row, and the entry names of these ids are the preference keys of the saved
     * order.
     */
    public final int[] textIds = {R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6, R.id.title7, R.id.title8, R.id.title9, R.id.title10, R.id.title11, R.id.title12, R.id.title13, R.id.title14, R.id.title15, R.id.title16, R.id.title17, R.id.title18, R.id.title19, R.id.title20, R.id.title21, R.id.title22, R.id.title23, R.id.title24, R.id.title25, R.id.title26, R.id.title27, R.id.title28, R.id.title29, R.id.title30, R.id.title31, R.id.title32, R.id.title33, R.id.title34, R.id.title35, R.id.title36, R.id.title37, R.id.title38, R.id.title39, R.id.title40, R.id.title41, R.id.title42, R.id.title43, R.id.title44, R.id.title45, R.id.title46, R.id.title47, R.id.title48, R.id.title49, R.id.title50, R.id.title51, R.id.title52, R.id.title53, R.id.title54, R.id.title55, R.id.title56, R.id.title57, R.id.title58, R.id.title59, R.id.title60, R.id.title61, R.id.title62, R.id.title63, R.id.title64, R.id.title65, R.id.title66, R.id.title67, R.id.title68, R.id.title69, R.id.title70, R.id.title71, R.id.title72, R.id.title73, R.id.title74, R.id.title75};
    public final int[] spareIds = {};
    /**
     * Row-indexed play images, aligned with textIds; StopAllClickListener walks all of them to
     * reset their drawables.
     */
    public final int[] imageIds = {R.id.play1, R.id.play2, R.id.play3, R.id.play4, R.id.play5, R.id.play6, R.id.play7, R.id.play8, R.id.play9, R.id.play10, R.id.play11, R.id.play12, R.id.play13, R.id.play14, R.id.play15, R.id.play16, R.id.play17, R.id.play18, R.id.play19, R.id.play20, R.id.play21, R.id.play22, R.id.play23, R.id.play24, R.id.play25, R.id.play26, R.id.play27, R.id.play28, R.id.play29, R.id.play30, R.id.play31, R.id.play32, R.id.play33, R.id.play34, R.id.play35, R.id.play36, R.id.play37, R.id.play38, R.id.play39, R.id.play40, R.id.play41, R.id.play42, R.id.play43, R.id.play44, R.id.play45, R.id.play46, R.id.play47, R.id.play48, R.id.play49, R.id.play50, R.id.play51, R.id.play52, R.id.play53, R.id.play54, R.id.play55, R.id.play56, R.id.play57, R.id.play58, R.id.play59, R.id.play60, R.id.play61, R.id.play62, R.id.play63, R.id.play64, R.id.play65, R.id.play66, R.id.play67, R.id.play68, R.id.play69, R.id.play70, R.id.play71, R.id.play72, R.id.play73, R.id.play74, R.id.play75};
    /**
     * Row-indexed download buttons; onClick finds a button's row here to pick the title that names
     * the saved file.
     */
    public final int[] buttonIds = {R.id.download1, R.id.download2, R.id.download3, R.id.download4, R.id.download5, R.id.download6, R.id.download7, R.id.download8, R.id.download9, R.id.download10, R.id.download11, R.id.download12, R.id.download13, R.id.download14, R.id.download15, R.id.download16, R.id.download17, R.id.download18, R.id.download19, R.id.download20, R.id.download21, R.id.download22, R.id.download23, R.id.download24, R.id.download25, R.id.download26, R.id.download27, R.id.download28, R.id.download29, R.id.download30, R.id.download31, R.id.download32, R.id.download33, R.id.download34, R.id.download35, R.id.download36, R.id.download37, R.id.download38, R.id.download39, R.id.download40, R.id.download41, R.id.download42, R.id.download43, R.id.download44, R.id.download45, R.id.download46, R.id.download47, R.id.download48, R.id.download49, R.id.download50, R.id.download51, R.id.download52, R.id.download53, R.id.download54, R.id.download55, R.id.download56, R.id.download57, R.id.download58, R.id.download59, R.id.download60, R.id.download61, R.id.download62, R.id.download63, R.id.download64, R.id.download65, R.id.download66, R.id.download67, R.id.download68, R.id.download69, R.id.download70, R.id.download71, R.id.download72, R.id.download73, R.id.download74, R.id.download75};
    /**
     * Sound-indexed raw resource names; playSound builds an android.resource URI from them, so
     * they must list the same sounds in the same order as soundIds.
     */
    private final String[] rawNames = {"sound1", "sound2", "sound3", "sound4", "sound5", "sound6", "sound7", "sound8", "sound9", "sound10", "sound11", "sound12", "sound13", "sound14", "sound15", "sound16", "sound17", "sound18", "sound19", "sound20", "sound21", "sound22", "sound23", "sound24", "sound25", "sound26", "sound27", "sound28", "sound29", "sound30", "sound31", "sound32", "sound33", "sound34", "sound35", "sound36", "sound37", "sound38", "sound39", "sound40", "sound41", "sound42", "sound43", "sound44", "sound45", "sound46", "sound47", "sound48", "sound49", "sound50", "sound51", "sound52", "sound53", "sound54", "sound55", "sound56", "sound57", "sound58", "sound59", "sound60", "sound61", "sound62", "sound63", "sound64", "sound65", "sound66", "sound67", "sound68", "sound69", "sound70", "sound71", "sound72", "sound73", "sound74", "sound75"};
    /**
     * Sound-indexed raw resource ids, in the same order as rawNames; saveRingtone copies the bytes
     * of one of these.
     */
    public final int[] soundIds = {R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5, R.raw.sound6, R.raw.sound7, R.raw.sound8, R.raw.sound9, R.raw.sound10, R.raw.sound11, R.raw.sound12, R.raw.sound13, R.raw.sound14, R.raw.sound15, R.raw.sound16, R.raw.sound17, R.raw.sound18, R.raw.sound19, R.raw.sound20, R.raw.sound21, R.raw.sound22, R.raw.sound23, R.raw.sound24, R.raw.sound25, R.raw.sound26, R.raw.sound27, R.raw.sound28, R.raw.sound29, R.raw.sound30, R.raw.sound31, R.raw.sound32, R.raw.sound33, R.raw.sound34, R.raw.sound35, R.raw.sound36, R.raw.sound37, R.raw.sound38, R.raw.sound39, R.raw.sound40, R.raw.sound41, R.raw.sound42, R.raw.sound43, R.raw.sound44, R.raw.sound45, R.raw.sound46, R.raw.sound47, R.raw.sound48, R.raw.sound49, R.raw.sound50, R.raw.sound51, R.raw.sound52, R.raw.sound53, R.raw.sound54, R.raw.sound55, R.raw.sound56, R.raw.sound57, R.raw.sound58, R.raw.sound59, R.raw.sound60, R.raw.sound61, R.raw.sound62, R.raw.sound63, R.raw.sound64, R.raw.sound65, R.raw.sound66, R.raw.sound67, R.raw.sound68, R.raw.sound69, R.raw.sound70, R.raw.sound71, R.raw.sound72, R.raw.sound73, R.raw.sound74, R.raw.sound75};
    /**
     * Title view of the row whose download button was last tapped; saveRingtone takes the file
     * name from it, so it must be set first.
     */
    TextView nameView;
    /**
     * Pool of 15 players created in onCreate; a null slot holds nothing to release.
     */
    public MediaPlayer[] players = null;
    public Toast toast;
    /**
     * Next pool slot to use, cycling from 0 to 14; playSound advances it after each play.
     */
    private int playerIndex = 0;
    /**
     * When true, title taps swap sounds instead of playing them, and selectedView holds the first
     * tapped title until the second tap.
     */
    public boolean swapMode = false;
    public TextView selectedView = null;
    private LinearLayout adContainer;
    public TextView statusText;
    public ImageView logoView;
    public View exitSwapButton;
    public View stopButton;
    public View enterSwapButton;
    public View clearOrderButton;
    public ImageView backButton;
    private String[] titles;
    public LinearLayout adLayout = null;
    /**
     * When true, the next first pick in swap mode also shows the second-pick hint as a toast, then
     * the flag clears itself.
     */
    public boolean toastPending = false;

    /**
     * Preferences file holding the saved order: each key is a title view's entry name and each
     * value is the sound index shown in that row.
     */
    private static final String ORDER_PREFS = "order";

    /**
     * Stores one row's sound. apply() updates the in-memory preferences at once, so bindSounds
     * sees the change straight after, while the disk write runs in the background.
     */
    private void saveSoundOrder(int viewResId, int sourceIndex) {
        SharedPreferences sharedPreferences = getSharedPreferences(ORDER_PREFS, Context.MODE_PRIVATE);

        String viewName = getResources().getResourceEntryName(viewResId);
        sharedPreferences.edit().putInt(viewName, sourceIndex).apply();
    }

    /**
     * Returns the sound index for each of the 75 rows. Rows with no saved entry fall back to
     * identity (row i plays sound i), and the whole array does when nothing is stored or reading
     * fails.
     */
    private int[] loadSoundOrder() {
        int[] imageOrder = new int[75];
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(ORDER_PREFS, Context.MODE_PRIVATE);
            Map<String, ?> storedData = sharedPreferences.getAll();

            if (storedData != null && storedData.size() > 0) {
                Resources resources = getResources();
                SparseIntArray parsedOrder = new SparseIntArray();

                for (String key : storedData.keySet()) {
                    // Keys are turned back into view ids; a key that names no id resolves to 0 and
                    // is skipped.
                    int resourceId = resources.getIdentifier(key, "id", getPackageName());
                    if (resourceId != 0) {
                        // The cast throws if a stored value is not an Integer, and the catch below
                        // then returns the identity order.
                        parsedOrder.put(resourceId, (Integer) storedData.get(key));
                    }
                }

                if (parsedOrder.size() > 0) {
                    for (int i = 0; i < imageOrder.length; i++) {
                        // A result of -1 means the row has no entry, so a stored -1 is treated the
                        // same way. Example: stored title1=4 and title5=0 give the array
                        // 4,1,2,3,0,5,6 and so on.
                        int value = parsedOrder.get(textIds[i], -1);
                        if (value != -1) {
                            imageOrder[i] = parsedOrder.get(textIds[i]);
                        } else {
                            imageOrder[i] = i;
                        }
                    }
                    return imageOrder;
                }
            }
        } catch (Exception e) {
            // ignore
        }

        for (int i = 0; i < imageOrder.length; i++) {
            imageOrder[i] = i;
        }
        return imageOrder;
    }

    /**
     * Requests one native ad; the loaded-ad listener gets nativeLayout to fill, and the ad
     * listener gets this activity.
     */
    public void loadAd(LinearLayout nativeLayout) {
        String adUnitId = getString(R.string.native_id);
        AdLoader adLoader;

        adLoader = new AdLoader.Builder(MainActivity.this, adUnitId)
                .forUnifiedNativeAd(new MainNativeAdLoadedListener(MainActivity.this, nativeLayout))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder().build())
                        .build())
                .withAdListener(new MainNativeAdListener(MainActivity.this))
                .build();

        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }
    /**
     * Copies raw resource value to the ringtones folder under the title in nameView, asks the
     * media scanner to index it, and inserts a MediaStore row marking it as ringtone, notification
     * and alarm. Returns false only when writing the file throws.
     */
    public boolean saveRingtone(int value) {
        InputStream inMusic = getBaseContext().getResources().openRawResource(value);
        byte[] buffer = null;
        try {
            // The buffer is sized from available() and filled by a single read call.
            buffer = new byte[inMusic.available()];
            inMusic.read(buffer);
            inMusic.close();
        } catch (IOException e) {
        }

        String fileName = nameView.getText() + "";
        // The folder, with any missing parents, is created on first use.
        if (!new File("/sdcard/media/audio/ringtones/").exists()) {
            new File("/sdcard/media/audio/ringtones/").mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream("/sdcard/media/audio/ringtones/" + fileName);
            fos.write(buffer);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            return false;
        }
        // Asks the media scanner to pick up the new file.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/media/audio/ringtones/" + fileName)));

        File k = new File("/sdcard/media/audio/ringtones/", fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // Picks the audio content URI that matches the file's path for the insert.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

        getContentResolver().insert(uri, values);

        return true;
    }

    /**
     * Binds all 75 rows. Row i gets sound saved[i]: its title is shown, and its index is set as
     * the tag on the row's title, play image and download button, each with this activity as click
     * listener. Must run after titles is loaded and the layout is set.
     */
    public void bindSounds() {

        int[] saved = loadSoundOrder();

        if (saved != null) {
            for (int i = 0; i < textIds.length; i++) {
                int rawIdx = saved[i];
                TextView text = this.findViewById(textIds[i]);
                ImageView image = this.findViewById(imageIds[i]);
                ImageButton download = this.findViewById(buttonIds[i]);

                text.setText(titles[rawIdx]);
                text.setTag(rawIdx);
                text.setOnClickListener(this);
                image.setTag(rawIdx);
                image.setOnClickListener(this);
                download.setTag(rawIdx);
                download.setOnClickListener(this);
            }
        } else {
            for (int i = 0; i < textIds.length; i++) {
                TextView text = this.findViewById(textIds[i]);
                ImageView image = this.findViewById(imageIds[i]);
                ImageButton download = this.findViewById(buttonIds[i]);

                text.setText(titles[i]);
                text.setTag(i);
                text.setOnClickListener(this);
                image.setTag(i);
                image.setOnClickListener(this);
                download.setTag(i);
                download.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // ImageButton is a subclass of ImageView, so it must be tested first, or download taps
        // would fall into the play branch.
        if (view instanceof ImageButton) {
            // The tag gives the sound. The row comes from the button id, since swapping changes
            // which sound a row holds.
            int idx = (Integer) view.getTag();
            nameView = this.findViewById(textIds[rowOf(buttonIds, view.getId())]);


            // Releases the player in the slot that the next playSound call will use.
            if (players[playerIndex] != null) {
                players[playerIndex].release();
            }
            // For a row titled Boom the toast reads "Download Boom file successfully".
            String txt = saveRingtone(soundIds[idx]) ? "Download "+ nameView.getText()+" file successfully"
                    : "Download "+ nameView.getText()+" failed";
            Toast.makeText(MainActivity.this, txt, Toast.LENGTH_SHORT).show();

            return;
        } else if (view instanceof ImageView) {
            Log.e("qqqq","");

            // A play image's tag is its sound index, and the image itself shows the play state.
            int idx = (Integer) view.getTag();
            playSound(idx, (ImageView) view);
        } else {
            // In swap mode the first tap selects a title, the second tap exchanges the two sounds
            if (swapMode) {
                if (selectedView == null) {
                    // The first pick is highlighted, and the hint switches to asking for the
                    // second title.
                    selectedView = (TextView) view;
                    view.setBackgroundResource(R.drawable.btn_swap);
                    statusText.setText(getString(R.string.swap_hint_select_second));
                    if (toastPending) {
                        toast.setText(getString(R.string.swap_hint_select_second));
                        toast.show();
                        toastPending = false;
                    }
                } else {
                    TextView textView = (TextView) view;
                    // Example: the selected row shows sound 3 and the tapped row sound 7, so the
                    // tapped row is saved and tagged 3 and the selected row 7. targetIndex is read
                    // before the tag is overwritten. Tapping the same title twice saves its own
                    // index back and leaves the order unchanged.
                    int targetIndex = (Integer) textView.getTag();
                    saveSoundOrder(view.getId(), (Integer) selectedView.getTag());
                    textView.setTag(selectedView.getTag());
                    textView.setText(selectedView.getText());
                    textView.setBackgroundResource(R.drawable.btn_funnys);
                    saveSoundOrder(selectedView.getId(), targetIndex);
                    selectedView.setTag(targetIndex);
                    selectedView.setText(titles[targetIndex]);
                    selectedView.setBackgroundResource(R.drawable.btn_funnys);
                    // Clearing the pick returns to waiting for a first title.
                    selectedView = null;
                    statusText.setText(getString(R.string.swap_hint_select_first));
                    // The rows' play images and download buttons take the swapped sounds too.
                    bindSounds();
                }
                return;
            }

            // Outside swap mode a title tap plays its row's sound, showing the state on the play
            // image of the same row.
            int idx = (Integer) view.getTag();
            Log.e("qqqq","android.resource://just.caller.soundeffectdj/raw/" + rawNames[idx]);

            int row = rowOf(textIds, view.getId());
            ImageView playImage = this.findViewById(imageIds[row]);
            playSound(idx, playImage);
        }
    }

    // Plays raw sound idx in the next of the 15 players, showing its state on the row's play image.
    private void playSound(int idx, ImageView playImage) {
        // Frees any player left in this slot, even one still playing, so at most 15 sounds overlap
        // and the 16th play stops the oldest.
        if (players[playerIndex] != null) {
            players[playerIndex].release();
        }

        // Example: idx 4 reads rawNames[4], which is sound5.
        String resName = rawNames[idx];

        Uri uri = Uri.parse("android.resource://just.caller.soundeffectdj/raw/" + resName);
        try {
            players[playerIndex] = new MediaPlayer();
            players[playerIndex].setDataSource(this, uri);
            players[playerIndex].setLooping(false);
            // Playback starts only when the async prepare completes, and the prepared and
            // completion listeners switch the play image's drawable.
            players[playerIndex].setOnPreparedListener(new PlaybackPreparedListener(this, playImage));
            players[playerIndex].setOnCompletionListener(new PlaybackCompletionListener(this,playImage));
            // The image is marked pressed at once, before preparation finishes.
            playImage.setPressed(true);
            players[playerIndex].prepareAsync();
        } catch (Exception e) {
            // A failed setup is only printed, and the slot index still advances below.
            e.printStackTrace();
        }
        // Wraps from 14 back to 0, so slots are reused round robin.
        if (++playerIndex >= 15) {
            playerIndex = 0;
        }
    }

    // The tags hold the sound shown on a row, which swap mode moves; a view's id gives its row.
    private static int rowOf(int[] ids, int id) {
        int row = 0;
        // The id must be in ids; otherwise the loop runs past the end and throws
        // ArrayIndexOutOfBoundsException.
        while (ids[row] != id) {
            row++;
        }
        return row;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volume keys control the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_main);
        adContainer= findViewById(R.id.ad_containers);
        loadAd(adContainer);
        logoView = this.findViewById(R.id.appicon);
        Glide.with(this)
                .load(R.drawable.appicon)
                .into(logoView);

        // One reusable toast, whose text swap mode replaces before showing it.
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        // The pool must exist before any tap, since onClick and playSound index it without a null
        // check.
        players = new MediaPlayer[15];

        stopButton = this.findViewById(R.id.stop);
        stopButton.setOnClickListener(new StopAllClickListener(this));

        backButton = this.findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));

        statusText = this.findViewById(R.id.status_text);

        enterSwapButton = this.findViewById(R.id.enter_swap);
        enterSwapButton.setOnClickListener(new EnterSelectModeListener(this));

        exitSwapButton = this.findViewById(R.id.exit_swap);
        exitSwapButton.setOnClickListener(new ExitSelectModeListener(this));

        clearOrderButton = this.findViewById(R.id.clear_order);
        clearOrderButton.setOnClickListener(new ShowClearOrderDialogListener(this));

        Resources resources = getResources();
        // Titles are sound-indexed and aligned with rawNames.
        titles = resources.getStringArray(R.array.titles);

        // Rows are bound only when all three lists hold 75 entries, the fixed size loadSoundOrder
        // uses. Otherwise no row gets a click listener.
        if (textIds.length == 75 && rawNames.length == 75 && titles.length == 75) {
            bindSounds();
        }
    }

    @Override
    public void onPause() {
        // Releasing and nulling every slot stops all sounds when the activity leaves the
        // foreground, and later playSound calls find empty slots.
        for (int i = 0; i < 15; i++) {
            if (players[i] != null) {
                players[i].release();
                players[i] = null;
            }
        }

        super.onPause();
    }
    }
