/*
 * Click handler for the clear-order button. It restyles and drops any current selection, then asks
 * for confirmation in an AlertDialog. The positive button runs ClearOrderConfirmListener.
 */
package just.caller.soundeffectdj;

import android.app.AlertDialog;
import android.view.View;

class ShowClearOrderDialogListener implements View.OnClickListener {
    final MainActivity activity;

    ShowClearOrderDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedView != null) {
            activity.selectedView.setBackgroundResource(R.drawable.btn_funnys);
            activity.selectedView = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.clear_title));
        builder.setMessage(activity.getString(R.string.clear_message));
        // A null listener still closes the dialog, leaving the saved order untouched.
        builder.setNegativeButton(activity.getString(R.string.clear_cancel), null);
        builder.setPositiveButton(activity.getString(R.string.clear_confirm), new ClearOrderConfirmListener(this));
        builder.show();
    }
}
