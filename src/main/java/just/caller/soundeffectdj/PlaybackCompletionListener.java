/*
 * When a sound finishes, releases its player and sets the row's play image to btn_quan_close, the
 * drawable StopAllClickListener also uses to reset rows.
 */
package just.caller.soundeffectdj;

import android.media.MediaPlayer;
import android.widget.ImageView;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;
    final ImageView imageView;

    PlaybackCompletionListener(MainActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        imageView.setImageResource(R.drawable.btn_quan_close);
    }
}
