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

    public final int[] textIds = {};
    public final int[] spareIds = {};
    public final int[] imageIds = {2131296537, 2131296548, 2131296559, 2131296570, 2131296581, 2131296592, 2131296603, 2131296610, 2131296611, 2131296538, 2131296539, 2131296540, 2131296541, 2131296542, 2131296543, 2131296544, 2131296545, 2131296546, 2131296547, 2131296549, 2131296550, 2131296551, 2131296552, 2131296553, 2131296554, 2131296555, 2131296556, 2131296557, 2131296558, 2131296560, 2131296561, 2131296562, 2131296563, 2131296564, 2131296565, 2131296566, 2131296567, 2131296568, 2131296569, 2131296571, 2131296572, 2131296573, 2131296574, 2131296575, 2131296576, 2131296577, 2131296578, 2131296579, 2131296580, 2131296582, 2131296583, 2131296584, 2131296585, 2131296586, 2131296587, 2131296588, 2131296589, 2131296590, 2131296591, 2131296593, 2131296594, 2131296595, 2131296596, 2131296597, 2131296598, 2131296599, 2131296600, 2131296601, 2131296602, 2131296604, 2131296605, 2131296606, 2131296607, 2131296608, 2131296609};
    public final int[] buttonIds = {2131296461, 2131296472, 2131296483, 2131296494, 2131296505, 2131296516, 2131296527, 2131296534, 2131296535, 2131296462, 2131296463, 2131296464, 2131296465, 2131296466, 2131296467, 2131296468, 2131296469, 2131296470, 2131296471, 2131296473, 2131296474, 2131296475, 2131296476, 2131296477, 2131296478, 2131296479, 2131296480, 2131296481, 2131296482, 2131296484, 2131296485, 2131296486, 2131296487, 2131296488, 2131296489, 2131296490, 2131296491, 2131296492, 2131296493, 2131296495, 2131296496, 2131296497, 2131296498, 2131296499, 2131296500, 2131296501, 2131296502, 2131296503, 2131296504, 2131296506, 2131296507, 2131296508, 2131296509, 2131296510, 2131296511, 2131296512, 2131296513, 2131296514, 2131296515, 2131296517, 2131296518, 2131296519, 2131296520, 2131296521, 2131296522, 2131296523, 2131296524, 2131296525, 2131296526, 2131296528, 2131296529, 2131296530, 2131296531, 2131296532, 2131296533};
    private final String[] rawNames = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    public final int[] soundIds = {};
    TextView nameView;
    public MediaPlayer[] players = null;
    public Toast toast;
    private int playerIndex = 0;
    public boolean swapMode = false;
    public TextView selectedView = null;
    private LinearLayout adContainer;
    public TextView statusText;
    public ImageView logoView;
    public View infoButton;
    public View stopButton;
    public View sidebarButton;
    public View moreButton;
    public ImageView backButton;
    private String[] titles;
    public LinearLayout adLayout = null;
    public boolean toastPending = false;

    private static final String ORDER_PREFS = "order";

    private void saveSoundOrder(int viewResId, int sourceIndex) {
        SharedPreferences sharedPreferences = getSharedPreferences(ORDER_PREFS, Context.MODE_PRIVATE);

        String viewName = getResources().getResourceEntryName(viewResId);
        sharedPreferences.edit().putInt(viewName, sourceIndex).apply();
    }

    private int[] loadSoundOrder() {
        int[] imageOrder = new int[75];
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(ORDER_PREFS, Context.MODE_PRIVATE);
            Map<String, ?> storedData = sharedPreferences.getAll();

            if (storedData != null && storedData.size() > 0) {
                Resources resources = getResources();
                SparseIntArray parsedOrder = new SparseIntArray();

                for (String key : storedData.keySet()) {
                    int resourceId = resources.getIdentifier(String.valueOf(key), "", getPackageName());
                    if (resourceId != 0) {
                        parsedOrder.put(resourceId, (Integer) storedData.get(key));
                    }
                }

                if (parsedOrder.size() > 0) {
                    for (int i = 0; i < imageOrder.length; i++) {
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
    public boolean saveRingtone(int value) {
        InputStream inMusic = getBaseContext().getResources().openRawResource(value);
        byte[] buffer = null;
        try {
            buffer = new byte[inMusic.available()];
            inMusic.read(buffer);
            inMusic.close();
        } catch (IOException e) {
        }

        String tempName = nameView.getText() + "";
        String fileName = tempName;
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
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/media/audio/ringtones/" + fileName)));

        File k = new File("/sdcard/media/audio/ringtones/", fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE,"exampletitle");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

        getContentResolver().insert(uri, values);

        return true;
    }

    public void bindSounds() {

        int[] saved = loadSoundOrder();

        if (saved != null) {
            for (int i = 0; i < textIds.length; i++) {
                int rawIdx = saved[i];
                TextView text = (TextView) this.findViewById(textIds[i]);
                ImageView image = (ImageView) this.findViewById(imageIds[i]);
                ImageButton download = (ImageButton) this.findViewById(buttonIds[i]);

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
                TextView text = (TextView) this.findViewById(textIds[i]);
                ImageView image = (ImageView) this.findViewById(imageIds[i]);
                ImageButton download = (ImageButton) this.findViewById(buttonIds[i]);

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
        if (view instanceof ImageButton) {
            int idx = (Integer) view.getTag();
            nameView = (TextView) this.findViewById(textIds[idx]);


            if (players[playerIndex] != null) {
                players[playerIndex].release();
            }
            Uri uri = Uri.parse("android.resource://just.caller.soundeffectdj/raw/" + rawNames[idx]);
            int soundId = soundIds[idx];
            saveRingtone(soundId);
            String txt = "Download "+ nameView.getText()+" file successfully";
            Toast.makeText(MainActivity.this, txt, Toast.LENGTH_SHORT).show();

            return;
        } else if (view instanceof ImageView) {
            Log.e("qqqq","");

            int idx = (Integer) view.getTag();
            if (players[playerIndex] != null) {
                players[playerIndex].release();
            }

            String resName = rawNames[idx];
            ImageView unPlayImage = (ImageView) this.findViewById(imageIds[idx]);

            Uri uri = Uri.parse("android.resource://just.caller.soundeffectdj/raw/" + resName);
            try {
                players[playerIndex] = new MediaPlayer();
                players[playerIndex].setDataSource(this, uri);
                players[playerIndex].setLooping(false);
                players[playerIndex].setOnPreparedListener(new PlaybackPreparedListener(this, unPlayImage));
                players[playerIndex].setOnCompletionListener(new PlaybackCompletionListener(this,unPlayImage));
                view.setPressed(true);
                players[playerIndex].prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (++playerIndex >= 15) {
                playerIndex = 0;
            }
        } else {
            // In swap mode the first tap selects a title, the second tap exchanges the two sounds
            if (swapMode) {
                if (selectedView == null) {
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
                    int targetIndex = (Integer) textView.getTag();
                    saveSoundOrder(view.getId(), (Integer) selectedView.getTag());
                    textView.setTag(selectedView.getTag());
                    textView.setText(selectedView.getText());
                    textView.setBackgroundResource(R.drawable.btn_funnys);
                    saveSoundOrder(selectedView.getId(), targetIndex);
                    selectedView.setTag(targetIndex);
                    selectedView.setText(titles[targetIndex]);
                    selectedView.setBackgroundResource(R.drawable.btn_funnys);
                    selectedView = null;
                    statusText.setText(getString(R.string.swap_hint_select_first));
                }
                return;
            }

            int idx = (Integer) view.getTag();
            if (players[playerIndex] != null) {
                players[playerIndex].release();
            }
            String resName = rawNames[idx];
            Log.e("qqqq","android.resource://just.caller.soundeffectdj/raw/" + resName);

            ImageView unPlayImage = (ImageView) this.findViewById(imageIds[idx]);
            ImageView playImage = (ImageView) this.findViewById(buttonIds[idx]);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_main);
        adContainer= (LinearLayout) findViewById(R.id.ad_containers);
        loadAd(adContainer);
        logoView = (ImageView) this.findViewById(R.id.appicon);
        I.c_2.a(this)
                .a(R.drawable.appicon)
                .a(logoView);

        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        players = new MediaPlayer[15];

        stopButton = this.findViewById(R.id.stop);
        stopButton.setOnClickListener(new StopAllClickListener(this));

        backButton = (ImageView) this.findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));

        statusText = (TextView) this.findViewById(R.id.status_text);

        sidebarButton = this.findViewById(R.id.enter_swap);
        sidebarButton.setOnClickListener(new EnterSelectModeListener(this));

        infoButton = this.findViewById(R.id.exit_swap);
        infoButton.setOnClickListener(new ExitSelectModeListener(this));

        moreButton = this.findViewById(R.id.clear_order);
        moreButton.setOnClickListener(new ShowClearOrderDialogListener(this));

        Resources resources = getResources();
        titles = resources.getStringArray(R.array.titles);

        if (textIds.length == 75 && rawNames.length == 75 && titles.length == 75) {
            bindSounds();
        }
    }

    @Override
    public void onPause() {
        for (int i = 0; i < 15; i++) {
            if (players[i] != null) {
                players[i].release();
                players[i] = null;
            }
        }

        super.onPause();
    }
    }
