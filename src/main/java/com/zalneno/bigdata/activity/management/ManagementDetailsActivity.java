/*
 * Shows the user's management menu as two linked lists: lv1 holds the top-level permission entries
 * returned by the server, and lv2 holds the children of the selected entry. initMember requests
 * the permission list, and the MSG_S_0 reply builds both adapters, with lv2 starting on the first
 * entry's children. Tapping a child stores its resNo in AdminXML and opens the screen whose name
 * matches it. For user type "1", the back button is hidden and an exit action on the right logs
 * the user out after confirmation.
 */
package com.zalneno.bigdata.activity.management;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.message.MessageListActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.adapter.ManagementAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PermissionListVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class ManagementDetailsActivity extends BaseActivity {

    ListView lv1;
    ListView lv2;

    /**
     * Top-level entries from the last successful reply; both click listeners and both adapters
     * read from this list.
     */
    private List<PermissionListVO> voList;

    private ManagementAdapter adapter1;
    private ManagementAdapter adapter2;
    /**
     * Position of the selected top-level entry, passed to adapter1 whenever it is built.
     */
    private int index = 0;

    String[] array1 = new String[]{"社员管理", "农资经销存", "农事操作", "生产指导", "经营分析", "消息","销售预估"};

    String[][] array2 = new String[][]{
            {"社员权限", "基础信息"},
            {"农用品采购", "种子采购", "农资出入库", "出库销售"},
            {"育苗", "定植", "浇水施肥", "中耕除草", "农药使用", "采收"},
            {"生产预测"},
            {"经营情况"},
            {"消息"},
            {"销售预估"}
    };


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_management_details);
        setTitle("农企（合作社）管理系统");
        // Only user type "1" gets the "退出" text on the right; rightOnClick handles the tap.
        if(AdminXML.getUserType(activity).equals("1")){
            setRightText("退出");
        }

    }

    @Override
    public void initMember() {
        if(AdminXML.getUserType(activity).equals("1")){
            // For this user type the back button is hidden, so the exit action is the way to
            // leave.
            hideBackBtn();
        }
        getUserPermission();
    }

    @Override
    public void addListener() {
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a category moves the highlight and swaps lv2's data to that entry's
                // children without making a new request.
                index = position;
                adapter1.setSelectPosition(position);
                adapter2.setDatas(voList.get(position).getChildren());
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter2's item is the child entry shown at the tapped row.
                goActivity(adapter2.getItem(position));
            }
        });
    }

    private void goActivity(PermissionListVO vo){
        // resNo is stored before navigation so the opened screen can read it from AdminXML;
        // HarvestActivity, for example, sends it with each request.
        AdminXML.setResNo(activity, vo.getResNo());
        // Dispatch is on the display name the server returns; a name not listed here only updates
        // resNo and opens nothing.
        switch (vo.getName()) {
            case "社员权限":
                GotoUtil.gotoActivity(activity, MemberPermissionListActivity.class);
                break;
            case "基础信息":
                GotoUtil.gotoActivity(activity, BasicInfoActivity.class);
                break;
            case "农用品采购":
                GotoUtil.gotoActivity(activity, AddFarmProductActivity.class);
                break;
            case "种子采购":
                GotoUtil.gotoActivity(activity, AddSeedActivity.class);
                break;
            case "农资出入库":
                GotoUtil.gotoActivity(activity, AddOutInActivity.class);
                break;
            case "出库销售":
                GotoUtil.gotoActivity(activity, AddProductOutActivity.class);
                break;
            case "育苗":
                GotoUtil.gotoActivity(activity, GrowSeedActivity.class);
                break;
            case "定植":
                GotoUtil.gotoActivity(activity, PlantingActivity.class);
                break;
            case "浇水施肥":
                GotoUtil.gotoActivity(activity, WateringActivity.class);
                break;
            case "中耕除草":
                GotoUtil.gotoActivity(activity, WeedingActivity.class);
                break;
            case "农药使用":
                GotoUtil.gotoActivity(activity, PesticideActivity.class);
                break;
            case "采收":
                GotoUtil.gotoActivity(activity, HarvestActivity.class);
                break;
            case "生产预测":
                GotoUtil.gotoActivity(activity, ProductionForecastActivity.class);
                break;
            case "经营情况":
                GotoUtil.gotoActivity(activity, BusinessSituationActivity.class);
                break;
            case "消息":
                GotoUtil.gotoActivity(activity, MessageListActivity.class);
                break;
            case "销售预估":
                GotoUtil.gotoActivity(activity,SalesForecastActivity.class);
                break;
        }
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_S_0:
                        // If the resourceList array is null or empty, the method returns before
                        // any adapter is set, so both lists stay empty.
                        voList = FastJsonUtil.getListBean(msg.obj.toString(), "resourceList", PermissionListVO.class);
                        if (voList == null || voList.size() == 0) {
                            return false;
                        }
                        adapter1 = new ManagementAdapter(activity, voList);
                        adapter1.setSelectPosition(index);
                        // lv2 starts with the first entry's children, which matches index 0 on the
                        // first load.
                        adapter2 = new ManagementAdapter(activity, voList.get(0).getChildren());
                        lv1.setAdapter(adapter1);
                        lv2.setAdapter(adapter2);
                        break;
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;

                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        // Confirming wipes the "AdminXML" preferences file, so stored values such as enterpriseId
        // and resNo are gone. It then starts the login guide and closes the activities tracked by
        // ActivityTaskManager.
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content("您确定要退出登录吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SharedPreferencesUtil.cleanXml(activity, "AdminXML");
                        go(LoginGuideActivity.class);
                        ActivityTaskManager.getInstance().closeAllActivity();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests this user's permission tree for the enterprise with a progress text; the reply is
     * handled under MSG_S_0 or MSG_F_0.
     */
    private void getUserPermission() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        OkHttpUtil.post(activity, "https://api.example/agsrv/agrienterpermissionmng/getUserAgriEnterPermissionList",
                "正在获取权限", params, mHandler,
                MSG_S_0, MSG_F_0);
    }

}
