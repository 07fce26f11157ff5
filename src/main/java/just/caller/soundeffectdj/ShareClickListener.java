/*
 * Forwards a tap on a row's share control to the adapter's listener, with the row position
 * captured when the row was built.
 */
package just.caller.soundeffectdj;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final RecordingAdapter adapter;
    final int position;

    ShareClickListener(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.share(position);
    }
}
