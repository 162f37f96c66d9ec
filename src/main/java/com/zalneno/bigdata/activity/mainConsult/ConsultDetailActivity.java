/*
 * Shows one paid expert consultation as a chat: the session passed in the launching Intent sets
 * the bottom bar state, and a details request fills the header, the closing hint and the message
 * history. Outgoing text, image and evaluation-request messages are first saved through
 * addMessageInfo, then shown and relayed over RongIM once the save succeeds. Incoming RongIM text
 * messages carry the message as JSON in their extra and are routed through mHandler, which adds
 * them only when they belong to this session. mHandler is the one place where network results,
 * upload results and received messages are handled on the main thread.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.baoyz.actionsheet.ActionSheet;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ExpertsDetailActivity;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.MainCosultVO;
import com.zalneno.bigdata.entity.MessageVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.TimeUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ConsultDetailHolder;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.model.HttpParams;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in vo, which is read from the launching Intent and later updated from
 * activity results, and in msg, the most recently built outgoing message.
 */
public class ConsultDetailActivity extends BaseActivity {

    /**
     * Request code for the image picker; onActivityResult matches it only when the picker returns
     * its own result code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int IMAGE_ITEM_ADD = -1;
    private MainCosultVO vo;
    private View headView;
    private RecyclerArrayAdapter adapter;
    /**
     * Hotline number and working hours from the details response; they stay empty until callBack
     * runs, so the hotline dialog shows blanks if opened before then.
     */
    String tel = "", workTime = "";
    private List<MessageVO> msgList = new ArrayList<>();
    /**
     * The outgoing message that the save-success case adds to the list and sends over RongIM;
     * addMessageInfo replaces it on every call.
     */
    private MessageVO msg = new MessageVO();

    RecyclerView recyclerView;
    EditText etMsg;
    TextView tvSend;
    ImageView ivImg;
    ImageView ivEvaluate;
    RelativeLayout layoutBottom;
    RelativeLayout layoutBottom2;
    TextView tvStatus;
    TextView tvTips;

    // headView==========
    TextView tvName, tvArea, tvTitle, tvTime;
    LinearLayout layoutExpert;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_consult_detail);
        // The right-hand title text opens the after-sales action sheet handled in rightOnClick.
        setTitle("咨询详情");
        setRightText("售后");
    }

    @Override
    public void initMember() {

        // The launching Intent must carry a MainCosultVO under "vo", because every later step
        // reads session ids from it.
        vo = (MainCosultVO) getIntent().getSerializableExtra("vo");
        String status = vo.getSessionStatus();
        // Statuses "3", "4" and "5" swap the input bar for the status bar showing the matching
        // label; any other status keeps the layout's default visibility.
        switch (status) {
            case "3":
                layoutBottom.setVisibility(View.GONE);
                layoutBottom2.setVisibility(View.VISIBLE);
                tvStatus.setText("待评价");
                break;
            case "4":
                layoutBottom.setVisibility(View.GONE);
                layoutBottom2.setVisibility(View.VISIBLE);
                tvStatus.setText("已评价");
                break;
            case "5":
                layoutBottom.setVisibility(View.GONE);
                layoutBottom2.setVisibility(View.VISIBLE);
                tvStatus.setText("已失效");
                break;
        }

        // Only posts the request; the header and history are filled later in callBack when MSG_S_0
        // arrives on mHandler.
        getSessionDetails();

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // Single selection matches onActivityResult, which uploads only the first picked image.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);

        // The header view is built here because layoutExpert, used in addListener, is taken from
        // it, so this method must run before addListener.
        headView = LayoutInflater.from(activity).inflate(R.layout.view_consult_detail, null);

        tvName = headView.findViewById(R.id.tv_name);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvArea = headView.findViewById(R.id.tv_area);
        tvTime = headView.findViewById(R.id.tv_time);

        layoutExpert = headView.findViewById(R.id.layout_expert);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int position) {
                // Each row holder gets the session so it can render against that session's data.
                return new ConsultDetailHolder(viewGroup, vo);
            }
        };
        recyclerView.setAdapter(adapter);

        // User type "14" gets the evaluation-request button and no expert header; every other user
        // type gets the header with the expert's name, area and title.
        if ("14".equals(UserXML.getUserType(activity))) {
            ivEvaluate.setVisibility(View.VISIBLE);
        } else {
            adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return headView;
                }

                @Override
                public void onBindView(View headerView) {
                }
            });
        }


    }

    @Override
    public void addListener() {

        layoutBottom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expert, or anyone once an evaluation exists, opens the evaluation detail; an
                // unevaluated session opens the add form under request 90, whose result marks the
                // session evaluated. Other isEvaluate values do nothing.
                if (UserXML.getUserId(activity).equals(vo.getExpertUserId()) || vo.getIsEvaluate() == 1) {
                    GotoUtil.gotoActivity(activity, ConsultEvaluateDetailActivity.class, "consultSessionId", vo.getId());
                } else if (vo.getIsEvaluate() == 0) {
                    GotoUtil.gotoForResultActivity(activity, ConsultEvaluateAddActivity.class, 90, "consultSessionId", vo.getId());
                }
            }
        });
        layoutExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoUtil.gotoActivity(activity, ExpertsDetailActivity.class, "id", vo.getExpertId());
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input only shows a toast; nothing is saved or sent.
                if (StringUtil.isStrEmpty(etMsg.getText().toString())) {
                    showToast("请输入内容");
                } else {
                    // 1: text message
                    addMessageInfo(1, etMsg.getText().toString(), mHandler);

                }
            }
        });
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        ivEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 4: evaluation request
                addMessageInfo(4, "专家发起评价", mHandler);
            }
        });

        // The callback does not run on mHandler's thread, so it only forwards the extra JSON as
        // message 1010 to mHandler, which does all view work.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                if (activity != null) {
                    MessageContent msg = message.getContent();
                    // Only text messages are forwarded, because the app payload travels in the
                    // TextMessage extra.
                    if (msg instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) msg;
                        android.os.Message handlerMessage = new android.os.Message();
                        handlerMessage.what = 1010;
                        handlerMessage.obj = textMessage.getExtra();
                        mHandler.sendMessage(handlerMessage);
                    }
                }
                // Returning false leaves the received message for other RongIM handling.
                return false;
            }
        });
    }

    /**
     * Relays the already-saved msg to the other party; it must run after msg is set, which is why
     * it is called only from the save-success case.
     */
    private void sendTextMessage() {

        TextMessage myTextMessage = TextMessage.obtain(msg.getContent());
        // The extra wraps the message as {"msg": {...}} so the receiver's 1010 case can read it
        // back with the "msg" key.
        String extra = "{\"msg\":" + JSONObject.toJSONString(msg) + "}";
        myTextMessage.setExtra(extra);
        // The RongIM target is the toUser chosen in addMessageInfo, in a private conversation.
        Message myMessage = Message.obtain(msg.getToUser(), Conversation.ConversationType.PRIVATE, myTextMessage);


        // Send results are only logged; a failed relay does not remove the message already added
        // to the list.
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                LogUtils.e("-----onAttached-----");
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("-----onSuccess-----");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("-----onError-----");
            }
        });


    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message message) {
                switch (message.what) {
                    case MSG_S_0: // session details loaded
                        // The details response is handed to callBack, which parses and shows it.
                        callBack(message.obj);
                        break;
                    case MSG_F_0: // session details failed
                        showToast(message.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS: // image upload succeeded
                        dismissDialog();
                        // The upload response's body.fileStorage object is parsed, and its stored
                        // name becomes the content of a type 2 image message.
                        FileVO fileVO = FastJsonUtil.getBean(message.obj.toString(), "body", "fileStorage", FileVO.class);
                        // 2: image message
                        addMessageInfo(2, fileVO.getName(), mHandler);

                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD: // image upload failed
                        dismissDialog();
                        showToast("" + message.obj.toString());
                        break;
                    case MSG.MSG_ADD_MESSAGE_INFO_SUCCESS: // message saved
                        // By now msg has been restored by the wrapper in addMessageInfo to the
                        // message this response belongs to, so the list and the relay use the same
                        // object.
                        adapter.add(msg);
                        // Scrolling to the item count reaches the last row, including the header
                        // row when one is present.
                        recyclerView.smoothScrollToPosition(adapter.getCount());
                        sendTextMessage();
                        break;
                    case MSG.MSG_ADD_MESSAGE_INFO_FIELD: // message save failed
                        showToast(message.obj.toString());
                        break;
                    case 1010: // message received via RongIM
                        if (message.obj == null) {
                            break;
                        }
                        // Parses the "msg" object out of the extra that sendTextMessage builds on
                        // the other side.
                        MessageVO msgVO = FastJsonUtil.getBean(message.obj.toString(), "", "msg", MessageVO.class);
                        LogUtils.e(msgVO);
                        if (activity != null && !activity.isFinishing()) {
                            if (adapter!= null && adapter.getCount() >= 0) {
                                // Messages from other sessions reach this screen too, so only
                                // those whose consultSessionId equals this session's id are added.
                                if (msgVO != null && msgVO.getConsultSessionId() != null && msgVO.getConsultSessionId().equals(vo.getId())) {
                                    adapter.add(msgVO);
                                    recyclerView.smoothScrollToPosition(adapter.getCount());
                                }
                            }
                        }

                        break;

                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object rets) {
        // The response is parsed from the top level, and the message list and expert fields come
        // from it.
        ConsultListVO consultListVO = FastJsonUtil.getBean(rets.toString(), "", ConsultListVO.class);
        if (consultListVO != null) {
            msgList = consultListVO.getMessageList();
            tvArea.setText(consultListVO.getAreaType());
            tvName.setText(consultListVO.getExpertName());
            tvTitle.setText(consultListVO.getExpertTitle());
            tel = consultListVO.getKeFuTel();
            workTime = consultListVO.getWorkTime();
            // For paid sessions the hint names both limits; e.g. a lose time of "18:00" and
            // sendNum 5 gives "18:00或5次回复后问题关闭", while free sessions show only the time.
            if ("1".equals(vo.getIsFee())) {
                tvTips.setText(vo.getSessionLoseValidTime() + "或" + consultListVO.getSendNum() + "次回复后问题关闭");
            } else {
                tvTips.setText(vo.getSessionLoseValidTime() + "后问题关闭");
            }
            // History is appended after any header, so calling this twice would duplicate the
            // list.
            adapter.addAll(msgList);
        }

    }

    @Override
    public void rightOnClick() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("客服热线", "申请退款")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean b) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Index 0 is the hotline button and index 1 is the refund button, in the order
                // given to setOtherButtonTitles.
                switch (index) {
                    case 0:
                        new MaterialDialog.Builder(activity)
                                .title("客服热线")
                                .content("客服电话：" + tel + "\n" +
                                        "工作时间：" + workTime)
                                .positiveText("拨打电话")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Dials the number stored by callBack.
                                        Utils.callPhone(activity, tel);
                                    }
                                })
                                .show();
                        break;
                    case 1:
                        // With no refund application yet, the apply form opens under request 88,
                        // whose result stores the new id on vo so the next tap opens the refund
                        // detail instead.
                        if (StringUtil.isStrEmpty(vo.getConsultRefundApplyId())) {
                            GotoUtil.gotoForResultActivity(activity, ApplyRefundActivity.class, 88, "consultSessionId", vo.getId());
                        } else {
                            GotoUtil.gotoActivity(activity, ApplyRefundDetailActivity.class, "consultRefundApplyId", vo.getConsultRefundApplyId());
                        }

                        break;
                }
            }
        })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 我的咨询详情接口
     */
    public void getSessionDetails() {
        HttpParams params = new HttpParams();
        // The session id from the launching Intent selects which consultation's details are
        // returned.
        params.put("consultSessionId", vo.getId());
        OkHttpUtil.post(activity, "https://ags.consult-service.example/agsrv/expertconsultpay/getSessionDetails", "", params, mHandler, MSG_S_0, MSG_F_0);
    }

    /**
     * 咨询消息记录表接口
     */
    public void addMessageInfo(int type, String content, Handler mHandler) {
        // Clears the input before the request, so typed text is gone even if the save fails.
        etMsg.setText("");
        HttpParams params = new HttpParams();
        params.put("sendUser", UserXML.getUserId(activity));
        String toUser = "";
        // The receiver is the other side of the session: the starter when the current user is the
        // expert, otherwise the expert.
        if (UserXML.getUserId(activity).equals(vo.getExpertUserId())) {
            toUser = vo.getSessionStartUserId();
        } else {
            toUser = vo.getExpertUserId();
        }
        params.put("toUser", toUser);
        params.put("content", content);
        params.put("msgType", String.valueOf(type));
        params.put("consultSessionId", vo.getId());
        // Builds the local copy shown in the list after a successful save, with the current user's
        // avatar and the local time as creation time.
        msg = new MessageVO();
        msg.setMsgType(type);
        msg.setContent(content);
        msg.setSendUser(UserXML.getUserId(activity));
        msg.setCreateTime(TimeUtil.getCurrentTime());
        msg.setSendUserImg(UserXML.getImagePath(activity));
        msg.setToUser(toUser);
        msg.setConsultSessionId(vo.getId());

        // Each call captures its own message, because msg may be replaced by another send before
        // this request finishes.
        final MessageVO sentMsg = msg;
        final Handler target = mHandler;
        Handler requestHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message message) {
                if (message.what == MSG.MSG_ADD_MESSAGE_INFO_SUCCESS) {
                    // On success msg is set back to the message this request built, so mHandler's
                    // success case adds and relays the right one.
                    msg = sentMsg;
                }
                // dispatchMessage runs the target's callback at once on this thread, so failures
                // reach mHandler unchanged and successes see the restored msg.
                target.dispatchMessage(message);
                return true;
            }
        });
        OkHttpUtil.post(activity, "https://ags.consult-service.example/agsrv/im/addMessageInfo", "", params, requestHandler, MSG.MSG_ADD_MESSAGE_INFO_SUCCESS, MSG.MSG_ADD_MESSAGE_INFO_FIELD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports through its own result code rather than RESULT_OK, so it is
        // checked first.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    // Compression and upload report back to mHandler as MSG_FILE_UPLOAD_SUCCESS or
                    // MSG_FILE_UPLOAD_FIELD, both of which close this dialog.
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 88) {
                Serializable consultRefundApplyId = data.getSerializableExtra("consultRefundApplyId");
                // Stores the refund id returned by the apply form so the refund button opens its
                // detail from now on.
                vo.setConsultRefundApplyId((String) consultRefundApplyId);
            } else if (requestCode == 89) {
                vo.setIsEvaluate(1);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 90) {
                vo.setIsEvaluate(1);
                tvStatus.setText("已评价");
                adapter.notifyDataSetChanged();
            }
        }
    }
}
