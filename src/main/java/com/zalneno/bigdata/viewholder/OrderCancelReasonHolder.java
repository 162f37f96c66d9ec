/*
 * Shows one order-cancel reason and styles it by its isSelected flag. A selected row gets 16dp
 * black text on a fixed background color, and any other row gets 14dp gray text on white. Every
 * bind sets all three properties, so the list shows the current choice after each rebind.
 */
package com.zalneno.bigdata.viewholder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CancelReasonVO;
import com.zalneno.bigdata.toolkit.Utils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OrderCancelReasonHolder extends BaseViewHolder<CancelReasonVO> {

    private TextView tvCancelReason;

    public OrderCancelReasonHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_cancel_reason);
        tvCancelReason = (TextView) $(R.id.tv_cancel_reason);
    }

    @Override
    public void setData(CancelReasonVO reasons) {
        super.setData(reasons);

        tvCancelReason.setText(reasons != null ? reasons.getCancelReason() : "");

        if (reasons.isSelected()) {
            // dip2px converts the dp size to pixels, and COMPLEX_UNIT_PX applies that value as is,
            // so the size isn't scaled a second time.
            tvCancelReason.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(getContext(), 16.0F));
            tvCancelReason.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
            tvCancelReason.setBackgroundColor(Color.parseColor("#CCCCCC"));
        } else {
            tvCancelReason.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(getContext(), 14.0F));
            tvCancelReason.setTextColor(getContext().getResources().getColor(R.color.colorFontGray));
            tvCancelReason.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
        }
    }
}
