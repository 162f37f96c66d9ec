/*
 * Renders one answer row in a RecyclerArrayAdapter list and drives its share and delete actions.
 * setData fills the text views and installs click listeners. Those listeners start requests
 * through BusinessTechnology and BusinessQandA, handing them this holder's handler. Replies come
 * back as messages whose what code picks a branch in handleMessage. The owner adapter and the
 * answer chosen for deletion are kept in fields, so the handler can remove that answer once the
 * delete succeeds.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessQandA;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AnswerVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.MessageFormat;

public class AnswerListHolder extends BaseViewHolder<AnswerVO> {
    private TextView tvName, tvContent, tvPraise, tvShare, tvDel, tvDate, tvMyQus;

    /**
     * Owner adapter, refreshed on every bind; the handler removes the deleted answer through it.
     */
    private RecyclerArrayAdapter mAdapter;

    private AnswerVO mDeletingData;

    public AnswerListHolder(ViewGroup parent) {
        super(parent, R.layout.item_answer_list);
        tvName = $(R.id.answer_list_tv_name);
        tvContent = $(R.id.answer_list_tv_content);
        tvPraise = $(R.id.answer_list_tv_praise);
        tvShare = $(R.id.answer_list_tv_share);
        tvDel = $(R.id.answer_list_tv_delete);
        tvDate = $(R.id.answer_list_tv_date);
        tvMyQus = $(R.id.answer_list_tv_my_qus);
    }

    @Override
    public void setData(final AnswerVO data) {
        super.setData(data);
        mAdapter = (RecyclerArrayAdapter) getOwnerAdapter();
        // The name falls back in two steps: the person's nickname if it is not empty, else the
        // user name. With no person at all the row shows 匿名.
        tvName.setText(data.getPerson() != null ? !StringUtil.isStrEmpty(data.getPerson().getNiceName()) ?
                data.getPerson().getNiceName() : data.getPerson().getUserName() : "匿名");
        // HTML is stripped from the answer body before display; an empty body shows the
        // placeholder 点击查看详情 instead.
        tvContent.setText(!StringUtil.isStrEmpty(data.getWordContent()) ? StringUtil.stripHtml(data.getWordContent()) : "点击查看详情");
        // If the count is numeric, MessageFormat applies locale number formatting, so 1234 shows
        // as 1,234赞同 under a locale that groups thousands.
        tvPraise.setText(MessageFormat.format("{0}赞同", data.getPraiseCount()));//点赞数
        tvDate.setText(DateUtil.StringToString(data.getCreateTime(), DateStyle.YYYY_MM_DD_EN_HH_MM_EN));
        // The badge shows only when the author's account id matches the user id stored by UserXML.
        // Both branches set visibility because the holder is reused for other rows.
        if (data.getPerson() != null && data.getPerson().getUserAccId().equals(UserXML.getUserId(getContext()))) {
            tvMyQus.setVisibility(View.VISIBLE);
        } else {
            tvMyQus.setVisibility(View.GONE);
        }
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast; the share data reply arrives on
                // handler.
                BusinessTechnology.fetchAnswerShareData((Activity) getContext(), data.getId(), handler);
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeletingData = data;
                BusinessQandA.deleteAnswer((Activity) getContext(), data.getId(), handler);
            }
        });
    }

    // Sharing is currently a no-op
    private void shareQuestionAnswer(String shareImg, String shareTitle, String shareIntroduce, String shareDetaiUrl) {
    }

    /**
     * UI改变
     */
    private Handler handler = new Handler() {
        // Each what code matches one outcome of the two requests; codes not listed are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG.MSG_FETCH_ANSWER_SHARE_DATA_SUCCESS:
                    // The reply object is turned into text and read once per key, gathering the
                    // image path, title, introduction and link for shareQuestionAnswer.
                    String shareImg = FastJsonUtil.getString(msg.obj.toString(), "imagepath");
                    String shareTitle = FastJsonUtil.getString(msg.obj.toString(), "title");
                    String shareIntroduce = FastJsonUtil.getString(msg.obj.toString(), "introduce");
                    String shareUrl = FastJsonUtil.getString(msg.obj.toString(), "url");
                    shareQuestionAnswer(shareImg, shareTitle, shareIntroduce, shareUrl);
                    break;
                case MSG.MSG_FETCH_ANSWER_SHARE_DATA_FIELD:
                    ToastUtil.showToast(getContext(), msg.obj.toString());
                    break;
                case MSG.MSG_DELETE_ANSWER_SUCCESS:
                    // The answer is captured when delete is clicked, so the row removed is the
                    // one the user chose even if this holder was rebound since.
                    mAdapter.remove(mDeletingData);
                    ToastUtil.showToast(getContext(), "删除成功");
                    break;
                // Failure replies for either request only toast the reply's text and leave the
                // list unchanged.
                case MSG.MSG_DELETE_ANSWER_FIELD:
                    ToastUtil.showToast(getContext(), msg.obj.toString());
                    break;
            }
        }
    };

}
