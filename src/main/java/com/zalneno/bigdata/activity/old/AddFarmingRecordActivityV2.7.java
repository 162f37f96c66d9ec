package com.zalneno.bigdata.activity.old;

import android.widget.EditText;
import android.widget.LinearLayout;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

public class AddFarmingRecordActivityV2 extends BaseActivity {

    private String productionId = "";
    private String operationDate = "";
    private String weather = "";//天气
    private String weatherDescribe = "";//天气
    private String phId = "";
    private String phaseName = "";
    private String farmingOperationsimgs = "";
    private String specification = "";
    private String id = "";

    /**
     * 获取图片
     *
     * @return 以逗号分隔的图片
     */
    public String getImages() {
        String images = "";
        // Joins the non-empty slots with commas, so {"a", "", "b", ""} gives "a,b". If every slot
        // is empty the result is "".
        for (int i = 0; i < imgs.length; i++) {
            if (!StringUtil.isStrEmpty(imgs[i])) {
                images = images + imgs[i] + ",";
            }
        }
        if (!StringUtil.isStrEmpty(images)) {
            // Drops the trailing comma left by the loop. This runs only when at least one image
            // was appended.
            images = images.substring(0, images.length() - 1);
        }
        return images;
    }

    /**
     * 获取农业方案
     */
    public void getAgriculturalSchema() {
        // Without a management item there is nothing to query, so no request is sent.
        if (StringUtil.isStrEmpty(farmOperationId)) {
            showToast("请选择作物管理项目");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("farmOperationId", farmOperationId);
        OkHttpUtil.post(activity, "http://api.example/agsrv/baseDataManage/getAgriculturalSchema", "正在获取...", params, mHandler, 1008, 1007);
    }

    /**
     * 保存农事
     */
    private void saveFarm() {
        String pid = AdminXML.getFarmOperation(activity);

        // A land parcel is required only when the stored farm-operation flag is "1". Otherwise
        // landParcelInfoId may be sent empty.
        if (pid.equals("1")){
            if(StringUtil.isStrEmpty(landParcelInfoId)){
                showToast("请选择地块");
                return;
            }

        }

        // Checks run in form order. The first empty field shows its toast and stops the save.
        if (StringUtil.isStrEmpty(varietyId)) {
            showToast("请选择品种");
            return;
        }

        if (StringUtil.isStrEmpty(operationDate)) {
            showToast("请选择操作日期");
            return;
        }

        if (StringUtil.isStrEmpty(weather)) {
            showToast("请选择天气");
            return;
        }

        if (StringUtil.isStrEmpty(phId)) {
            showToast("请选择物候期");
            return;
        }

        if (StringUtil.isStrEmpty(farmOperationId)) {
            showToast("请选择作物管理项目");
            return;
        }

        muNumber = etMuNum.getText().toString();
        if (StringUtil.isStrEmpty(muNumber)) {
            showToast("请填写亩数");
            return;
        }

        hours = etWorkTime.getText().toString();
        if (StringUtil.isStrEmpty(hours)) {
            showToast("请填写工时");
            return;
        }

        peopleNum = etPeopleNum.getText().toString();
        if (StringUtil.isStrEmpty(peopleNum)) {
            showToast("请填写人数");
            return;
        }

        member = etPeopleName.getText().toString();
        if (StringUtil.isStrEmpty(member)) {
            showToast("请填写人员");
            return;
        }

        // schemaListStr is checked right below, so this call must stay before that check.
        getSchemaJsonList();

        // 已添加投入品但方案列表为空时不保存
        if (layoutNongyao.getChildCount() > 0
                || layoutHuafei.getChildCount() > 0
                || layoutDapeng.getChildCount() > 0
                || layoutJxsb.getChildCount() > 0
                || layoutTrp.getChildCount() > 0
                || layoutJsff.getChildCount() > 0
                || layoutCaishou.getChildCount() > 0
                || layoutJiagong.getChildCount() > 0) {
            if (StringUtil.isStrEmpty(schemaListStr)) {
                return;
            }
        }

        farmingOperationsimgs = getImages();
        // At least one of the four image slots must be filled before saving.
        if (StringUtil.isStrEmpty(farmingOperationsimgs)) {
            showToast("至少上传一张图片");
            return;
        }

        // The remark is optional, so it is read without an empty check.
        specification = etMsgInfo.getText().toString();
        BusinessPlan.farmingSaveV3(this, productionId, landParcelInfoId, varietyId, operationDate, weather, weatherDescribe,
                phId, phaseName, farmOperationId, muNumber, hours, peopleNum, member, farmingOperationsimgs,
                specification, schemaListStr, id, mHandler);
    }

    EditText etMuNum;
    EditText etWorkTime;
    EditText etPeopleNum;
    EditText etPeopleName;
    EditText etMsgInfo;
    LinearLayout layoutNongyao;
    LinearLayout layoutHuafei;
    LinearLayout layoutDapeng;
    LinearLayout layoutJxsb;
    LinearLayout layoutTrp;
    LinearLayout layoutJsff;
    LinearLayout layoutCaishou;
    LinearLayout layoutJiagong;

    /**
     * Four image slots. An empty string marks an unused slot and is skipped by getImages().
     */
    private String[] imgs = {"", "", "", ""};
    private String landParcelInfoId = "";
    private String varietyId = "";
    private String muNumber = "";
    private String hours = "";
    private String peopleNum = "";
    private String member = "";
    private String schemaListStr = "";
    private String farmOperationId = "";
}
