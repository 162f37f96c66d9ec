/*
 * Lets the user pick an expert's research field in two steps and returns the chosen codes to the
 * calling screen. initMember requests all classifications, and the handler passes a success reply
 * to callBack, which parses it and builds the classification picker. Choosing a classification
 * resets every area choice and builds the area picker from that classification's third-stage
 * fields and research directions. Each extra area row added with the add button opens its own
 * picker over the same lists and keeps its codes in view tags. The done button joins the main and
 * extra codes and returns them with RESULT_OK.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertClassificationVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpertInfoAreaActivity extends BaseActivity {


    private List<ExpertClassificationVO> expertClassificationVOList = new ArrayList<>();

    /**
     * For each first-level classification at the same index, listList holds its second-level
     * entries; the classification picker reads both lists by the indexes it reports.
     */
    private List<List<ExpertClassificationVO.ResearchFieldTwoStagesBean>> listList = new ArrayList<>();
    private List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> threeList = new ArrayList<>();
    /**
     * areaList has one entry per item of threeList, and each entry is the same research-direction
     * list of the chosen second-level entry, so every third-stage item offers the same directions.
     */
    private List<List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchDirectionVosBean>> areaList = new ArrayList<>();

    private OptionsPickerView pvClassification;//专家分类
    private OptionsPickerView pvArea;//专家区域
    private OptionsPickerView pvAreaView;//添加区域

    /**
     * Each code string holds either empty text or codes that each end with a comma. The commas let
     * rightOnClick concatenate codes and then drop only the last character.
     */
    private String pvThreeCode = "";
    private String pvAreaCode = "";
    private String expertAreaTypeCode = "";
    private String expertAreaDirectionCode = "";
    /**
     * Holds the text view of each extra area row, in the order the rows were added; rightOnClick
     * reads the code tags from these.
     */
    private List<View> textViewList = new ArrayList<>();

    TextView tvExpertClassification;
    TextView tvExpertArea;
    LinearLayout layoutExpertGroup;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_expert_info_area);
        setTitle("专业领域");
        setRightText("完成");
    }

    @Override
    public void initMember() {

        // The reply comes back through mHandler, whose messages are handled in setHandler.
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
                        callBack(msg.obj);
                        break;
                    // Failure replies carry a message object, and its text is shown as a toast.
                    case MSG.MSG_PRIMARY_CLASSIFICATION_ALL_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The reply text is parsed as a JSON list. A null or empty result leaves the pickers
        // unbuilt, so tapping the classification row does nothing.
        expertClassificationVOList = FastJsonUtil.getListBean(object.toString(), ExpertClassificationVO.class);
        if (expertClassificationVOList != null && expertClassificationVOList.size() > 0) {
            ExpertInfoAreaActivity.this.initClassification(expertClassificationVOList);
        }
    }

    private void initClassification(final List<ExpertClassificationVO> optList) {

        // Second-level lists are appended in the same order as optList, so an index in one list
        // matches the other.
        for (int i = 0; i < optList.size(); i++) {
            listList.add(optList.get(i).getResearchFieldTwoStages());
        }

        //条件选择器初始化
        pvClassification = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1 = optList.get(options1).getPickerViewText();
                String opt2 = listList.get(options1).get(option2).getPickerViewText();
                tvExpertClassification.setText(opt1 + "  " + opt2);
                // Picking a new classification discards all extra area rows and every stored area
                // code, because those codes came from the previous classification's lists.
                layoutExpertGroup.removeAllViews();
                layoutExpertGroup.removeAllViewsInLayout();
                textViewList.clear();
                areaList.clear();

                //每次选择分类之后区域的code都需要置空
                tvExpertArea.setText("");
                pvThreeCode = "";
                pvAreaCode = "";
                expertAreaTypeCode = "";
                expertAreaDirectionCode = "";
                // For example, with three third-stage items, areaList gets three references to the
                // same direction list, one per item, so the second wheel shows the same choices
                // whatever the first wheel shows.
                threeList = listList.get(options1).get(option2).getResearchFieldThreeStageVos();
                for (int i = 0; i < threeList.size(); i++) {
                    areaList.add(listList.get(options1).get(option2).getResearchDirectionVos());
                }
                // The area picker is rebuilt on every classification choice so that it reads the
                // new threeList and areaList.
                initArea();
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvClassification.setPicker(optList, listList);//二级选择器
    }

    private void initArea() {

        //条件选择器初始化
        pvArea = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1 = threeList.get(options1).getPickerViewText();
                String opt2 = areaList.get(options1).get(option2).getPickerViewText();
                tvExpertArea.setText(opt1 + "  " + opt2);
                // Codes keep a trailing comma, so type code T1 is stored as T1, and more codes can
                // be appended in rightOnClick.
                pvThreeCode = threeList.get(options1).getCode() + ",";
                pvAreaCode = areaList.get(options1).get(option2).getCode() + ",";
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvArea.setPicker(threeList, areaList);//二级选择器
    }


    @Override
    public void rightOnClick() {

        // The strings start from the main row's codes. Reassigning here instead of appending means
        // pressing done twice does not repeat them.
        expertAreaTypeCode = pvThreeCode;
        expertAreaDirectionCode = pvAreaCode;


        for (int i = 0; i < textViewList.size(); i++) {
            // Only rows with a non-empty type tag contribute. The direction tag is appended
            // alongside, so both strings keep the same order.
            if (!StringUtil.isStrEmpty((String) textViewList.get(i).getTag(R.id.tag_expert_type))) {
                expertAreaTypeCode += textViewList.get(i).getTag(R.id.tag_expert_type);
                expertAreaDirectionCode += textViewList.get(i).getTag(R.id.tag_expert_area);
            }
        }


        if (!StringUtil.isStrEmpty(expertAreaTypeCode) && !StringUtil.isStrEmpty(expertAreaDirectionCode)) {
            Intent intent = new Intent();
            intent.putExtra("type", "area");
            // Drops the trailing comma: main codes T1, and D1, plus one extra row with T2, and D2,
            // give T1,T2 and D1,D2.
            intent.putExtra("expertAreaTypeCode", expertAreaTypeCode.substring(0, expertAreaTypeCode.length() - 1));
            intent.putExtra("expertAreaDirectionCode", expertAreaDirectionCode.substring(0, expertAreaDirectionCode.length() - 1));
            // Only the main row's text is returned; extra rows add codes but no label.
            intent.putExtra("tvExpertArea", tvExpertArea.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("至少选择一个领域说明");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_expert_classification:
                if (pvClassification != null) {
                    pvClassification.show();
                }
                break;
            case R.id.rl_expert_area:
                // The area picker needs a chosen classification, which is detected by the
                // classification text being non-empty.
                if (StringUtil.isStrEmpty(tvExpertClassification.getText().toString())) {
                    showToast("请先选择专家分类");
                    return;
                }
                if (pvArea != null) {
                    pvArea.show();
                }
                break;
            case R.id.layout_expert_add:
                addView();
                break;

        }
    }

    private void addView() {
        // Each added row is inflated without a parent and then appended to the end of
        // layoutExpertGroup.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_expert_area, null);
        RelativeLayout rlArea = (RelativeLayout) view.findViewById(R.id.rl_expert_area);
        ImageView ivMin = (ImageView) view.findViewById(R.id.iv_area_min);
        final TextView tvArea = (TextView) view.findViewById(R.id.tv_expert_area);
        ivMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a row also drops its text view from textViewList, so that row's codes
                // are no longer sent.
                textViewList.remove(tvArea);
                layoutExpertGroup.removeView(view);
            }
        });
        rlArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStrEmpty(tvExpertClassification.getText().toString())) {
                    showToast("请先选择专家分类");
                    return;
                }
                // A new picker is built on each tap over the current lists, and only the latest
                // one is kept in pvAreaView.
                if (threeList != null && areaList != null && threeList.size() > 0 && areaList.size() > 0) {
                    //条件选择器初始化
                    pvAreaView = new OptionsPickerView.Builder(ExpertInfoAreaActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String opt1 = threeList.get(options1).getPickerViewText();
                            String opt2 = areaList.get(options1).get(option2).getPickerViewText();
                            tvArea.setText(opt1 + "  " + opt2);
                            // The row's codes are kept as tags on its text view, in the same
                            // comma-terminated form as the main row's codes.
                            tvArea.setTag(R.id.tag_expert_type, threeList.get(options1).getCode() + ",");
                            tvArea.setTag(R.id.tag_expert_area, areaList.get(options1).get(option2).getCode() + ",");
                        }
                    })
                            .setSubCalSize(16)
                            .setLineSpacingMultiplier(1.5f)
                            .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(18)
                            .setSelectOptions(0)
                            .build();
                    pvAreaView.setPicker(threeList, areaList);//二级选择器
                    pvAreaView.show();
                } else {
                    showToast("获取分类失败");
                }
            }
        });
        textViewList.add(tvArea);
        layoutExpertGroup.addView(view);
    }


}
