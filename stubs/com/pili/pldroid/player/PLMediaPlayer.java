// Stand-in for the PLDroid player (com.pili.pldroid.player, not served by any registry here): the
// player state behind a PLVideoTextureView. Nothing is fetched or decoded: it keeps the data
// source and whether it is playing, paused or stopped.
package com.pili.pldroid.player;

import android.content.Context;

public class PLMediaPlayer {

    public interface OnCompletionListener {

        void onCompletion(PLMediaPlayer mp);
    }

    public interface OnErrorListener {

        /**
         * @return true when the error was handled
         */
        boolean onError(PLMediaPlayer mp, int errorCode);
    }

    public enum State {
        IDLE, PLAYING, PAUSED, STOPPED
    }

    private final Context context;
    private final AVOptions options;
    private String dataSource;
    private State state = State.IDLE;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.context = context;
        this.options = options != null ? options : new AVOptions();
    }

    public void setDataSource(String path) {
        dataSource = path;
        state = State.IDLE;
    }

    public String getDataSource() {
        return dataSource;
    }

    public AVOptions getAVOptions() {
        return options;
    }

    /**
     * Does nothing without a data source.
     */
    public void start() {
        if (dataSource != null) {
            state = State.PLAYING;
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            state = State.PAUSED;
        }
    }

    public void stop() {
        state = State.STOPPED;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public State getPlayerState() {
        return state;
    }
}
