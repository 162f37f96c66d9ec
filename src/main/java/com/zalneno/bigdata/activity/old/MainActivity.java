/*
 * Runs the app's main screen: four fragments sit in a NoScrollViewPager and are switched from a
 * bottom bar of four tabs, with each tab's layout, label and icon held at the same index in
 * parallel arrays. initMember builds the pages, shows an agreement dialog that blocks until the
 * user accepts, and forwards a deep-link query parameter to a detail screen. addListener wires tab
 * clicks and page changes so that both set miCurrentIndex and repaint the bar. Each resume may
 * start an update check and, when logged in, shows pending coin rewards, asks for coin info and
 * makes sure the RongIM connection is up. Server results come back as messages on mHandler, and
 * failed connects post token re-fetches there up to three times.
 */
package com.zalneno.bigdata.activity.old;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.mainConsult.MyConsultFragment;
import com.zalneno.bigdata.adapter.MainV4FragmentAdapter;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessRongIM;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PointVO;
import com.zalneno.bigdata.fragment.MainDealFragment;
import com.zalneno.bigdata.fragment.MainHomePageV3Fragment;
import com.zalneno.bigdata.fragment.MainPersonalV2Fragment;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.IM;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.update.UpdateApk;
import com.zalneno.bigdata.view.BadgeView;
import com.zalneno.bigdata.view.NoScrollViewPager;
import com.zalneno.bigdata.xml.RongCloudXML;
import com.zalneno.bigdata.xml.UpdateCancelXML;
import com.zalneno.bigdata.xml.UserXML;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sizes the three tab arrays and the offscreen page limit. It must equal the number of
     * fragments added to mFragmentList and the length of drawable and drawableCheck, because
     * updateColor indexes all of them with the same i.
     */
    private final int MODULE_NUMBER = 4;

    /**
     * Page positions: 0 home, 1 consult, 2 deal, 3 personal. They follow the order in which
     * fragments are added to mFragmentList, so a tab index is also the ViewPager item index.
     */
    private final int INDEX_0 = 0;
    private final int INDEX_1 = 1;
    private final int INDEX_2 = 2;
    private final int INDEX_3 = 3;

    /**
     * 24 * 60 * 60 * 1000. onResume measures the time since the stored update-cancel moment
     * against it.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;

    private HandlerThread mWorkThread;
    private Handler mWorkHandler;

    private boolean isDebug;

    /**
     * The selected tab. onClick and onPageSelected write it, and updateColor reads it.
     */
    private int miCurrentIndex;
    private Context mContext;
    /**
     * 获取融云Token
     */
    private final int GET_USER_RCTOKEN = 201;

    private Conversation.ConversationType[] mConversationsTypes = null;

    private NoScrollViewPager viewPager;
    private LinearLayout LayoutMsg;

    /**
     * Parallel per-tab arrays filled in initMember. Slot i of each belongs to the same tab.
     */
    private LinearLayout[] maLayouts = new LinearLayout[MODULE_NUMBER];
    private TextView[] mAtv = new TextView[MODULE_NUMBER];
    private ImageView[] mAiv = new ImageView[MODULE_NUMBER];

    private ArrayList<Fragment> mFragmentList;
    private FragmentManager fragmentManager;

    private MainV4FragmentAdapter mAdapter;


    private MainPersonalV2Fragment personalFragment;
    private MyConsultFragment consultFragment;
    private MainDealFragment dealFragment;
    private MainHomePageV3Fragment homePageFragment;


    BadgeView badgeView;

    /**
     * Unselected icon for each tab index. drawableCheck below holds the selected icons, and both
     * arrays must keep the tab order of maLayouts.
     */
    private int[] drawable = new int[]{
            R.drawable.ic_fg_main_home_unselected,
            R.drawable.ic_fg_main_msg_unselected,
            R.drawable.ic_fg_main_deal,
            R.drawable.ic_fg_main_mine_unselect
    };
    private int[] drawableCheck = new int[]{
            R.drawable.ic_fg_main_home_selected,
            R.drawable.ic_fg_main_msg_selected,
            R.drawable.ic_fg_main_deal_ture,
            R.drawable.ic_fg_main_mine_selected
    };


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_main);
        hideActionBar();
    }

    @Override
    public void initMember() {
        // An empty stored agreement means the user has not accepted yet. The dialog cannot be
        // cancelled and does not auto-dismiss, so the only ways out are accepting or refusing.
        if (StringUtil.isStrEmpty(UserXML.getAgreement(activity))) {
            new MaterialDialog.Builder(activity)
                    .title("农科专家使用协议")
                    .content("农科专家重视您的个人隐私信息保护。为确保您的个人权益不受侵害，在使用农科专家功能," +
                            "请务必仔细阅读并充分理解相关协议。如您同意所有条款，请点击“同意”按钮，开始使用农科专家服务!")
                    .neutralText("《使用协议》")
                    .positiveText("同意")
                    .negativeText("拒绝")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Acceptance is stored before the dialog is dismissed, because the
                            // dialog is only built when getAgreement returns an empty value.
                            UserXML.setAgreement(activity);
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Refusing does not dismiss the dialog; it asks ActivityTaskManager to
                            // close all activities.
                            ActivityTaskManager.getInstance().closeAllActivity();
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Opens the agreement page in WebViewActivity with a url and title
                            // map. Because autoDismiss is off, the dialog is still showing when
                            // the user comes back.
                            Map<String, String> map = new HashMap<>();
                            map.put("url", "https://portal.example/admin/agreementinfo/infoH5Content?type=1");
                            map.put("title", "使用协议");
                            GotoUtil.gotoActivity(activity, WebViewActivity.class, "map", map);
                        }
                    })
                    .autoDismiss(false)
                    .cancelable(false)
                    .show();
        }
        /**
         * 获取页面参数
         */
        Intent intent = getIntent();

        // The scheme is only logged; the branch below depends on the data Uri alone.
        String scheme = intent.getScheme();

        Uri uri = intent.getData();
        LogUtils.e("scheme:" + scheme);

        /**
         * 判断是否自定义页面跳转。（不一定是相同包名）
         */
        if (uri != null) {
            //host
            String host = uri.getHost();

            //数据
            String dataString = intent.getDataString();
            // Only the "d" query parameter is used; the other values are just logged. For example,
            // a link ending in ?d=42 opens AgriculturalExpertsDetailsActivity with extra "id" =
            // "42". If the parameter is absent, getQueryParameter returns null and that null is
            // passed on.
            String id = uri.getQueryParameter("d");
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();

            LogUtils.e("host:" + host);

            LogUtils.e("dataString:" + dataString);

            LogUtils.e("id:" + id);

            LogUtils.e("path:" + path);

            LogUtils.e("path1:" + path1);

            LogUtils.e("queryString:" + queryString);
            // Setup below still runs, so the main screen is built underneath the detail screen.
            GotoUtil.gotoActivity(this, AgriculturalExpertsDetailsActivity.class, "id", id);
        }

        fragmentManager = getSupportFragmentManager();

        mFragmentList = new ArrayList<>();

        this.viewPager = (NoScrollViewPager) this.findViewById(R.id.main_viewpager);
        // LayoutMsg is also stored as maLayouts[INDEX_1], so the message tab can be reached
        // through either field.
        this.LayoutMsg = (LinearLayout) this.findViewById(R.id.main_ll_message);
        maLayouts[INDEX_0] = (LinearLayout) this.findViewById(R.id.main_ll_expert);
        maLayouts[INDEX_1] = LayoutMsg;
        maLayouts[INDEX_2] = (LinearLayout) this.findViewById(R.id.main_ll_deal);
        maLayouts[INDEX_3] = (LinearLayout) this.findViewById(R.id.main_ll_my);



        mAtv[INDEX_0] = (TextView) this.findViewById(R.id.main_tv_expert);
        mAtv[INDEX_1] = (TextView) this.findViewById(R.id.main_tv_message);
        mAtv[INDEX_2] = (TextView) this.findViewById(R.id.main_tv_deal);
        mAtv[INDEX_3] = (TextView) this.findViewById(R.id.main_tv_my);


        mAiv[INDEX_0] = (ImageView) this.findViewById(R.id.main_iv_expert);
        mAiv[INDEX_1] = (ImageView) this.findViewById(R.id.main_iv_message);
        mAiv[INDEX_2] = (ImageView) this.findViewById(R.id.main_iv_deal);
        mAiv[INDEX_3] = (ImageView) this.findViewById(R.id.main_iv_my);


        homePageFragment = new MainHomePageV3Fragment();
        consultFragment = new MyConsultFragment();
        personalFragment = new MainPersonalV2Fragment();
        dealFragment = new MainDealFragment();


        // 将四个Fragment加入到集合中
        mFragmentList.add(homePageFragment);
        // The add order fixes the page positions, and it must match the INDEX constants and the
        // icon arrays.
        mFragmentList.add(consultFragment);
        mFragmentList.add(dealFragment);
        mFragmentList.add(personalFragment);



        // 新建适配器
        mAdapter = new MainV4FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // 设置适配器
        viewPager.setAdapter(mAdapter);

        // A limit of four with four pages keeps every page alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(MODULE_NUMBER);
        // Starts on the home tab and paints the bar before any listener exists.
        miCurrentIndex = INDEX_0;
        updateColor();

        // The RongIM conversation list routes its clicks to MyConversationListBehaviorListener.
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
    }

    /**
     * For each of the four tabs, picks a colour and an icon. For example, with miCurrentIndex = 2,
     * tab 2 gets app_color and drawableCheck[2], and tabs 0, 1 and 3 get colorFontGray and their
     * drawable entries.
     */
    private void updateColor() {
        for (int i = 0; i < mAtv.length; i++) {
            if (miCurrentIndex == i) {
                setColor(mAtv[i], getResources().getColor(R.color.app_color));
                setIco(mAiv[i], drawableCheck[i]);
            } else {
                setColor(mAtv[i], getResources().getColor(R.color.colorFontGray));
                setIco(mAiv[i], drawable[i]);
            }
        }
    }

    private void setColor(TextView pTv, int piColor) {
        pTv.setTextColor(piColor);
    }

    private void setIco(ImageView pIv, int resId) {
        // The icon is set as the view's background, not as its image source.
        pIv.setBackgroundResource(resId);
    }

    @Override
    public void addListener() {
        // All four tab layouts share this activity as their click listener, and onClick tells them
        // apart by view id.
        for (LinearLayout moLayout : maLayouts) {
            moLayout.setOnClickListener(this);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the index and the bar in step with the pager, whatever caused the page
                // change.
                miCurrentIndex = position;
                updateColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Counts unread private conversations only. The same unReadMsg instance is removed in
        // onDestroy.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMsg, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Passes each unread-count change from RongIM on to setBadgeView.
     */
    class UnReadMsg implements IUnReadMessageObserver {

        @Override
        public void onCountChanged(int i) {
            setBadgeView(i);
        }
    }

    /**
     * One instance is shared by the add call in addListener and the remove call in onDestroy.
     * Removal needs the same object, so this field must not be replaced in between.
     */
    UnReadMsg unReadMsg = new UnReadMsg();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMsg);
    }

    public void setBadgeView(int i) {
    }

    @Override
    public void setHandler() {

        // Server results and retry requests arrive here, keyed by msg.what. For the result cases,
        // msg.obj carries the response or error text, and its toString is used.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // connect() posts GET_USER_RCTOKEN to ask for a new token from the server.
                    case GET_USER_RCTOKEN:
                        BusinessRongIM.getUserRCToken(MainActivity.this, UserXML.getUserId(MainActivity.this), UserXML.getName(MainActivity.this), mHandler);
                        break;
                    // The response is parsed in getTokenSuccess, which caches the token and then
                    // connects.
                    case MSG.MSG_GET_USER_RC_TOKEN_SUCCESS:
                        //getToken
                        getTokenSuccess(msg.obj);
                        break;
                    case MSG.MSG_GET_USER_RC_TOKEN_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_CONVERSATION_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    // Parses body.rewardPointDetailList and shows one dialog per entry. For
                    // example, two entries produce two dialogs stacked on top of each other.
                    case MSG.MSG_GET_AGRI_COIN_INFO_SUCCESS:
                        //农币数
                        List<PointVO> pointVOList = FastJsonUtil.getListBean(
                                msg.obj.toString(), "body", "rewardPointDetailList", PointVO.class);
                        // Today's date is stored before the list is checked, so it is recorded
                        // even when there are no rewards.
                        UserXML.setTodayLogin(MainActivity.this, DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD));
                        if (pointVOList != null && pointVOList.size() > 0) {
                            for (int i = 0; i < pointVOList.size(); i++) {
                                Dialog dialog = new Dialog(MainActivity.this, R.style.NoBackGroundDialog);
                                View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_nb, null);
                                TextView tvNumber = (TextView) contentView.findViewById(R.id.dialog_tv_nb_number);
                                TextView tvInfo = (TextView) contentView.findViewById(R.id.dialog_tv_nb_info);
                                TextView tvFinish = (TextView) contentView.findViewById(R.id.dialog_tv_nb_finish);
                                tvNumber.setText(MessageFormat.format("农币+{0}", pointVOList.get(i).getPointValue()));
                                tvInfo.setText(pointVOList.get(i).getRemark());
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // Back and outside taps do not close the dialog; only the finish
                                // text view does.
                                dialog.setCancelable(false);
                                dialog.setContentView(contentView);
                                dialog.show();
                            }
                        }
                        break;

                    case MSG.MSG_GET_CONVERSATION_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onClick(View v) {
        // Maps the tapped layout to its page index. The index then drives both the pager and the
        // bar.
        switch (v.getId()) {
            case R.id.main_ll_deal:
                miCurrentIndex = INDEX_2;
                break;
            case R.id.main_ll_expert:
                miCurrentIndex = INDEX_0;
                break;

            case R.id.main_ll_message:
                // The message tab needs a login. Returning here leaves miCurrentIndex, the pager
                // and the bar on the previous tab.
                if (!Utils.isLogin(this)) {
                    Utils.notLoginGoto(this);
                    return;
                }
                miCurrentIndex = INDEX_1;
                break;
            case R.id.main_ll_my:
                miCurrentIndex = INDEX_3;
                break;
            default:
                break;

        }
        // Passing false jumps straight to the page with no scroll animation. onPageSelected also
        // fires for this change.
        viewPager.setCurrentItem(miCurrentIndex, false);
        updateColor();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The stored cancel time is either "default" (never cancelled) or epoch milliseconds as
        // text; any other value makes Long.parseLong throw. For example, if the update was
        // cancelled at t and the screen resumes at t + 90,000,000 ms (25 hours), the difference is
        // at least 86,400,000, so the update runs again.
        if ("default".equals(UpdateCancelXML.getCancelTime(this))) {
            UpdateApk.update();
        } else if ((System.currentTimeMillis() - Long.parseLong(UpdateCancelXML.getCancelTime(this))) >= ONE_DAY_MILLIS) {
            UpdateApk.update();
        }

        if (Utils.isLogin(this)) {
            //显示农币奖励信息
            if (!StringUtil.isStrEmpty(UserXML.getRegisterMoney(this))) {
                List<PointVO> pointVOList = FastJsonUtil.
                        getListBean(UserXML.getRegisterMoney(this), "body", "rewardPointDetailList", PointVO.class);
                if (pointVOList != null && pointVOList.size() > 0) {
                    for (int i = 0; i < pointVOList.size(); i++) {
                        Dialog dialog = new Dialog(this, R.style.NoBackGroundDialog);
                        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_nb, null);
                        TextView tvNumber = (TextView) contentView.findViewById(R.id.dialog_tv_nb_number);
                        TextView tvInfo = (TextView) contentView.findViewById(R.id.dialog_tv_nb_info);
                        TextView tvFinish = (TextView) contentView.findViewById(R.id.dialog_tv_nb_finish);
                        tvNumber.setText(MessageFormat.format("农币+{0}", pointVOList.get(i).getPointValue()));
                        tvInfo.setText(pointVOList.get(i).getRemark());
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.setContentView(contentView);
                        dialog.show();
                    }
                    // The key is removed only after dialogs were shown, so the rewards appear
                    // once. If the list parses as empty, the key stays.
                    SharedPreferencesUtil.removeKey(this, "User", "registerMoney");
                }
            }
            //获取农币值
            LogUtils.e("获取农币");
            // The result comes back to mHandler as MSG_GET_AGRI_COIN_INFO_SUCCESS.
            BusinessAccount.getAgriCoinInfo(this, mHandler);
            // 融云连接
            if (!StringUtil.isStrEmpty(UserXML.getUserId(this))) {
                // Tokens are cached per user id, and "default" means none is cached yet. Fetching
                // one leads to getTokenSuccess, which connects.
                if (RongCloudXML.getUserToken(this, UserXML.getUserId(this)).equals("default")) {
                    LogUtils.e("XML里没有该用户userID对应的Token,正在服务端获取...");
                    BusinessRongIM.getUserRCToken(this, UserXML.getUserId(this), UserXML.getName(this), mHandler);
                } else {
                    //已经存过IM服务器Token
                    if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                        LogUtils.e("融云IM连接状态正常");
                    } else {
                        LogUtils.e("直接从XML获取的Token连接融云");
                        connect(RongCloudXML.getUserToken(this, UserXML.getUserId(this)));
                    }
                }
            }
        } else {
            // Logged-out users get a badge count of 0.
            setBadgeView(0);
        }
    }

    /**
     * Clears the JPush alias by setting an empty string. Code 0 is logged as success. On the code
     * the existing comment marks as a timeout, one more attempt runs after 60,000 ms with no
     * callback, so that attempt's outcome is not checked.
     */
    private void clearJPushAlias() {
        JPushInterface.setAlias(this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int code, String s, Set<String> set) {
                switch (code) {
                    case 0:
                        LogUtils.e("JPush alias cancel success");
                        break;
                    case 6002:
                        // 超时时间
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JPushInterface.setAlias(MainActivity.this, "", null);
                            }
                        }, 1000 * 60);
                        break;
                    default:
                        LogUtils.e("Failed with errorCode = " + code);
                        break;
                }
            }
        });
    }

    /**
     * Counts token re-fetches triggered by failed connects. It is only ever incremented, so across
     * the activity's lifetime at most three re-fetches happen.
     */
    private int imRE = 0;

    /**
     * 连接融云
     *
     * @param token
     */
    private void connect(String token) {
        // Connects only when the current process name equals the package name; any other process
        // skips the call.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    LogUtils.e("--onTokenIncorrect--");
                    // Posts GET_USER_RCTOKEN so mHandler fetches a fresh token, which loops back
                    // through getTokenSuccess to connect. imRE values 0, 1 and 2 pass the check,
                    // so the fourth failure stops retrying.
                    if (imRE < 3) {
                        imRE++;
                        Message msg = new Message();
                        msg.what = GET_USER_RCTOKEN;
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onSuccess(String userid) {
                    LogUtils.e("--onSuccess--" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.e("--onError--" + errorCode);

                    // Shares the imRE budget with onTokenIncorrect, so a mix of both failure kinds
                    // still allows only three re-fetches in total.
                    if (imRE < 3) {
                        imRE++;
                        Message msg = new Message();
                        msg.what = GET_USER_RCTOKEN;
                        mHandler.sendMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * Takes the "data" field of the response as the token and caches it under the current user id
     * before connecting. The next onResume can then reuse it instead of asking the server again.
     */
    private void getTokenSuccess(Object obj) {
        LogUtils.e("获取服务端Token成功,已保存到XML");
        String token = FastJsonUtil.getString(obj.toString(), "data");
        RongCloudXML.setUserToken(MainActivity.this, UserXML.getUserId(MainActivity.this), token);
        // 链接融云IM
        connect(token);
    }

    /**
     * Handles only conversation clicks, opening them through IM.startConversation and returning
     * true so RongIM treats the click as handled. The other callbacks return false to keep
     * RongIM's default behaviour. The cast requires the click context to be an Activity.
     */
    private class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {
        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            IM.startConversation((Activity) context, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
            return true;
        }
    }

}
