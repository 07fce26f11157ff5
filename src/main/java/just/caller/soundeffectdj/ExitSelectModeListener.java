/*
 * Click handler that takes MainActivity out of swap mode. It undoes the visibility and sidebar
 * changes made on entry and clears any selected button. It then schedules
 * ResetItemBackgroundRunnable to repaint every sound button 300 ms later.
 */
package just.caller.soundeffectdj;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

class ExitSelectModeListener implements View.OnClickListener {
    final MainActivity activity;

    ExitSelectModeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.swapMode = false;

        activity.exitSwapButton.setVisibility(View.GONE);

        activity.findViewById(R.id.swapIndicatorContainer).setVisibility(View.INVISIBLE);

        activity.enterSwapButton.setVisibility(View.VISIBLE);
        activity.clearOrderButton.setVisibility(View.GONE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.stopButton.setVisibility(View.VISIBLE);

        // Alpha 0 makes the sidebar fully transparent, removing the grey tint set on entry.
        activity.findViewById(R.id.mainSidebar).setBackgroundColor(Color.argb(0, 0, 0, 0));

        // Only a selection that exists is restyled; the delayed reset then overwrites that style
        // with the plain button background.
        if (activity.selectedView != null) {
            activity.selectedView.setBackgroundResource(R.drawable.sound_button_selected);
            activity.selectedView = null;
        }

        // Restore every sound button's background shortly after leaving the mode
        new Handler().postDelayed(new ResetItemBackgroundRunnable(this), 300);
    }
}
