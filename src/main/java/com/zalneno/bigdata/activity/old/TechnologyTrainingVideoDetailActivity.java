/*
 * Plays a live or recorded stream for one training and shows its details. initMember reads the
 * training from the intent, fills in the texts, chooses the stream address and starts the player.
 * Player errors that look like network loss post a delayed reconnect message to mHandler, which
 * reopens the same address. mIsActivityPaused and the network check decide whether that message
 * acts or waits. onResume and onPause start and pause playback, and onDestroy removes pending
 * reconnects before releasing the player.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.MediaController;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 专家直播: plays a training video's live stream (extra "TrainingListVO", opened for type "1516"
 * once the live has started) with the lecture's name, lecturer and audience, and opens the live
 * comments (TechnologyTrainingVideoDetailCommentActivity). A dropped stream is reconnected while
 * the screen is shown.
 */
public class TechnologyTrainingVideoDetailActivity extends BaseActivity {

    /**
     * The only message mHandler acts on.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    private PLVideoTextureView mVideoView;
    private LinearLayout mLoadingView;
    private TextView tvName;
    private TextView tvTeacher;
    private TextView tvSummary;
    private TextView tvViewCount;
    private TextView tvComment;

    private TrainingListVO trainingListVO;
    /**
     * Stays empty when no training or no address was given; onResume then leaves the player alone.
     */
    private String mVideoPath = "";
    /**
     * Starts out true, so a reconnect message that arrives before the first onResume is ignored.
     */
    private boolean mIsActivityPaused = true;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_technology_training_video_detail);
        setTitle("专家直播");
    }

    @Override
    public void initMember() {
        mVideoView = (PLVideoTextureView) findViewById(R.id.video_detail_video_view);
        mLoadingView = (LinearLayout) findViewById(R.id.video_detail_loading_view);
        tvName = (TextView) findViewById(R.id.video_detail_tv_name);
        tvTeacher = (TextView) findViewById(R.id.video_detail_tv_teacher);
        tvSummary = (TextView) findViewById(R.id.video_detail_tv_summary);
        tvViewCount = (TextView) findViewById(R.id.video_detail_tv_view_count);
        tvComment = (TextView) findViewById(R.id.video_detail_tv_comment);

        trainingListVO = (TrainingListVO) getIntent().getSerializableExtra("TrainingListVO");
        // Without a training, the loading view is hidden and the player is never set up. The
        // comment button then does nothing.
        if (trainingListVO == null) {
            mLoadingView.setVisibility(View.GONE);
            showToast("直播信息有误");
            return;
        }
        tvName.setText(nonNull(trainingListVO.getName()));
        tvTeacher.setText("主讲：" + nonNull(trainingListVO.getTeacherName()));
        tvSummary.setText(nonNull(trainingListVO.getTearcherSummary()));
        // An empty view count is shown as "0", so the text reads "0人观看".
        tvViewCount.setText((StringUtil.isStrEmpty(trainingListVO.getViewCount()) ? "0" : trainingListVO.getViewCount()) + "人观看");

        // A live stream plays from its live address; a recording falls back to its play address.
        mVideoPath = !StringUtil.isStrEmpty(trainingListVO.getLiveAddress())
                ? trainingListVO.getLiveAddress() : nonNull(trainingListVO.getPlayUrl());
        // With no address at all, the loading view is hidden and the player stays idle.
        if (StringUtil.isStrEmpty(mVideoPath)) {
            mLoadingView.setVisibility(View.GONE);
            showToast("暂无直播地址");
            return;
        }
        // The player shows and hides the loading view while it buffers.
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // Frame reads time out after 10 * 1000 = 10000 ms, the same as the connection timeout.
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("live-streaming", 1);
        options.setInteger("mediacodec", 2);
        // The probe size is 128 * 1024 = 131072 bytes.
        options.setInteger("probesize", 128 * 1024);
        options.setInteger("start-on-prepared", 0);
        mVideoView.setAVOptions(options);
        mVideoView.setMediaController(new MediaController(this, false, true));
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
    }

    /**
     * Turns a null text into an empty one so setText and string joins never show "null".
     */
    private static String nonNull(String s) {
        return s != null ? s : "";
    }

    @Override
    public void addListener() {
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trainingListVO == null) {
                    return;
                }
                GotoUtil.gotoActivity(TechnologyTrainingVideoDetailActivity.this,
                        TechnologyTrainingVideoDetailCommentActivity.class, "TrainingListVO", trainingListVO);
            }
        });
    }

    @Override
    public void setHandler() {
        // Runs on the main looper: it reconnects the stream.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only reconnect messages are handled, and only while the player still exists;
                // after onDestroy, mVideoView is null.
                if (msg.what != MESSAGE_ID_RECONNECTING || mVideoView == null) {
                    return;
                }
                // While paused, the reconnect is dropped and nothing is rescheduled; onResume
                // starts the player again instead.
                if (mIsActivityPaused) {
                    return;
                }
                // Without a network, the attempt is put off another 500 ms. This repeats until the
                // network returns, the screen pauses or it finishes.
                if (!Utils.isNetworkAvailable(TechnologyTrainingVideoDetailActivity.this)) {
                    sendReconnectMessage();
                    return;
                }
                // The path is set again so the player reopens the stream from the start instead of
                // resuming the broken connection.
                mVideoView.setVideoPath(mVideoPath);
                mVideoView.start();
            }
        };
    }

    private void sendReconnectMessage() {
        // No reconnect is scheduled once the activity is finishing, which ends the loop.
        if (!isFinishing() && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            // Clearing pending messages first means a burst of errors leads to one attempt 500 ms
            // after the last one.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
        }
    }

    /**
     * Network and timeout errors reconnect; any other error ends the playback with its message.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            switch (errorCode) {
                case -110: // Connection timeout
                case -11: // Stream disconnected
                case -5: // Network IO Error
                case -2001: // Prepare timeout
                case -2002: // Read frame timeout
                    showToast("正在重连...");
                    sendReconnectMessage();
                    break;
                case -2:
                    showToast("直播地址无效");
                    mLoadingView.setVisibility(View.GONE);
                    break;
                default:
                    showToast("直播暂时无法播放");
                    mLoadingView.setVisibility(View.GONE);
                    break;
            }
            // Every error is reported as handled here, whether it leads to a reconnect or a stop.
            return true;
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            showToast("直播已结束");
            mLoadingView.setVisibility(View.GONE);
        }
    };

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        // The player resumes only when an address was chosen in initMember.
        if (mVideoView != null && !StringUtil.isStrEmpty(mVideoPath)) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActivityPaused = true;
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending reconnects are removed first so none can reach a player that is being released.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            // Setting this to null makes any late message return at the check in handleMessage.
            mVideoView = null;
        }
        super.onDestroy();
    }
}
