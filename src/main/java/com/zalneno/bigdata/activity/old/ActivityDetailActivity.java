/*
 * Shows one activity's details. The data comes either from a serialized object passed in the
 * intent or, when only an id is given, from a fetch; in both cases setViews copies the shared vo
 * fields into the views. Network results arrive as messages on mHandler: the detail response goes
 * through callBack into setViews, and the comment response fills a single comment preview. The 更多
 * title action offers collecting or sharing once vo is set. Clicks routed by the generated binder
 * reach onViewClicked for sign-up and the comment list.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.actionsheet.ActionSheet;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessActivity;
import com.zalneno.bigdata.api.BusinessCollect;
import com.zalneno.bigdata.api.BusinessStatistics;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.entity.CommentVO;
import com.zalneno.bigdata.entity.ImageVO;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情界面
 */
public class ActivityDetailActivity extends BaseActivity {


    SimpleDraweeView ivImage;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvType;
    TextView tvRegStartTime;
    TextView tvStartTime;
    TextView tvAddress;
    TextView tvZbfName;
    TextView tvZbfContacts;
    TextView tvZbfTel;
    TextView tvCbfName;
    TextView tvCbfContacts;
    TextView tvCbfTel;
    View view;
    RelativeLayout rlComment;
    TextView tvCommentName;
    TextView tvCommentTime;
    TextView tvCommentContent;
    SimpleDraweeView ivSellerHead;
    TextView tvSellerName;
    TextView tvMessage;
    ScrollView scrollview;
    Button btSingUp;
    LinearLayout layoutSignUp;
    NineGridView nineGrid;
    TextView tvIntroduce;
    /**
     * Empty until initMember reads it from the intent. It is used by the requests, the share link,
     * and the sign-up and comment navigation.
     */
    private String activityId = "";
    /**
     * Null until details are known. rightOnClick returns early while it is null, and callBack sets
     * it back to null if parsing yields nothing.
     */
    private ActivityListVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_activity_detail);
        setTitle("活动详情");
        setRightText("更多");
    }

    @Override
    public void initMember() {
        // A passed ActivityVO is shown at once without a detail request. Otherwise the contentId
        // extra is fetched, and setViews runs later from callBack.
        if (getIntent().hasExtra("ActivityVO")) {
            vo = (ActivityListVO) getIntent().getSerializableExtra("ActivityVO");
            activityId = vo.getId();
            setViews();
        } else {
            activityId = (String) getIntent().getSerializableExtra("contentId");
            BusinessActivity.showActivity(this, activityId, mHandler);
        }

        //浏览量
        BusinessStatistics.browseStatistics(this, "1", activityId, mHandler);
        //评论
        BusinessTechnologies.getCommentList(this, activityId, "3", 1, 1, mHandler);

    }

    /**
     * Assumes vo is non-null. When registration is enabled ("1"), the sign-up button is shown; for
     * cancelled (已取消) or ended (已结束) activities it is relabeled with that state and greyed. Any
     * other value hides the whole sign-up bar.
     */
    private void setViews() {
        if (vo.getIsRegister().equals("1")) {
            if ("已取消".equals(vo.getActivityState()) || "已结束".equals(vo.getActivityState())) {
                btSingUp.setText(vo.getActivityState());
                btSingUp.setTextColor(getResources().getColor(R.color.colorWhite));
                btSingUp.setBackgroundColor(getResources().getColor(R.color.colorGray));
            }
            btSingUp.setVisibility(View.VISIBLE);
        } else {
            layoutSignUp.setVisibility(View.GONE);
        }

        FrescoUtil.showImageSmall(vo.getImgPath(), ivImage);
        tvTitle.setText(vo.getActivityName() + "");
        if (vo.getIsFee().equals("0")) {//0不收费 1收费
            tvPrice.setText("免费");
        } else {
            tvPrice.setText("￥" + vo.getFee());
        }
        tvType.setText(vo.getActivityType() + "");
        // Each range goes on two lines, for example the registration start above the deadline.
        tvRegStartTime.setText(vo.getRegisterStartTime() + "\n" + vo.getRegisterDeadline());
        tvStartTime.setText(vo.getStartTime() + "\n" + vo.getEndTime());
        tvAddress.setText(vo.getAddressDetail() + "");
        tvZbfName.setText(vo.getSponsorName() + "");
        tvZbfContacts.setText(vo.getSponsorPerson() + "");
        tvZbfTel.setText(vo.getSponsorTel() + "");
        // Organizer fields are optional; when one is empty, its view keeps whatever the layout
        // gives it.
        if (!StringUtil.isStrEmpty(vo.getOrganizerName())) {
            tvCbfName.setText(vo.getOrganizerName() + "");
        }
        if (!StringUtil.isStrEmpty(vo.getOrganizerPerson())) {
            tvCbfContacts.setText(vo.getOrganizerPerson() + "");
        }
        if (!StringUtil.isStrEmpty(vo.getOrganizerTel())) {
            tvCbfTel.setText(vo.getOrganizerTel() + "");
        }


        // Each image becomes an ImageInfo with a small thumbnail URL and a big URL, both built
        // from the same path. With a null or empty list, the grid gets no adapter.
        if (vo.getSubjectActivityDescImageList() != null && vo.getSubjectActivityDescImageList().size() > 0) {
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < vo.getSubjectActivityDescImageList().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(vo.getSubjectActivityDescImageList().get(i).getImage()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(vo.getSubjectActivityDescImageList().get(i).getImage()));
                imageInfo.add(info);

                ImageVO im = new ImageVO();
                im.setImage(vo.getSubjectActivityDescImageList().get(i).getImage());
            }
            // The nine-grid library's click adapter opens the large images when a thumbnail is
            // tapped.
            nineGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
        }

        tvIntroduce.setText(vo.getActivityIntroduce() + "");
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // initMember hands mHandler to its requests, so this handler has to exist before
        // initMember runs.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_COMMENT_LIST_SUCCESS://评论列表获取成功
                        // The comment list sits under body.list; only its first entry is shown as
                        // a preview.
                        List<TechnologiesCommentVO> voList = FastJsonUtil.getListBean(msg.obj.toString(), "body", "list", TechnologiesCommentVO.class);
                        if (voList != null && voList.size() > 0) {
                            // Commenters without a phone number show as 匿名用户 (anonymous user).
                            tvCommentName.setText(!StringUtil.isStrEmpty(voList.get(0).getMobilePhone()) ? voList.get(0).getMobilePhone() : "匿名用户");
                            tvCommentTime.setText(voList.get(0).getCreateTime());
                            tvCommentContent.setText(voList.get(0).getContent());
                        } else {
                            // An empty list is handled like the failure case below: the label
                            // reads 暂无评价 (no reviews yet) and the content line is hidden.
                            tvCommentName.setText("暂无评价");
                            tvCommentContent.setVisibility(View.GONE);
                        }
                        break;
                    case MSG.MSG_GET_COMMENT_LIST_FIELD://评论列表为空
                        tvCommentName.setText("暂无评价");
                        tvCommentContent.setVisibility(View.GONE);
                        break;
                    case MSG.MSG_SHOW_ACTIVITY_SUCCESS://活动详情获取成功
                        // The detail response is parsed in callBack rather than here.
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SHOW_ACTIVITY_FIELD://活动详情获取失败
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_ADD_STORE_SUCCESS://收藏成功
                        showToast("收藏成功");
                        break;
                    case MSG.MSG_ADD_STORE_FIELD://收藏失败
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads the activity object from the response. On a null result vo becomes null and the
        // views keep their previous content.
        vo = FastJsonUtil.getBean(object.toString(), "activity", ActivityListVO.class);
        if (vo != null) {
            setViews();
        }
    }

    @Override
    public void rightOnClick() {
        // Collecting and sharing both need vo, so the menu is not offered until details are
        // loaded.
        if (vo == null) {
            return;
        }
        //弹出菜单
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("收藏", "分享")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The index follows the order of setOtherButtonTitles.
                        switch (index) {
                            case 0://收藏
                                // Success or failure comes back as MSG_ADD_STORE_SUCCESS or
                                // MSG_ADD_STORE_FIELD and is shown as a toast by the handler.
                                BusinessCollect.addStore(ActivityDetailActivity.this, activityId, vo.getActivityName(), "16", vo.getImgPath(), vo.getType().getCode(), mHandler);
                                break;
                            case 1://分享
                                String content = vo.getActivityIntroduce();
                                // The share text is the introduction cut to its first 30
                                // characters: a 45-character introduction becomes 30 characters,
                                // while one of 30 or fewer is kept whole.
                                if (!StringUtil.isStrEmpty(content) && content.length() > 30) {
                                    content = content.substring(0, 30);
                                }
                                ShareUtil.showShare(ActivityDetailActivity.this, vo.getActivityName(), content, "https://share.example/admin/subjectactivity/infoH5ShareContent?id=" + activityId, JointImageUrl.smallImageUrl(vo.getImgPath()), vo.getId(), "16", vo.getActivityName());
                                break;
                        }
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are null until this bind runs.
        ButterKnife.bind(this);

    }

    /**
     * Switches on the clicked view's id; the sign-up button and the comment row are handled here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A logged-in user ("1") goes to SingUpActivity with the activityId extra, unless the
            // activity is cancelled or ended, in which case nothing happens. Anyone else is sent
            // to LoginGuideActivity.
            case R.id.bt_sing_up:
                //判断登录
                if ("1".equals(UserXML.getLoginStatus(ActivityDetailActivity.this))) {
                    //已结束或已取消的活动无法报名
                    if ("已取消".equals(vo.getActivityState()) || "已结束".equals(vo.getActivityState())) {
                    } else {
                        GotoUtil.gotoActivity(this, SingUpActivity.class, "activityId", activityId);
                    }
                } else {
                    GotoUtil.gotoActivity(this, LoginGuideActivity.class);
                }
                break;
            case R.id.rl_comment:
                // Opens the full comment list with the same activity id and the same "3" that the
                // preview request in initMember uses.
                GotoUtil.gotoActivity(this, CommentActivity.class, "CommentVO", new CommentVO(activityId, "3"));
                break;
        }
    }
}
