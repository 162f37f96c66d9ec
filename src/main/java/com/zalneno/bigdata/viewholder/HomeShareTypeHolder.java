/*
 * Inflates the home share-type row layout for a ServiceInfoTypeVO item; it does not override
 * setData, so it binds no item fields itself.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ServiceInfoTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class HomeShareTypeHolder extends BaseViewHolder<ServiceInfoTypeVO> {

    public HomeShareTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_share_type);
    }
}
