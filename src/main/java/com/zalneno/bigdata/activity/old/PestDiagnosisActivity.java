/*
 * Loads the type list once on start and lets the person pick a type in a dialog and enter
 * symptoms. It then sends both to BusinessPest.getDiagnosisList and shows the answer list. All
 * server replies come through mHandler: type replies fill typeList and, only when the person is
 * waiting, open the dialog or show the error; diagnosis replies replace the list in callBack.
 * typeCode is empty until a type is picked, and diagnose checks that before sending.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPest;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PestVO;
import com.zalneno.bigdata.entity.TypeTempVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.SearchPestHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 病虫害诊断: the person picks the kind of harm (the disease types from the server) and describes
 * the symptoms; the diagnosis knowledge base answers the pests that fit best, and tapping one
 * opens PestDiagnosisDetailActivity with it under "pestVO".
 */
public class PestDiagnosisActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvType;
    private EditText etSymptom;
    private Button btDiagnose;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<PestVO> adapter;

    /**
     * Checked for null as well as empty wherever it is read.
     */
    private List<TypeTempVO.ListBean> typeList = new ArrayList<>();
    /**
     * Empty until a pick in the dialog, which diagnose treats as no type chosen.
     */
    private String typeCode = "";
    /** Set when the person asked for the types and they had not arrived yet. */
    private boolean showTypesWhenLoaded = false;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_pest_diagnosis);
        setTitle("病虫害诊断");
    }

    @Override
    public void initMember() {
        tvType = (TextView) findViewById(R.id.pest_diagnosis_tv_type);
        etSymptom = (EditText) findViewById(R.id.pest_diagnosis_et_symptom);
        btDiagnose = (Button) findViewById(R.id.pest_diagnosis_bt_diagnose);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<PestVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchPestHolder(parent);
            }
        };
        // setAdapter is used rather than setAdapterWithProgress because nothing is loaded into
        // this list until a diagnosis is asked for.
        recyclerView.setAdapter(adapter);
        // Fetched up front so the dialog can open at once; a failure here stays silent because
        // showTypesWhenLoaded is still false.
        BusinessPest.getDiseaseTypeList(this, mHandler);
    }

    @Override
    public void addListener() {
        tvType.setOnClickListener(this);
        btDiagnose.setOnClickListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(PestDiagnosisActivity.this, PestDiagnosisDetailActivity.class, "pestVO",
                        adapter.getAllData().get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pest_diagnosis_tv_type:
                // With no types yet, this asks again and marks that the reply should open the
                // dialog. A second tap meanwhile only sends another request, and the flag still
                // opens the dialog once.
                if (typeList == null || typeList.isEmpty()) {
                    showTypesWhenLoaded = true;
                    BusinessPest.getDiseaseTypeList(this, mHandler);
                } else {
                    showTypes();
                }
                break;
            case R.id.pest_diagnosis_bt_diagnose:
                diagnose();
                break;
        }
    }

    private void showTypes() {
        List<String> names = new ArrayList<>();
        for (TypeTempVO.ListBean bean : typeList) {
            // A null name becomes an empty item so the dialog rows stay one to one with typeList,
            // since the chosen position indexes it.
            names.add(bean.getName() != null ? bean.getName() : "");
        }
        new MaterialDialog.Builder(this)
                .title("请选择病虫害类型")
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The code goes to the request and the name only to the view.
                        typeCode = typeList.get(position).getCode();
                        tvType.setText(text);
                    }
                })
                .show();
    }

    private void diagnose() {
        // Type is checked before symptoms, so with both missing only the type toast shows.
        if (StringUtil.isStrEmpty(typeCode)) {
            showToast("请选择病虫害类型");
            return;
        }
        if (StringUtil.isEditEmpty(etSymptom)) {
            showToast("请输入症状描述");
            return;
        }
        hideKeyboard();
        BusinessPest.getDiagnosisList(this, typeCode, StringUtil.getEditText(etSymptom), mHandler);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive before the views are found are dropped.
                if (recyclerView == null) {
                    return;
                }
                // Diagnosis replies arrive only after diagnose passed its checks; type replies may
                // come from the start-up fetch or from a tap.
                switch (msg.what) {
                    case MSG.MSG_GET_DISEASE_TYPE_LIST_SUCCESS:
                        typeList = FastJsonUtil.getListBean(msg.obj.toString(), "diseaseTypeList", TypeTempVO.ListBean.class);
                        // The flag is cleared before showing so a later type reply cannot open the
                        // dialog again.
                        if (showTypesWhenLoaded) {
                            showTypesWhenLoaded = false;
                            if (typeList != null && !typeList.isEmpty()) {
                                showTypes();
                            } else {
                                showToast("暂无病虫害类型");
                            }
                        }
                        break;
                    case MSG.MSG_GET_DISEASE_TYPE_LIST_FIELD:
                        // Without the flag, a failed prefetch is ignored; the next tap on the type
                        // asks again.
                        if (showTypesWhenLoaded) {
                            showTypesWhenLoaded = false;
                            showToast(msg.obj.toString());
                        }
                        break;
                    case MSG.MSG_GET_DIAGNOSIS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_DIAGNOSIS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        List<PestVO> voList = FastJsonUtil.getListBean(object.toString(), "list", PestVO.class);
        // Each diagnosis replaces the previous answers; there is no paging.
        adapter.clear();
        adapter.addAll(voList);
        // When nothing matches, the empty view and a toast both say so, and the earlier
        // diagnosis's rows are already cleared.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
            showToast("没有找到相符的病虫害");
        }
    }

    @Override
    public void rightOnClick() {

    }
}
