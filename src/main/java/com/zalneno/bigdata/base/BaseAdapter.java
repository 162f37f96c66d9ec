/*
 * An adapter base class that reuses ListView rows: a new row gets its view from buildConvertView
 * and its holder from buildHolder, and the holder is stored as the row's tag. A recycled row only
 * has its holder read back. Every row then goes through bindViewData with its data and position.
 * The list is never null, so getCount and getItem can rely on it.
 */
package com.zalneno.bigdata.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类: H is the row holder (kept as the row's tag), T the row data. Subclasses
 * build the row view, its holder and bind the data.
 */
public abstract class BaseAdapter<H, T> extends android.widget.BaseAdapter {

    protected Context context;
    protected LayoutInflater layoutInflater;
    protected List<T> listData;

    public BaseAdapter(Context context, List<T> listData) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 and does not fail.
        this.listData = listData != null ? listData : new ArrayList<T>();
    }

    public List<T> getListData() {
        // Returns the list the adapter uses, not a copy; after changing it, the caller must call
        // notifyDataSetChanged itself.
        return listData;
    }

    // 替换数据并刷新
    public void setListData(List<T> listData) {
        // The caller's list is kept as the same reference, so later changes to it show up in the
        // adapter.
        this.listData = listData != null ? listData : new ArrayList<T>();
        notifyDataSetChanged();
    }

    // 清空数据并刷新
    public void clearListData() {
        listData = new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when rows are added or removed.
        return position;
    }

    protected View inflate(int layout, ViewGroup parent) {
        return layoutInflater.inflate(layout, parent, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = buildConvertView(layoutInflater, parent);
            holder = buildHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast holds only because every tag is set on the branch above; a row view with
            // another tag would fail when the holder is used.
            holder = (H) convertView.getTag();
        }
        bindViewData(holder, getItem(position), position);
        return convertView;
    }

    public abstract View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent);

    public abstract H buildHolder(View convertView);

    public abstract void bindViewData(H holder, T data, int position);
}
