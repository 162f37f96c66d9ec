/*
 * Binds a pest search result row: a thumbnail loaded through FrescoUtil, the pest name, a text
 * snippet and a similarity label. The label's wording and colours come from the row's adapter
 * position, not from the pest data, so they cycle every three rows.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PestVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SearchPestHolder extends BaseViewHolder<PestVO> {

    private SimpleDraweeView sdvImage;
    private TextView tvName;
    private TextView tvType;
    private TextView tvContent;
    public SearchPestHolder(ViewGroup parent) {
        super(parent, R.layout.item_pest_search_list);
        sdvImage = $(R.id.item_pest_sdv);
        tvName = $(R.id.item_pest_tv_name);
        tvType = $(R.id.item_pest_tv_type);
        tvContent = $(R.id.item_pest_tv_content);
    }

    @Override
    public void setData(PestVO data) {
        super.setData(data);
        // The picture file name goes through StringUtil.removeCharRear with "." before it is given
        // to the image loader.
        FrescoUtil.showImageSmall(StringUtil.removeCharRear(data.getPicFileName(), "."), sdvImage);
        tvName.setText(data.getName());
        // The control method is shown when StringUtil finds it non-empty; otherwise the damage
        // description is shown.
        tvContent.setText(StringUtil.isStrEmpty(data.getMethod()) ? data.getDamage() : data.getMethod());
        // Position 4 gives 4 % 3 = 1, which is the red "大体相同" label. A negative position matches
        // no case, so the label keeps whatever this recycled view showed before.
        switch (getAdapterPosition() % 3) {
            case 1:
                tvType.setText("大体相同");
                tvType.setTextColor(getContext().getResources().getColor(R.color.colorRed));
                tvType.setBackgroundResource(R.drawable.shape_red_radius_2dp);
                break;
            case 0:
                tvType.setText("相差无几");
                tvType.setTextColor(getContext().getResources().getColor(R.color.app_color));
                tvType.setBackgroundResource(R.drawable.shape_app_color_width_1dp_radius_2dp);
                break;
            case 2:
                tvType.setText("略有差异");
                tvType.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
                tvType.setBackgroundResource(R.drawable.shape_orange_radius_2dp);
                break;
        }
    }
}
