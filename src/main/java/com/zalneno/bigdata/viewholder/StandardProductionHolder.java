/*
 * Binds one production plan to a row with crop name, phase, area and seed date, plus edit, delete
 * and new-agriculture entries. Edit and delete go to IMyNhbPos with the adapter position read at
 * tap time; the new-agriculture entry opens its activity directly with the plan's product standard
 * id. A stored farm-operation flag decides whether that entry and its divider show.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.NewAgricultureActivity;
import com.zalneno.bigdata.entity.ProductPlanListVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class StandardProductionHolder extends BaseViewHolder<ProductPlanListVO> {
    private TextView tvName,tvMode,tvStage,tvTime,tvArea;
    private View view;
    private LinearLayout layoutEdit,layoutDelete,layoutNewAgr;
    private IMyNhbPos iMyNhbPos;

    public StandardProductionHolder(ViewGroup parent,IMyNhbPos iMyNhbPos) {
        super(parent, R.layout.item_standard_production_v2);
        this.iMyNhbPos = iMyNhbPos;

        tvName=(TextView)$(R.id.tv_name);
        tvMode=(TextView)$(R.id.tv_mode);
        tvStage=(TextView)$(R.id.tv_stage);
        tvTime=(TextView)$(R.id.tv_time);
        view=(View)$(R.id.view);
        tvArea=(TextView)$(R.id.tv_area);
        layoutEdit=(LinearLayout)$(R.id.layout_edit);
        layoutDelete=(LinearLayout)$(R.id.layout_delete);
        layoutNewAgr=(LinearLayout)$(R.id.layout_new_agr);
    }

    @Override
    public void setData(final ProductPlanListVO productPlanListVO) {
        super.setData(productPlanListVO);

        // getCropType() must be non-null; missing phase info gives an empty phase, and the area
        // gets the mu suffix, e.g. 2.5 shows as 2.5亩.
        tvName.setText(productPlanListVO.getCropType().getName()+"");
        tvStage.setText(productPlanListVO.getPhaseMsgInfo()!=null?productPlanListVO.getPhaseMsgInfo().getPhaseName():"");
        tvArea.setText(productPlanListVO.getPlantSize()+"亩");
        tvTime.setText(DateUtil.StringToString(productPlanListVO.getSeedDate(), DateStyle.YYYY_MM_DD_EN));

        // Both branches set visibility explicitly because the holder is recycled; a flag of "1"
        // hides the entry and its divider view, any other value shows them.
        if(AdminXML.getFarmOperation(getContext()).equals("1")){
            layoutNewAgr.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }else{
            layoutNewAgr.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }

        layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyNhbPos.edit(getAdapterPosition());
            }
        });

        layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyNhbPos.del(getAdapterPosition());
            }
        });

        layoutNewAgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product standard is read at tap time, so getProductStandard() must be
                // non-null then, and the cast requires an Activity context.
                GotoUtil.gotoActivity((Activity)getContext(), NewAgricultureActivity.class,"ID",productPlanListVO.getProductStandard().getId());
            }
        });
    }
}
