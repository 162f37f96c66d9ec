// Stand-in for the PLDroid player (com.pili.pldroid.player, not served by any registry here): the
// contract of a playback controller (play/pause bar) that a player view drives: the view hands it
// itself as the MediaPlayerControl and the view to anchor to.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    interface MediaPlayerControl {

        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);
}
