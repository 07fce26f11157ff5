/*
 * Lists the audio files saved in the ringtones folder and lets the user share or delete each one.
 * onCreate clears the static recordingPaths, fills it by scanning the folder, and hands that same
 * list to a RecordingAdapter, whose row controls call share or delete with a list position. Share
 * sends the file as an audio stream through a chooser; delete asks for confirmation and passes the
 * position to DeleteCreationListener.
 */
package just.caller.soundeffectdj;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity implements RecordingAdapter.ItemActionListener {
    public LinearLayout emptyLayout;
    /**
     * Static list held by the class; the adapter reads this same object, so positions from the
     * adapter index it directly.
     */
    public static ArrayList<String> recordingPaths = new ArrayList<String>();
    private TextView headerText;
    private ImageView headerButton;
    ListView listView;
    RecordingAdapter adapter;
    private LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        adContainer= findViewById(R.id.ad_containers);
        loadAd(adContainer);
        // Replaces the process VM policy with one that enables no detections; share later passes a
        // file URI.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        emptyLayout = findViewById(R.id.layout_list_empty);
        headerText = this.findViewById(R.id.header_text);
        headerText.setOnClickListener(new BackToMainClickListener(this));
        headerButton = this.findViewById(R.id.header_button);
        // Cleared before scanning, since the static list outlives each activity instance.
        recordingPaths.clear();
        File savedDir = new File("/sdcard/media/audio/ringtones/");
        scanRecordings(savedDir);
        listView = findViewById(R.id.recordings_list);
        adapter = new RecordingAdapter(getApplicationContext(), this, recordingPaths);

        listView.setAdapter(adapter);
        // Set once here, so it reflects the list only as scanned at creation.
        emptyLayout.setVisibility(recordingPaths.size() == 0 ? View.VISIBLE : View.GONE);

        headerButton.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Adds every file over 1024 bytes from savedDir and keeps the list in descending name order,
     * since after each add the whole list is sorted and reversed. Example: files a, c, b end up as
     * c, b, a. A missing or unreadable folder makes listFiles return null and adds nothing.
     */
    private void scanRecordings(File savedDir) {

        File[] listFile = savedDir.listFiles();

        if (listFile !=null)
        {
            for (int i=listFile.length-1;i>=0;i--)
            {
                String path = listFile[i].toString();
                File file = new File(path);

                Log.d(file.length()+"",file.length()+"");

                // Files of 1024 bytes or less are logged and left out of the list.
                if (file.length() <= 1024) {

                    Log.e("Invalid Video","Delete Video");
                } else if (file.toString().contains("")) {
                    recordingPaths.add(path);
                    Collections.sort(recordingPaths);
                    Collections.reverse(recordingPaths);

                }
                System.out.println(path);

            }

        }
        else
        {
            System.out.println("Empty Folder");
        }
    }
    /**
     * Same native-ad request as MainActivity, using this activity's listeners.
     */
    public void loadAd(LinearLayout nativeLayout) {
        String adUnitId = getString(R.string.native_id);

        AdLoader adLoader = new AdLoader.Builder(MyCreationActivity.this, adUnitId)
                .forUnifiedNativeAd(new MyCreationNativeAdLoadedListener(MyCreationActivity.this,nativeLayout))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder().build())
                        .build())
                .withAdListener(new MyCreationNativeAdListener(MyCreationActivity.this))
                .build();

        adLoader.loadAd(new AdRequest.Builder()
                .build());

    }


    /**
     * position indexes recordingPaths; the stream is a file URI for that path, and the text extra
     * names the app.
     */
    @Override
    public void share(int position) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : "+ "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(recordingPaths.get(position))));
        startActivity(Intent.createChooser(share,"Share Audio using"));
    }

    /**
     * Only shows a YES/NO dialog; the removal is done by DeleteCreationListener, which gets this
     * position.
     */
    @Override
    public void delete(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES",  new DeleteCreationListener(this, position));
        builder.setNegativeButton("NO", new CancelDialogListener(this));
        builder.show();
    }
}
