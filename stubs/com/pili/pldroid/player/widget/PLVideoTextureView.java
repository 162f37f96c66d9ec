// Stand-in for the PLDroid player (com.pili.pldroid.player, not served by any registry here): a
// plain FrameLayout that shows no picture. It records the path it was given; start, pause and
// stopPlayback are state changes of its PLMediaPlayer. The buffering indicator is hidden once
// playback starts (there is nothing to buffer). The end of playback and player errors come from
// the test hooks completePlayback / failPlayback, which call the app's listeners.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private AVOptions avOptions = new AVOptions();
    private PLMediaPlayer player;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private int displayOrientation;
    private int displayAspectRatio;
    private long seekPosition;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies to the next setVideoPath.
     */
    public void setAVOptions(AVOptions options) {
        avOptions = options != null ? options : new AVOptions();
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(player != null);
        }
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Opens path (replacing what was open) and shows the buffering indicator.
     */
    public void setVideoPath(String path) {
        if (player != null) {
            player.stop();
        }
        player = new PLMediaPlayer(getContext(), avOptions);
        player.setDataSource(path);
        seekPosition = 0;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
    }

    public String getVideoPath() {
        return player != null ? player.getDataSource() : null;
    }

    @Override
    public void start() {
        if (player == null) {
            return;
        }
        player.start();
        if (player.isPlaying() && bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player = null;
        }
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setDisplayOrientation(int degree) {
        displayOrientation = degree;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    /**
     * Unknown: nothing is decoded.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        // Gives back only the last position passed to seekTo (0 after setVideoPath) and never
        // moves forward while the stub is playing. The PLDroid player's view reports the real
        // playback position, which moves on as the video plays.
        return seekPosition;
    }

    @Override
    public void seekTo(long position) {
        seekPosition = position;
    }

    @Override
    public int getBufferPercentage() {
        // Always 0 in this stub, because nothing is fetched. The PLDroid player's view reports how
        // much of the stream has been buffered.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    // Test hooks of the stand-in (the real view has no such methods).

    /**
     * Acts as the end of the video: playback stops and the completion listener is told.
     */
    public void completePlayback() {
        PLMediaPlayer current = player;
        if (current == null) {
            return;
        }
        current.stop();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(current);
        }
    }

    /**
     * Acts as a player error (e.g. -2 invalid URL, -111 connection refused): playback stops and the
     * error listener is told; when it does not handle the error the completion listener is told,
     * as with Android's MediaPlayer.
     */
    public void failPlayback(int errorCode) {
        PLMediaPlayer current = player;
        if (current == null) {
            return;
        }
        current.stop();
        boolean handled = onErrorListener != null && onErrorListener.onError(current, errorCode);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(current);
        }
    }
}
