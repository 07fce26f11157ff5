/*
 * Handles the positive button of the clear-order dialog. It wipes the saved button order, rebinds
 * the sounds, and returns the main screen to normal mode with the same view changes as leaving
 * swap mode. MainActivity is reached through the ShowClearOrderDialogListener that built the
 * dialog.
 */
package just.caller.soundeffectdj;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

class ClearOrderConfirmListener implements DialogInterface.OnClickListener {
    final ShowClearOrderDialogListener owner;

    ClearOrderConfirmListener(ShowClearOrderDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Drop the saved button order and rebind the default one
        owner.activity.getSharedPreferences("order", Context.MODE_PRIVATE).edit().clear().apply();

        owner.activity.bindSounds();

        owner.activity.swapMode = false;

        owner.activity.exitSwapButton.setVisibility(View.GONE);

        owner.activity.enterSwapButton.setVisibility(View.VISIBLE);
        owner.activity.clearOrderButton.setVisibility(View.GONE);
        owner.activity.backButton.setVisibility(View.VISIBLE);

        owner.activity.findViewById(R.id.swapIndicatorContainer).setVisibility(View.INVISIBLE);
        owner.activity.stopButton.setVisibility(View.VISIBLE);

        owner.activity.findViewById(R.id.mainSidebar).setBackgroundColor(Color.argb(0, 0, 0, 0));

        // Any selected button is restyled and forgotten here; the delayed task then gives every
        // button in textIds the plain background.
        if (owner.activity.selectedView != null) {
            owner.activity.selectedView.setBackgroundResource(R.drawable.sound_button_selected);
            owner.activity.selectedView = null;
        }

        // Handler() binds to this thread's Looper, so the reset runs on the UI thread about 300 ms
        // later.
        new Handler().postDelayed(new ResetItemBackgroundAfterClearRunnable(this), 300);
    }
}
