/*
 * Shows the detail of one pest or disease passed in the intent as a PestVO, filled from a server
 * request. The code needs setHandler to have assigned mHandler before initMember runs, because
 * initMember shows the name and passes mHandler to BusinessPest.getDiagnosisContext. The handler
 * forwards the success message to callBack. callBack parses the payload into PestDetailVO and
 * fills four sections: a picture banner, six disease text fields, the first listed expert, and a
 * pesticide list. Each section that comes back empty is hidden or replaced by a placeholder.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.SimilarPesticideAdapter;
import com.zalneno.bigdata.api.BusinessPest;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PestDetailVO;
import com.zalneno.bigdata.entity.PestVO;
import com.zalneno.bigdata.entity.PesticideVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GlideImageLoader;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PestDiagnosisDetailActivity extends BaseActivity{
    /**
     * These view fields are filled by the ViewBinder when onCreate calls ButterKnife.bind, and
     * they are null before that.
     */
    TextView diagnosisDetailTvName;
    Banner diagnosisDetailBanner;
    TextView diagnosisDetailTvIntro;
    TextView diagnosisDetailTvDamage;
    TextView diagnosisDetailTvPathogen;
    TextView diagnosisDetailTvCycle;
    TextView diagnosisDetailTvFactor;
    TextView diagnosisDetailTvMethod;
    SimpleDraweeView diagnosisDetailSdvHead;
    TextView diagnosisDetailTvExpertName;
    TextView diagnosisDetailTvExpertTitle;
    TextView diagnosisDetailTvExpertIntroduce;
    ImageView diagnosisDetailIvChat;
    RelativeLayout diagnosisDetailLayoutExpert;
    MyListView diagnosisDetailLvPesticide;
    TextView diagnosisDetailTvNoExpert;
    TextView diagnosisDetailTvNoPesticide;
    /**
     * Read from the "pestVO" intent extra, and its id keys the detail request.
     */
    private PestVO pestVO;
    /**
     * Assigned only when a non-empty pesticide list arrives, and the list's item click reads from
     * it.
     */
    private SimilarPesticideAdapter mAdapter;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_pest_diagnosis_detail);
        setTitle("病虫害详情");
    }

    @Override
    public void initMember() {
        pestVO = (PestVO) getIntent().getSerializableExtra("pestVO");
        // With no extra the method returns before any request is sent, so the screen keeps its
        // layout defaults.
        if(pestVO==null)
            return;
        diagnosisDetailTvName.setText(pestVO.getName());

        // The reply arrives later as a message on mHandler rather than as a return value.
        BusinessPest.getDiagnosisContext(this,pestVO.getId(),mHandler);
    }

    @Override
    public void addListener() {
        diagnosisDetailLvPesticide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into the adapter's data, and the chosen
                // PesticideVO is passed as the "pesticideVO" extra.
                GotoUtil.gotoActivity(PestDiagnosisDetailActivity.this,PesticideDetailsActivity.class,"pesticideVO",mAdapter.getListData().get(position));
            }
        });
    }

    /**
     * Called from the ViewBinder's debouncing listeners for both clickable views, but only the
     * expert layout id is acted on.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diagnosis_detail_layout_expert:
                GotoUtil.gotoActivity(this,ExpertConsultationActivity.class);
                break;
        }
    }

    @Override
    public void setHandler() {
        // A Handler built without a Looper argument attaches to the looper of the thread running
        // setHandler, and handleMessage runs on that thread.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any other message code falls to default and is dropped, so no section is filled.
                switch (msg.what){
                    case MSG.MSG_GET_DIAGNOSIS_CONTEXT_SUCCESS:
                        callBack(msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The payload is turned into a string and parsed with the "body" key into PestDetailVO,
        // and a null result leaves every section untouched.
        PestDetailVO pestDetailVO= FastJsonUtil.getBean(object.toString(),"body","",PestDetailVO.class);
        if(pestDetailVO==null)
            return;

        setBanner(pestDetailVO.getDisPicList());
        setPestDetail(pestDetailVO.getAgrDisease());
        setExpertList(pestDetailVO.getExpertList());
        setPesList(pestDetailVO.getPesList());

    }

    /**
     * A fresh adapter is built on each call, and an empty or null list hides the list view and
     * shows the no-pesticide label instead.
     */
    private void setPesList(List<PesticideVO> pesList) {
        if(pesList!=null&&pesList.size()>0){
            diagnosisDetailLvPesticide.setVisibility(View.VISIBLE);
            diagnosisDetailTvNoPesticide.setVisibility(View.GONE);

            mAdapter = new SimilarPesticideAdapter(this,pesList);
            diagnosisDetailLvPesticide.setAdapter(mAdapter);
        }else{
            diagnosisDetailLvPesticide.setVisibility(View.GONE);
            diagnosisDetailTvNoPesticide.setVisibility(View.VISIBLE);
        }
    }

    private void setExpertList(List<PestDetailVO.ExpertListBean> expertList) {
        if(expertList!=null&&expertList.size()>0){
            diagnosisDetailLayoutExpert.setVisibility(View.VISIBLE);
            diagnosisDetailTvNoExpert.setVisibility(View.GONE);
            // Only the first expert is shown: with three experts, index 0 fills the photo, name,
            // title and introduction.
            FrescoUtil.showImageSmall(expertList.get(0).getPhoto(),diagnosisDetailSdvHead);
            diagnosisDetailTvExpertName.setText(expertList.get(0).getExpertName());
            diagnosisDetailTvExpertTitle.setText(expertList.get(0).getTitle());
            diagnosisDetailTvExpertIntroduce.setText(expertList.get(0).getExpertIntroduce());
        }else{
            diagnosisDetailLayoutExpert.setVisibility(View.GONE);
            diagnosisDetailTvNoExpert.setVisibility(View.VISIBLE);
        }
    }

    private void setPestDetail(PestDetailVO.AgrDiseaseBean agrDisease) {
        if(agrDisease==null)
            return;
        // Each text field that StringUtil.isStrEmpty reports as empty gets the placeholder string
        // instead of the server value.
        diagnosisDetailTvIntro.setText(!StringUtil.isStrEmpty(agrDisease.getIntro())?agrDisease.getIntro():"暂无数据");
        diagnosisDetailTvDamage.setText(!StringUtil.isStrEmpty(agrDisease.getDamage())?agrDisease.getDamage():"暂无数据");
        diagnosisDetailTvPathogen.setText(!StringUtil.isStrEmpty(agrDisease.getPathogen())?agrDisease.getPathogen():"暂无数据");
        diagnosisDetailTvCycle.setText(!StringUtil.isStrEmpty(agrDisease.getCycle())?agrDisease.getCycle():"暂无数据");
        diagnosisDetailTvFactor.setText(!StringUtil.isStrEmpty(agrDisease.getFactor())?agrDisease.getFactor():"暂无数据");
        diagnosisDetailTvMethod.setText(!StringUtil.isStrEmpty(agrDisease.getMethod())?agrDisease.getMethod():"暂无数据");
    }

    //设置轮播图
    private void setBanner(List<PestDetailVO.DisPicListBean> list) {
        if(list!=null&&list.size()>0){
            diagnosisDetailBanner.setVisibility(View.VISIBLE);
            List<String> imagesList =new ArrayList<>();
            for(int i=0;i<list.size();i++){
                // Each picture URL is the service prefix plus the picture file name after
                // StringUtil.removeCharRear with ".", with "_s" appended.
                String url="https://files.example/FileService/show/"+
                        StringUtil.removeCharRear(list.get(i).getPicFileName(), ".")+ "_s";
                imagesList.add(url);
            }

            diagnosisDetailBanner.setImageLoader(new GlideImageLoader(0));
            //设置图片集合
            diagnosisDetailBanner.setImages(imagesList);
            diagnosisDetailBanner.setBannerStyle(2);
            // Auto play is turned off, so the user swipes between pictures by hand.
            diagnosisDetailBanner.isAutoPlay(false);
            //设置轮播
            diagnosisDetailBanner.start();
        }else{
            diagnosisDetailBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields listed in the ViewBinder are looked up in this activity's views from this
        // call on.
        ButterKnife.bind(this);
    }
}
