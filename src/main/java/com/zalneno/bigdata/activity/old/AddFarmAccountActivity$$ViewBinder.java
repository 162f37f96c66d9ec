/*
 * Binds the views of the account-entry screen to fields of AddFarmAccountActivity and sends clicks
 * on the date row, the four image slots and the save button to its onViewClicked. bind looks up
 * each view by id, casts it into the matching field, and attaches a DebouncingOnClickListener
 * where the screen needs a click handler. unbind clears the same eleven fields. bind has to run
 * before the activity reads any of these fields; the activity calls ButterKnife.bind in onCreate.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by AddFarmAccountActivity, so the same binder fills the fields of that activity or
 * of a subclass.
 */
public class AddFarmAccountActivity$$ViewBinder<T extends AddFarmAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each listener is attached to the view
        // just found, before the next lookup replaces it.
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field in the error it raises.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The date row is both stored in a field and given a click handler, so its description
        // names the field and the method.
        view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
        target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
        // Debouncing drops a click that arrives while an earlier one is still being handled, so a
        // quick double tap opens only one date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All four image slots share onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.sdv_img0, "field 'sdvImg0' and method 'onViewClicked'");
        target.sdvImg0 = finder.castView(view, R.id.sdv_img0, "field 'sdvImg0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img1, "field 'sdvImg1' and method 'onViewClicked'");
        target.sdvImg1 = finder.castView(view, R.id.sdv_img1, "field 'sdvImg1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img2, "field 'sdvImg2' and method 'onViewClicked'");
        target.sdvImg2 = finder.castView(view, R.id.sdv_img2, "field 'sdvImg2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img3, "field 'sdvImg3' and method 'onViewClicked'");
        target.sdvImg3 = finder.castView(view, R.id.sdv_img3, "field 'sdvImg3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        // Debouncing the save button keeps a double tap from sending the save request twice.
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity holds no references to the views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvName = null;
        target.etMoney = null;
        target.tvTime = null;
        target.layoutTime = null;
        target.sdvImg0 = null;
        target.sdvImg1 = null;
        target.sdvImg2 = null;
        target.sdvImg3 = null;
        target.etRemark = null;
        target.btSave = null;
    }
}
