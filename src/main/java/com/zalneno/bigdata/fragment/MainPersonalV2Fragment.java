/*
 * Shows the personal-center screen: the logged-in user, the profile header, social counters,
 * expert and training-organisation entries, and links to other screens. onCreateView binds the
 * views through ButterKnife, and onResume calls showByLogin. That method reads login state and
 * profile values from the stored XML preferences, fills or hides the header, and, when the user is
 * logged in, fires network requests whose replies arrive as messages on mHandler. The handler from
 * setHandler dispatches each reply by msg.what to setMyInfo, saveExpertInfo, callBack or the
 * version check, and setMyInfo sets mSubUserType, which onViewClicked later reads. Every bound
 * click goes through onViewClicked, and share callbacks are passed through UIHandler into
 * handleMessage(Message).
 */
package com.zalneno.bigdata.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.zalneno.bigdata.activity.ecardConsult.EcardConsultActivity;
import com.zalneno.bigdata.activity.farmTrain.MyDemandListActivity;
import com.zalneno.bigdata.activity.farmTrain.MyQuoteListActivity;
import com.zalneno.bigdata.activity.farmTrain.TrainMyCaseActivity;
import com.zalneno.bigdata.activity.farmTrain.TrainOrgUpdateActivity;
import com.zalneno.bigdata.activity.farmVideo.MyCommentActivity;
import com.zalneno.bigdata.activity.farmVideo.MyConcernActivity;
import com.zalneno.bigdata.activity.farmVideo.MyFansActivity;
import com.zalneno.bigdata.activity.farmVideo.MyPraiseListActivity;
import com.zalneno.bigdata.activity.farmVideo.MyPurchaseListActivity;
import com.zalneno.bigdata.activity.farmVideo.MyWorkManageActivity;
import com.zalneno.bigdata.activity.farmVideo.UpdateExpertActivity;
import com.zalneno.bigdata.activity.old.AboutUsActivity;
import com.zalneno.bigdata.activity.old.AccountExpertManagementActivity;
import com.zalneno.bigdata.activity.old.AccountPersonManagementActivity;
import com.zalneno.bigdata.activity.old.ActivityManagerListActivity;
import com.zalneno.bigdata.activity.old.AuditStateActivity;
import com.zalneno.bigdata.activity.old.HelpAndFeedbackActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.MyAddressListActivity;
import com.zalneno.bigdata.activity.old.MyCollectActivity;
import com.zalneno.bigdata.activity.old.MyConsultListActivity;
import com.zalneno.bigdata.activity.old.MyEnterpriseActivity;
import com.zalneno.bigdata.activity.old.MyFarmListActivity;
import com.zalneno.bigdata.activity.old.MyFarmMoneyActivity;
import com.zalneno.bigdata.activity.old.MyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyShareBuyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyShareSellOrderListActivity;
import com.zalneno.bigdata.activity.old.MyWalletActivity;
import com.zalneno.bigdata.activity.old.PersonnelServiceListActivity;
import com.zalneno.bigdata.activity.old.ShareFarmManagerActivity;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ApkUpdateVO;
import com.zalneno.bigdata.entity.ExpertInfoVO;
import com.zalneno.bigdata.entity.MyInfo3VO;
import com.zalneno.bigdata.entity.PersonalInfoVO;
import com.zalneno.bigdata.toolkit.AppInfo;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.update.UpdateApk;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okhttputils.model.HttpParams;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */

public class MainPersonalV2Fragment extends BaseV4Fragment implements PlatformActionListener, Handler.Callback {
    /**
     * Request code passed when opening either account-management screen; onActivityResult does not
     * act on it, and the screen is refreshed by onResume after returning.
     */
    private static final int ACCOUNT_MANAGER_CODE = 2;//账户管理
    /**
     * Request code used for both the login guide and the audit-state screen.
     */
    private static final int LOGIN_CODE = 1;

    /**
     * msg.what used by the three share callbacks so that handleMessage(Message) can recognise
     * their messages; arg1 then carries 1 for success, 2 for error and 3 for cancel.
     */
    private static final int MSG_ACTION_CALLBACK = 3;

    /**
     * The view fields below are filled by the binder in onCreateView and set back to null in
     * onDestroyView. They are package-private because the binder writes them directly.
     */
    SimpleDraweeView personalInfoSdvHeader;
    TextView personalInfoTvName;
    ImageView personalInfoIvSex;
    TextView personalInfoTvNick;
    TextView personalInfoTvLogin;
    LinearLayout personalInfoLlAccountManager;

    /**
     * showByLogin shows personalInfoLlAudit and layoutHudong only for user type "14", and
     * setMyInfo can also show the audit row for a training organisation.
     */
    LinearLayout personalInfoLlAudit;
    LinearLayout layoutHudong;
    TextView tvGuanzhu;
    TextView tvFensi;
    TextView tvHuozan;

    /**
     * tvShenhezhuangtai is relabelled when setMyInfo finds a training organisation; tvZhuanjiaLv
     * reflects the expert audit status and tvFufeiZhuanjia the paid-consulting state.
     */
    TextView tvShenhezhuangtai;
    RelativeLayout layoutFufeiZhuajia;
    TextView tvFufeiZhuanjia;
    TextView tvZhuanjiaLv;

    /**
     * Training entries: setMyInfo shows tvMyTrain for ordinary users, and the quote and case
     * entries for training organisations.
     */
    TextView tvMyTrain;
    TextView tvTrainBaojia;
    TextView tvTrainCase;


    @Override
    public View setRootView() {

        // Every id the binder looks up must exist in this layout, or binding fails.
        return inflate(R.layout.fragment_main_personal_information_v2);
    }

    @Override
    public void initMember() {
        showTipNum();

    }

    private void showTipNum() {
    }

    /**
     * Called on each onResume, so it re-reads the stored login state and profile every time the
     * fragment comes back, for example after the login or account screens close. Login status "1"
     * means logged in; any other value, including null, takes the logged-out branch.
     */
    private void showByLogin() {
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
            // User type "14" shows the expert name. Everyone else sees the stored true name, or
            // the account name when the true name is empty.
            if (UserXML.getUserType(getActivity()).equals("14")) {
                personalInfoTvName.setText(ExpertInfoXML.getExpertName(getActivity()));
            } else {
                personalInfoTvName.setText(StringUtil.isStrEmpty(PersonalInfoXML.getTrueName(getActivity())) ? UserXML.getUseraccName(getActivity()) : PersonalInfoXML.getTrueName(getActivity()));//显示真实姓名或账户名
            }
            personalInfoTvNick.setText("邀请码：" + UserXML.getInviteCode(getActivity()));
            personalInfoTvName.setVisibility(View.VISIBLE);
            personalInfoTvNick.setVisibility(View.VISIBLE);
            personalInfoTvLogin.setVisibility(View.GONE);
            personalInfoIvSex.setVisibility(View.VISIBLE);
            personalInfoLlAccountManager.setVisibility(View.VISIBLE);


            // The header image is replaced only when a stored path exists; otherwise the drawee
            // keeps whatever it last showed.
            String imagePath = PersonalInfoXML.getHeadportrait(getActivity());
            if (!TextUtils.isEmpty(imagePath)) {
                FrescoUtil.showImageSmall(imagePath, personalInfoSdvHeader);
            }

            // Stored sex "1" shows the male icon and "0" the female icon. Any other value,
            // including none stored, hides the icon even though it was made visible just above.
            if ("1".equals(PersonalInfoXML.getUserSex(getActivity()))) {
                personalInfoIvSex.setVisibility(View.VISIBLE);
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_male);
            } else if ("0".equals(PersonalInfoXML.getUserSex(getActivity()))) {
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_female);
                personalInfoIvSex.setVisibility(View.VISIBLE);
            } else {
                personalInfoIvSex.setVisibility(View.GONE);
            }
            // Experts request their expert record, whose success reply the handler passes to
            // saveExpertInfo. Other users request their personal record, whose success reply goes
            // to callBack.
            if (UserXML.getUserType(getActivity()).equals("14")) {
                personalInfoLlAudit.setVisibility(View.VISIBLE);
                BusinessAccount.toEditPersonalInfo(getActivity(), mHandler);

                layoutHudong.setVisibility(View.VISIBLE);
                layoutFufeiZhuajia.setVisibility(View.VISIBLE);
            } else {
                personalInfoLlAudit.setVisibility(View.GONE);
                layoutHudong.setVisibility(View.GONE);
                layoutFufeiZhuajia.setVisibility(View.GONE);
                BusinessAccount.getPersonalInfoById(getActivity(), mHandler);
            }



            // Requests the follow, fan and praise counts plus the organisation and expert flags
            // for the stored user id. Success arrives as MSG_S_0 and goes to setMyInfo, while
            // MSG_F_0 has no case in the handler, so a failure leaves the previous values on
            // screen.
            HttpParams params = new HttpParams();
            params.put("userAccId", UserXML.getUserId(getActivity()));
            OkHttpUtil.post(getActivity(), "https://api.example/agsrv/agriMyVideoInfo/getMyPersonVO", "", params, mHandler, MSG_S_0, MSG_F_0);
        } else {// 如果未登录则隐藏账户名，邀请码,等操作，登录才显示
            layoutHudong.setVisibility(View.GONE);
            personalInfoTvName.setVisibility(View.GONE);
            personalInfoLlAudit.setVisibility(View.GONE);
            personalInfoTvNick.setVisibility(View.GONE);
            personalInfoIvSex.setVisibility(View.GONE);
            personalInfoTvLogin.setVisibility(View.VISIBLE);
            personalInfoLlAccountManager.setVisibility(View.GONE);

            // The default head image is set here because the logged-in path replaces the header
            // only when a path is stored.
            personalInfoSdvHeader.setImageResource(R.drawable.bg_default_head);
        }
    }



    @Override
    public void setHandler() {
        // A Handler created without a looper argument runs on the thread that calls setHandler,
        // and every reply below touches views, so setHandler must be called on the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can arrive after the fragment is detached, and every branch needs
                // getActivity(), so such messages are dropped.
                if (getActivity() == null) return;
                switch (msg.what) {
                    case MSG_S_0:
                        // MSG_S_0 carries the profile-summary reply requested at the end of
                        // showByLogin.
                        setMyInfo(msg.obj.toString());
                        break;

                    case MSG.MSG_GET_APK_UPDATE_SUCCESS: //检测更新返回
                        ApkUpdateVO apkUpdateVO = FastJsonUtil.getBean(msg.obj.toString(), ApkUpdateVO.class);
                        // An update starts only when the installed version code is strictly lower
                        // than the server's. For example, installed 12 against server 13 updates,
                        // while 13 against 13 shows the up-to-date dialog.
                        if (AppInfo.getVersionCode(getActivity()) < apkUpdateVO.getVersionCode()) {
                            UpdateApk.update();
                        } else {
                            CustomDialog.nativeDialog(getActivity(), "当前已经是最新版本");
                        }
                        break;
                    case MSG.MSG_GET_APK_UPDATE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // callBack stores the hobbies list and then the personal record.
                    case MSG.MSG_GET_PERSONAL_INFO_BY_ID_SUCCESS:// 返回的个人信息Json
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_APP_SHARE_SUCCESS:
                        LogUtils.e(msg.obj);
                        break;
                    case MSG.MSG_GET_PERSONAL_INFO_BY_ID_FIELD:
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
     * True only after the latest setMyInfo reply reported "TRAIN_ORG_TYPE". It starts false, so
     * before any reply the audit row opens the audit-state screen rather than the organisation
     * screen.
     */
    private boolean mSubUserType = false;

    /**
     * Fills the social counters, training entries and expert badges from the profile-summary
     * reply. A null parse result changes nothing, and each counter is overwritten only when its
     * value is present, so missing fields keep the old text.
     */
    private void setMyInfo(String jsonStr) {

        MyInfo3VO myInfo3VO = FastJsonUtil.getBean(jsonStr, "", MyInfo3VO.class);
        if (myInfo3VO != null) {
            if ((myInfo3VO.getData() != null)) {
                if (myInfo3VO.getData().getFollowNum() != null) {
                    tvGuanzhu.setText("关注 " + myInfo3VO.getData().getFollowNum());
                }
                if (myInfo3VO.getData().getFansNum() != null) {
                    tvFensi.setText("粉丝 " + myInfo3VO.getData().getFansNum());
                }
                if (myInfo3VO.getData().getGetPraiseNum() != null) {
                    tvHuozan.setText("获赞 " + myInfo3VO.getData().getGetPraiseNum());
                }
                // The organisation flag is passed through callJsMethod under "is-org" and stored
                // in mSubUserType. It also turns the audit row into a company-info entry and picks
                // which training entries are visible. The else branch does not reset the audit
                // row's label or visibility, which stay as showByLogin set them.
                if ("TRAIN_ORG_TYPE".equals(myInfo3VO.getData().getSubUserType())) {
                    callJsMethod("setItem", new String[]{"is-org", "1"});
                    mSubUserType = true;
                    tvShenhezhuangtai.setText("企业信息");
                    personalInfoLlAudit.setVisibility(View.VISIBLE);
                    tvMyTrain.setVisibility(View.GONE);
                    tvTrainBaojia.setVisibility(View.VISIBLE);
                    tvTrainCase.setVisibility(View.VISIBLE);
                } else {
                    callJsMethod("setItem", new String[]{"is-org", "0"});
                    mSubUserType = false;
                    tvMyTrain.setVisibility(View.VISIBLE);
                    tvTrainBaojia.setVisibility(View.GONE);
                    tvTrainCase.setVisibility(View.GONE);
                }
                if (myInfo3VO.isIsExpert()) {


                    if (myInfo3VO.getData().getAuditStatus() != null) {
                        // The status string is mapped to 0 to 3, and anything else becomes -1,
                        // which matches no case below and leaves tvZhuanjiaLv unchanged. For
                        // example, "3" gives the red failure label and "2" hides the label.
                        String auditStatus = myInfo3VO.getData().getAuditStatus();
                        int intAuditStatus;
                        switch (auditStatus) {
                            case "0":
                                intAuditStatus = 0;
                                break;
                            case "1":
                                intAuditStatus = 1;
                                break;
                            case "2":
                                intAuditStatus = 2;
                                break;
                            case "3":
                                intAuditStatus = 3;
                                break;
                            default:
                                intAuditStatus = -1;
                                break;

                        }

                        switch (intAuditStatus) {
                            case 0://立即升级

                                tvZhuanjiaLv.setText("立即升级");
                                tvZhuanjiaLv.setTextColor(Color.parseColor("#8f6822"));

                                break;
                            case 1://审核中

                                tvZhuanjiaLv.setText("审核中");
                                tvZhuanjiaLv.setTextColor(Color.parseColor("#8f6822"));

                                break;
                            case 2://审核通过

                                tvZhuanjiaLv.setVisibility(View.GONE);

                                break;
                            case 3://审核失败

                                tvZhuanjiaLv.setText("审核失败");
                                tvZhuanjiaLv.setTextColor(Color.parseColor("#EB6563"));
                                break;
                        }

                    } else {

                        // A missing audit status is shown the same way as status "0".
                        tvZhuanjiaLv.setText("立即升级");
                        tvZhuanjiaLv.setTextColor(Color.parseColor("#8f6822"));

                    }
                }
            }


            // This check sits outside the data null check, so the paid-consulting label is set for
            // experts even when the reply has no data. Any value other than "1", including null,
            // shows the upgrade text.
            if (myInfo3VO.isIsExpert()) {
                if ("1".equals(myInfo3VO.getConsultIsFee())) {//收费
                    tvFufeiZhuanjia.setText("您已经是收费咨询专家");
                } else {
                    tvFufeiZhuanjia.setText("升级成为收费咨询专家");
                }

            }
        }

    }


    /**
     * Applies the expert record from the reply's "expertInfo" entry to the header and stores it.
     * The photo is shown only when non-empty. The sex text is translated into the same "1"/"0"
     * codes that showByLogin reads back, so the next resume shows the matching icon. An
     * unrecognised sex hides the icon and leaves the stored code unchanged.
     */
    private void saveExpertInfo(String jsonStr) {
        ExpertInfoVO expertInfoVO = FastJsonUtil.getBean(jsonStr, "expertInfo", ExpertInfoVO.class);
        if (expertInfoVO != null) {
            if (!StringUtil.isStrEmpty(expertInfoVO.getPhoto())) {
                FrescoUtil.showImageSmall(expertInfoVO.getPhoto(), personalInfoSdvHeader);//头像赋值
            }
            personalInfoTvName.setText(expertInfoVO.getExpertName());

            if ("男".equals(expertInfoVO.getExpertSex())) {// 赋值性别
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

            ExpertInfoXML.setExpertInfoVO(getActivity(), expertInfoVO);
        }
    }


    @Override
    public void callBack(Object object) {
        try {
            JSONObject json = new JSONObject(object.toString());
            String body = json.getString("body");
            JSONObject jb = new JSONObject(body);
            String allHobby = jb.getString("allHobby");
            PersonalInfoXML.setAllHobbiesJson(getActivity(), allHobby);
            savePersonalInfo(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads body and then personalInfo from the reply, and stores the record before updating the
     * header. The name is read back from the stored values rather than from the parsed record.
     * Unlike showByLogin, any sex other than "1" shows the female icon instead of hiding it.
     */
    private void savePersonalInfo(String jsonStr) {
        PersonalInfoVO personalInfoVO = FastJsonUtil.getBean(jsonStr, "body", "personalInfo", PersonalInfoVO.class);
        if (personalInfoVO != null) {
            PersonalInfoXML.setPersonalInfoVO(getActivity(), personalInfoVO);
            FrescoUtil.showImageSmall(personalInfoVO.getHeadPortrait(), personalInfoSdvHeader);//头像赋值
            if (UserXML.getUserType(getActivity()).equals("14")) {
                personalInfoTvName.setText(ExpertInfoXML.getExpertName(getActivity()));
            } else {
                personalInfoTvName.setText(StringUtil.isStrEmpty(PersonalInfoXML.getTrueName(getActivity())) ? UserXML.getUseraccName(getActivity()) : PersonalInfoXML.getTrueName(getActivity()));//显示真实姓名或账户名
            }

            if ("1".equals(personalInfoVO.getUserSex())) {// 赋值性别
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_male);
            } else {
                personalInfoIvSex.setImageResource(R.drawable.icon_sex_female);
            }
        }
    }

    @Override
    public void addListener() {
    }

    @Override
    public void rightOnClick() {
    }

    /**
     * Single dispatch point for every listener the binder attaches, keyed by view id; an id with
     * no case, such as tv_huozan, does nothing. Login is checked in two ways: Utils.isLogin with
     * Utils.notLoginGoto, or noLoginToSkip, which reads the stored login status. Entries such as
     * help, about, update, e-card consult and the training links open without any check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_ll_audit:
                // mSubUserType comes from the last setMyInfo reply, so the target depends on
                // whether that reply has arrived.
                if (mSubUserType) {
                    GotoUtil.gotoActivity(getActivity(), TrainOrgUpdateActivity.class);
                } else {
                    startActivityForResult(new Intent(getActivity(), AuditStateActivity.class), LOGIN_CODE);
                }


                break;
            case R.id.personal_info_ll_account_manager://管理账户
                // Same user-type test as showByLogin: "14" opens the expert management screen, and
                // any other type opens the personal one.
                if (UserXML.getUserType(getActivity()).equals("14")) {
                    startActivityForResult(new Intent(getActivity(), AccountExpertManagementActivity.class), ACCOUNT_MANAGER_CODE);
                } else {
                    startActivityForResult(new Intent(getActivity(), AccountPersonManagementActivity.class), ACCOUNT_MANAGER_CODE);
                }
                break;

            case R.id.personal_info_tv_login: // 登录
                startActivityForResult(new Intent(getActivity(), LoginGuideActivity.class), LOGIN_CODE);
                break;

            case R.id.tv_fensi:
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                } else {
                    GotoUtil.gotoActivity(getActivity(), MyFansActivity.class);
                }
                break;
            case R.id.tv_guanzhu:
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                } else {
                    // Sets the "logged-person-id" item through callJsMethod before opening the
                    // follow list.
                    callJsMethod("setItem", new String[]{"logged-person-id", ""});
                    GotoUtil.gotoActivity(getActivity(), MyConcernActivity.class);
                }
                break;

            case R.id.tv_ecard_consult:
                GotoUtil.gotoActivity(getActivity(), EcardConsultActivity.class);
                break;



            case R.id.tv_zhuanjia_lv:
                GotoUtil.gotoActivity(getActivity(), UpdateExpertActivity.class);
                break;
            case R.id.tv_my_train:
                GotoUtil.gotoActivity(getActivity(), MyDemandListActivity.class);
                break;
            case R.id.tv_train_baojia:
                GotoUtil.gotoActivity(getActivity(), MyQuoteListActivity.class);
                break;
            case R.id.tv_train_case:
                GotoUtil.gotoActivity(getActivity(), TrainMyCaseActivity.class);
                break;


            case R.id.layout_my_money://我的钱包
                // noLoginToSkip entries send logged-out users to the login guide instead of their
                // target.
                noLoginToSkip(MyWalletActivity.class);
                break;
            case R.id.layout_my_coin://我的农金币

                noLoginToSkip(MyFarmMoneyActivity.class);
                break;
            case R.id.layout_my_collect://我的收藏
                noLoginToSkip(MyCollectActivity.class);
                break;
            case R.id.tv_mall:
                noLoginToSkip(MyOrderListActivity.class);

                break;
            case R.id.tv_sell://我的出售
                noLoginToSkip(MyShareSellOrderListActivity.class);

                break;
            case R.id.tv_buy://我的购买
                noLoginToSkip(MyShareBuyOrderListActivity.class);

                break;
            case R.id.tv_share_manage://共享农场
                noLoginToSkip(ShareFarmManagerActivity.class);

                break;
            case R.id.tv_consult://我要咨询
                noLoginToSkip(MyConsultListActivity.class);

                break;
            case R.id.tv_address://我的地址
                noLoginToSkip(MyAddressListActivity.class);

                break;
            case R.id.tv_activity_manage:
                noLoginToSkip(ActivityManagerListActivity.class);

                break;

            case R.id.tv_nhb:
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                } else {
                    // Passes the extra "key" with value "mytalents" to the opened list.
                    GotoUtil.gotoActivity(getActivity(), PersonnelServiceListActivity.class, "key", "mytalents");

                }

                break;
            case R.id.tv_my_farm:
                noLoginToSkip(MyFarmListActivity.class);
                break;
            case R.id.tv_focus_company:
                noLoginToSkip(MyEnterpriseActivity.class);
                break;

            case R.id.tv_video_zan://点赞
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                } else {
                    GotoUtil.gotoActivity(getActivity(), MyPraiseListActivity.class);
                }
                break;
            case R.id.tv_buy_video://购买视频
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                } else {
                    GotoUtil.gotoActivity(getActivity(), MyPurchaseListActivity.class);
                }
                break;
            case R.id.tv_video_manage://视频管理
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                } else {
                    GotoUtil.gotoActivity(getActivity(), MyWorkManageActivity.class);
                }
                break;
            case R.id.tv_video_pinglun://评论
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                } else {
                    GotoUtil.gotoActivity(getActivity(), MyCommentActivity.class);
                }
                break;


            case R.id.personal_info_rl_help: //帮助与反馈
                GotoUtil.gotoActivity(getActivity(), HelpAndFeedbackActivity.class);
                break;
            case R.id.personal_info_rl_share: //App 分享
                ShareUtil.shareApp(getActivity());
                break;
            case R.id.personal_info_rl_about: //关于我们
                GotoUtil.gotoActivity(getActivity(), AboutUsActivity.class);
                break;
            case R.id.personal_info_rl_update:
                // Starts the version check, whose reply is handled by the MSG_GET_APK_UPDATE_*
                // cases in the handler.
                BusinessAccount.getNewVersion(getActivity(), mHandler);
                break;
        }
    }

    private void showShareDialog() {
        final String url = "https://api.example/weixinsub/evaluate/toShareInfoPage?useraccid=" + UserXML.getUserId(getActivity());
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                if (index == 0) {// 分享给朋友
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    platform.setPlatformActionListener(MainPersonalV2Fragment.this);
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setTitle("农科专家");
                    shareParams.setText("掌握农产品实时价格行情、获取最新的农科培训信息、最全的农事农技咨询及最权威的农科专家教授");
                    shareParams.setUrl(url);
                    shareParams.setImageUrl("https://api.example/static/img/icon_app.png");
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    platform.share(shareParams);
                } else {// 分享到朋友圈
                    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    platform.setPlatformActionListener(MainPersonalV2Fragment.this);
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setTitle("农科专家");
                    shareParams.setText("掌握农产品实时价格行情、获取最新的农科培训信息、最全的农事农技咨询及最权威的农科专家教授");
                    shareParams.setUrl(url);
                    shareParams.setImageUrl("https://api.example/static/img/icon_app.png");
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    platform.share(shareParams);
                }
                dialog.dismiss();
            }
        });
        adapter.add(new MaterialSimpleListItem.Builder(getActivity())
                .content("分享给朋友")
                .icon(R.drawable.ssdk_oks_classic_wechat)
                .backgroundColor(Color.WHITE)
                .build());
        adapter.add(new MaterialSimpleListItem.Builder(getActivity())
                .content("分享到朋友圈")
                .icon(R.drawable.ssdk_oks_classic_wechatmoments)
                .backgroundColor(Color.WHITE)
                .build());

        new MaterialDialog.Builder(getActivity())
                .adapter(adapter, null)
                .show();
    }

    /**
     * Opens the target only when the stored login status is "1". Otherwise it opens
     * LoginGuideActivity without a result code, so the original target is not reopened after
     * logging in.
     */
    private void noLoginToSkip(Class ActivityClz) {
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {//已经登录过了
            GotoUtil.gotoActivity(getActivity(), ActivityClz);
        } else {
            GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, which also re-sends the profile requests each time.
        showByLogin();

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_ACTION_CALLBACK) {
            switch (msg.arg1) {
                case 1: {
                    // 成功
                    showToast(getString(R.string.ssdk_oks_share_completed));
                    LogUtils.e("------------------分享成功------------------");
                }
                break;
                case 2: {
                    // 失败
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
                case 3: {
                    // 取消
                    showToast(getString(R.string.ssdk_oks_share_canceled));
                    LogUtils.e("------------------取消分享------------------");
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The share callbacks build a message instead of touching views directly and hand it to
        // UIHandler with this fragment as the callback, so the toast is shown from
        // handleMessage(Message).
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        // The throwable travels in msg.obj so that handleMessage can read its class name.
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the root view first. Binding must follow it and come before onResume,
        // because showByLogin writes to the bound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields the binder set, so they stay null from here until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

}
