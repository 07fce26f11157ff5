/*
 * Confirm handler for deleting one recording. It deletes the file at the given index of
 * MyCreationActivity's static path list, removes that entry and refreshes the adapter, then shows
 * the empty-state layout once no paths remain.
 */
package just.caller.soundeffectdj;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

class DeleteCreationListener implements DialogInterface.OnClickListener {
    private final MyCreationActivity activity;
    private final int index;

    DeleteCreationListener(MyCreationActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(MyCreationActivity.recordingPaths.get(index));
        if (file.exists()) {
            file.delete();
        }

        // remove(int) shifts later entries down by one, so indexes held elsewhere move.
        MyCreationActivity.recordingPaths.remove(index);
        activity.adapter.notifyDataSetChanged();

        if (MyCreationActivity.recordingPaths.size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
