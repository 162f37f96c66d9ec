/*
 * Screen for confirming a shipment. initMember takes the order number from the ShareOrderVO extra
 * and loads a carrier list from an asset file into parallel name and code lists. Tapping the
 * carrier row opens a list dialog whose choice fills deliveryCorp, deliveryCorpCode and the label.
 * Submit checks the label and the tracking number, then calls affirmShipments with the handler,
 * which shows a toast and, on success, returns RESULT_OK and closes.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.LogisticsListVO;
import com.zalneno.bigdata.entity.ShareOrderVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectLogisticsActivity extends BaseActivity {

  // Views are bound by SelectLogisticsActivity$$ViewBinder
  TextView tvName;
  RelativeLayout layoutName;
  EditText etNo;
  Button btSubmit;
  /**
   * nameList and codeList are filled in the same loop from this list, so index i in one matches
   * index i in the other; the dialog relies on that pairing.
   */
  private List<LogisticsListVO> voList = new ArrayList<>();
  private String orderNo = "";
  private String deliveryCorp = "";
  private String trackingNo = "";
  private String deliveryCorpCode = "";
  private List<String> nameList = new ArrayList<>();
  private List<String> codeList = new ArrayList<>();


  @Override
  public void setLayout() {
    setContentLayout(R.layout.activity_select_logistics);
    setTitle("确定发货");
  }

  @Override
  public void initMember() {
    // The caller must pass a ShareOrderVO under this key; the order number read here is sent
    // unchanged on submit.
    ShareOrderVO vo = (ShareOrderVO) getIntent().getSerializableExtra("ShareOrderVO");
    orderNo = vo.getOrderNo();

    //在assets中读取物流
    try {
      InputStream is = getAssets().open("logistics.txt");
      //获取文件的字节数
      int lenght = is.available();
      //创建byte数组
      byte[] buffer = new byte[lenght];
      //将文件中的数据写到字节数组中
      is.read(buffer);
      is.close();
      String result = new String(buffer);
      voList = FastJsonUtil.getListBeanNoKey(result,LogisticsListVO.class);
    } catch (IOException e) {
      e.printStackTrace();
    }

    for (int i = 0; i < voList.size(); i++) {
      nameList.add(voList.get(i).getName());
      codeList.add(voList.get(i).getCode());
    }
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
          case 100473:
            callBack(msg.obj);
            break;
          case 100474:
            showToast(msg.obj.toString());
            break;
          case MSG.MSG_AFFIRM_SHIPMENTS_SUCCESS:
            showToast("发货成功");
            setResult(RESULT_OK);
            finish();
            break;
          case MSG.MSG_AFFIRM_SHIPMENTS_FIELD:
            showToast(msg.obj.toString());
            break;
        }
      }
    };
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

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_submit:
        // The check uses the label text rather than deliveryCorp; in this code the label is filled
        // only by the dialog callback, so an empty label means no carrier has been chosen yet.
        trackingNo = etNo.getText().toString();
        if (StringUtil.isStrEmpty(tvName.getText().toString())
            || StringUtil.isStrEmpty(trackingNo)) {
          showToast("请完善信息");
          return;
        }
        BusinessShareFarm.affirmShipments(this, orderNo, deliveryCorp, trackingNo, deliveryCorpCode,
            mHandler);
        break;
      case R.id.layout_name:
        //选择物流
        new MaterialDialog.Builder(this)
            .title("请选择物流公司")
            .items(nameList)
            .itemsCallback(new MaterialDialog.ListCallback() {
              @Override
              public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                // i is the tapped row, and it indexes both parallel lists.
                deliveryCorp = nameList.get(i);
                deliveryCorpCode = codeList.get(i);
                tvName.setText(deliveryCorp);
              }
            })
            .show();
        break;
    }
  }
}
