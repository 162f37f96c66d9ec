/*
 * Binds one ExperienceVO into an editable list row with the author, title, location and approval
 * count. Edit and delete taps pass the row's adapter position to the IMyNhbPos callback, which
 * does the actual work.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExperienceVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyExperienceListHolder extends BaseViewHolder<ExperienceVO> {
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvPraise;
    private TextView tvEdit;
    private TextView tvDel;
    private LinearLayout layout;
    /**
     * Gets the adapter position on edit and delete. Unlike the other holders, delete here shows no
     * confirmation dialog.
     */
    private IMyNhbPos iMyNhbPos;

    public MyExperienceListHolder(ViewGroup viewGroup,IMyNhbPos iMyNhbPos) {
        super(viewGroup, R.layout.item_exp_list);
        tvName = $(R.id.tv_name);
        tvTitle = $(R.id.tv_title);
        tvAddress = $(R.id.tv_address);
        tvPraise = $(R.id.tv_praise);
        tvEdit = $(R.id.tv_edit);
        tvDel = $(R.id.tv_del);
        layout = $(R.id.layout);
        this.iMyNhbPos = iMyNhbPos;
    }

    @Override
    public void setData(final ExperienceVO data) {
        super.setData(data);
        // The container is forced visible on every bind, whatever state the reused view was in.
        layout.setVisibility(View.VISIBLE);
        tvName.setText(data.getUserName());
        tvTitle.setText(data.getTitle());
        tvAddress.setText(data.getGeographicalPosition());
        // The count is followed by "赞同", so 5 shows as "5赞同".
        tvPraise.setText(data.getPraiseNum()+"赞同");
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it stays correct after items above are
                // inserted or removed.
                iMyNhbPos.edit(getAdapterPosition());
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyNhbPos.del(getAdapterPosition());
            }
        });
    }
}
