/*
 * Opens one saved recording when its row is tapped: it reads that row's file path from the adapter
 * and asks the system to show the file to an audio player.
 */
package just.caller.soundeffectdj;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ItemClickListener implements View.OnClickListener {
    final RecordingAdapter adapter;
    final int position;

    ItemClickListener(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Opens the saved ringtone to be heard; the adapter's context is the application's, so a new task is needed.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(adapter.paths.get(position))), "audio/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
