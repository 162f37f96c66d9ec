/*
 * Binds one personnel posting to a list row and wires up its actions. The constructor looks up
 * every child view once. setData then fills in the text, picks labels and visibility from the two
 * constructor flags, and attaches click listeners that close over the bound item. Owner rows show
 * edit and delete buttons that report the row's current adapter position to the callback. Other
 * rows show chat and phone actions, which record the operation through the service and then dial
 * or open a conversation.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPersonnelService;
import com.zalneno.bigdata.entity.PersonnelDemandVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.IM;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class PersonnelServiceHolder extends BaseViewHolder<PersonnelDemandVO> {

    /**
     * Receives edit and delete requests by adapter position; only used when myTalents is true.
     */
    private IMyNhbPos iMyNhbPos;

    /**
     * When true, the row shows edit and delete controls instead of the chat and phone ones.
     */
    private boolean myTalents;

    private SimpleDraweeView sdvHead;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvTag;
    private TextView tvTime;
    private TextView tvPrice;
    private TextView tvDemandName;

    private TextView tvStartDate;
    private TextView tvAddress;

    private TextView tvChat;
    private TextView tvTel;
    private LinearLayout layout;
    private LinearLayout layoutWorkTime;

    private RelativeLayout layoutEditAndDel;
    private TextView tvEdit;
    private TextView tvDel;

    /**
     * Post type code sent with each operation record and used to choose the requirement label; it
     * must be non-null because setData calls equals on it.
     */
    private String postType;

    public PersonnelServiceHolder( ViewGroup parent, boolean myTalents, String postType, IMyNhbPos iMyNhbPos) {
        super(parent, R.layout.item_personnel_service);
        this.myTalents =myTalents;
        this.postType=postType;
        this.iMyNhbPos=iMyNhbPos;
        sdvHead = $(R.id.iv_head);
        tvTitle = $(R.id.tv_title);
        tvName = $(R.id.tv_name);
        tvTag = $(R.id.tv_tv_demand_tag);
        tvTime = $(R.id.tv_time);

        tvPrice = $(R.id.tv_price);
        tvDemandName = $(R.id.tv_demand_name);

        tvStartDate = $(R.id.tv_start_date);
        tvAddress = $(R.id.tv_address);

        tvChat = $(R.id.tv_chat);
        tvTel = $(R.id.tv_tel);
        layout=$(R.id.layout_chat_tel);
        layoutWorkTime=$(R.id.layout_work_time);
        layoutEditAndDel=$(R.id.layout_edit_and_del);
        tvEdit=$(R.id.tv_edit);
        tvDel=$(R.id.tv_del);


    }

    @Override
    public void setData(final PersonnelDemandVO data) {
        super.setData(data);
        // "0" selects the recruitment-requirement label; any other value selects the title label.
        if(postType.equals("0")){
            tvTag.setText("招聘要求：");
        }else {
            tvTag.setText("职称：");
        }

        // Both branches set the visibility of both layouts, because a recycled holder keeps
        // whatever state its previous bind left.
        if(myTalents){
            layout.setVisibility(View.GONE);
            layoutEditAndDel.setVisibility(View.VISIBLE);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The position is read at click time, not at bind time, so it stays
                        // correct after items above this row are inserted or removed.
                        iMyNhbPos.edit(getAdapterPosition());
                }
            });
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        iMyNhbPos.del(getAdapterPosition());
                }
            });
        }else {
            layout.setVisibility(View.VISIBLE);
            layoutEditAndDel.setVisibility(View.GONE);
        }

        FrescoUtil.showImageSmall("", sdvHead);
        // String concatenation renders a null field as the text "null" instead of throwing.
        tvTitle.setText("" + data.getContent());
        tvName.setText(""+data.getContactPeople());
        tvTime.setText(data.getUpdateTime());
        // The work-time row appears only when both start and end are present. It shows the first
        // ten characters of each, joined by the range character, so both must be at least ten
        // characters long or substring throws.
        if (StringUtil.isStrEmpty(data.getStartTime()) || StringUtil.isStrEmpty(data.getEndTime())) {
            layoutWorkTime.setVisibility(View.GONE);
        } else {
            if (data.getStartTime() == null || data.getEndTime() == null) {
                layoutWorkTime.setVisibility(View.GONE);
            } else {
                layoutWorkTime.setVisibility(View.VISIBLE);
                tvStartDate.setText(data.getStartTime().substring(0, 10) + "至" + data.getEndTime().substring(0, 10));
            }

        }
        // Data type "1" shows the preformatted price string. Otherwise a null or "0" price shows
        // the negotiable label, and any other value gets the per-person-day unit, so "200" becomes
        // "200元/人天".
        if(null!=data.getDataType()&&data.getDataType().equals("1")){
            tvPrice.setText(""+data.getPriceStr());
        }else {
            if (data.getPrice() == null || data.getPrice().equals("0")) {
                tvPrice.setText("面议");
            } else {
                tvPrice.setText(data.getPrice() + "元/人天");
            }
        }

        // With no demand object, the fallback label is shown instead of a name.
        tvDemandName.setText(data.getDemand()!=null?data.getDemand().getName():"面谈");
        tvAddress.setText(data.getFullAddress());

        // INVISIBLE rather than GONE keeps the phone button's space in the layout when there is no
        // number.
        if (StringUtil.isStrEmpty(data.getTel())) {
            tvTel.setVisibility(View.INVISIBLE);
        } else {
            tvTel.setVisibility(View.VISIBLE);
        }
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callPhone(getContext(), data.getTel());
                // Phone clicks record operation code "2" and chat clicks record code "1". The cast
                // requires the holder's context to be an Activity.
                BusinessPersonnelService.saveFarmGangOperation((Activity) (getContext()), data.getId(), postType, "2", new Handler());
            }
        });

        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before the stored user id is compared; a logged-out user is
                // redirected and nothing is recorded.
                if (!Utils.isLogin(getContext())) {
                    Utils.notLoginGoto(getContext());
                    return;
                }
                // Chatting with oneself is refused with a toast before any operation is recorded.
                if (UserXML.getUserId(getContext()).equals(data.getUserAccId())){
                    ToastUtil.showToast(getContext(),"不能和自己聊天");
                    return;
                }
                // This replaces the global provider on each click. It returns this row's contact
                // only for this row's id, and null for any other id.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        if (s == null || !s.equals(data.getUserAccId())) {
                            return null;
                        }
                        return new UserInfo(data.getUserAccId(), data.getContactPeople(), Uri.parse("https://files.example/FileService/show/" + data.getImg() + "_m"));
                    }
                }, true);
                // The operation is recorded before the conversation opens. The new Handler binds
                // to the looper of the click's thread, which is the main thread.
                BusinessPersonnelService.saveFarmGangOperation((Activity) (getContext()), data.getId(), postType, "1", new Handler());
                // The opening message joins the contact name, a fixed marker and a greeting that
                // quotes the posting's content.
                IM.startConversation((Activity) (getContext()),data.getUserAccId(), data.getContactPeople() + "nhb&您好，我对“" + data.getContent() + "”感兴趣");
            }
        });
    }
}
