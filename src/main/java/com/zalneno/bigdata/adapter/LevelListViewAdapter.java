/*
 * One level of the province, city and county picker, showing Level names in item_mall_type rows.
 * Selection changes in two ways. A tap runs the listener set in bindViewData, which updates
 * selectedPos, refreshes and then calls onItemClickListener. setSelectedPositionNoNotify, called
 * from code, changes the selection without calling any listener. The same selectedPos drives the
 * highlight in both cases.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.db.Level;

import java.util.List;

/**
 * 省/市/县 列表: one level of the region filter. A tap selects the row (highlighted) and tells the
 * OnItemClickListener its position. setSelectedPositionNoNotify selects a row of the given list
 * without a click; when that list is not the one shown it becomes the shown list.
 */
public class LevelListViewAdapter extends BaseAdapter<LevelListViewAdapter.Holder, Level> {

    private int selectedPos = -1;
    private OnItemClickListener onItemClickListener;

    public LevelListViewAdapter(Context context, List<Level> listData) {
        super(context, listData);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectedPositionNoNotify(int position, List<Level> list) {
        selectedPos = position;
        // Compared by identity with the base adapter's listData. An equal but different list still
        // replaces it, while the same instance leaves the rows untouched here, so the new
        // highlight appears at the next redraw.
        if (list != null && list != listData) {
            // the caller handed a new list: show it
            setListData(list);
        }
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent) {
        return inflate(R.layout.item_mall_type, parent);
    }

    @Override
    public Holder buildHolder(View convertView) {
        Holder holder = new Holder();
        holder.root = convertView;
        holder.tvName = (TextView) convertView.findViewById(R.id.item_tv_type);
        return holder;
    }

    @Override
    public void bindViewData(Holder holder, Level data, final int position) {
        holder.tvName.setText(data.getName());
        holder.tvName.setBackgroundResource(position == selectedPos
                ? R.drawable.shape_real_time_type : R.drawable.shape_data_type_null);
        // A new listener on every bind captures this row's position, so a recycled view always
        // reports the position it now shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is updated and redrawn before the callback, so the listener sees the
                // new selection and can still change it, e.g. with setSelectedPositionNoNotify.
                selectedPos = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    static class Holder {
        View root;
        TextView tvName;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
