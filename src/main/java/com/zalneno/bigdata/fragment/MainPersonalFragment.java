/*
 * Drives the personal tab: a header with avatar, name, sex icon and invite code, plus a list of
 * entries that open other screens. initMember and onResume both call showByLogin, which fills the
 * header from the cached UserXML, PersonalInfoXML and ExpertInfoXML values. When logged in,
 * showByLogin also sends a BusinessAccount request whose reply arrives on mHandler, and the
 * handler stores the result through saveExpertInfo or callBack/savePersonalInfo and redraws the
 * header. Clicks reach onClick through the view binder. Share results come back through the
 * PlatformActionListener callbacks, which post to handleMessage(Message) and show a toast.
 */
package com.zalneno.bigdata.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.AActivity;
import com.zalneno.bigdata.activity.old.AboutUsActivity;
import com.zalneno.bigdata.activity.old.AccountExpertManagementActivity;
import com.zalneno.bigdata.activity.old.AccountPersonManagementActivity;
import com.zalneno.bigdata.activity.old.AuditStateActivity;
import com.zalneno.bigdata.activity.old.HelpAndFeedbackActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.MyAnswerActivity;
import com.zalneno.bigdata.activity.old.MyAttentionActivity;
import com.zalneno.bigdata.activity.old.MyEnterpriseActivity;
import com.zalneno.bigdata.activity.old.MyFarmListActivity;
import com.zalneno.bigdata.activity.old.MyFarmMoneyActivity;
import com.zalneno.bigdata.activity.old.MyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyQuestionActivity;
import com.zalneno.bigdata.activity.old.MySignInActivity;
import com.zalneno.bigdata.activity.old.OneKeyWifiActivity;
import com.zalneno.bigdata.activity.old.PersonnelServiceListActivity;
import com.zalneno.bigdata.activity.old.SiteTrainWaitEvaluateActivity;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertInfoVO;
import com.zalneno.bigdata.entity.PersonalInfoVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPersonalFragment extends BaseV4Fragment implements PlatformActionListener, Handler.Callback {
    /**
     * Request codes passed to startActivityForResult. onActivityResult only calls super, so the
     * header is refreshed after returning through onResume, not by these codes.
     */
    private static final int LOGIN_CODE = 1;
    private static final int ACCOUNT_MANAGER_CODE = 2;

    /**
     * Assigned by the view binder, so these fields stay package-private; unbind sets them to null
     * again.
     */
    SimpleDraweeView personalInfoSdvHeader;
    TextView personalInfoTvName;
    ImageView personalInfoIvSex;
    TextView personalInfoTvNick;
    TextView personalInfoTvTip;
    TextView personalInfoTvLogin;
    LinearLayout personalInfoLlAccountManager;
    LinearLayout personalInfoLlAudit;

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_main_personal_information);
    }

    /**
     * showByLogin also runs in onResume, and each logged-in call sends its own network request.
     */
    @Override
    public void initMember() {
        showByLogin();
        showTipNum();
    }

    private void showTipNum() {
    }

    /**
     * The user counts as logged in only when the stored login status is exactly the string "1";
     * any other value, including null, takes the logged-out branch. When logged in, getUserType
     * must not return null, because equals is called on it directly.
     */
    private void showByLogin() {
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
            // User type "14" takes the name from ExpertInfoXML; every other type uses
            // PersonalInfoXML.
            if (UserXML.getUserType(getActivity()).equals("14")) {
                personalInfoTvName.setText(ExpertInfoXML.getExpertName(getActivity()));
            } else {
                // Falls back to the account name when the true name is empty. For example, an
                // empty true name and account name "abc" display "abc".
                personalInfoTvName.setText(StringUtil.isStrEmpty(PersonalInfoXML.getTrueName(getActivity())) ? UserXML.getUseraccName(getActivity()) : PersonalInfoXML.getTrueName(getActivity()));
            }
            // Prefixes the stored invite code with a fixed label, so a null code is shown as the
            // text "null" after the label.
            personalInfoTvNick.setText("邀请码：" + UserXML.getInviteCode(getActivity()));
            personalInfoTvName.setVisibility(View.VISIBLE);
            personalInfoTvNick.setVisibility(View.VISIBLE);
            personalInfoTvLogin.setVisibility(View.GONE);
            personalInfoIvSex.setVisibility(View.VISIBLE);
            personalInfoLlAccountManager.setVisibility(View.VISIBLE);
            String imagePath = PersonalInfoXML.getHeadportrait(getActivity());
            // An empty path leaves the avatar as it was, for example the default head drawable set
            // while logged out.
            if (!TextUtils.isEmpty(imagePath)) {
                FrescoUtil.showImageSmall(imagePath, personalInfoSdvHeader);
            }
            // Sex is cached as "1" or "0"; any other value hides the icon again even though the
            // line above made it visible.
            if ("1".equals(PersonalInfoXML.getUserSex(getActivity()))) {
                personalInfoIvSex.setVisibility(View.VISIBLE);
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_male);
            } else if ("0".equals(PersonalInfoXML.getUserSex(getActivity()))) {
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_female);
                personalInfoIvSex.setVisibility(View.VISIBLE);
            } else {
                personalInfoIvSex.setVisibility(View.GONE);
            }
            // Each branch asks for a different request to report to mHandler. The handler sends
            // MSG_TO_EDIT_PERSONAL_INFO_SUCCESS to saveExpertInfo and
            // MSG_GET_PERSONAL_INFO_BY_ID_SUCCESS to callBack.
            if (UserXML.getUserType(getActivity()).equals("14")) {
                personalInfoLlAudit.setVisibility(View.VISIBLE);
                BusinessAccount.toEditPersonalInfo(getActivity(), mHandler);
            } else {
                personalInfoLlAudit.setVisibility(View.GONE);
                BusinessAccount.getPersonalInfoById(getActivity(), mHandler);
            }
        } else {
            // Logged out: all user details are hidden, only the login entry is shown, and the
            // avatar is reset to the default drawable.
            personalInfoTvName.setVisibility(View.GONE);
            personalInfoLlAudit.setVisibility(View.GONE);
            personalInfoTvNick.setVisibility(View.GONE);
            personalInfoIvSex.setVisibility(View.GONE);
            personalInfoTvLogin.setVisibility(View.VISIBLE);
            personalInfoLlAccountManager.setVisibility(View.GONE);
            personalInfoSdvHeader.setImageResource(R.drawable.bg_default_head);
        }
    }

    @Override
    public void setHandler() {
        // mHandler is the field that showByLogin passes to BusinessAccount. A Handler made with
        // the no-argument constructor delivers on the looper of the thread that creates it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // After the fragment is detached, getActivity() is null; returning here avoids
                // reading preferences or touching views without a context.
                if (getActivity() == null) return;

                switch (msg.what) {
                    case MSG.MSG_GET_PERSONAL_INFO_BY_ID_SUCCESS:
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_GET_PERSONAL_INFO_BY_ID_FIELD:
                    // A failed lookup and a share-success message are only logged, and the header
                    // keeps the cached values.
                    case MSG.MSG_APP_SHARE_SUCCESS:
                        LogUtils.e(msg.obj);
                        break;

                    case MSG.MSG_TO_EDIT_PERSONAL_INFO_SUCCESS:
                        saveExpertInfo(msg.obj.toString());
                        break;

                    case MSG.MSG_TO_EDIT_PERSONAL_INFO_FIELD:
                        LogUtils.e(msg.obj);
                        break;
                }
            }
        };

    }

    /**
     * Reads the "expertInfo" object out of the JSON reply; a null bean leaves both the views and
     * the stored values unchanged.
     */
    private void saveExpertInfo(String json) {
        ExpertInfoVO expertInfoVO = FastJsonUtil.getBean(json, "expertInfo", ExpertInfoVO.class);
        if (expertInfoVO != null) {
            if (!StringUtil.isStrEmpty(expertInfoVO.getPhoto())) {
                FrescoUtil.showImageSmall(expertInfoVO.getPhoto(), personalInfoSdvHeader);
            }
            personalInfoTvName.setText(expertInfoVO.getExpertName());

            // The reply gives sex as "男" or "女". It is turned into the "1"/"0" code that
            // showByLogin reads, so the next refresh shows the same icon. An unknown value hides
            // the icon and stores nothing.
            if ("男".equals(expertInfoVO.getExpertSex())) {
                personalInfoIvSex.setVisibility(View.VISIBLE);
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_male);
                PersonalInfoXML.setUserSex(getActivity(), "1");
            } else if ("女".equals(expertInfoVO.getExpertSex())) {
                personalInfoIvSex.setVisibility(View.VISIBLE);
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_female);
                PersonalInfoXML.setUserSex(getActivity(), "0");
            } else {
                personalInfoIvSex.setVisibility(View.GONE);
            }
            // Storing the whole VO is what lets a later showByLogin read this expert's name from
            // ExpertInfoXML.
            ExpertInfoXML.setExpertInfoVO(getActivity(), expertInfoVO);
        }
    }


    @Override
    public void addListener() {

    }


    @Override
    public void rightOnClick() {

    }


    @Override
    public void callBack(Object object) {
        //获取所有的兴趣爱好
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            String result = jsonObject.getString("body");
            JSONObject jsonObject1 = new JSONObject(result);
            String allHobby = jsonObject1.getString("allHobby");
            // allHobby is cached as raw JSON text, not parsed here.
            PersonalInfoXML.setAllHobbiesJson(getActivity(), allHobby);
            savePersonalInfo(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void savePersonalInfo(String json) {
        // Follows the key path body, then personalInfo; a null result skips every update below.
        PersonalInfoVO personalInfoVO = FastJsonUtil.getBean(json, "body", "personalInfo", PersonalInfoVO.class);
        if (personalInfoVO != null) {
            PersonalInfoXML.setPersonalInfoVO(getActivity(), personalInfoVO);

            // Unlike showByLogin, the head portrait is passed to Fresco without an empty check.
            FrescoUtil.showImageSmall(personalInfoVO.getHeadPortrait(), personalInfoSdvHeader);

            // The name is read from the preference stores, not from personalInfoVO, and only after
            // the save above.
            if (UserXML.getUserType(getActivity()).equals("14")) {
                personalInfoTvName.setText(ExpertInfoXML.getExpertName(getActivity()));
            } else {
                personalInfoTvName.setText(StringUtil.isStrEmpty(PersonalInfoXML.getTrueName(getActivity())) ? UserXML.getUseraccName(getActivity()) : PersonalInfoXML.getTrueName(getActivity()));
            }
            // Any value other than "1", including null, shows the female icon, and this method
            // does not change the icon's visibility.
            if ("1".equals(personalInfoVO.getUserSex())) {
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_male);
            } else {
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_female);

            }
        }
    }

    /**
     * A single handler for every bound view, chosen by view id. Login and account management start
     * activities for a result. The entries that need a login check it either through noLoginToSkip
     * or through Utils.isLogin/notLoginGoto. About, share and help open without any check.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_info_tv_login://登录
                startActivityForResult(new Intent(getActivity(), LoginGuideActivity.class), LOGIN_CODE);
                break;
            case R.id.personal_info_ll_account_manager://账号管理
                // User type "14" opens the expert account screen; every other type opens the
                // personal one.
                if (UserXML.getUserType(getActivity()).equals("14")) {
                    startActivityForResult(new Intent(getActivity(), AccountExpertManagementActivity.class), ACCOUNT_MANAGER_CODE);
                } else {
                    startActivityForResult(new Intent(getActivity(), AccountPersonManagementActivity.class), ACCOUNT_MANAGER_CODE);
                }
                break;
            case R.id.personal_info_ll_audit://审核状态
                startActivityForResult(new Intent(getActivity(), AuditStateActivity.class), LOGIN_CODE);
                break;
            case R.id.personal_info_rl_my_order:// 我的订单
                noLoginToSkip(MyOrderListActivity.class);
                break;
            case R.id.personal_info_rl_sign://每日签到
                noLoginToSkip(MySignInActivity.class);
                break;
            case R.id.personal_info_rl_attention:// 我的关注
                noLoginToSkip(MyAttentionActivity.class);
                break;
            case R.id.personal_info_rl_questions://我的提问
                noLoginToSkip(MyQuestionActivity.class);
                break;
            case R.id.personal_info_rl_answer://我的解答
                noLoginToSkip(MyAnswerActivity.class);
                break;
            case R.id.personal_info_rl_about: // 关于
                GotoUtil.gotoActivity(getActivity(), AboutUsActivity.class);
                break;
            case R.id.personal_info_rl_comment://我的评价
                noLoginToSkip(SiteTrainWaitEvaluateActivity.class);
                break;
            case R.id.personal_info_rl_share: // 推荐给他人
                ShareUtil.shareApp(getActivity());
                break;
            case R.id.personal_info_rl_enterprise: //我的企业
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                } else {
                    GotoUtil.gotoActivity(getActivity(), MyEnterpriseActivity.class);
                }
                break;
            case R.id.personal_info_rl_my_nb: // 我的农币
                if (Utils.isLogin(getActivity())) {
                    GotoUtil.gotoActivity(getActivity(), MyFarmMoneyActivity.class);
                } else {
                    Utils.notLoginGoto(getActivity());
                }
                break;
            case R.id.personal_info_rl_talents_info:// 我的人才信息
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                } else {
                    // Opens the talent list with the extra "key" set to "mytalents", which selects
                    // the user's own entries.
                    GotoUtil.gotoActivity(getActivity(), PersonnelServiceListActivity.class, "key", "mytalents");
                }
                break;
            case R.id.personal_info_rl_wifi:// 一键连wifi
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                } else {
                    GotoUtil.gotoActivity(getActivity(), OneKeyWifiActivity.class);
                }
                break;
            case R.id.personal_info_rl_my_farm://我的农场
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                } else {
                    GotoUtil.gotoActivity(getActivity(), MyFarmListActivity.class);
                }
                break;
            case R.id.personal_info_rl_help:// 帮助与反馈
                GotoUtil.gotoActivity(getActivity(), HelpAndFeedbackActivity.class);
                break;
            case R.id.rl_test:
                noLoginToSkip(AActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * name and imageResouce are parallel arrays: item i gets the label name[i] and the icon
     * imageResouce[i]. The share link is built by appending the current user id as a query
     * parameter. Results come back to this fragment because it registers itself as the
     * PlatformActionListener.
     */
    private void showShareDialog() {
        final int imageResouce[] = {R.drawable.ssdk_oks_classic_wechat, R.drawable.ssdk_oks_classic_wechatmoments,};
        String name[] = {"分享给朋友", "分享到朋友圈",};

        final String downUrl = "https://share-host.example/weixinsub/evaluate/toShareInfoPage?useraccid=" + UserXML.getUserId(getActivity());
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                // Index 0, the first list item, shares to WeChat friends; any other index shares
                // to Moments. Both use the same title, text, link and image.
                if (index == 0) {
                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                    plat.setPlatformActionListener(MainPersonalFragment.this);
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("农科专家");
                    sp.setText("掌握农产品实时价格行情、获取最新的农科培训信息、最全的农事农技咨询及最权威的农科专家教授");
                    sp.setUrl(downUrl);
                    sp.setImageUrl("https://share-host.example/static/img/icon_app.png");
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    plat.share(sp);
                } else {
                    Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    plat.setPlatformActionListener(MainPersonalFragment.this);
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("农科专家");
                    sp.setText("掌握农产品实时价格行情、获取最新的农科培训信息、最全的农事农技咨询及最权威的农科专家教授");
                    sp.setUrl(downUrl);
                    sp.setImageUrl("https://share-host.example/static/img/icon_app.png");
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    plat.share(sp);
                }

                // The dialog is closed right after plat.share returns, whichever item was picked;
                // the share outcome arrives later through the callbacks.
                dialog.dismiss();
            }
        });

        // Loops over name.length, so imageResouce must have at least as many entries as name.
        for (int i = 0; i < name.length; i++) {
            adapter.add(new MaterialSimpleListItem.Builder(getActivity())
                    .content(name[i])
                    .icon(imageResouce[i])
                    .backgroundColor(Color.WHITE)
                    .build());
        }


        new MaterialDialog.Builder(getActivity())
                .adapter(adapter, null)
                .show();
    }

    /**
     * Uses the same "1" login-status test as showByLogin. When logged out it opens
     * LoginGuideActivity with a plain start, not for a result, and the requested screen is not
     * opened afterwards.
     */
    private void noLoginToSkip(Class ActivityClz) {
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
            GotoUtil.gotoActivity(getActivity(), ActivityClz);
        } else {
            GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The what value shared by the three share callbacks and handleMessage. arg1 carries the
     * outcome: 1 for complete, 2 for error, 3 for cancel.
     */
    private static final int MSG_ACTION_CALLBACK = 3;

    /**
     * Receives the messages that onComplete, onError and onCancel post through
     * UIHandler.sendMessage. Any message with another what value, or an arg1 outside 1 to 3, is
     * ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int state = msg.what;
        if (state == MSG_ACTION_CALLBACK) {
            switch (msg.arg1) {
                case 1: { // 成功
                    showToast(getString(R.string.ssdk_oks_share_completed));
                    LogUtils.e("------------------分享成功------------------");
                }
                break;
                case 2: { // 失败
                    // The error is classified by the simple class name of the Throwable placed in
                    // obj. A name not matched below shows the generic share-failed toast.
                    String expName = msg.obj.getClass().getSimpleName();
                    if ("WechatClientNotExistException".equals(expName)
                            || "WechatTimelineNotSupportedException".equals(expName)) {
                        showToast(getString(R.string.wechat_client_inavailable));
                    } else if ("GooglePlusClientNotExistException".equals(expName)) {
                        showToast(getString(R.string.google_plus_client_inavailable));
                    } else if ("QQClientNotExistException".equals(expName)) {
                        showToast(getString(R.string.qq_client_inavailable));
                    } else {
                        showToast(getString(R.string.ssdk_oks_share_failed));
                        LogUtils.e("------------------分享失败------------------");
                    }
                }
                break;
                case 3: { // 取消
                    showToast(getString(R.string.ssdk_oks_share_canceled));
                    LogUtils.e("------------------取消分享------------------");
                }
                break;
            }
        }
        // Returning false from a Handler.Callback means the message counts as not handled, so the
        // Handler may still process it itself.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Packs outcome 1 and the platform into a message instead of acting directly, so the toast
        // is shown from handleMessage.
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The Throwable goes into obj so that handleMessage can read its class name and pick a
        // matching toast.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header each time the fragment resumes, for example after returning from
        // login or account management, and resends the info request when logged in.
        showByLogin();
    }
}
