/*
 * Screen for choosing a production standard and a farm-operation stage before adding a plan.
 * initMember reads the plan map extra, derives the query parameters, sets up a horizontal list and
 * a two-level picker, then requests the standards; the handler passes the result to callBack,
 * which fills the list. Tapping a standard marks it, records its id and loads its phases into the
 * picker, and the picker sets farmOperationId. Save requires both ids, adds them to the map and
 * calls addPlan.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.SelectProductionHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectProductionActivity extends BaseActivity {

  // Views are bound by SelectProductionActivity$$ViewBinder
  EasyRecyclerView recyclerView;
  TextView tvStage;
  LinearLayout layoutData;
  LinearLayout layoutEmpty;
  private OptionsPickerView pvStage;
  private RecyclerArrayAdapter adapter;
  private List<ProductStandardVO> voList = new ArrayList<>();
  /**
   * This is the caller's plan data; save adds the two chosen ids to it and sends it whole.
   */
  private Map<String, String> map = new HashMap<>();
  private String cropType = "";
  private String suitCropCode = "";
  private String suitGrowWayCode = "";
  /**
   * Position of the selected standard, or -1 when none is selected or the chosen one has no
   * operations; the stage row checks it before opening the picker.
   */
  private int index = -1;
  String productStandardId = "";
  String farmOperationId = "";

  @Override
  public void setLayout() {
    setContentLayout(R.layout.activity_select_production);
    setTitle("选择生产标准");
  }

  @Override
  public void initMember() {
    map = (Map<String, String>) getIntent().getSerializableExtra("map");
    // Plan type code 3001002 selects crop type vegetable and also sends a grow-way code; any other
    // code becomes fruitTree and suitGrowWayCode stays empty.
    if (map.get("planTypeCode").equals("3001002")) {
      //种植
      cropType = "vegetable";
      suitGrowWayCode = map.get("plantTypeCode");
    } else {
      cropType = "fruitTree";
    }
    suitCropCode = map.get("cropTypeCode");

    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(adapter = new RecyclerArrayAdapter(this) {
      @Override
      public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectProductionHolder(parent);
      }
    });

    pvStage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 picks a phase and option2 an operation within it; if that phase's own operation
        // list is null or too short, the earlier choice is left in place.
        List<ProductStandardVO.PhaseMsgInfosBean.FarmOperationBean> ops = voList.get(index).getPhaseMsgInfos().get(options1).getFarmOperation();
        if (ops == null || option2 < 0 || option2 >= ops.size()) {
          return;
        }
        // The label joins the phase name and the operation name with a hyphen, so phase A with
        // operation B shows "A-B".
        String stage = voList.get(index).getPhaseMsgInfos().get(options1).getPhaseName()
            + "-" + voList.get(index).getPhaseMsgInfos().get(options1).getFarmOperation().get(option2).getFarmName();
        farmOperationId = voList.get(index).getPhaseMsgInfos().get(options1).getFarmOperation().get(option2).getId();
        tvStage.setText(stage);
      }
    }).setSubCalSize(16)
        .setLineSpacingMultiplier(1.5f)
        .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
        .setTextColorCenter(Color.BLACK)
        .setContentTextSize(18)
        .setSelectOptions(0)
        .build();
    // The query is sent after the adapter exists, because callBack adds the results to it.
    BusinessPlan.queryProductStandard(this, cropType, suitCropCode, suitGrowWayCode, mHandler);
  }

  @Override
  public void addListener() {
    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        index = position;
        for (int i = 0; i < voList.size(); i++) {
          // Only the tapped item is marked checked, and the whole list is redrawn to show the
          // change.
          voList.get(i).setChecked((position == i) ? true : false);
        }
        adapter.notifyDataSetChanged();

        productStandardId = voList.get(position).getId();
        // Picking a new standard clears any earlier stage, so save cannot send an operation
        // belonging to another standard.
        farmOperationId = "";
        tvStage.setText("");

        List<List<ProductStandardVO.PhaseMsgInfosBean.FarmOperationBean>> items = new ArrayList<>();
        boolean hasOperation = false;
        // items gets one operation list per phase, in phase order, with an empty list standing for
        // a phase whose operations are null, so the picker's second column lines up with its
        // first.
        for (int i = 0; i < voList.get(position).getPhaseMsgInfos().size(); i++) {
          if (voList.get(position).getPhaseMsgInfos().get(i).getFarmOperation() != null) {
            hasOperation = true;
            items.add(voList.get(position).getPhaseMsgInfos().get(i).getFarmOperation());
          } else {
            items.add(new ArrayList<ProductStandardVO.PhaseMsgInfosBean.FarmOperationBean>());
          }
        }
        if (hasOperation) {
          //设置数据
          pvStage.setPicker(voList.get(position).getPhaseMsgInfos(), items);
        } else {
          // When no phase has any operation, index returns to -1 so the stage row will not open
          // the picker, and save stays blocked because farmOperationId was just cleared.
          index = -1;
          showToast("当前标准不完善，请选择其他标准。");
        }
      }
    });
  }

  @Override
  public void setHandler() {
    mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case MSG.MSG_QUERY_PRODUCT_STANDARD_SUCCESS:
            callBack(msg.obj);
            break;
          case MSG.MSG_QUERY_PRODUCT_STANDARD_FIELD:
            showToast(msg.obj.toString());
            break;
          case MSG.MSG_ADD_PLAN_SUCCESS:
            showToast("新增成功");
            setResult(RESULT_OK);
            finish();
            break;
          case MSG.MSG_ADD_PLAN_FIELD:
            showToast(msg.obj.toString());
            break;
        }
      }
    };
  }

  @Override
  public void callBack(Object object) {
    //处理返回的标准列表
    voList = FastJsonUtil.getListBean(object.toString(), "productStandardList", ProductStandardVO.class);
    adapter.addAll(voList);
    // A null or empty result shows the empty layout in place of the list.
    if (voList != null && voList.size() > 0) {
      layoutEmpty.setVisibility(View.GONE);
      layoutData.setVisibility(View.VISIBLE);
    } else {
      layoutEmpty.setVisibility(View.VISIBLE);
      layoutData.setVisibility(View.GONE);
    }
  }

  @Override
  public void rightOnClick() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_stage:
        if (index == -1) {
          showToast("请选择种植标准");
        } else {
          pvStage.show();
        }
        break;
      case R.id.bt_save:
        // The standard is checked before the stage, so only the first missing choice is reported.
        if (StringUtil.isStrEmpty(productStandardId)) {
          showToast("请选择生产标准");
          return;
        } else if (StringUtil.isStrEmpty(farmOperationId)) {
          showToast("请选择农事操作阶段");
          return;
        }
        map.put("productStandardId", productStandardId);
        map.put("farmOperationId", farmOperationId);
        BusinessPlan.addPlan(this, map, mHandler);
        break;
    }
  }
}
