/*
 * Passes a tap on a row's delete control to the adapter's listener as delete, with the position
 * fixed when the row was built.
 */
package just.caller.soundeffectdj;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final RecordingAdapter adapter;
    final int position;

    DeleteClickListener(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.delete(position);
    }
}
