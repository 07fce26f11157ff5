/*
 * Click handler that puts MainActivity into swap mode. It sets the swapMode and toastPending flags
 * and replaces the enter, back and stop buttons with the exit and clear-order buttons. It then
 * tints the sidebar, shows the swap indicator, and shows the swap tip as status text and as a
 * toast.
 */
package just.caller.soundeffectdj;

import android.graphics.Color;
import android.view.View;

class EnterSelectModeListener implements View.OnClickListener {
    private final MainActivity activity;

    EnterSelectModeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.swapMode = true;
        activity.toastPending = true;

        activity.enterSwapButton.setVisibility(View.GONE);
        activity.clearOrderButton.setVisibility(View.VISIBLE);
        activity.exitSwapButton.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.GONE);
        activity.stopButton.setVisibility(View.GONE);

        // Alpha 100 of 255 makes a translucent grey tint.
        activity.findViewById(R.id.mainSidebar).setBackgroundColor(Color.argb(100, 100, 100, 100));

        activity.findViewById(R.id.swapIndicatorContainer).setVisibility(View.VISIBLE);

        activity.statusText.setText(activity.getString(R.string.swap_mode_tip));
        activity.toast.setText(activity.getString(R.string.swap_mode_tip));
        activity.toast.show();
    }
}
