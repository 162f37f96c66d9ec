/*
 * Shows one pesticide's details and a list of similar pesticides fetched from the server.
 * initMember reads an optional PesticideVO extra, fills the detail views through setContent and
 * asks BusinessPest for the similar list. The reply comes back through mHandler to callBack, which
 * puts a SimilarPesticideAdapter on myListView. Tapping a row opens this same screen again with
 * that row's PesticideVO, so each visit repeats the fetch for the new pesticide.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.SimilarPesticideAdapter;
import com.zalneno.bigdata.api.BusinessPest;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PesticideVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 农药详情
 */
public class PesticideDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned by the companion ViewBinder, so they stay package-visible
     * rather than private.
     */
    TextView actPesticideDetailsTvTitle;    //农药标题
    SimpleDraweeView actPesticideDetailsSdvImage;  //图片
    TextView actPesticideDetailsTvType;   //农药类型
    TextView actPesticideDetailsTvCertificateNo;   //农药证书号
    TextView actPesticideDetailsTvEffectiveIngredients; //有效成分
    TextView actPesticideDetailsTvControlObject; //防治对象
    TextView actPesticideDetailsTvManufacturer;   //生产厂家
    TextView actPesticideDetailsTvProductPerformance; //详细
    MyListView myListView;  //相似农药
    /**
     * Stays null until the first successful similar-pesticide reply, and a new adapter replaces it
     * on every later reply.
     */
    private SimilarPesticideAdapter mAdapter;

    @Override
    public void setLayout() {
        setTitle("农药详情");
        setContentLayout(R.layout.activity_pesticide_details);

    }

    @Override
    public void initMember() {
        //如果传入了农药信息，则获取相似农药并显示详情
        if (getIntent().hasExtra("pesticideVO")) {
            PesticideVO pesticideVO = (PesticideVO) getIntent().getSerializableExtra("pesticideVO");
            // The request uses the passed pesticide's own id. In the other branch a fixed id is
            // used and setContent is never called, so the detail views keep whatever the layout
            // gives them.
            getSimilarPesticide(pesticideVO.getId());
            setContent(pesticideVO);
        } else {
            //获取相似农药
            getSimilarPesticide("2962");

        }
    }

    /**
     * 设置农药详情
     */
    private void setContent(PesticideVO pesticideVO) {
        if (pesticideVO != null) {
            // The title treats only null as missing and shows an empty string. The fields below
            // also treat empty text as missing, through StringUtil.isStrEmpty, and show the
            // fallback text instead.
            actPesticideDetailsTvTitle.setText(pesticideVO.getName() == null ? "" : pesticideVO.getName());
            if (StringUtil.isStrEmpty(pesticideVO.getImagePath())) {
                //图片不显示
                actPesticideDetailsSdvImage.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches, so whether the image shows depends only on
                // the current path, not on how the layout left the view.
                actPesticideDetailsSdvImage.setVisibility(View.VISIBLE);
                FrescoUtil.showImageSmall(pesticideVO.getImagePath(), actPesticideDetailsSdvImage);
            }
            //农药类型
            actPesticideDetailsTvType.setText(pesticideVO.getPesticideType() == null
                    || StringUtil.isStrEmpty(pesticideVO.getPesticideType().getName()) ?
                    "暂无数据" : pesticideVO.getPesticideType().getName());
            //证书号注册号
            actPesticideDetailsTvCertificateNo.setText(StringUtil.isStrEmpty(pesticideVO.getRegistration())
                    ? "暂无数据" : pesticideVO.getRegistration());
            //有效成分
            actPesticideDetailsTvEffectiveIngredients.setText(StringUtil.isStrEmpty(pesticideVO.getIngredient())
                    ? "暂无数据" : pesticideVO.getIngredient());
            //防治对象
            actPesticideDetailsTvControlObject.setText(StringUtil.isStrEmpty(pesticideVO.getPrevention())
                    ? "暂无数据" : pesticideVO.getPrevention());
            //生产厂家
            actPesticideDetailsTvManufacturer.setText(StringUtil.isStrEmpty(pesticideVO.getManufacturer())
                    ? "暂无数据" : pesticideVO.getManufacturer());
            //产品性能
            actPesticideDetailsTvProductPerformance.setText(!StringUtil.isStrEmpty(pesticideVO.getDetail())
                    ? pesticideVO.getDetail() : "暂无数据");
        }
    }

    /**
     * 获取相似产品
     */
    private void getSimilarPesticide(String id) {
        // mHandler is passed as it stands at this moment, so setHandler must already have assigned
        // it for the reply to reach handleMessage.
        BusinessPest.getPesticideDetail(this, id, mHandler);
    }

    @Override
    public void addListener() {
        //列表点击事件
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row can only be clicked after callBack has set mAdapter as the list's adapter,
                // so mAdapter is non-null here and position indexes its list data.
                GotoUtil.gotoActivity(PesticideDetailsActivity.this,
                        PesticideDetailsActivity.class, true,
                        "pesticideVO", mAdapter.getListData().get(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the success code is handled; any other what value passes through with no
                // effect and leaves the list as it was.
                switch (msg.what) {
                    //相似农药获取成功
                    case MSG.MSG_GET_PESTICIDE_DETAIL_SUCCESS:
                        callBack(msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

        // The reply's text is handed to FastJsonUtil with the keys body and pesticideList. When
        // that gives null, the previous adapter, if there is one, stays in place.
        List<PesticideVO> pesticideVOList = FastJsonUtil.getListBean(object.toString(), "body", "pesticideList", PesticideVO.class);
        if (pesticideVOList != null) {
            mAdapter = new SimilarPesticideAdapter(this, pesticideVOList);
            myListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void rightOnClick() {

    }
}
