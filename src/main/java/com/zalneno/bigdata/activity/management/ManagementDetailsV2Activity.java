/*
 * Builds the cooperative-management home screen, showing only the menu rows that the signed-in
 * account's permissions allow. initMember posts a permission request. The handler stores the
 * returned resource list, writes the enterprise name and calls setView, which reveals the matching
 * groups and rows. If a message permission is present, setView starts a second request, and the
 * handler fills the first message into the header row. Each tap saves a resource number in
 * AdminXML before opening the target screen. When the user type is "1", the back button is hidden
 * and the title bar offers logout instead.
 */
package com.zalneno.bigdata.activity.management;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.message.MessageListActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.StandardProductionActivity;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.EnterpriseInfoVO;
import com.zalneno.bigdata.entity.MsgListVO;
import com.zalneno.bigdata.entity.PermissionListVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class ManagementDetailsV2Activity extends BaseActivity {


    /**
     * Shows the enterprise name from the permission response; tapping it goes through loginOut
     * like the title-bar button.
     */
    TextView tvEnterpriseName;
    RelativeLayout layout1;
    TextView tvMsgName;
    TextView tvMsgTime;
    TextView tvMsgOperation;
    /**
     * Single-digit layouts such as layout3 are group containers, and two-digit ones such as
     * layout31 are rows inside them; setView makes both visible, but nothing in this class hides
     * them again.
     */
    LinearLayout layout11;
    LinearLayout layout2;
    LinearLayout layout3;
    LinearLayout layout31;
    LinearLayout layout32;
    LinearLayout layout33;
    LinearLayout layout34;
    LinearLayout layout4;
    LinearLayout layout41;
    LinearLayout layout5;
    LinearLayout layout51;
    LinearLayout layout52;
    LinearLayout layout53;
    LinearLayout layout54;
    TextView tv21;
    TextView tv22;
    /**
     * Permission tree from the latest MSG_S_0 response, replaced on every response; setView walks
     * its top-level names and, for some, their children.
     */
    private List<PermissionListVO> voList;

    @Override
    public void setLayout() {
        // The right-hand text is only set for user type "1", which matches the branch in loginOut
        // that asks for confirmation rather than just finishing.
        setContentLayout(R.layout.activity_management_details_v2);
        setTitle("农企（合作社）管理系统");
        if (AdminXML.getUserType(activity).equals("1")) {
            setRightText("退出");
        }
    }

    @Override
    public void initMember() {
        if (AdminXML.getUserType(activity).equals("1")) {
            hideBackBtn();
        }
        // This request's reply arrives as MSG_S_0 or MSG_F_0, so mHandler must already exist by
        // the time initMember runs.
        getUserPermission();
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        // The list is read from the "resourceList" key of the same JSON that also
                        // carries "enterpriseInfo" below.
                        voList = FastJsonUtil.getListBean(msg.obj.toString(), "resourceList", PermissionListVO.class);
                        // An empty or missing permission list returns before the enterprise name
                        // is written, so the screen keeps no name and no revealed rows.
                        if (voList == null || voList.size() == 0) {
                            return false;
                        }
                        EnterpriseInfoVO vo = FastJsonUtil.getBean(msg.obj.toString(), "enterpriseInfo", EnterpriseInfoVO.class);
                        tvEnterpriseName.setText(vo.getName());
                        setView();
                        break;
                    // Reply to getMsgList; this switch has no case for MSG_F_1, so a failed
                    // message request leaves the message row as it was.
                    case MSG_S_1:
                        List<MsgListVO> list = FastJsonUtil.getListBean(msg.obj.toString(), "messageVOList", MsgListVO.class);
                        // getMsgList asks for a page of size 1, so only index 0 is ever used; with
                        // no messages, only the time field gets the placeholder text.
                        if (list != null && list.size() > 0) {
                            tvMsgName.setText(list.get(0).getMessageName());
                            tvMsgTime.setText(list.get(0).getMessageDate());
                            tvMsgOperation.setText(list.get(0).getOperaterName() + "操作");
                        } else {
                            tvMsgTime.setText("暂无数据");
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Matches names exactly; a name missing from the switch is ignored. For example, a "统计分析"
     * entry whose children are "生产预测" and "经营情况" reveals layout5, layout51 and layout53, and
     * leaves layout52 and layout54 as they were.
     */
    private void setView() {
        for (int i = 0; i < voList.size(); i++) {
            switch (voList.get(i).getName()) {
                case "消息":
                    layout1.setVisibility(View.VISIBLE);
                    layout11.setVisibility(View.VISIBLE);
                    // The message permission triggers a fetch from inside the loop, so a
                    // duplicated message entry in voList would post the request twice.
                    getMsgList();
                    break;
                case "社员管理":
                    layout2.setVisibility(View.VISIBLE);
                    for (int j = 0; j < voList.get(i).getChildren().size(); j++) {
                        switch (voList.get(i).getChildren().get(j).getName()) {
                            case "基础信息":
                                tv21.setVisibility(View.VISIBLE);
                                break;
                            case "社员权限":
                                tv22.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;
                case "农资进销存":
                    layout3.setVisibility(View.VISIBLE);
                    for (int j = 0; j < voList.get(i).getChildren().size(); j++) {
                        switch (voList.get(i).getChildren().get(j).getName()) {
                            case "农用品采购":
                                layout31.setVisibility(View.VISIBLE);
                                break;
                            case "种子采购":
                                layout32.setVisibility(View.VISIBLE);
                                break;
                            case "农资出入库":
                                layout33.setVisibility(View.VISIBLE);
                                break;
                            case "出库销售":
                                layout34.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;
                case "农事操作":
                    layout4.setVisibility(View.VISIBLE);
                    // This group's children are not checked: the permission alone reveals its
                    // single row.
                    layout41.setVisibility(View.VISIBLE);
                    break;
                case "统计分析":
                    layout5.setVisibility(View.VISIBLE);
                    for (int j = 0; j < voList.get(i).getChildren().size(); j++) {
                        switch (voList.get(i).getChildren().get(j).getName()) {
                            case "生产预测":
                                layout51.setVisibility(View.VISIBLE);
                                break;
                            case "销售预估":
                                layout52.setVisibility(View.VISIBLE);
                                break;
                            case "经营情况":
                                layout53.setVisibility(View.VISIBLE);
                                break;
                            case "农事统计":
                                layout54.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        loginOut();
    }

    /**
     * Type "1" accounts confirm before clearing the stored login; any other type just closes this
     * screen and returns to whatever opened it.
     */
    private void loginOut() {
        if (AdminXML.getUserType(activity).equals("1")) {
            new MaterialDialog.Builder(activity).title("提示").content("您确定要退出登录吗？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Clears the "AdminXML" preferences, so later AdminXML reads no longer see
                    // this account's IDs or type.
                    SharedPreferencesUtil.cleanXml(activity, "AdminXML");
                    // The login screen is started before the tracked activities are closed, so the
                    // task is not left with no screen.
                    go(LoginGuideActivity.class);
                    ActivityTaskManager.getInstance().closeAllActivity();
                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife needs the content view to exist before binding, so binding follows
        // super.onCreate.
        ButterKnife.bind(this);

    }

    private void getUserPermission() {
        HttpParams params = new HttpParams();
        // Both IDs come from AdminXML, so they rely on values stored earlier, such as at login,
        // and are gone after logout clears that store.
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        // The third argument is the loading text shown during the call; the two message codes
        // decide which handler branch receives the success or failure reply.
        OkHttpUtil.post(activity, "https://api.agrimanage.example/agsrv/agrienterpermissionmng/getUserAgriEnterPermissionList", "正在获取权限", params, mHandler, MSG_S_0, MSG_F_0);
    }

    /**
     * Every navigation case stores a resource number with setResNo before opening the screen, and
     * the opened screen can read it back from AdminXML. The numbers do not follow row order:
     * layout_5_2 stores nq_004_003 and layout_5_3 stores nq_004_002.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_enterprise_name:
                loginOut();
                break;
            // The group header and its single row share one target, so both open the message list
            // with the same resource number.
            case R.id.layout_1:
            case R.id.layout_1_1:
                AdminXML.setResNo(activity, "nq_005_001");
                GotoUtil.gotoActivity(activity, MessageListActivity.class);
                break;
            case R.id.tv_2_1:
                AdminXML.setResNo(activity, "nq_001_002");
                GotoUtil.gotoActivity(activity, BasicInfoActivity.class);
                break;
            case R.id.tv_2_2:
                AdminXML.setResNo(activity, "nq_001_001");
                GotoUtil.gotoActivity(activity, MemberPermissionListActivity.class);
                break;
            case R.id.layout_3_1:
                AdminXML.setResNo(activity, "nq_002_001");
                GotoUtil.gotoActivity(activity, AddFarmProductActivity.class);
                break;
            case R.id.layout_3_2:
                AdminXML.setResNo(activity, "nq_002_002");
                GotoUtil.gotoActivity(activity, AddSeedActivity.class);
                break;
            case R.id.layout_3_3:
                AdminXML.setResNo(activity, "nq_002_003");
                GotoUtil.gotoActivity(activity, AddOutInActivity.class);
                break;
            case R.id.layout_3_4:
                AdminXML.setResNo(activity, "nq_002_004");
                GotoUtil.gotoActivity(activity, AddProductOutActivity.class);
                break;
            case R.id.layout_4_1:
                AdminXML.setResNo(activity, "nq_003_001");
                // Only this entry also sets the farm-operation flag, and it sets it before opening
                // the production screen.
                AdminXML.setFarmOperation(activity, "1");
                GotoUtil.gotoActivity(activity, StandardProductionActivity.class);
                break;
            case R.id.layout_5_1:
                AdminXML.setResNo(activity, "nq_004_001");
                GotoUtil.gotoActivity(activity, ProductionForecastActivity.class);
                break;
            case R.id.layout_5_2:
                AdminXML.setResNo(activity, "nq_004_003");
                GotoUtil.gotoActivity(activity, SalesForecastActivity.class);
                break;
            case R.id.layout_5_3:
                AdminXML.setResNo(activity, "nq_004_002");
                GotoUtil.gotoActivity(activity, BusinessSituationActivity.class);
                break;
            case R.id.layout_5_4:
                AdminXML.setResNo(activity, "nq_004_004");
                GotoUtil.gotoActivity(activity, FarmingStatisticsActivity.class);
                break;
        }
    }
    /**
     * Requests the first page with a page size of 1, so the header row gets at most one message;
     * the resource number sent here matches the one stored when the message row is tapped.
     */
    public void getMsgList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", "nq_005_001");
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("type", "0");
        params.put("pageNum",String.valueOf(1));
        params.put("pageSize", String.valueOf(1));
        // An empty loading text is passed here, while getUserPermission passes a non-empty one;
        // the reply goes to MSG_S_1 or MSG_F_1.
        OkHttpUtil.post(activity, "https://api.agrimanage.example/agsrv/message/getAllMessage", "", params, mHandler, MSG_S_1, MSG_F_1);
    }
}
