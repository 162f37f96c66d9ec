/*
 * Shows an EnterpriselistVO's name in a single-text row of the member-management submenu, looking
 * the view up once and setting its text on each bind.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.EnterpriselistVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 成员管理 二级菜单HOlder
 */
public class ManagementListHolder extends BaseViewHolder<EnterpriselistVO> {
    private TextView tvName;

    public ManagementListHolder(ViewGroup parent) {
        super(parent, R.layout.item_management_list);
        tvName = $(R.id.tv_name);
    }

    @Override
    public void setData(final EnterpriselistVO data) {
        super.setData(data);
        tvName.setText(data.getName());
    }

}
