/*
 * Click handler on the creations screen that opens MainActivity and then finishes the current
 * activity, so it no longer sits on the back stack.
 */
package just.caller.soundeffectdj;

import android.content.Intent;
import android.view.View;

class BackToMainClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    BackToMainClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
