/*
 * Shows a training evaluation form of six categories, each with four selectable options, and on
 * submit checks that every category has a choice. The option data is JSON taken either from a
 * cache in CommonXML or from BusinessEvaluate.toEvaluate, whose reply reaches callBack through
 * mHandler. callBack caches the reply and passes it to setView, which builds one inflated row per
 * category. Click handlers on each row write the chosen option's code into the shared code array,
 * which the submit button reads. ButterKnife binds the views in onCreate after super.onCreate.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainEvaluateNewVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.CommonXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训评价
 */
public class TrainEvaluateNewActivity extends BaseActivity {
    LinearLayout trainEvaluateLayout;
    ScrollView trainEvaluateSv;
    EditText viewTrainEvaluateEdt;
    Button viewTrainEvaluateBtnSubmit;
    LinearLayout trainEvaluateLayoutParent;

    /**
     * Number of categories: arrayTitle, code and the rows built in setView are all indexed 0 to
     * NUM-1, and setView fills exactly six, so this must match the six JSON keys read there.
     */
    public final static int NUM = 6;   //评价个数

    private String[] arrayTitle = new String[NUM];
    /**
     * Selected option code per category; an empty string means no choice yet, and submit stops at
     * the first such category.
     */
    private String[] code = new String[]{"", "", "", "", "", ""};
    /**
     * Option lists in category order, appended by setView; list.get(i) backs row i and its click
     * handlers.
     */
    private List<List<TrainEvaluateNewVO>> list = new ArrayList<List<TrainEvaluateNewVO>>();

    private String trainingId;

    /**
     * 初始化布局
     */
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_train_evaluate_new);
        setTitle("培训评价");
    }

    /**
     * 初始化数据
     */
    @Override
    public void initMember() {
        /**
         * 数据为空，调接口，否则直接拿缓存数据
         */
        if (StringUtil.isStrEmpty(CommonXML.getToEvaluate(this))) {
            // The result arrives later on mHandler as MSG_TO_EVALUATE_SUCCESS and is rendered in
            // callBack.
            BusinessEvaluate.toEvaluate(this, mHandler);
        } else {
            setView(CommonXML.getToEvaluate(this));
        }

        /**
         * 是否是极光推送进入，是获取到极光推送的培训id，否则获取上个页面传来的id
         */
        if (getIntent().hasExtra("JPush_evaluate")) {
            trainingId = (String) getIntent().getSerializableExtra("JPush_evaluate");
        } else {
            //        获取传过来的培训id
            trainingId = (String) getIntent().getSerializableExtra("evaluateDetail");
        }
    }

    /**
     * 添加监听事件
     */
    @Override
    public void addListener() {
        viewTrainEvaluateBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks categories in order and reports only the first one without a choice. For
                // example, if codes 0 and 1 are filled but 2 is not, the toast names arrayTitle[2]
                // and nothing else.
                for (int i = 0; i < NUM; i++) {
                    if (StringUtil.isStrEmpty(code[i])) {
                        showToast("请完善评价-" + arrayTitle[i]);
                        return;
                    }
                }
                // Reached only when all six codes are non-empty.
                showToast("提交接口");
            }
        });
    }

    /**
     * 初始化handler
     */
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Only the success message is handled; any other what value is ignored, so
                    // setView is not called for it.
                    case MSG.MSG_TO_EVALUATE_SUCCESS:
                        callBack(msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 接口回调
     */
    @Override
    public void callBack(Object object) {
        // A null reply is dropped without touching the cache.
        if (object == null) {
            return;
        }
        // Caching before rendering lets the next visit skip the request; setView clears this cache
        // again if the data turns out incomplete.
        CommonXML.setToEvaluate(this, object.toString());
        setView(object.toString());
    }

    private void setView(String json) {
        // Each category has a header object whose name becomes the row title, and a list whose
        // entries are the selectable options.
        TrainEvaluateNewVO courseArrange = FastJsonUtil.getBean(json, "courseArrange", TrainEvaluateNewVO.class);
        List<TrainEvaluateNewVO> courseArrangeList = FastJsonUtil.getListBean(json, "courseArrangeList", TrainEvaluateNewVO.class);

        TrainEvaluateNewVO teachMethod = FastJsonUtil.getBean(json, "teachMethod", TrainEvaluateNewVO.class);
        List<TrainEvaluateNewVO> teachMethodList = FastJsonUtil.getListBean(json, "teachMethodList", TrainEvaluateNewVO.class);

        TrainEvaluateNewVO teachMeans = FastJsonUtil.getBean(json, "teachMeans", TrainEvaluateNewVO.class);
        List<TrainEvaluateNewVO> teachMeansList = FastJsonUtil.getListBean(json, "teachMeansList", TrainEvaluateNewVO.class);

        TrainEvaluateNewVO expressionSkill = FastJsonUtil.getBean(json, "expressionSkill", TrainEvaluateNewVO.class);
        List<TrainEvaluateNewVO> expressionSkillList = FastJsonUtil.getListBean(json, "expressionSkillList", TrainEvaluateNewVO.class);

        TrainEvaluateNewVO teachInteraction = FastJsonUtil.getBean(json, "teachInteraction", TrainEvaluateNewVO.class);
        List<TrainEvaluateNewVO> teachInteractionList = FastJsonUtil.getListBean(json, "teachInteractionList", TrainEvaluateNewVO.class);

        TrainEvaluateNewVO organizeWork = FastJsonUtil.getBean(json, "organizeWork", TrainEvaluateNewVO.class);
        List<TrainEvaluateNewVO> organizeWorkList = FastJsonUtil.getListBean(json, "organizeWorkList", TrainEvaluateNewVO.class);

        // All six option lists must be present and non-empty. Otherwise nothing is built and the
        // cache is emptied, so initMember requests fresh data next time instead of reusing the
        // same JSON.
        if (courseArrangeList == null || courseArrangeList.size() == 0 ||
                teachMethodList == null || teachMethodList.size() == 0 ||
                teachMeansList == null || teachMeansList.size() == 0 ||
                expressionSkillList == null || expressionSkillList.size() == 0 ||
                teachInteractionList == null || teachInteractionList.size() == 0 ||
                organizeWorkList == null || organizeWorkList.size() == 0) {
            showToast("数据获取失败");

            CommonXML.setToEvaluate(this, "");
            return;
        }

        // A missing header or name gives an empty title rather than null, so the row label and the
        // submit toast still get a string.
        arrayTitle[0] = courseArrange == null || courseArrange.getName() == null ? "" : courseArrange.getName();
        arrayTitle[1] = teachMethod == null || teachMethod.getName() == null ? "" : teachMethod.getName();
        arrayTitle[2] = teachMeans == null || teachMeans.getName() == null ? "" : teachMeans.getName();
        arrayTitle[3] = expressionSkill == null || expressionSkill.getName() == null ? "" : expressionSkill.getName();
        arrayTitle[4] = teachInteraction == null || teachInteraction.getName() == null ? "" : teachInteraction.getName();
        arrayTitle[5] = organizeWork == null || organizeWork.getName() == null ? "" : organizeWork.getName();

        // This order must match arrayTitle indexes 0 to 5, because row i reads both arrayTitle[i]
        // and list.get(i).
        list.add(courseArrangeList);
        list.add(teachMethodList);
        list.add(teachMeansList);
        list.add(expressionSkillList);
        list.add(teachInteractionList);
        list.add(organizeWorkList);

        for (int i = 0; i < NUM; i++) {
            final TextView[] arrayTextView;

            View view = LayoutInflater.from(this).inflate(R.layout.view_train_evaluate_new, null);

            TextView tvTitle = (TextView) view.findViewById(R.id.view_train_evaluate_tv_title);
            TextView tvType1 = (TextView) view.findViewById(R.id.view_train_evaluate_tv_type1);
            TextView tvType2 = (TextView) view.findViewById(R.id.view_train_evaluate_tv_type2);
            TextView tvType3 = (TextView) view.findViewById(R.id.view_train_evaluate_tv_type3);
            TextView tvType4 = (TextView) view.findViewById(R.id.view_train_evaluate_tv_type4);

            //初始化数据
            tvTitle.setText(arrayTitle[i]);
            // Options are read at indexes 0 to 3, so each category list must hold at least four
            // entries; entries past the fourth are never shown.
            tvType1.setText(list.get(i).get(0).getName());
            tvType2.setText(list.get(i).get(1).getName());
            tvType3.setText(list.get(i).get(2).getName());
            tvType4.setText(list.get(i).get(3).getName());

            //设置监听
            arrayTextView = new TextView[]{tvType1, tvType2, tvType3, tvType4};
            // Anonymous classes can capture only effectively final locals, so the loop index is
            // copied; each copy holds the same row number.
            final int finalI = i;
            tvType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextColor(arrayTextView, 0);
                    // For example, clicking option 1 of row 2 highlights tvType1 and sets code[2]
                    // to list.get(2).get(0).getCode(); a later click in the same row overwrites
                    // it.
                    code[finalI] = list.get(finalI).get(0).getCode();
                }
            });

            final int finalI1 = i;
            tvType2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextColor(arrayTextView, 1);
                    code[finalI1] = list.get(finalI1).get(1).getCode();
                }
            });

            final int finalI2 = i;
            tvType3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextColor(arrayTextView, 2);
                    code[finalI2] = list.get(finalI2).get(2).getCode();
                }
            });

            final int finalI3 = i;
            tvType4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextColor(arrayTextView, 3);
                    code[finalI3] = list.get(finalI3).get(3).getCode();
                }
            });

            trainEvaluateLayout.addView(view);
        }

        // The container is made visible only after all rows have been added.
        trainEvaluateLayoutParent.setVisibility(View.VISIBLE);
    }

    /**
     * Gives all four options the gray style, then gives the option at index the app-color style.
     * index must be 0 to 3, and textView must hold at least four views.
     */
    private void setTextColor(TextView[] textView, int index) {
        for (int i = 0; i < 4; i++) {
            textView[i].setTextColor(getResources().getColor(R.color.colorGray));
            textView[i].setBackgroundResource(R.drawable.shape_gray_radius_2dp);
        }

        textView[index].setTextColor(getResources().getColor(R.color.app_color));
        textView[index].setBackgroundResource(R.drawable.shape_app_color_width_2dp_radius_2dp);
    }

    /**
     * 右按钮
     */
    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields through
        // TrainEvaluateNewActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

}
