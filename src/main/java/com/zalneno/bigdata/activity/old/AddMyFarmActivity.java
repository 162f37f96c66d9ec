/*
 * Lets the user pick a three-level crop classification and enter a scale, then saves them as a
 * farm record. initMember requests all classifications through mHandler, and on success callBack
 * parses the JSON. initClassification then builds three nested lists that feed an
 * OptionsPickerView. Picking an entry stores the three codes and shows the names and the
 * second-level unit. Save checks that a classification and a scale exist, calls the save API and,
 * on success, returns RESULT_OK and finishes.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.api.BusinessMyFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertClassificationVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;

import java.util.ArrayList;
import java.util.List;

public class AddMyFarmActivity extends BaseActivity {


    /**
     * These three view fields are filled by the generated ViewBinder when onCreate calls
     * ButterKnife.bind, and set back to null by its unbind.
     */
    TextView tvClassification;
    EditTextWithClear etUnit;
    TextView tvUnit;

    private List<ExpertClassificationVO> list1 = new ArrayList<>();
    private List<List<ExpertClassificationVO.ResearchFieldTwoStagesBean>> list2 = new ArrayList<>();
    private List<List<List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean>>> list3 = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * The codes are set only in the picker's select callback, so an empty code1 is how save
     * detects that no classification was chosen.
     */
    private String code1 ;
    private String code2 ;
    private String code3 ;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_my_farm);
        setTitle("添加农场信息");
    }

    @Override
    public void initMember() {
        BusinessExpert.primaryClassificationAll(this, mHandler);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_PRIMARY_CLASSIFICATION_ALL_SUCCESS:
                        // A classification result that arrives while the picker is open is
                        // dropped, so the visible picker is not replaced mid-selection.
                        if (pvOptions != null && pvOptions.isShowing()) return;
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PRIMARY_CLASSIFICATION_ALL_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SAVE_FARM_SUCCESS:
                        showToast("保存成功");
                        // RESULT_OK tells the launching screen that a farm was added before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_SAVE_FARM_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The parsed list replaces list1 outright; a null or empty result leaves the picker
        // unbuilt, so tapping the row keeps showing the fetching toast.
        List<ExpertClassificationVO> list = FastJsonUtil.getListBean(object.toString(), ExpertClassificationVO.class);
        list1 = list;
        if (list1 != null && list1.size() > 0) {
            initClassification();
        }
    }

    private void initClassification() {
        // list2.get(i) is the second-level list of list1.get(i), and list3.get(i).get(j) is the
        // third-level list of its j-th second-level entry. This matches the index triple the
        // picker reports. For example, two first-level entries, the first with three second-level
        // entries, give list3.get(0) three inner lists.
        for (int i = 0; i < list1.size(); i++) {
            list2.add(list1.get(i).getResearchFieldTwoStages());
        }
        for (int i = 0; i < list1.size(); i++) {
            List<List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean>> temp2 = new ArrayList<>();
            for (int j = 0; j < list1.get(i).getResearchFieldTwoStages().size(); j++) {

                List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> temp3 = list1.get(i).getResearchFieldTwoStages().get(j).getResearchFieldThreeStageVos();

                temp2.add(temp3);
            }
            list3.add(temp2);
        }

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Names and codes are read at the same index triple; for example, (1,0,2) reads
                // list1[1], list2[1][0] and list3[1][0][2].
                String opt1 = list1.get(options1).getPickerViewText();
                String opt2 = list2.get(options1).get(option2).getPickerViewText();
                String opt3 = list3.get(options1).get(option2).get(options3).getPickerViewText();
                code1 = list1.get(options1).getCode();
                code2 = list2.get(options1).get(option2).getCode();
                code3 = list3.get(options1).get(option2).get(options3).getCode();
                tvClassification.setText(opt1 + " " + opt2 + " " + opt3);
                // The unit label comes from the chosen second-level entry, not from the
                // third-level one.
                tvUnit.setText("（单位："+list1.get(options1).getResearchFieldTwoStages().get(option2).getUnitName()+"）");
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("作物种类")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.7f)
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0, 0)
                .build();
        // Passing all three lists links the wheels, so each lower wheel shows the children of the
        // entry selected above it.
        pvOptions.setPicker(list1, list2, list3);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before this line the view fields are null and the clicks have no listeners.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_classification:
                // pvOptions exists only once the classification response has been handled, so a
                // tap before that only shows a toast saying crop types are still loading.
                if (pvOptions != null)
                    pvOptions.show();
                else
                    showToast("正在获取作物种类");
                break;
            case R.id.btn_save:
                // code1 stays empty until the user confirms a picker selection.
                if (StringUtil.isStrEmpty(code1)) {
                    showToast("请选择分类");
                    return;
                }
                if (StringUtil.isEditEmpty(etUnit)) {
                    showToast("请填写规模");
                    return;
                }
                // Sends the three codes and the scale text; the reply arrives on mHandler as
                // either a save success or a save failure message.
                BusinessMyFarm.saveFam(this,code1,code2,code3,etUnit.getText().toString(), mHandler);

                break;

        }
    }
}
