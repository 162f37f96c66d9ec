/*
 * Shows one agricultural training session: its teacher, the teacher's grade, the content, schedule
 * and address, a fixed map marker at the training's location, and a follow button for the teacher.
 * Data arrives in one of two ways, either as a TrainVO passed in the intent, or from a push as a
 * train id that is fetched and delivered through mHandler to callBack; both paths end in
 * initContent. Follow state lives in teacherId and isAttend: initContent queries it when the user
 * is logged in, the handler updates it from server replies, and changeAttendStatus redraws the
 * button from isAttend.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public  class AgriculturalTrainingDetailsActivity extends BaseActivity {
    TextView trainDetailsTvTitle;
    TextView headviewLecturerTvScoreTip;
    RatingBar trainDetailsRbScore;
    TextView trainDetailsTvExpertName;
    TextView trainDetailsTvShowExpertName;
    TextView trainDetailsTvExpertTitle;
    TextView trainDetailsTvShowExpertTitle;
    TextView trainDetailsTvExpertField;
    TextView trainDetailsTvShowExpertField;
    SimpleDraweeView trainDetailsSdvExpertAvatar;
    TextView trainDetailsTvAttend;
    RelativeLayout trainDetailsSdvExpertAvatarFollow;
    TextView trainDetailsTvExpertIntro;
    TextView trainDetailsTvShowExpertIntro;
    TextView trainDetailsTvTrainIntro;
    TextView trainDetailsTvShowTrainIntro;
    TextView trainDetailsTvTrainDate;
    TextView trainDetailsTvShowTrainDate;
    TextView trainDetailsTvTrainAddress;
    TextView trainDetailsTvShowTrainAddress;
    TextureMapView mMapView;
    TextView trainDetailsTvShowWorkPlace;
    TextView trainDetailsTvShowExpertGrade;
    private TrainVO trainVO;
    /**
     * Stays empty until initContent finds a teacher; onClick sends no follow request while it is
     * empty.
     */
    private String teacherId="";
    /**
     * Starts false, so the button shows the unfollowed style until a status reply says otherwise.
     */
    private boolean isAttend=false;
    /**
     * Created once with the activity, used as the map marker icon, and recycled in onDestroy.
     */
    private BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

    @Override
    public void setLayout() {
        setTitle("培训详情");
        setContentLayout(R.layout.activity_agricultural_training_details);
    }

    @Override
    public void initMember() {
        // The push extra is checked first, so an intent carrying both keys takes the fetch path.
        // That path renders nothing here; the views fill in once MSG_GET_TRAIN_DETAIL_SUCCESS
        // reaches callBack.
        if(getIntent().hasExtra("JPush_attention")){
            String trainId= (String) getIntent().getSerializableExtra("JPush_attention");
            if(!StringUtil.isStrEmpty(trainId)){
                BusinessTraining.getTrainDetail(this,trainId,mHandler);
            }
        }else if(getIntent().hasExtra("toTrainDetails")){
           trainVO= (TrainVO) getIntent().getSerializableExtra("toTrainDetails");
            if(trainVO!=null){
                initContent();
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initContent(){
        // Without a teacher, teacherId stays empty and neither the status query nor
        // changeAttendStatus runs, so the follow button keeps its layout default.
        if(trainVO.getAgriTeacher()!=null){
            teacherId=trainVO.getAgriTeacher().getId();
            // When logged in, the real state arrives later as MSG_ATTENTION_STATUS_SUCCESS; when
            // logged out, the button is drawn at once from the default false.
            if(Utils.isLogin(this)){
                BusinessTraining.attentionStatus(this,teacherId,"",mHandler);
            }else {
                changeAttendStatus();
            }
        }
        // Each text falls back to an empty string when the teacher or the value is null.
        FrescoUtil.showImageSmall(trainVO.getAgriTeacher()==null||trainVO.getAgriTeacher().getImg()==null?"":trainVO.getAgriTeacher().getImg(), trainDetailsSdvExpertAvatar);
        trainDetailsTvTitle.setText(trainVO.getTitle()==null?"":trainVO.getTitle());
        trainDetailsTvShowExpertName.setText(trainVO.getAgriTeacher()==null||trainVO.getAgriTeacher().getName()==null?"":trainVO.getAgriTeacher().getName());
        trainDetailsTvShowExpertTitle.setText(trainVO.getAgriTeacher()==null||trainVO.getAgriTeacher().getTitle()==null?"":trainVO.getAgriTeacher().getTitle());
        trainDetailsTvShowWorkPlace.setText(trainVO.getAgriTeacher()==null||trainVO.getAgriTeacher().getWorkUnit()==null?"":trainVO.getAgriTeacher().getWorkUnit());
        trainDetailsTvShowExpertField.setText(trainVO.getAgriTeacher()==null||trainVO.getAgriTeacher().getProfession()==null?"":trainVO.getAgriTeacher().getProfession());
        // The score text is parsed as an int, so non-numeric text throws NumberFormatException.
        // The bands are tested upward: below 36, below 42, below 48, below 60. For example, "40"
        // fails the first test and passes the second, giving 中. A value of 60 or more matches no
        // branch and leaves the label's text unchanged.
        if(trainVO.getAgriTeacher()!=null&&!StringUtil.isStrEmpty(trainVO.getAgriTeacher().getTrainScore())){
            if(Integer.parseInt(trainVO.getAgriTeacher().getTrainScore())<36){
                trainDetailsTvShowExpertGrade.setText("差");
            }else if(Integer.parseInt(trainVO.getAgriTeacher().getTrainScore())<42){
                trainDetailsTvShowExpertGrade.setText("中");
            }else if(Integer.parseInt(trainVO.getAgriTeacher().getTrainScore())<48){
                trainDetailsTvShowExpertGrade.setText("良");
            }else if(Integer.parseInt(trainVO.getAgriTeacher().getTrainScore())<60){
                trainDetailsTvShowExpertGrade.setText("优");
            }
        }else {
            trainDetailsTvShowExpertGrade.setText("暂无");
        }
        String contentAll="";
        // Each entry is joined as type name, a full-width colon, then the description, with a
        // newline between entries but none after the last; two entries give "A：x\nB：y".
        // getContentType must be non-null for every entry.
        if(trainVO.getTrainingContents()!=null&&trainVO.getTrainingContents().size()>0){
            for(int x=0;x<trainVO.getTrainingContents().size();x++){
                if(x==trainVO.getTrainingContents().size()-1){
                    contentAll=contentAll+trainVO.getTrainingContents().get(x).getContentType().getName()+"："+trainVO.getTrainingContents().get(x).getContentDescribe();
                }else {
                    contentAll=contentAll+trainVO.getTrainingContents().get(x).getContentType().getName()+"："+trainVO.getTrainingContents().get(x).getContentDescribe()+"\n";
                }
            }
            trainDetailsTvShowTrainIntro.setText(contentAll);
        }else {
            trainDetailsTvShowTrainIntro.setText("暂无内容");
        }
        List<TrainVO.TrainingTimesBean> trainingTimesBeanList=trainVO.getTrainingTimes();
        if(trainingTimesBeanList!=null&&trainingTimesBeanList.size()>0){
            // one line per training time
            trainDetailsTvShowTrainDate.setText("");
            for(int x=0;x<trainingTimesBeanList.size();x++){
                if(x==trainingTimesBeanList.size()-1){
                    // %n is the platform line separator and is added after every slot but the
                    // last; each line reads trainDate, a space, then startTime-endTime.
                    trainDetailsTvShowTrainDate.append(String.format("%s", trainingTimesBeanList.get(x).getTrainDate()+" "+trainingTimesBeanList.get(x).getStartTime()+"-"+trainingTimesBeanList.get(x).getEndTime()));
                }else {
                    trainDetailsTvShowTrainDate.append(String.format("%s%n", trainingTimesBeanList.get(x).getTrainDate()+" "+trainingTimesBeanList.get(x).getStartTime()+"-"+trainingTimesBeanList.get(x).getEndTime()));
                }
            }
        }
        trainDetailsTvShowTrainAddress.setText(trainVO.getFullAddress()!=null?trainVO.getFullAddress():"");
        // The map is set up only when both coordinates are non-empty; they are parsed as doubles,
        // so non-numeric text throws NumberFormatException.
        if(!StringUtil.isStrEmpty(trainVO.getLatitude())&&!StringUtil.isStrEmpty(trainVO.getLongitude())){
            iniMapView(Double.parseDouble(trainVO.getLatitude()), Double.parseDouble(trainVO.getLongitude()));
        }
    }

    /**
     * 更改关注状态
     */
    private void changeAttendStatus(){
        // Only redraws the button from isAttend, so callers set the flag before calling this.
        if(isAttend){
            trainDetailsSdvExpertAvatarFollow.setBackgroundResource(R.drawable.shape_already_attend);
            trainDetailsTvAttend.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bd_ic_check_mark),
                    null, null, null);
            trainDetailsTvAttend.setText("已关注");
            trainDetailsTvAttend.setTextColor(Color.parseColor("#B3B3B3"));
        }else {
            trainDetailsSdvExpertAvatarFollow.setBackgroundResource(R.drawable.shape_headview_lecturer_follow);
            trainDetailsTvAttend.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_headview_lecturer_add_follows),
                    null, null, null);
            trainDetailsTvAttend.setText("关注");
            trainDetailsTvAttend.setTextColor(getResources().getColor(R.color.app_color));
        }
    }

    /**
     * 初始化地图
     */
    private void iniMapView(Double latitude,Double longitude){
        // The map is a static preview: zoom controls and all gestures are off, and zoom is limited
        // to levels 19 through 21.
        mMapView.showZoomControls(false);
        BaiduMap mBaiduMap = mMapView.getMap();
        UiSettings mUiSettings=mBaiduMap.getUiSettings();
        mUiSettings.setAllGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setScrollGesturesEnabled(false);
        mBaiduMap.setMaxAndMinZoomLevel(21.0f,19.0f);
        // add marker overlay
        LatLng point =new LatLng(latitude,longitude);
        MarkerOptions option = new MarkerOptions().position(point).icon(bd).zIndex(9);
        option.animateType(MarkerOptions.MarkerAnimateType.drop);
        mBaiduMap.addOverlay(option);
        // Centres the map on the marker's point.
        MapStatusUpdate mapStatusUpdate= MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    protected void onDestroy() {
        // The map view needs the activity lifecycle forwarded to it. bd is recycled here, after
        // the map is destroyed, and must not be used afterwards.
        super.onDestroy();
        if(mMapView!=null){
            mMapView.onDestroy();
        }
        bd.recycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mMapView!=null){
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mMapView!=null){
            mMapView.onPause();
        }
    }

    //------------------------复写方法----------------------------//
    @Override
    public void addListener() {
        // mIvBack comes from BaseActivity; this button and the hardware back key both end in
        // back().
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void setHandler() {
        // Every server reply for this screen arrives here. Failure cases only toast msg.obj, while
        // success cases parse it or act on the reply.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_TRAIN_DETAIL_SUCCESS:
                        callBack(msg.obj);
                        break;
                    // Success of the request sent by onClick toggles isAttend instead of reading a
                    // state from the reply: true becomes false and false becomes true, then the
                    // button is redrawn.
                    case MSG.MSG_TO_ADD_ATTENTION_SUCCESS:
                        if(isAttend){
                            isAttend=false;
                            changeAttendStatus();
                        }else {
                            isAttend=true;
                            changeAttendStatus();
                        }
                        break;
                    case MSG.MSG_TO_ADD_ATTENTION_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_ATTENTION_STATUS_SUCCESS:
                        // Only the string "1" in the reply's isAttend field counts as followed; a
                        // missing, empty or any other value draws the unfollowed state.
                        String isAttendStr= FastJsonUtil.getString(msg.obj.toString(),"isAttend");
                        if(!StringUtil.isStrEmpty(isAttendStr)&&isAttendStr.equals("1")){
                            isAttend=true;
                            changeAttendStatus();
                        }else {
                            isAttend=false;
                            changeAttendStatus();
                        }
                        break;
                    case MSG.MSG_ATTENTION_STATUS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_TRAIN_DETAIL_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The train is read from body.agriTraining in the reply JSON and rendered by the same
        // initContent that the intent path uses.
        trainVO = FastJsonUtil.getBean(object.toString(),"body","agriTraining", TrainVO.class);
        initContent();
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
     * The binder calls this when the follow view is clicked. Logged-out users are sent to login;
     * logged-in users send a request only when teacherId is set, and the result comes back through
     * mHandler.
     */
    public void onClick() {
        if(Utils.isLogin(this)){
            if(!StringUtil.isStrEmpty(teacherId)){
                BusinessTraining.toAddAttention(this,teacherId,"",mHandler);
            }
        }else {
            Utils.notLoginGoto(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and true is returned, so default handling does not also run;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    public void back(){
        Utils.finishActivity(this);
    }
}
