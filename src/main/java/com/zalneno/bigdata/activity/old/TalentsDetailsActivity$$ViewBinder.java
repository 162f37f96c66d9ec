/*
 * Connects each view field of a TalentsDetailsActivity to its view in the layout, and sends clicks
 * on the phone row and the chat row to the activity's onViewClicked. bind fills fields that the
 * activity reads in setView and onViewClicked, and unbind nulls those same fields again. Views are
 * found one after another through the Finder, so the first missing id stops binding with an error
 * naming that field.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TalentsDetailsActivity$$ViewBinder<T extends TalentsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is required: findRequiredView throws rather than returning null, and the description
     * string is what that error reports. castView then casts the found view to the field's
     * declared type, so a layout view of the wrong widget class also fails here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
        target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
        view = finder.findRequiredView(source, R.id.tv_demand_name, "field 'tvDemandName'");
        target.tvDemandName = finder.castView(view, R.id.tv_demand_name, "field 'tvDemandName'");
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
        target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
        target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.layout_chat_tel, "field 'layoutChatTel'");
        target.layoutChatTel = finder.castView(view, R.id.layout_chat_tel, "field 'layoutChatTel'");
        view = finder.findRequiredView(source, R.id.sdv_tel, "field 'sdvTel'");
        target.sdvTel = finder.castView(view, R.id.sdv_tel, "field 'sdvTel'");
        // This id both fills a field and receives a click handler, which is why its description
        // names the field and the method.
        view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel' and method 'onViewClicked'");
        target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not dial twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_work_time, "field 'layoutWorkTime'");
        target.layoutWorkTime = finder.castView(view, R.id.layout_work_time, "field 'layoutWorkTime'");
        // viewWorkTime is declared as a plain View, so no cast is needed and the found view is
        // assigned as it is.
        view = finder.findRequiredView(source, R.id.view_work_time, "field 'viewWorkTime'");
        target.viewWorkTime = view;
        // layout_chat gets only a click handler and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.layout_chat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay on their views until those views are
     * discarded with the layout.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvPeopleNum = null;
        target.tvDemandName = null;
        target.tvStartDate = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.layoutChatTel = null;
        target.sdvTel = null;
        target.layoutTel = null;
        target.layoutWorkTime = null;
        target.viewWorkTime = null;
    }
}
