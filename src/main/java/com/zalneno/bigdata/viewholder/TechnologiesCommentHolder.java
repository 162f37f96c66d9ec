/*
 * Binds one comment item to a row showing author, time, praise count and text, with a tappable
 * praise label. The author falls back to the label "匿名用户" when the phone value is empty. The
 * item's onclick flag drives both the praise icon chosen in setData and the click listener. A
 * first tap on praise updates the icon and count on screen and on the item, then sends the comment
 * id through BusinessTechnologies.clickPraise; later taps do nothing.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TechnologiesCommentHolder extends BaseViewHolder<TechnologiesCommentVO> {

    private TextView tvName;
    private TextView tvTime;
    private TextView tvPraise;
    private TextView tvContent;

    public TechnologiesCommentHolder(ViewGroup parent) {
        super(parent, R.layout.item_technologies_comment);
        tvName = $(R.id.tv_name);
        tvTime = $(R.id.tv_time);
        tvPraise = $(R.id.tv_praise);
        tvContent = $(R.id.tv_content);
    }

    @Override
    public void setData(final TechnologiesCommentVO data) {
        super.setData(data);
        tvName.setText(!StringUtil.isStrEmpty(data.getMobilePhone()) ? data.getMobilePhone()
                : "匿名用户");
        tvTime.setText(data.getCreateTime() + "");
        tvPraise.setText(data.getPraiseNum() + "");
        tvContent.setText(data.getContent() + "");
        // Both branches set an icon because holders are recycled; a row bound earlier to a praised
        // item must be reset when bound to one that is not.
        if (data.isOnclick()){
            Drawable dra = getContext().getResources().getDrawable(R.drawable.icon_praise);
            // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to the
            // drawable's minimum size first; without them the icon would not show.
            dra.setBounds(0,0,dra.getMinimumWidth(),dra.getMinimumHeight());
            tvPraise.setCompoundDrawables(null,null, dra,null);
        }else {
            Drawable dra = getContext().getResources().getDrawable(R.drawable.icon_praise_none);
            dra.setBounds(0,0,dra.getMinimumWidth(),dra.getMinimumHeight());
            tvPraise.setCompoundDrawables(null,null, dra,null);
        }
        // A new listener replaces the old one on each bind, so a tap always acts on the item
        // currently bound.
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag check makes praising one-way: once set, the listener ignores further
                // taps.
                if (!data.isOnclick()){
                    Drawable dra = getContext().getResources().getDrawable(R.drawable.icon_praise);
                    dra.setBounds(0,0,dra.getMinimumWidth(),dra.getMinimumHeight());
                    tvPraise.setCompoundDrawables(null,null, dra,null);
                    // The count is kept on the item, so a rebound row shows it too: a praiseNum
                    // of 5 shows "6".
                    data.setPraiseNum(String.valueOf(Integer.parseInt(data.getPraiseNum()) + 1));
                    tvPraise.setText(data.getPraiseNum());
                    // The flag is set on the item, not the view, so a later rebind keeps the
                    // praised icon.
                    data.setOnclick(true);
                    // The cast needs the row's context to be an Activity.
                    BusinessTechnologies.clickPraise((Activity) getContext(),data.getId(),new Handler());
                }
            }
        });
    }
}
