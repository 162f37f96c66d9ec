// Stand-in for the com.zhy.view.flowlayout library (not served by any registry here): the data of a
// TagFlowLayout. Subclasses make one view a tag; the adapter also holds the preset selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Replaces the data and rebuilds the tags; the preset selection is kept. */
    public void setData(List<T> datas) {
        mTagDatas = datas;
        notifyDataChanged();
    }

    /** Sets the selected positions (none clears the selection) and shows them at once. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return new HashSet<>(mCheckedPosList);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    List<T> getDatas() {
        return mTagDatas == null ? new ArrayList<T>() : mTagDatas;
    }
}
