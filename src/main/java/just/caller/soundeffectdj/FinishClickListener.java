/*
 * Click handler that finishes its MyCreationActivity, returning to whatever lies beneath it on the
 * back stack.
 */
package just.caller.soundeffectdj;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    private final MyCreationActivity activity;

    FinishClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
