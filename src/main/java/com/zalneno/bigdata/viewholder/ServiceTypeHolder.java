/*
 * Only inflates item_service_type for a service type entry; it finds no views and overrides no
 * binding.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ServiceInfoTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * <p/>
 * 描述：农信通_服务
 */
public class ServiceTypeHolder extends BaseViewHolder<ServiceInfoTypeVO> {

    public ServiceTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_type);
    }
}
