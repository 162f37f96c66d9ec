/*
 * Shows one storage mode's name as the only text of a popup-list row; nothing else is bound and no
 * listener is attached.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.StorageModeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class StorageHolder extends BaseViewHolder<StorageModeVO> {
    private TextView tvContent;
    public StorageHolder(ViewGroup parent) {
        super(parent, R.layout.item_popupwindow);
        tvContent = (TextView)$(R.id.item_popup_window_tv_content);
    }

    @Override
    public void setData(StorageModeVO data) {
        super.setData(data);

        // A null name is shown as empty text rather than the word "null".
        tvContent.setText(data.getStorageModeName()==null?"":data.getStorageModeName());

    }
}
