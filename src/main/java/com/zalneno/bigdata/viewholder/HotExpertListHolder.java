/*
 * Shows one popular-expert row from an ExpertVO: an avatar via FrescoUtil, the name with a gender
 * icon, the title, address and work unit, and a contact button. setData picks the icon by
 * comparing the sex string with "男" and wires the button to open a RongIM private chat keyed by
 * the expert's id and name. isMale and isFemale run the same steps and differ only in the drawable
 * they attach to the left of the name.
 */
package com.zalneno.bigdata.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExpertVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.rong.imkit.RongIM;

/**
 * 热门专家列表 Holder
 */
public class HotExpertListHolder extends BaseViewHolder<ExpertVO> {
    private SimpleDraweeView ivImage;
    private ImageView ivExpertContact;
    private TextView tvExpertName;
    private TextView tvExpertTitle;
    private TextView tvExpertProvince;
    private TextView tvExpertUniverse;

    public HotExpertListHolder(ViewGroup parent) {
        super(parent, R.layout.item_hot_experts);
        ivImage = $(R.id.item_iv_hot_expert_avatar);
        ivExpertContact = $(R.id.item_iv_hot_expert_contact);
        tvExpertName = $(R.id.item_tv_hot_expert_name);
        tvExpertTitle = $(R.id.item_tv_hot_expert_titles);
        tvExpertProvince = $(R.id.item_tv_hot_expert_province);
        tvExpertUniverse = $(R.id.item_tv_hot_expert_universe_name);
    }

    @Override
    public void setData(final ExpertVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getPhoto() == null ? "" : data.getPhoto(), ivImage);
        tvExpertName.setText(data.getExpertName() == null ? "" : data.getExpertName());
        // An empty or null sex leaves the name's compound drawable untouched, and any non-empty
        // value other than "男" gets the female icon.
        if (!TextUtils.isEmpty(data.getExpertSex())) {
            if (data.getExpertSex().equals("男")) {
                isMale();
            } else {
                isFemale();
            }
        }
        tvExpertTitle.setText(data.getTitle() == null ? "" : data.getTitle());
        tvExpertProvince.setText(data.getAddress() == null ? "" : data.getAddress());
        tvExpertUniverse.setText(data.getWorkUnit() == null ? "" : data.getWorkUnit());

        // Each bind sets a new listener that replaces the previous one, so a tap always uses the
        // ExpertVO captured by the latest setData call.
        ivExpertContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat starts only when RongIM.getInstance() is non-null; otherwise the tap
                // does nothing.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(getContext(), data.getId(), data.getExpertName());
                }
            }
        });
    }

    private void isMale() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_male);
        // setCompoundDrawables draws within the drawable's bounds, so the bounds are set to its
        // minimum size before it is attached to the name view.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvExpertName.setCompoundDrawables(drawable, null, null, null);
    }


    private void isFemale() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_female);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvExpertName.setCompoundDrawables(drawable, null, null, null);
    }
}
