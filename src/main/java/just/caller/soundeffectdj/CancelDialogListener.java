/*
 * Dialog button handler that cancels its dialog, whichever button was pressed; cancel() also fires
 * any cancel listener set on that dialog.
 */
package just.caller.soundeffectdj;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    private final MyCreationActivity activity;

    CancelDialogListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
