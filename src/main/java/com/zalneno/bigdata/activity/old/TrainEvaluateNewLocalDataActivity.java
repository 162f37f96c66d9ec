/*
 * Shows a six-topic training evaluation as a 6 by 4 grid of options plus a suggestion box, in one
 * of two modes picked from the launching intent. With the "JPush_evaluate" extra the grid is
 * editable: option clicks go through onViewClicked to setTextColor, which highlights one option
 * per row and stores its code in code[]. Submit then checks all six rows and sends the codes
 * through BusinessEvaluate, whose result comes back as a message to mHandler. Otherwise the
 * "evaluateDetail" id is used to fetch an earlier evaluation read-only, and setView displays the
 * reply.
 */
package com.zalneno.bigdata.activity.old;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainEvaluateDetailsNewVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

public class TrainEvaluateNewLocalDataActivity extends BaseActivity {
    /**
     * Option views are named trainEvaluateTvOptionRC, with row R and column C counted from 1, and
     * initMember copies them into option[R-1][C-1]. They are assigned by the view binder and set
     * to null by its unbind.
     */
    TextView trainEvaluateTvOption11;
    TextView trainEvaluateTvOption12;
    TextView trainEvaluateTvOption13;
    TextView trainEvaluateTvOption14;
    TextView trainEvaluateTvOption21;
    TextView trainEvaluateTvOption22;
    TextView trainEvaluateTvOption23;
    TextView trainEvaluateTvOption24;
    TextView trainEvaluateTvOption31;
    TextView trainEvaluateTvOption32;
    TextView trainEvaluateTvOption33;
    TextView trainEvaluateTvOption34;
    TextView trainEvaluateTvOption41;
    TextView trainEvaluateTvOption42;
    TextView trainEvaluateTvOption43;
    TextView trainEvaluateTvOption44;
    TextView trainEvaluateTvOption51;
    TextView trainEvaluateTvOption52;
    TextView trainEvaluateTvOption53;
    TextView trainEvaluateTvOption54;
    TextView trainEvaluateTvOption61;
    TextView trainEvaluateTvOption62;
    TextView trainEvaluateTvOption63;
    TextView trainEvaluateTvOption64;

    EditText trainEvaluateEdtSuggestion;

    /**
     * option and codes are parallel 6 by 4 arrays. Selecting the view option[i][j] stores
     * codes[i][j] into code[i].
     */
    private TextView[][] option;
    private String[][] codes;
    /**
     * Holds the selected code for each row. An empty string means not chosen yet, which is what
     * the submit check looks for, and setView overwrites these values from a fetched evaluation.
     */
    private String[] code = {"", "", "", "", "", ""};
    private String trainId;
    /**
     * Row labels in the same order as code[]. They are used only in the toast that names the first
     * unanswered row.
     */
    private String[] titles = {"课程安排", "教学方法", "教学手段", "表达技巧", "教学互动", "组织工作"};
    /**
     * Set to false in view-only mode, where option clicks are ignored so the displayed evaluation
     * cannot be changed.
     */
    private boolean isEdit = true;
    Button viewTrainEvaluateBtnSubmit;//提交按钮

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_train_evaluate_new_local_data);
        setTitle("培训评价");
    }

    /**
     * 初始化
     */
    @Override
    public void initMember() {
        // Reads the bound view fields, so binding must already have happened. A field that is
        // still null would sit in the grid and make setTextColor throw for its row.
        option = new TextView[][]{
                new TextView[]{trainEvaluateTvOption11, trainEvaluateTvOption12, trainEvaluateTvOption13, trainEvaluateTvOption14},
                new TextView[]{trainEvaluateTvOption21, trainEvaluateTvOption22, trainEvaluateTvOption23, trainEvaluateTvOption24},
                new TextView[]{trainEvaluateTvOption31, trainEvaluateTvOption32, trainEvaluateTvOption33, trainEvaluateTvOption34},
                new TextView[]{trainEvaluateTvOption41, trainEvaluateTvOption42, trainEvaluateTvOption43, trainEvaluateTvOption44},
                new TextView[]{trainEvaluateTvOption51, trainEvaluateTvOption52, trainEvaluateTvOption53, trainEvaluateTvOption54},
                new TextView[]{trainEvaluateTvOption61, trainEvaluateTvOption62, trainEvaluateTvOption63, trainEvaluateTvOption64}
        };
        codes = new String[][]{
                new String[]{"1701", "1702", "1703", "1704"},
                new String[]{"1801", "1802", "1803", "1804"},
                new String[]{"1901", "1902", "1903", "1904"},
                new String[]{"2001", "2002", "2003", "2004"},
                new String[]{"2101", "2102", "2103", "2104"},
                new String[]{"2201", "2202", "2203", "2204"}
        };
        // Only the presence of the extra picks the mode. When it is present, the screen starts a
        // new evaluation for that training id, stays editable and keeps the submit button.
        if (getIntent().hasExtra("JPush_evaluate")) {
            trainId=(String)getIntent().getSerializableExtra("JPush_evaluate");
        }else {
            //详情评价查看
            trainId = (String) getIntent().getSerializableExtra("evaluateDetail");
            // The reply arrives later as a message to mHandler, so setHandler must have set
            // mHandler before this line runs.
            BusinessEvaluate.getEvaluateDetailsNew(this, trainId, mHandler);
            // Sets up view-only mode: option clicks are ignored, the submit button is removed from
            // the layout and the suggestion box cannot be edited. setView later changes only what
            // these views display.
            isEdit=false;
            viewTrainEvaluateBtnSubmit.setVisibility(View.GONE);
            trainEvaluateEdtSuggestion.setEnabled(false);
        }
    }


    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Receives the results of both the submit request and the detail request. The failure
        // cases expect a non-null obj, whose text is shown as a toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_EVALUATE_FOR_TRAIN_SUCCESS:
                        showToast("评价成功");
                        // Returns the training id to the caller with RESULT_OK before closing, so
                        // the launching screen can tell which training was evaluated.
                        Intent intent=new Intent();
                        intent.putExtra("trainingId",trainId);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                        break;
                    case MSG.MSG_EVALUATE_FOR_TRAIN_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // A successful detail reply, whose obj is the JSON text passed to setView.
                    case 100141:
                        setView(msg.obj.toString());
                        break;
                    case 100142:
                        showToast(msg.obj.toString());
                        break;
                }
            }

        };
    }

    /**
     * Fills the read-only screen from the detail JSON. It reads the six category codes in the same
     * order as titles, puts the suggestion into the edit box and highlights each row's matching
     * option. When parsing returns null, nothing changes.
     */
    private void setView(String json) {
        TrainEvaluateDetailsNewVO trainEvaluateDetailsNewVO = FastJsonUtil.getBean(json, "train", TrainEvaluateDetailsNewVO.class);
        if (trainEvaluateDetailsNewVO==null){return;}
        code[0]=trainEvaluateDetailsNewVO.getCourseArrange().getCode();
        code[1]=trainEvaluateDetailsNewVO.getTeachMethod().getCode();
        code[2]=trainEvaluateDetailsNewVO.getTeachMeans().getCode();
        code[3]=trainEvaluateDetailsNewVO.getExpressionSkill().getCode();
        code[4]=trainEvaluateDetailsNewVO.getTeachInteraction().getCode();
        code[5]=trainEvaluateDetailsNewVO.getOrganizeWork().getCode();
        trainEvaluateEdtSuggestion.setText(trainEvaluateDetailsNewVO.getSuggestion());
        // Each stored code is compared only against its own row. For example, code[0] = "1703"
        // matches codes[0][2] and calls setTextColor(0, 2), while a code with no match leaves that
        // row as the layout drew it.
        for (int i = 0; i < 6; i++) {
            for (int j=0;j<4;j++){
                if (code[i].equals(codes[i][j])) {
                    setTextColor(i,j);
                }
            }
        }
    }

    @Override
    public void callBack(Object object) {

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
     * Dispatches on the clicked view's id. Each option case turns its 1-based row and column into
     * zero-based indexes, so train_evaluate_tv_option_3_2 calls setTextColor(2, 1), and the option
     * cases do nothing when isEdit is false.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_evaluate_tv_option_1_1:
                if (isEdit) {
                    setTextColor(0,0);
                }
                break;
            case R.id.train_evaluate_tv_option_1_2:
                if (isEdit) {
                    setTextColor(0,1);
                }
                break;
            case R.id.train_evaluate_tv_option_1_3:
                if (isEdit) {
                    setTextColor(0,2);
                }
                break;
            case R.id.train_evaluate_tv_option_1_4:
                if (isEdit) {
                    setTextColor(0,3);
                }
                break;
            case R.id.train_evaluate_tv_option_2_1:
                if (isEdit) {
                    setTextColor(1,0);
                }
                break;
            case R.id.train_evaluate_tv_option_2_2:
                if (isEdit) {
                    setTextColor(1,1);
                }
                break;
            case R.id.train_evaluate_tv_option_2_3:
                if (isEdit) {
                    setTextColor(1,2);
                }
                break;
            case R.id.train_evaluate_tv_option_2_4:
                if (isEdit) {
                    setTextColor(1,3);
                }
                break;
            case R.id.train_evaluate_tv_option_3_1:
                if (isEdit) {
                    setTextColor(2,0);
                }
                break;
            case R.id.train_evaluate_tv_option_3_2:
                if (isEdit) {
                    setTextColor(2,1);
                }
                break;
            case R.id.train_evaluate_tv_option_3_3:
                if (isEdit) {
                    setTextColor(2,2);
                }
                break;
            case R.id.train_evaluate_tv_option_3_4:
                if (isEdit) {
                    setTextColor(2,3);
                }
                break;
            case R.id.train_evaluate_tv_option_4_1:
                if (isEdit) {
                    setTextColor(3,0);
                }
                break;
            case R.id.train_evaluate_tv_option_4_2:
                if (isEdit) {
                    setTextColor(3,1);
                }
                break;
            case R.id.train_evaluate_tv_option_4_3:
                if (isEdit) {
                    setTextColor(3,2);
                }
                break;
            case R.id.train_evaluate_tv_option_4_4:
                if (isEdit) {
                    setTextColor(3,3);
                }
                break;
            case R.id.train_evaluate_tv_option_5_1:
                if (isEdit) {
                    setTextColor(4,0);
                }
                break;
            case R.id.train_evaluate_tv_option_5_2:
                if (isEdit) {
                    setTextColor(4,1);
                }
                break;
            case R.id.train_evaluate_tv_option_5_3:
                if (isEdit) {
                    setTextColor(4,2);
                }
                break;
            case R.id.train_evaluate_tv_option_5_4:
                if (isEdit) {
                    setTextColor(4,3);
                }
                break;
            case R.id.train_evaluate_tv_option_6_1:
                if (isEdit) {
                    setTextColor(5,0);
                }
                break;
            case R.id.train_evaluate_tv_option_6_2:
                if (isEdit) {
                    setTextColor(5,1);
                }
                break;
            case R.id.train_evaluate_tv_option_6_3:
                if (isEdit) {
                    setTextColor(5,2);
                }
                break;
            case R.id.train_evaluate_tv_option_6_4:
                if (isEdit) {
                    setTextColor(5,3);
                }
                break;
            // Checks the rows in order and stops at the first empty code. For example, with rows 1
            // and 2 chosen and row 3 not, it shows a toast naming titles[2] and returns without
            // sending anything.
            case R.id.view_train_evaluate_btn_submit:
                for (int i = 0; i < 6; i++) {
                    if (StringUtil.isStrEmpty(code[i])) {
                        showToast("请对“" + titles[i] + "”做出选择");
                        return;
                    }
                }
                // Runs only when all six codes are set. It passes the code array and the
                // suggestion text as typed, which may be empty.
                BusinessEvaluate.evaluateForTrainNew(this, trainId, code,
                        trainEvaluateEdtSuggestion.getText().toString(), mHandler);
                break;
        }
    }

    /**
     * Makes each row single-choice. It first resets all four options in the row to the gray style,
     * then gives the chosen one the app-color style and stores its code, so a new pick in the same
     * row replaces the earlier one. For example, setTextColor(1, 3) highlights option[1][3] and
     * sets code[1] = "1804".
     */
    private void setTextColor(int row, int column) {
        for (int i = 0; i < 4; i++) {
            option[row][i].setTextColor(getResources().getColor(R.color.colorGray));
            option[row][i].setBackgroundResource(R.drawable.shape_gray_radius_2dp);
        }
        option[row][column].setTextColor(getResources().getColor(R.color.app_color));
        option[row][column].setBackgroundResource(R.drawable.shape_app_color_width_2dp_radius_2dp);
        code[row] = codes[row][column];
    }

}
