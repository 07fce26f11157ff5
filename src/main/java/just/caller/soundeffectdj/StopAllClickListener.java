/*
 * Stops every sound: releases and clears all 15 slots of the activity's player pool, so later
 * plays find them empty, then resets the play image of every row in imageIds to btn_quan_close.
 * The pool index is left as it was.
 */
package just.caller.soundeffectdj;

import android.view.View;
import android.widget.ImageView;

class StopAllClickListener implements View.OnClickListener {
    final MainActivity activity;

    StopAllClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < 15; i++) {
            if (activity.players[i] != null) {
                activity.players[i].release();
                activity.players[i] = null;
            }
        }

        for (int i = 0; i < activity.imageIds.length; i++) {
            ImageView imageView = activity.findViewById(activity.imageIds[i]);
            imageView.setImageResource(R.drawable.btn_quan_close);
        }
    }
}
