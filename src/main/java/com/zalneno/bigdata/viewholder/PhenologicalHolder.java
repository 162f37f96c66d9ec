/*
 * Shows one growth phase as a name, a small image and a highlight state. The checked flag switches
 * both the text colour and the container background. Because both branches set both, a recycled
 * holder drops a previous selection.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PhenologicalHolder extends BaseViewHolder<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> {

    private TextView tvName;
    private SimpleDraweeView sdv;
    private LinearLayout layout;
    public PhenologicalHolder(ViewGroup parent) {
        super(parent, R.layout.item_phenological);

        tvName = $(R.id.tv_name);
        sdv = $(R.id.sdv);
        layout=$(R.id.layout);
    }

    @Override
    public void setData(PlanProductVO.ProductStandardBean.PhaseMsgInfosBean data) {
        super.setData(data);
        // A null phase name appears as "null" through concatenation.
        tvName.setText(""+data.getPhaseName());
        if (data.isChecked()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.app_color));
            layout.setBackgroundResource(R.drawable.shape_app_line);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
            layout.setBackgroundResource(R.drawable.shape_empty);
        }
        // The suffix is appended to the stored picture key, so "abc" requests "abc_s"; a null key
        // becomes "null_s".
        FrescoUtil.showImageForURL(data.getPhasePic() + "_s", sdv);
    }
}
