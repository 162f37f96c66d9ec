package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.SchemaJsonVO;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

// Collects the farming entries from each input layout into a list of records, checks required
// fields, and handles picking, removing and uploading a photo.
public class AddFarmingRecordActivityV2 extends BaseActivity {

    LinearLayout layoutCaishou;
    LinearLayout layoutDapeng;
    LinearLayout layoutDingzhi;
    LinearLayout layoutHuafei;
    LinearLayout layoutJiagong;
    LinearLayout layoutJsff;
    LinearLayout layoutJxsb;
    LinearLayout layoutNongyao;
    LinearLayout layoutTrp;

    /**
     * These are parallel photo slots, where index i of imgs belongs to sdvArray[i]. An empty
     * string marks a slot with no photo, so a position passed in must be 0 to 3.
     */
    private String[] imgs = {"", "", "", ""};
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];
    /**
     * This is the slot index of the photo action in progress. It is kept in a field because the
     * picker result and the delete dialog both arrive after selectImage has returned.
     */
    private int select = 0;

    /**
     * This holds the compact JSON form of schemaJsonList. It is the empty string whenever no row
     * was collected.
     */
    private String schemaListStr = "";
    private List<SchemaJsonVO> schemaJsonList = new ArrayList<>();

    /**
     * Rebuilds schemaJsonList and schemaListStr from the child rows of each layout, always in this
     * order: layoutNongyao, layoutHuafei, layoutDapeng, layoutJxsb, layoutTrp, layoutDingzhi,
     * layoutJsff, layoutCaishou, layoutJiagong. Every row is looked up through the same view ids,
     * so each row layout must contain tv_name, tv_code, tv_Y_N, tv_bz_id, et_use and et_mu_use,
     * plus any et3 to et8 that its block reads.
     */
    private void getSchemaJsonList() {
        // Both results are reset on every call, so rows from an earlier call never carry over into
        // this one.
        schemaJsonList.clear();
        schemaListStr = "";

        for (int i = 0; i < layoutNongyao.getChildCount(); i++) {
            View view = layoutNongyao.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            Switch swUnit = view.findViewById(R.id.sw_unit);

            SchemaJsonVO vo = new SchemaJsonVO();
            // A row with a required field left empty shows a toast naming that field. It then
            // throws away every row collected so far, including rows from earlier layouts, and
            // leaves this layout's loop at that row.
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写农药用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写农药亩用量");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                // The unit is the switch's on or off label text, so renaming those labels changes
                // the value that gets stored.
                if (swUnit.isChecked()) {
                    vo.setUnit(swUnit.getTextOn().toString());
                } else {
                    vo.setUnit(swUnit.getTextOff().toString());
                }
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutHuafei.getChildCount(); i++) {
            View view = layoutHuafei.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写化肥用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写化肥亩用量");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                // Fertilizer rows have no unit switch, and their unit is always "kg".
                vo.setUnit("kg");
                schemaJsonList.add(vo);

            }
        }

        for (int i = 0; i < layoutDapeng.getChildCount(); i++) {
            View view = layoutDapeng.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写行数");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写株数");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                // In this block et_use and et_mu_use hold the row and plant counts, stored as
                // rowsNumber and treeNumber rather than as use amounts.
                vo.setRowsNumber(etUse.getText().toString());
                vo.setTreeNumber(etMuUse.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutJxsb.getChildCount(); i++) {
            View view = layoutJxsb.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写油耗");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写亩油耗");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                // Machinery rows always get the unit "L".
                vo.setUnit("L");
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutTrp.getChildCount(); i++) {
            View view = layoutTrp.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            // The layoutTrp rows need four filled fields. et_use and et_mu_use go to the film
            // values, and et3 and et4 go to the drip values.
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写地膜");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写亩用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写滴灌带用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写亩用量");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setFilmNumber(etUse.getText().toString());
                vo.setFilmMuNumber(etMuUse.getText().toString());
                vo.setDripDosage(et3.getText().toString());
                vo.setDripMuDosage(et4.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutDingzhi.getChildCount(); i++) {
            View view = layoutDingzhi.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);
            EditText et5 = view.findViewById(R.id.et5);
            EditText et6 = view.findViewById(R.id.et6);

            SchemaJsonVO vo = new SchemaJsonVO();
            // Only et_use is required here. et_mu_use is stored as it is, even when it is empty,
            // and the unit is always "个".
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写株数");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                vo.setUnit("个");
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutJsff.getChildCount(); i++) {
            View view = layoutJsff.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);
            EditText et5 = view.findViewById(R.id.et5);
            EditText et6 = view.findViewById(R.id.et6);

            SchemaJsonVO vo = new SchemaJsonVO();
            // A layoutJsff row needs all six fields filled. They are checked in field order, so
            // the toast always names the first empty one.
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写育苗");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写穴盘");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写基质");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写浇水");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et5.getText().toString())) {
                showToast("请填写种子");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et6.getText().toString())) {
                showToast("请填写出苗时间");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setSeedlingNumber(etUse.getText().toString());
                vo.setAcupointPlate(etMuUse.getText().toString());
                vo.setMatrixDosage(et3.getText().toString());
                vo.setWateringNumber(et4.getText().toString());
                vo.setBagNum(et5.getText().toString());
                vo.setEmergenceTime(et6.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutCaishou.getChildCount(); i++) {
            View view = layoutCaishou.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);

            SchemaJsonVO vo = new SchemaJsonVO();
            // A layoutCaishou row needs four filled fields. et3 is stored as packingSize and et4
            // as batch.
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写采收重量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写亩采收重量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写包装规格");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写批次");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                vo.setPackingSize(et3.getText().toString());
                vo.setBatch(et4.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutJiagong.getChildCount(); i++) {
            View view = layoutJiagong.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);
            EditText et5 = view.findViewById(R.id.et5);
            EditText et6 = view.findViewById(R.id.et6);
            EditText et7 = view.findViewById(R.id.et7);
            EditText et8 = view.findViewById(R.id.et8);

            SchemaJsonVO vo = new SchemaJsonVO();
            // A layoutJiagong row needs all eight fields filled, checked in order from et_use to
            // et8.
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写加工件数");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写加工重量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写人均加工件数");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写包装箱（袋）");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et5.getText().toString())) {
                showToast("请填写出冰袋");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et6.getText().toString())) {
                showToast("请填写包装绳");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et7.getText().toString())) {
                showToast("请填写包装材料费");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et8.getText().toString())) {
                showToast("请填写冷库预冷费");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setProcessedNumber(etUse.getText().toString());
                vo.setProcessedWeight(etMuUse.getText().toString());
                vo.setAvgProcessedNumber(et3.getText().toString());
                vo.setBoxNumber(et4.getText().toString());
                vo.setIcpPack(et5.getText().toString());
                vo.setPackingRope(et6.getText().toString());
                vo.setPackagingMaterialsFee(et7.getText().toString());
                vo.setColdStorageFee(et8.getText().toString());
                schemaJsonList.add(vo);
            }


        }

        // The list is serialized only when at least one row was collected. Otherwise schemaListStr
        // keeps the empty string set at the top. The false argument turns off pretty printing, so
        // the output is compact JSON on one line.
        if (schemaJsonList != null && schemaJsonList.size() > 0) {
            schemaListStr = JSON.toJSONString(schemaJsonList, false);
        }
    }

    /**
     * An empty slot opens the image picker under request code 100. A filled slot instead asks
     * whether to delete its photo.
     */
    private void selectImage(int position) {
        // This must be stored before the picker or the dialog opens, since both later act on
        // whatever slot select holds.
        select = position;
        if (StringUtil.isStrEmpty(imgs[position])) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("是否删除这张照片？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Clearing the path marks the slot as empty, so the next tap on it
                            // opens the picker again.
                            imgs[select] = "";
                            // Reset the slot to the placeholder drawable
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(uri);
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 together with request code 100 is handled. Any other result, such
        // as leaving the picker without choosing, is ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // The picker returns its selection under "extra_result_items". Only the first item
                // is uploaded, and extra items are skipped.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // The progress dialog goes up before the upload starts. The outcome is
                    // reported later through mHandler.
                    showDialog("正在上传图片...");
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }

}
