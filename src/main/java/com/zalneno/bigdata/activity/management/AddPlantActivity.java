/*
 * Screen for creating or editing one planting record. The user picks a crop, then one of that
 * crop's varieties, and types an area and an order quantity; the form is posted to the server and
 * the updated PlantVO goes back to the caller as the result. initMember sends the seed-list
 * request and pre-fills the form from an incoming PlantVO. The shared Handler routes each reply by
 * message code: the list reply goes to callBack, which builds both pickers, and the save reply
 * completes the result. cropId, varietyId and PlantInfoID carry the chosen ids from the pickers
 * into addPlant.
 */
package com.zalneno.bigdata.activity.management;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PlantVO;
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

//种植计划的新增与修改
public class AddPlantActivity extends BaseActivity {

    TextView tvType;
    EditText etArea;
    EditText etNum;
    TextView tvVariety;

    /**
     * Stays empty unless an incoming PlantVO with index above -1 supplies it, and is sent
     * unchanged as the PlantInfoID save parameter.
     */
    private String PlantInfoID = "";//种植信息ID
    private String cropId = "";//作物ID
    private String varietyId = "";//品种ID

    /**
     * voList holds the crops parsed from the server, each with its own varieties; varietyList
     * backs the variety picker and is refilled whenever a crop is picked.
     */
    private List<SeedVO> voList = new ArrayList<>();
    private List<SeedVO> varietyList = new ArrayList<>();

    /**
     * Both pickers stay null until the seed-list reply arrives, which is why onViewClicked checks
     * for null before showing them.
     */
    private OptionsPickerView pvName;
    private OptionsPickerView pvVariety;

    private PlantVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_plant);
        setTitle("添加种植");
    }


    @Override
    public void initMember() {
        // The request is asynchronous, so the form is pre-filled before the pickers exist;
        // callBack builds them later from the handler.
        getSeedList();
        vo = (PlantVO) getIntent().getSerializableExtra("PlantVO");
        // Only a record with index 0 or more pre-fills the form. With index -1 the form stays
        // blank, but vo is still kept and filled in when the save succeeds.
        if (vo != null && vo.getIndex() > -1) {
            tvType.setText(vo.getCropName());
            etArea.setText(vo.getPlantArea());
            etNum.setText(vo.getOrderNum());

            PlantInfoID = vo.getPlantInfoId();
            cropId = vo.getCropId();
            varietyId = vo.getVarietyId();
            tvVariety.setText(vo.getVarietyName());

        }

    }

    @Override
    public void addListener() {

    }


    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // MSG_F_0 (save failed) and MSG_F_1 (list failed) are handled the same way: the
                // message object's text is shown as a toast.
                switch (msg.what) {
                    case MSG_F_0://网络请求错误
                    case MSG_F_1:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0://添加种植信息
                        // The id returned by the server replaces vo's id, so the caller receives
                        // it along with the current form values.
                        String id = FastJsonUtil.getString(msg.obj.toString(), "plantInfoId");
                        Intent i = new Intent();
                        vo.setCropName(tvType.getText().toString());
                        vo.setPlantArea(etArea.getText().toString());
                        vo.setOrderNum(etNum.getText().toString());
                        vo.setVarietyName(tvVariety.getText().toString());

                        vo.setPlantInfoId(id);
                        i.putExtra("PlantVO", vo);
                        setResult(RESULT_OK, i);

                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_S_1://作物列表
                        callBack(msg.obj);
                        break;
                }
                return false;
            }
        });


    }

    @Override
    public void callBack(Object object) {
        // Replaces voList with the "list" array of the reply. varietyList becomes a new empty
        // list, so when editing, the variety picker has nothing to show until a crop is picked
        // again on this screen.
        voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);
        varietyList = new ArrayList<>();

        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking a crop clears any earlier variety choice and copies that crop's
                // varieties. For example, a crop with 3 varieties gives varietyList a size of 3
                // before pvVariety is refreshed.
                if (voList == null || voList.size() == 0) {
                    showToast("正在获取作物，请稍候重试");
                } else {
                    tvType.setText(voList.get(options1).getPickerViewText());
                    cropId = voList.get(options1).getId();
                    tvVariety.setText("");
                    varietyId = "";
                    varietyList.clear();
                    for (int i = 0; i < voList.get(options1).getVariety().size(); i++) {
                        varietyList.add(voList.get(options1).getVariety().get(i));
                    }
                    // pvVariety is assigned further down in callBack, but this listener only runs
                    // after the crop picker is shown, and by then pvVariety is already set.
                    pvVariety.setPicker(varietyList);
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("作物")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.7f)
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0, 0)
                .build();
        // The picker is bound to the current voList object, so it has to be rebuilt whenever a new
        // list reply arrives.
        pvName.setPicker(voList);


        pvVariety = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes varietyList, which holds only the varieties of the crop last
                // picked.
                tvVariety.setText(varietyList.get(options1).getPickerViewText());
                varietyId = varietyList.get(options1).getId();
            }
        }).setTitleText("品种")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvVariety.setPicker(varietyList);


    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @OnClick handler below to the three layout views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.layout_type, R.id.bt_save, R.id.layout_variety})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any picker or toast appears.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_type:
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物列表");
                }
                break;
            case R.id.layout_variety:
                if (pvVariety != null) {
                    // The variety picker opens only after a crop name is shown and varietyList is
                    // non-empty.
                    if (StringUtil.isTextEmpty(tvType) || varietyList.size() <= 0) {
                        showToast("请先选择作物");
                    } else {
                        pvVariety.show();
                    }
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.bt_save:
                // Checks run in on-screen order, and the first empty field stops the save with its
                // own toast.
                if (StringUtil.isStrEmpty(tvType.getText().toString())) {
                    showToast("请选择作物");
                } else if (StringUtil.isStrEmpty(tvVariety.getText().toString())) {
                    showToast("请选择品种");
                } else if (StringUtil.isEditEmpty(etArea)) {
                    showToast("请填写种植面积");
                } else if (StringUtil.isEditEmpty(etNum)) {
                    showToast("请填写订单量");
                } else {
                    addPlant();
                }
                break;
        }
    }


    /**
     * 添加种植信息
     */
    private void addPlant() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // The keys use the exact mixed case of the server's parameter names.
        params.put("PlantInfoID", PlantInfoID);
        params.put("cropId", cropId);
        params.put("varietyId", varietyId);
        params.put("plantarea", etArea.getText().toString());
        params.put("ordernumber", etNum.getText().toString());

        // A successful save arrives as MSG_S_0 and a failure as MSG_F_0, both through mHandler.
        OkHttpUtil.post(activity, "https://agri.example/agsrv/plantinfo/savePlantInfo", "正在保存", params, mHandler, MSG_S_0,
                MSG_F_0);

    }

    private void getSeedList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("type", "1");
        // Unlike the save, this request passes empty progress text. Its replies arrive as MSG_S_1
        // or MSG_F_1.
        OkHttpUtil.post(activity, "https://agri.example/agsrv/seed/getSeedList", "", params, mHandler, MSG_S_1, MSG_F_1);
    }


}
