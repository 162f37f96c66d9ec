/*
 * Shows ShareCitysVO names in a ListView, with one row that can be highlighted through
 * setSelectPosition and an optional checkbox per row. When checkboxes are shown, each tap is
 * reported to the ICheckBox callback with the new checked state, the adapter's type value and the
 * row position. The checked state drawn comes from the item's isChecked. setDatas replaces the
 * list and redraws.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ShareCitysVO;
import com.zalneno.bigdata.interfaces.ICheckBox;

import java.util.List;

public class ShareCity1Adapter extends BaseAdapter {

    private Context mContext;
    private  List<ShareCitysVO> mDatas;
    /**
     * -1 means no row is highlighted; getView compares this value with each row's position.
     */
    private int mPosition = -1;
    private   ICheckBox iCheckBox;
    private  int type;
    private  boolean isShowChecked;

    private final LayoutInflater layoutInflater;

    /**
     * 默认构造参数
     *
     * @param context
     * @param datas   数据源
     */
    public ShareCity1Adapter(Context context, List<ShareCitysVO> datas, ICheckBox iCheckBox, int type,
                             boolean isShowChecked) {
        this.mContext = context;
        this.mDatas = datas;
        this.iCheckBox = iCheckBox;
        this.type = type;
        this.isShowChecked = isShowChecked;
        this.layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }


    @Override
    public ShareCitysVO getItem(int position) {
        return mDatas.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_share_city, parent, false);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 判断是否需要设置成不同的颜色
        if (mPosition >= 0 && mPosition == position) {
            // Only the row at mPosition gets app_color. Every other row is reset to black,
            // including a recycled view that was highlighted before.
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.app_color));
        } else {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.colorFontBlack));
        }
        if(isShowChecked){
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iCheckBox.checked(viewHolder.checkBox.isChecked(), type, position);
                }
            });
            // Restoring the state with setChecked does not fire the click listener, so rebinding a
            // row sends no callback.
            viewHolder.checkBox.setChecked(mDatas.get(position).isChecked());
        }else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // 设置数据
        viewHolder.textView.setText(mDatas.get(position).getName());
        return convertView;
    }

    /**
     * 设置索引
     *
     * @param position
     */
    public void setSelectPosition(int position) {
        // Set -1 to clear the highlight; the redraw repaints the text color of every visible row.
        this.mPosition = position;
        this.notifyDataSetChanged();
    }

    public void setDatas(List<ShareCitysVO> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * 得到当前索引的数据
     *
     * @return
     */
    public ShareCitysVO getCurrentPositionItem() {
        // Needs a valid selection first: with mPosition still -1 or past the end of the list, get
        // throws IndexOutOfBoundsException.
        return mDatas.get(mPosition);
    }

    private static class ViewHolder {
        CheckBox checkBox;
        TextView textView;
    }
}
