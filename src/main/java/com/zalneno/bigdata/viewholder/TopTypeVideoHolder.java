/*
 * Binds a video option to the same item_top_type row used for sort options, showing its name and
 * an indicator. Selection gives red text and a red indicator; otherwise the text is black and the
 * indicator white. Setting both colours on every bind keeps recycled rows in step with the current
 * selection.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.VideoOptsVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TopTypeVideoHolder extends BaseViewHolder<VideoOptsVO> {

    private TextView tvName;
    private View view;

    public TopTypeVideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_top_type);
        tvName = $(R.id.tv_name);
        view = $(R.id.view);
    }


    @Override
    public void setData(VideoOptsVO data) {
        super.setData(data);
        // The item must be non-null, since its name and selection flag are read without a check.
        tvName.setText(data.getName());
        if (data.isSelect()){
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorRed));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.colorRed));
        }else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
        }
    }
}
