/*
 * Fills one exchange record row with the time, item name, point total and quantity.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MyExchangeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 兑换记录
 */
public class MyExchangeHolder extends BaseViewHolder<MyExchangeVO> {

    private TextView tvTime;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvNum;

    public MyExchangeHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_my_exchange);

        tvTime = $(R.id.my_ex_tv_time);
        tvName = $(R.id.my_ex_tv_name);
        tvPrice = $(R.id.my_ex_tv_price);
        tvNum = $(R.id.my_ex_tv_num);
    }

    @Override
    public void setData(MyExchangeVO data) {
        super.setData(data);
        // Every space in the creation time becomes a line break, so a "date time" value shows on
        // two lines. The +"" turns any value, including null, into text.
        tvTime.setText((data.getCreateAt()+"").replace(" ","\n"));
        tvName.setText(data.getName()+"");
        tvPrice.setText(data.getPointTotalValue()+"");
        // The quantity gets an "x" prefix, so an amount of 3 shows as "x3".
        tvNum.setText("x"+data.getExchangeAmount());

    }
}
