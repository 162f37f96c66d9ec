/*
 * Plays one short video and shows its author, counters and collect, praise and follow buttons.
 * initMember reads the video id from the intent and sends the collect-state query and the detail
 * query, whose replies come back through mHandler. The detail reply fills mVO and calls setView,
 * which sets the player's path and starts playback. Button taps update icons and counters on
 * screen right away and send the matching request alongside. A player error either closes the
 * activity or schedules a reconnect through mReconnectHandler, which replays mVideoPath after 500
 * ms unless the activity is paused.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.SmallVideoDetailVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.MediaController;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okhttputils.model.HttpParams;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ruffian.library.RTextView;

public class SmallVideoActivity extends BaseActivity {

    @Override
    public void setLayout() {
        setTitle("小视频");
        setContentLayout(R.layout.activity_small_video);
    }

    /**
     * Set from the detail reply in setView and replayed by the reconnect handler; empty until
     * then.
     */
    private String mVideoPath = "";
    /**
     * Set by the collect-state reply, then flipped by store and cancelStore as soon as they are
     * called; it decides which branch a collect tap takes.
     */
    private boolean isStore = false;
    /**
     * Comes from mVO.getIsPraise() in setView, then flipped by zan and cancelZan; it decides which
     * branch a praise tap takes.
     */
    private boolean isZan = false;

    /**
     * Display orientation in degrees; onClickRotate toggles it between 0 and 180.
     */
    private int mRotation = 0;
    private int mDisplayAspectRatio = 1;
    /**
     * Starts true and is false only between onResume and onPause; a reconnect that fires while it
     * is true finishes the activity instead of retrying.
     */
    private boolean mIsActivityPaused = true;

    ///////////////////VideoView////////////////////////////////
    // 1 for live streaming, 0 for on-demand playback
    private int mIsLiveStreaming = 0;
    private MediaController mMediaController;
    ///////////////////VideoView////////////////////////////////

    private String videoID = "";
    /**
     * Parsed video detail; null until the detail reply arrives, and while it is null every tap
     * except comment is ignored.
     */
    private SmallVideoDetailVO mVO;
    /**
     * The view fields below are filled and cleared by SmallVideoActivity$$ViewBinder.
     */
    PLVideoTextureView mVideoView;
    LinearLayout mLoadingView;
    ImageView imgFullscreen;
    RTextView tvCollect;
    RTextView tvZan;
    RTextView tvComment;
    RTextView tvShare;
    SimpleDraweeView sdvImg;
    TextView tvName;
    TextView tvFollow;


    /**
     * Builds a fresh option set and applies it to mVideoView. initMember calls it with codec 2,
     * and the error listener calls it again with 0 on -2003. Both timeouts are 10 * 1000 = 10000
     * and the probe size is 128 * 1024 = 131072.
     */
    private void setOptions(int codecType) {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("probesize", 128 * 1024);
        // mIsLiveStreaming is never changed from 0 in this class, so on-demand mode is always
        // requested.
        options.setInteger("live-streaming", mIsLiveStreaming);
        options.setInteger("mediacodec", codecType);
        // don't start playback automatically after prepared
        options.setInteger("start-on-prepared", 0);

        // mVideoView must already be bound when this runs.
        mVideoView.setAVOptions(options);
    }

    /**
     * Reads the id from the msg extra, sends the collect-state query before the detail query, then
     * prepares the player. Both replies go to mHandler and touch different views, so the code does
     * not depend on their order. mVideoView and mLoadingView must already be bound here.
     */
    @Override
    public void initMember() {
        // A missing extra leaves videoID null rather than empty, and that value goes into every
        // request below.
        videoID = (String) getIntent().getSerializableExtra("msg");
        isStore();
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("id", videoID);
        // The handler installed in setHandler acts on 1002, which fills mVO and starts playback,
        // and shows the message of 1001.
        OkHttpUtil.post(activity, "https://ags.example/agsrv/agrivideoInfo/queryDetail", "", params, mHandler, MSG_S_0, MSG_F_0);

        // The loading view is shown at once and is also given to the player as its buffering
        // indicator.
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);

        int codec = 2;
        setOptions(codec);

        // Set some listeners
        mMediaController = new MediaController(this, false, mIsLiveStreaming == 1);
        mVideoView.setMediaController(mMediaController);
        // Completion is handled by an empty listener; errors go to mOnErrorListener, which chooses
        // between closing and reconnecting.
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
    }

    /**
     * 收藏
     */
    protected void store() {
        // The flag flips before the request is sent, so the next tap takes the cancel branch
        // whatever the reply. All fields except user and contentId come from mVO, which
        // onViewClicked ensures is loaded.
        isStore = true;
        HttpParams params = new HttpParams();
        params.put("user", UserXML.getUserId(activity));
        params.put("title", mVO.getTitle());
        params.put("picture", mVO.getCoverImg());
        // getSecondType() must be non-null in the detail, or this line throws.
        params.put("contentCtg", mVO.getSecondType().getCode());
        params.put("price", "0");
        params.put("intro", mVO.getIntroduction());
        params.put("url", mVO.getPlayUrl());
        params.put("contentId", videoID);
        // Type 19 goes with this video in the collect, cancel, query, praise and browse calls; the
        // follow calls use 20.
        params.put("type", "19");
        OkHttpUtil.post(activity, "https://ags.example/agsrv/storemng/store", "", params, mHandler, MSG_S_2, MSG_F_2);
    }

    /**
     * 取消收藏
     */
    protected void cancelStore() {
        // Flipped before sending, as in store; user, contentId and type alone identify the entry
        // to remove.
        isStore = false;
        HttpParams params = new HttpParams();
        params.put("user", UserXML.getUserId(activity));
        params.put("contentId", videoID);
        params.put("type", "19");
        OkHttpUtil.post(activity, "https://ags.example/agsrv/storemng/cancelStore", "", params, mHandler, MSG_S_3, MSG_F_3);
    }

    /**
     * 查询是否已收藏
     */
    protected void isStore() {
        // The reply comes back as MSG_S_1, and the handler counts only the exact text "true" as
        // collected.
        HttpParams params = new HttpParams();
        params.put("user", UserXML.getUserId(activity));
        params.put("contentId", videoID);
        params.put("type", "19");
        OkHttpUtil.post(activity, "https://ags.example/agsrv/storemng/isStore", "", params, mHandler, MSG_S_1, MSG_F_1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
        // A reconnect that fires after this point finishes the activity instead of reloading in
        // the background.
        mIsActivityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets later reconnect attempts retry instead of finishing.
        mIsActivityPaused = false;
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated call do nothing once the player has been stopped and
        // released.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }

    public void onClickRotate(View v) {
        // Toggles between two angles: 0 becomes 180, and 180 becomes (180 + 180) % 360 = 0.
        mRotation = (mRotation + 180) % 360;
        mVideoView.setDisplayOrientation(mRotation);
    }

    public void onClickSwitchScreen(View v) {
        // Uses the same ratio value 2 that entering full screen sets; nothing here switches it
        // back.
        mVideoView.setDisplayAspectRatio(2);
    }

    @Override
    public void addListener() {

    }

    /**
     * Builds mHandler, the handler every request in this class replies to. Detail success parses
     * the JSON into mVO and calls setView, detail failure shows the reply text, and the
     * collect-state reply sets isStore and the collect icon. Any other message id is ignored.
     */
    @Override
    public void setHandler() {
        // Assigns mHandler; reconnects go to mReconnectHandler. This one reacts to 1002 (detail),
        // 1001 (detail failed) and 1004 (saved state).
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_S_0:
                        // If parsing yields null, setView does nothing, so the player never gets a
                        // path.
                        mVO = FastJsonUtil.getBean(msg.obj.toString(), SmallVideoDetailVO.class);
                        setView();
                        break;
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_1:
                        String result = FastJsonUtil.getString(msg.obj.toString());
                        // Anything other than exactly "true", including null, counts as not
                        // collected.
                        isStore = "true".equals(result);
                        if (isStore) {
                            tvCollect.setIconNormal(getResources().getDrawable(R.drawable.ic_v_collect2));
                        } else {
                            tvCollect.setIconNormal(getResources().getDrawable(R.drawable.ic_v_collect));
                        }
                        break;
                }
            }
        };
    }

    /**
     * Fills the author, counters and button states from mVO, points the player at the play URL and
     * starts it, then reports the browse with type 19. Does nothing while mVO is null, and
     * getPerson() must be non-null.
     */
    private void setView() {
        if (mVO != null) {
            tvName.setText(mVO.getPerson().getUserName());
            FrescoUtil.showImageSmall(mVO.getPerson().getHeadPortrait(), sdvImg);

            // The counts are shown as given; later taps parse this text back with
            // Integer.parseInt, which throws NumberFormatException if it is not a plain integer.
            tvCollect.setText(mVO.getCollectNum());
            tvZan.setText(mVO.getPraiseNum());
            tvComment.setText(mVO.getEvaluationNum());

            // Praise and follow count as on only for the exact string "1"; any other value,
            // including null, shows the off state.
            if ("1".equals(mVO.getIsPraise())) {
                isZan = true;
                tvZan.setIconNormal(getResources().getDrawable(R.drawable.ic_v_zan2));
            } else {
                isZan = false;
                tvZan.setIconNormal(getResources().getDrawable(R.drawable.ic_v_zan));
            }

            if ("1".equals(mVO.getPerson().getIsFollow())) {
                tvFollow.setText("已关注");
                tvFollow.setTextColor(getResources().getColor(R.color.colorFontBlack));
                tvFollow.setBackgroundResource(R.color.colorFontLightGrayB);
            } else {
                tvFollow.setText("关注");
                tvFollow.setTextColor(getResources().getColor(R.color.colorWhite));
                tvFollow.setBackgroundResource(R.color.colorFontRed);
            }

            // Stored in mVideoPath so the reconnect handler can replay the same URL.
            mVideoPath = mVO.getPlayUrl();
            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();

            BusinessAccount.appBrowse(activity,videoID,"19",mVO.getTitle(),mVO.getPlayUrl(),mHandler);
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Maps the player's error code to a toast, then either schedules a reconnect or finishes the
     * activity. Only -110, -11, -5, -2001, -2002 and -2003 lead to a reconnect. Every other code
     * closes the screen, including the silent -1 and unknown codes. Returning true reports the
     * error as handled.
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
                    // fall back to software decoding
                    setOptions(0);
                    // The options change first, and the reconnect then sets the path again and
                    // restarts playback.
                    isNeedReconnect = true;
                    break;
                case -1:
                    // -1 finishes the activity without a toast.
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
            return true;
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
        }
    };

    /**
     * Schedules one reconnect attempt 500 ms ahead. Clearing the pending messages first means
     * repeated errors never stack up attempts. Returns early once the activity is finishing or the
     * loading view is gone.
     */
    private void sendReconnectMessage() {
        if (this.isFinishing() || (mLoadingView == null)) {
            return;
        }
        // This toast repeats on every attempt, including each 500 ms retry while the network is
        // down.
        showToast("正在重连...");
        mLoadingView.setVisibility(View.VISIBLE);
        mReconnectHandler.removeCallbacksAndMessages(null);
        mReconnectHandler.sendMessageDelayed(mReconnectHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    /**
     * Runs on the main looper. When a reconnect fires, it finishes the activity if paused, queues
     * another attempt if there is no network, and otherwise sets the saved path again and starts
     * playback.
     */
    protected Handler mReconnectHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    if (mIsActivityPaused) {
                        finish();
                        return;
                    }
                    // Without a network this loops through sendReconnectMessage every 500 ms until
                    // the network returns or the activity pauses or finishes.
                    if (!Utils.isNetworkAvailable(SmallVideoActivity.this)) {
                        sendReconnectMessage();
                        return;
                    }
                    mVideoView.setVideoPath(mVideoPath);
                    mVideoView.start();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through SmallVideoActivity$$ViewBinder, which fails if any
        // required view is missing from the layout.
        ButterKnife.bind(this);
    }

    /**
     * Toggles full screen and treats the action bar's visibility as the current state, where
     * visible means not yet full screen. Entering hides the bar, sets ratio 2, requests landscape,
     * shows the shrink icon and sets the window flags. Leaving reverses each step with ratio 1 and
     * portrait.
     */
    public void onViewClicked() {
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

    /**
     * Handles taps from the views bound with a view argument and branches on the id. Collect and
     * praise change the icon and counter at once and send the request. A cancel lowers the counter
     * only when it is above 0, so 5 becomes 4 and 0 stays 0; any other tap raises it by 1.
     */
    public void onViewClicked(View view) {
        // Until the detail has arrived only the comments open.
        if (mVO == null && view.getId() != R.id.tv_comment) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_collect:
                if (isStore) {
                    cancelStore();
                    tvCollect.setIconNormal(getResources().getDrawable(R.drawable.ic_v_collect));
                    if (Integer.parseInt(tvCollect.getText().toString()) > 0) {
                        tvCollect.setText(String.valueOf(Integer.parseInt(tvCollect.getText().toString()) - 1));
                    }
                } else {
                    store();
                    tvCollect.setIconNormal(getResources().getDrawable(R.drawable.ic_v_collect2));
                    tvCollect.setText(String.valueOf(Integer.parseInt(tvCollect.getText().toString()) + 1));
                }
                break;
            case R.id.tv_zan:
                if (isZan) {
                    cancelZan();
                    tvZan.setIconNormal(getResources().getDrawable(R.drawable.ic_v_zan));
                    if (Integer.parseInt(tvZan.getText().toString()) > 0) {
                        tvZan.setText(String.valueOf(Integer.parseInt(tvZan.getText().toString()) - 1));
                    }
                } else {
                    zan();
                    tvZan.setIconNormal(getResources().getDrawable(R.drawable.ic_v_zan2));
                    tvZan.setText(String.valueOf(Integer.parseInt(tvZan.getText().toString()) + 1));
                }
                break;
            case R.id.tv_comment:
                // The video id goes to callJsMethod setItem under the key comment-object-id before
                // the comment screen opens.
                callJsMethod("setItem", new String[]{"comment-object-id", videoID});
                go(CommentActivity.class);
                break;
            case R.id.tv_share:
                // The shared link is the detail page address with videoID as its id parameter, and
                // the picture is the cover image passed through JointImageUrl.smallImageUrl.
                ShareUtil.showShare(activity, mVO.getTitle(), mVO.getIntroduction(), "https://ags.example/" +
                        "admin/agrivideoctr/queryDetailH5?id=" + videoID, JointImageUrl.smallImageUrl(mVO.getCoverImg()), videoID, "19",mVO.getTitle());
                break;
            case R.id.tv_follow:
                // Follow state is read from the label text itself, so the label last set by
                // setView or by a tap decides which request goes out. Follow calls carry the
                // author's account id and type 20.
                if ("关注".equals(tvFollow.getText().toString())) {
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.colorFontBlack));
                    tvFollow.setBackgroundResource(R.color.colorFontLightGrayB);
                    //关注
                    BusinessAccount.appFollow(activity,mVO.getUserAccId(),"20",mVO.getTitle(),mVO.getPlayUrl(),mHandler);
                }else {
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.colorWhite));
                    tvFollow.setBackgroundResource(R.color.colorFontRed);
                    //取消关注
                    BusinessAccount.appFollowCancel(activity,mVO.getUserAccId(),"20",mVO.getTitle(),mVO.getPlayUrl(),mHandler);
                }
                break;
            case R.id.layout_user:
                // The author's account id goes under person-id, the same way the comment tap
                // passes the video id.
                callJsMethod("setItem", new String[]{"person-id", mVO.getUserAccId()});
                go(PersonActivity.class);
                break;
        }
    }

    /**
     * Clears the flag before the request so the next tap praises again; title and play URL come
     * from mVO.
     */
    public void cancelZan() {
        isZan = false;
        BusinessAccount.appPraiseCancel(activity,videoID,"19",mVO.getTitle(),mVO.getPlayUrl(),mHandler);
    }

    /**
     * Sets the flag before reporting the praise with type 19, the title and the play URL.
     */
    public void zan() {
        isZan = true;
        BusinessAccount.appPraise(activity,videoID,"19",mVO.getTitle(),mVO.getPlayUrl(),mHandler);
    }

    /**
     * Adds or removes FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together. |= sets only that bit
     * and &= ~ clears only that bit, so the window's other flags are kept.
     */
    private void full(boolean enable) {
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
