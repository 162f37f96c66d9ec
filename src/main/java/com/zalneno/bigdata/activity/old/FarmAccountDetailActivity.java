/*
 * Shows one farm bookkeeping entry handed over by the caller and lets the user delete or edit it.
 * initMember reads the FarmAccountsVO extra and fills the bound views from it. onViewClicked
 * either confirms and sends a delete request, whose outcome returns as messages to the handler
 * built in setHandler, or opens AddFarmAccountActivity with the same object. After a successful
 * delete, or an edit that returns RESULT_OK, the screen finishes with RESULT_OK so the screen that
 * opened it can react.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FarmAccountsVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

public class FarmAccountDetailActivity extends BaseActivity {


    /**
     * Package-private so the ViewBinder in the same package can assign these; ButterKnife.bind in
     * onCreate fills them.
     */
    ImageView ivImg;
    TextView tvName;
    TextView tvMoney;
    TextView tv1;
    TextView tvTime;
    RelativeLayout layoutTime;
    NineGridView nineGrid;
    TextView etRemark;
    private FarmAccountsVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_farm_account_detail);
        setTitle("记账详情");
    }

    @Override
    public void initMember() {

        vo = (FarmAccountsVO) getIntent().getSerializableExtra("FarmAccountsVO");
        // The grid gets an adapter only when there is at least one image; with a null or empty
        // list it is left without one. Each stored image path becomes a thumbnail URL for the grid
        // and a full-size URL for the preview.
        if (vo.getFarmAccountDescImageList() != null && vo.getFarmAccountDescImageList().size() > 0){
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i<vo.getFarmAccountDescImageList().size();i++){
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(vo.getFarmAccountDescImageList().get(i).getImage()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(vo.getFarmAccountDescImageList().get(i).getImage()));
                imageInfo.add(info);
            }

            nineGrid.setAdapter(new NineGridViewClickAdapter(FarmAccountDetailActivity.this,imageInfo));
        }


        if (vo.getAccountType() != null){
            tvName.setText(vo.getAccountType().getName());
            // The two constant arrays are used as parallel arrays: the index of the matching type
            // code picks the icon, so both must list the same types in the same order. If no code
            // matches, the icon stays as the layout has it and vo gets no image.
            for (int i = 0;i<Constant.FARM_ACCOUNT_TYPE_ARRAY.length;i++){
                if (Constant.FARM_ACCOUNT_TYPE_ARRAY[i].equals(vo.getAccountType().getCode())){
                    ivImg.setImageResource(Constant.FARM_ACCOUNT_IMAGE_ARRAY[i]);
                    // The icon resource is also stored on vo, so the object passed to the edit
                    // screen carries it.
                    vo.setImg(Constant.FARM_ACCOUNT_IMAGE_ARRAY[i]);
                    break;
                }
            }
        }
        // Type 0 is shown as income and any other value as expense. For example, money 12.5 shows
        // "+12.5" in the app colour with type 0, and "-12.5" in red with type 1.
        if(vo.getType() == 0) {
            tvMoney.setText("+" + vo.getMoney());
            tvMoney.setTextColor(getResources().getColor(R.color.app_color));
        }else{
            tvMoney.setText("-" + vo.getMoney());
            tvMoney.setTextColor(getResources().getColor(R.color.colorFontRed));
        }
        // The stored account date string is reformatted to the YYYY_MM_DD style for display.
        tvTime.setText(DateUtil.StringToString(vo.getAccountDate(), DateStyle.YYYY_MM_DD));
        etRemark.setText(vo.getRemark()+"");


    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message codes other than these two are ignored.
                switch (msg.what){
                    case MSG.MSG_DELETE_FARM_ACCOUNT_SUCCESS:
                        showToast("删除成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_DELETE_FARM_ACCOUNT_FIELD:
                        // On failure the message object carries the error text; it is shown and
                        // the screen stays open.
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



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns RESULT_OK makes this screen
        // return RESULT_OK too and close. Here that child is the edit screen started with 97.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("确定要删除该条记账信息？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                BusinessPlan.deleteFarmAccount(FarmAccountDetailActivity.this,vo.getId(),mHandler);
                            }
                        })
                        .show();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this,AddFarmAccountActivity.class);
                intent.putExtra("FarmAccountsVO",vo);
                // 97 is the request code the editor is started with; onActivityResult reacts to
                // the result code alone.
                startActivityForResult(intent,97);
                break;
        }
    }
}
