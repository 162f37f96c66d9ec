/*
 * Shows a list of MyExpertVO entries, one name per item_my_expert row, by filling the three hooks
 * of the project's BaseAdapter. The hooks inflate a row, wrap its name view in a MyExpertsHolder,
 * and set the text for each item.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.entity.MyExpertVO;
import com.zalneno.bigdata.viewholder.MyExpertsHolder;

import java.util.List;

public class MyExpertsAdapter extends BaseAdapter<MyExpertsHolder, MyExpertVO> {

    public MyExpertsAdapter(Context context, List<MyExpertVO> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent) {
        return inflate(R.layout.item_my_expert, parent);
    }

    @Override
    public MyExpertsHolder buildHolder(View convertView) {
        MyExpertsHolder holder = new MyExpertsHolder();
        holder.title = (TextView) convertView.findViewById(R.id.name);
        return holder;
    }

    @Override
    public void bindViewData(MyExpertsHolder holder, MyExpertVO pesticideVO, int position) {
        // A null name is shown as an empty string rather than being passed to setText.
        holder.title.setText(pesticideVO.getName() == null ? "" : pesticideVO.getName());
    }

}
