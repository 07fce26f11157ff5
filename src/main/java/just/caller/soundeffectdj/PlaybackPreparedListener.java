/*
 * Once a player's asynchronous prepare finishes, starts playback and switches the row's play image
 * to btn_quan_open; PlaybackCompletionListener and StopAllClickListener switch it back.
 */
package just.caller.soundeffectdj;

import android.media.MediaPlayer;
import android.widget.ImageView;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;
    final ImageView imageView;

    PlaybackPreparedListener(MainActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            imageView.setImageResource(R.drawable.btn_quan_open);

        }
    }
}
