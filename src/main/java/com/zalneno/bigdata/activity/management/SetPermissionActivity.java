/*
 * Loads one member's permission tree from the server, shows it fully expanded in an expandable
 * list, and posts back the ids of the checked entries when the save button is pressed. initMember
 * reads the member from the launching intent, attaches the adapter and starts the fetch; the
 * handler feeds the parsed response into that adapter. The adapter is the shared state: it
 * supplies the rows on screen and is read again by the save click. Fetch and save results come
 * back through mHandler under separate success and failure codes.
 */
package com.zalneno.bigdata.activity.management;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.SetPermissionAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.MemberListVO;
import com.zalneno.bigdata.entity.PermissionListVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SetPermissionActivity extends BaseActivity {

    ExpandableListView exList;
    Button btSave;

    /**
     * Holds the parsed permission tree; the save click reads each child's check status and id
     * straight from its list.
     */
    private SetPermissionAdapter adapter;
    /**
     * Replaced with the parsed list on each successful fetch and handed to the adapter.
     */
    private List<PermissionListVO> voList = new ArrayList<>();
    private MemberListVO memberListVO;
    String[] array1 = new String[]{
            "社员管理", "农资经销存", "农事操作", "生产指导", "经营分析", "消息", "销售预估"
    };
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
        setContentLayout(R.layout.activity_set_permission);
        setTitle("权限设置");
    }

    @Override
    public void initMember() {
        // The intent must carry a MemberListVO under this key, because both the fetch and the save
        // read its user account id.
        memberListVO = (MemberListVO) getIntent().getSerializableExtra("MemberListVO");
        adapter = new SetPermissionAdapter();
        exList.setAdapter(adapter);
        getPermission();
    }

    @Override
    public void addListener() {
        //点击父类没反应，相当于不能关闭本列表
        exList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                return true;
            }
        });
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder resources = new StringBuilder();
                // Walks every group and each of its children and appends the id of each checked
                // child (status 1) followed by a comma, so checked ids 3 and 7 give "3,7," with
                // the trailing comma kept, and nothing checked sends an empty string.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    for (int j = 0; j < adapter.getList().get(i).getChildren().size(); j++) {
                        if (adapter.getList().get(i).getChildren().get(j).getCheckStatus() == 1) {
                            resources.append(adapter.getList().get(i).getChildren().get(j).getId()).append(",");
                        }
                    }
                }
                LogUtils.e(resources);
                savePermission(resources.toString());
            }
        });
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
                        // The permission groups are read from the "resourceList" field of the
                        // response body.
                        voList = FastJsonUtil.getListBean(msg.obj.toString(), "resourceList", PermissionListVO.class);
                        adapter.setData(voList);
                        // Each group is expanded once its data is set; because group clicks are
                        // consumed above, they stay expanded.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            exList.expandGroup(i);
                        }
                        break;
                    case MSG_F_1:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_1:
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                }
                // Returning false from a Handler.Callback lets the Handler's own handleMessage run
                // as well.
                return false;
            }
        });
    }

    @Override
    public void callBack(Object obj) {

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
     * Request codes MSG_S_0 and MSG_F_0 route the reply to the branches that fill the list or show
     * the error.
     */
    private void getPermission() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", memberListVO.getUserAccId());
        OkHttpUtil.post(activity, "https://api.example/agsrv/socialmemberpermissionmng/getSocialMemberPermission",
                "正在获取权限", params, mHandler, MSG_S_0, MSG_F_0);
    }

    /**
     * Sends the comma-joined id string built by the save click; MSG_S_1 shows a success dialog
     * through CustomDialog.
     */
    private void savePermission(String resources) {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", memberListVO.getUserAccId());
        params.put("resources", resources);
        OkHttpUtil.post(activity, "https://api.example/agsrv/socialmemberpermissionmng/saveSocialMemberPermission",
                "正在保存", params, mHandler, MSG_S_1, MSG_F_1);
    }
}
