/*
 * Plays a training video from a stream path, retries after recoverable errors and toggles
 * fullscreen. initMember takes the path from the launching intent, applies player options through
 * setOptions and starts playback, and the lifecycle methods pause, resume and release the player.
 * Recoverable errors go through sendReconnectMessage into mHandler, which reopens the stream after
 * a delay, keeps rescheduling while offline and finishes the screen if it is paused. Other errors
 * and playback completion finish the screen. onViewClicked reads the action bar's visibility to
 * decide between portrait and landscape fullscreen.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.MediaController;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class TechnologyTrainingVideoDetailNewActivity extends BaseActivity {


    PLVideoTextureView mVideoView;
    LinearLayout mLoadingView;
    private String mVideoPath = "";
    private Toast mToast = null;
    private int mRotation = 0;
    private int mDisplayAspectRatio = 1;
    /**
     * Starts true and becomes false only in onResume; the reconnect handler reads it to choose
     * between retrying and finishing.
     */
    private boolean mIsActivityPaused = true;
    /**
     * Stays 0, so the live-streaming option is never set to 1 and the controller is built in
     * non-live mode.
     */
    private int mIsLiveStreaming = 0;
    private MediaController mMediaController;
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    private TrainingListVO trainingListVO;
    ImageView imgFullscreen;

    @Override
    public void setLayout() {
        setTitle("农科大讲堂");
        setContentLayout(R.layout.activity_technology_training_video_detail_new);
    }

    /**
     * Builds a fresh option set on each call, so the error listener can reapply options with
     * another codec value before a retry. Both timeouts are 10 * 1000 = 10000 ms, and probesize is
     * 128 * 1024 = 131072.
     */
    private void setOptions(int codecType) {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        // Some optimization with buffering mechanism when be set to 1
        options.setInteger("live-streaming", mIsLiveStreaming);
        options.setInteger("mediacodec", codecType);
        options.setInteger("probesize", 128 * 1024);
        // Playback is started by explicit start() calls in initMember, onResume and the reconnect
        // handler.
        int startOnPrepared = 0;
        options.setInteger("start-on-prepared", startOnPrepared);
        mVideoView.setAVOptions(options);
    }

    @Override
    public void addListener() {
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        // Keeps an existing handler, such as the one set by the field initializer, instead of
        // replacing it.
        if (mHandler != null) {
            return;
        }
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void initMember() {
        // Handles two launch forms: a TrainingListVO extra, whose video name is appended to a
        // fixed stream base, or a ready "path" extra. The list screen chooses between them by the
        // item's video sign.
        if (getIntent().hasExtra("TrainingListVO")) {
            trainingListVO = (TrainingListVO) getIntent().getSerializableExtra("TrainingListVO");
            mVideoPath = "rtmp://203.0.113.10:1935/vod/" + trainingListVO.getVideo();
        } else {
            mVideoPath = (String) getIntent().getSerializableExtra("path");
        }
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);
        // Set some optional parameters to make the decoding works rightly.
        int codec;
        // This is the first codec value; on error -2003 the listener reapplies the options with 0
        // and retries.
        codec = 2;
        setOptions(codec);

        mMediaController = new MediaController(this, false, mIsLiveStreaming == 1);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mToast = null;
        mVideoView.pause();
        // While the flag is set, a reconnect that fires in the background finishes the screen
        // instead of restarting playback.
        mIsActivityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy MediaPlayer
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }

    /**
     * Each code gets a toast and one of two outcomes. The codes whose messages are connection
     * timeout, stream disconnected, network IO error, prepare timeout and read frame timeout, plus
     * -2003, schedule a reconnect. Every other code, including -1 and unknown ones, finishes the
     * screen.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            boolean isNeedReconnect = false;
            switch (errorCode) {
                case -2:
                    showToast("Invalid URL !");
                    break;
                case -875574520:
                    showToast("404 resource not found !");
                    break;
                case -111:
                    showToast("Connection refused !");
                    break;
                case -110:
                    showToast("Connection timeout !");
                    isNeedReconnect = true;
                    break;
                case -541478725:
                    showToast("Empty playlist !");
                    break;
                case -11:
                    showToast("Stream disconnected !");
                    isNeedReconnect = true;
                    break;
                case -5:
                    showToast("Network IO Error !");
                    isNeedReconnect = true;
                    break;
                case -825242872:
                    showToast("Unauthorized Error !");
                    break;
                case -2001:
                    showToast("Prepare timeout !");
                    isNeedReconnect = true;
                    break;
                case -2002:
                    showToast("Read frame timeout !");
                    isNeedReconnect = true;
                    break;
                case -2003:
                    // fall back to software decoding and retry
                    setOptions(0);
                    isNeedReconnect = true;
                    break;
                case -1:
                    // finish without a message
                    break;
                default:
                    showToast("unknown error !");
                    break;
            }
            if (isNeedReconnect) {
                sendReconnectMessage();
            } else {
                finish();
            }
            // Return true means the error has been handled
            // If return false, then `onCompletion` will be called
            return true;
        }
    };

    private void sendReconnectMessage() {
        if (!this.isFinishing() && mLoadingView != null) {
            showToast("正在重连...");
            mLoadingView.setVisibility(View.VISIBLE);
            // Clearing pending messages first keeps at most one reconnect queued, so a burst of
            // errors gives a single retry 500 ms later.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
        }
    }

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // A reconnect that comes due while the screen is paused ends it instead of
                    // reopening the stream.
                    if (mIsActivityPaused) {
                        finish();
                        return;
                    }

                    // While offline the handler reschedules itself. It retries every 500 ms,
                    // showing the reconnect toast each time, until the network returns or the
                    // screen pauses.
                    if (!Utils.isNetworkAvailable(TechnologyTrainingVideoDetailNewActivity.this)) {
                        sendReconnectMessage();
                        break;
                    }
                    mVideoView.setVideoPath(mVideoPath);
                    mVideoView.start();
                    break;
                default:
                    break;
            }
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            showToast("播放完成!");
            finish();
        }
    };


    public void onClickRotate(View v) {
        // Alternates between 0 and 180 degrees: 0 + 180 = 180, then 180 + 180 = 360, and 360 % 360
        // = 0.
        mRotation += 180;
        mRotation = mRotation % 360;
        mVideoView.setDisplayOrientation(mRotation);
    }

    public void onClickSwitchScreen(View v) {
        mVideoView.setDisplayAspectRatio(2);
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 切换大小屏
     */
    public void onViewClicked() {
        // The action bar's visibility is the only record of the current mode. Visible means
        // portrait, so a tap enters landscape fullscreen; hidden means fullscreen, so a tap
        // restores portrait. Each branch also swaps the aspect ratio value, the icon and the
        // window flags.
        if (mViewGroupActionBar.getVisibility() == View.VISIBLE) {
            mViewGroupActionBar.setVisibility(View.GONE);
            mVideoView.setDisplayAspectRatio(2);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            imgFullscreen.setImageResource(R.drawable.icon_fullscreen_shrink);
            full(true);
        } else {
            mViewGroupActionBar.setVisibility(View.VISIBLE);
            mVideoView.setDisplayAspectRatio(1);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            imgFullscreen.setImageResource(R.drawable.icon_fullscreen_stretch);
            full(false);
        }
    }

    private void full(boolean enable) {
        // Entering fullscreen sets FLAG_FULLSCREEN and adds FLAG_LAYOUT_NO_LIMITS. Leaving masks
        // FLAG_FULLSCREEN off and clears the other flag, which undoes both.
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
