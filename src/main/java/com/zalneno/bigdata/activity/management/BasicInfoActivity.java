/*
 * Shows and edits an enterprise's basic profile together with its lists of land parcels and
 * planting records. initMember sets up both lists and posts a request that loads the profile, and
 * each response comes back through mHandler as a message code; the success payload is parsed in
 * callBack into the text fields and the two adapters. Adding or editing a row opens an editor
 * activity for a result, and onActivityResult either replaces the row at the index carried by the
 * returned object or appends it. Deleting stores the row position in delPos, posts a delete
 * request, and removes that adapter entry only when the success message arrives.
 */
package com.zalneno.bigdata.activity.management;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.entity.OrganizationVO2;
import com.zalneno.bigdata.entity.PlantVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.BasicInfoLandHolder;
import com.zalneno.bigdata.viewholder.BasicInfoPlantHolder;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.AdminXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class BasicInfoActivity extends BaseActivity implements
        ICallBackPos, IMyNhbPos {

    /**
     * These six view fields are filled by the view binder and read throughout, so they must be
     * bound before initMember or callBack touch them.
     */
    EditTextWithClear etName;
    EditTextWithClear etCode;
    EditTextWithClear etUser;
    EditTextWithClear etTel;
    RecyclerView recyclerDk;
    RecyclerView recyclerZh;

    private String enterpriseName   = "";
    private String contactName      = "";
    private String socialCreditCode = "";
    private String mobilePhone      = "";

    private RecyclerArrayAdapter adapterDk;
    private RecyclerArrayAdapter adapterZh;

    /**
     * These request codes tell onActivityResult whether the land editor or the plant editor
     * returned.
     */
    private final static int CODE_DK = 30;
    private final static int CODE_ZH = 31;

    /**
     * Holds the position of the row whose delete request is in flight, for land and plant deletes
     * alike; the MSG_S_2 and MSG_S_3 branches read it to know which row to drop.
     */
    private int delPos = -1;

    @Override
    public void setLayout() {

        setContentLayout(R.layout.activity_basic_info);
        setTitle("基础信息");

    }

    @Override
    public void initMember() {

        // Land parcels are laid out in a three-column grid, while planting records use a vertical
        // list.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerDk.setLayoutManager(manager);

        adapterDk = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets this activity as its callback; the activity implements
                // ICallBackPos and IMyNhbPos, whose clickOk, del and edit methods below work on
                // positions in these adapters.
                return new BasicInfoLandHolder(parent, BasicInfoActivity.this);
            }
        };
        recyclerDk.setAdapter(adapterDk);

        recyclerZh.setLayoutManager(new LinearLayoutManager(this));

        adapterZh = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BasicInfoPlantHolder(parent, BasicInfoActivity.this);
            }
        };
        recyclerZh.setAdapter(adapterZh);

        // The load starts only after both adapters exist, because callBack adds the parsed lists
        // to them.
        getEnterpriseInfo();

    }

    @Override
    public void addListener() {

        adapterDk.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The tapped position is stored in the object itself. Tapping the third parcel
                // sends index 2, and onActivityResult then replaces row 2 instead of appending.
                LandVO modify = (LandVO)adapterDk.getAllData().get(position);
                modify.setIndex(position);
                GotoUtil.gotoForResultActivity(activity, AddLandActivity.class,
                                                        CODE_DK, "LandVO", modify);

            }
        });

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // Each F code shows the error text carried in msg.obj. Each S code finishes its
                // own request: 0 for loading, 1 for saving, 2 for deleting land, 3 for deleting
                // planting.
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    // 加载企业信息
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_1:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_1:
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_F_2:
                        showToast(msg.obj.toString());
                        break;
                    // 删除地块
                    case MSG_S_2:
                        adapterDk.remove(delPos);
                        adapterDk.notifyDataSetChanged();
                        break;
                    case MSG_F_3:
                        showToast(msg.obj.toString());
                        break;
                    // 删除种植信息
                    case MSG_S_3:
                        adapterZh.remove(delPos);
                        break;
                    default: break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;

            }
        });
    }

    @Override
    public void callBack(Object object) {

        // The same JSON string is parsed three times, once each for the organization,
        // landParcelInfoList and plantInfoList keys.
        OrganizationVO2 vo = FastJsonUtil.getBean(object.toString(), "organization", OrganizationVO2.class);
        List<LandVO>  landList = FastJsonUtil.getListBean(object.toString(), "landParcelInfoList", LandVO.class);
        List<PlantVO> plantList = FastJsonUtil.getListBean(object.toString(), "plantInfoList", PlantVO.class);

        // addAll appends to what the adapters already hold.
        adapterDk.addAll(landList);
        adapterZh.addAll(plantList);

        // If the payload has no organization, the text fields keep their current contents.
        if (vo != null) {
            etName.setText(vo.getName());
            etCode.setText(vo.getSocialCreditCode());
            etUser.setText(vo.getContactName());
            etTel .setText(vo.getMobilePhone());
        }

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through BasicInfoActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    public void clickOk(int pos) {

        // The position is recorded before the request goes out, and the parcel row is removed only
        // when MSG_S_2 arrives; on failure it stays.
        delPos = pos;
        LandVO vo = (LandVO)adapterDk.getAllData().get(pos);
        deleteLand(vo.getLandParcelId());

    }

    public void onViewClicked(View view) {

        // The keyboard is hidden before any of the three actions opens another screen or starts
        // the save.
        hideKeyboard();

        switch (view.getId()) {
            case R.id.layout_dk:
                // A fresh object is sent to the editor, and onActivityResult appends it when its
                // index is not above -1.
                GotoUtil.gotoForResultActivity(activity, AddLandActivity.class,
                                                        CODE_DK, "LandVO", new LandVO());
                break;
            case R.id.layout_zh:
                GotoUtil.gotoForResultActivity(activity, AddPlantActivity.class,
                                                        CODE_ZH, "PlantVO", new PlantVO());
                break;
            case R.id.btn_save: // 保存
                saveEnterpriseInfo();
                break;
            default: break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled editor or any other result code leaves both lists unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == CODE_DK) {
                LandVO vo = (LandVO)data.getSerializableExtra("LandVO");

                // An index above -1 marks an edit. For index 2, the old row 2 is removed and the
                // returned object is inserted at 2, so the order is kept; any other index appends
                // the object at the end.
                if (vo.getIndex() > -1) {
                    adapterDk.remove(vo.getIndex());
                    adapterDk.insert(vo, vo.getIndex());

                } else {
                    adapterDk.add(vo);
                }
                adapterDk.notifyDataSetChanged();

            } else if (requestCode == CODE_ZH) {

                PlantVO vo = (PlantVO) data.getSerializableExtra("PlantVO");

                // Same replace-or-append rule as for land parcels, driven by the index that edit
                // sets.
                if (vo.getIndex() > -1) {
                    adapterZh.remove(vo.getIndex());
                    adapterZh.insert(vo, vo.getIndex());

                } else {
                    adapterZh.add(vo);
                }
                adapterZh.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void del(int pos) {

        // Nothing is deleted unless the positive button is pressed; cancelling only closes the
        // dialog.
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content("是否删除该条种植信息？")
                .positiveText("删除")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // The position is recorded so that the MSG_S_3 branch removes the same row
                        // once the server confirms.
                        delPos = pos;
                        PlantVO vo = (PlantVO)adapterZh.getAllData().get(pos);
                        deletePlant(vo.getPlantInfoId());

                    }
                })
                .show();

    }

    @Override
    public void edit(int pos) {

        PlantVO vo = (PlantVO)adapterZh.getAllData().get(pos);
        // Marking the index makes onActivityResult replace this row in place instead of adding a
        // copy.
        vo.setIndex(pos);
        GotoUtil.gotoForResultActivity(activity, AddPlantActivity.class,
                                            CODE_ZH, "PlantVO", vo);

    }


    // 获取组织信息
    private void getEnterpriseInfo() {

        String url = "https://server.example/agsrv/enterpriseinfo/getEnterpriseInfo";
        HttpParams map = new HttpParams();
        // Every request identifies the enterprise with the enterpriseId and resNo values from
        // AdminXML.
        map.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        map.put("resNo", AdminXML.getResNo(activity));
        // OkHttpUtil gets the handler and both message codes and reports the result by sending one
        // of them, with the response or error in msg.obj.
        OkHttpUtil.post(activity, url, "数据加载中", map, mHandler, MSG_S_0, MSG_F_0);

    }

    // 提交组织信息
    private void saveEnterpriseInfo() {

        // The fields are checked in order and the method stops at the first empty one with a
        // toast, so nothing is sent until all four have text.
        if (StringUtil.isTextEmpty(etName)) {
            showToast("请填写企业名称");
            return;
        }

        if (StringUtil.isTextEmpty(etCode)) {
            showToast("请填写统一社会信用代码");
            return;
        }

        if (StringUtil.isTextEmpty(etUser)) {
            showToast("请填写联系人");
            return;
        }

        if (StringUtil.isTextEmpty(etTel)) {
            showToast("请填写手机号");
            return;
        }

        String url = "https://server.example/agsrv/enterpriseinfo/saveEnterpriseInfo";
        HttpParams map = new HttpParams();
        map.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        map.put("resNo", AdminXML.getResNo(activity));
        map.put("enterpriseName", etName.getText().toString());
        map.put("socialCreditCode", etCode.getText().toString());
        map.put("contactName", etUser.getText().toString());
        map.put("mobilePhone", etTel.getText().toString());
        // On success, MSG_S_1 shows a confirmation through CustomDialog.nativeDialogFinish.
        OkHttpUtil.post(activity, url, "正在保存", map, mHandler, MSG_S_1, MSG_F_1);

    }

    // 删除地块
    private void deleteLand(String id) {

        String url = "https://server.example/agsrv/landparcelinfo/deleteLandParcelInfo";
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // The parcel id goes under the LandParcelID key, with its capital letters, unlike the
        // other parameter names.
        params.put("LandParcelID", id);
        OkHttpUtil.post(activity, url, "正在删除", params, mHandler, MSG_S_2, MSG_F_2);

    }

    // 删除种植信息
    private void deletePlant(String id) {

        String url = "https://server.example/agsrv/plantinfo/deletePlantInfo";
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("PlantInfoID", id);
        // The result arrives as MSG_S_3 or MSG_F_3, and only success removes the row at delPos.
        OkHttpUtil.post(activity, url, "正在删除", params, mHandler, MSG_S_3, MSG_F_3);

    }

}
