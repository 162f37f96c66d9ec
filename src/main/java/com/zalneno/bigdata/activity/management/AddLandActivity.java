/*
 * Lets the user name a land parcel and save it to the server. When the LandVO extra that is passed
 * in has a non-negative index, the form reuses that parcel's id and name. The save button posts
 * the form through OkHttpUtil with mHandler and the MSG_S_0/MSG_F_0 codes. The handler then either
 * toasts a failure, or copies the typed name and the returned id back into the LandVO, returns it
 * as the RESULT_OK extra and closes with a success dialog.
 */
package com.zalneno.bigdata.activity.management;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

public class AddLandActivity extends BaseActivity {

    EditText etName;
    Button btSave;

    private LandVO vo;
    /**
     * Sent as LandParcelID on every save; it stays empty unless initMember copied an id from the
     * passed LandVO.
     */
    private String LandParcelID = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_land);
        setTitle("添加地块");
    }

    @Override
    public void callBack(Object str) {
    }

    @Override
    public void initMember() {
        vo = (LandVO) getIntent().getSerializableExtra("LandVO");
        // Only an index above -1 prefills the form, so index 0 loads the parcel while -1 leaves
        // the form blank.
        if (vo != null && vo.getIndex() > -1) {
            LandParcelID = vo.getLandParcelId();
            etName.setText(vo.getLandParcelName());
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void addListener() {
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when StringUtil.isEditEmpty reports the name field as
                // non-empty; otherwise a toast asks for the name.
                if (!StringUtil.isEditEmpty(etName))
                    addLand();
                else
                    showToast("请填写地块名称");
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        // The new id is read from the reply's landParcelInfoId key. It is written,
                        // with the field's current text as the name, into the same LandVO that
                        // came in with the intent.
                        String id = FastJsonUtil.getString(msg.obj.toString(), "landParcelInfoId");
                        Intent intent = new Intent();
                        vo.setLandParcelName(etName.getText().toString());
                        vo.setLandParcelId(id);
                        intent.putExtra("LandVO", vo);
                        setResult(RESULT_OK, intent);
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void addLand() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("LandParcelID", LandParcelID);
        params.put("name", etName.getText().toString());
        OkHttpUtil.post(activity, "https://api.example/agsrv/landparcelinfo/saveLandParcelInfo", "正在保存", params, mHandler, MSG_S_0, MSG_F_0);
    }
}
