/*
 * Shows one assessment option as a label with a checkbox whose state mirrors the option's checked
 * flag.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AssessOptsVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AssessOptsHolder extends BaseViewHolder<AssessOptsVO> {
    private TextView textView;
    private CheckBox checkBox;

    public AssessOptsHolder(ViewGroup parent) {
        super(parent, R.layout.item_assess_opts);
        textView = $(R.id.assess_opts_tv_issue);
        checkBox = $(R.id.assess_opts_checkbox);
    }

    @Override
    public void setData(final AssessOptsVO data) {
        super.setData(data);
        textView.setText(data.getName());
        // Both states are set explicitly because the holder is recycled. This holder adds no
        // listener, so tapping the box does not change the option's data.
        if (data.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
