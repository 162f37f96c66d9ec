/*
 * Shows one saved favourite (image, title and creation time) and wires its cancel label to a
 * confirmation dialog. Only when the user confirms does it report the row's position through the
 * ICallBackPos passed to the constructor. What happens to the item after that is left to that
 * callback.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CollectVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 我的收藏
 */

public class CollectHolder extends BaseViewHolder<CollectVO> {

    private SimpleDraweeView ivPicture;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvCancel;
    private ICallBackPos iCallBackPos;

    public CollectHolder(ViewGroup parent, ICallBackPos iCallBackPos) {
        super(parent, R.layout.item_collect);
        ivPicture = $(R.id.sdv_images);
        tvTitle = $(R.id.tv_title);
        tvTime = $(R.id.tv_time);
        tvCancel = $(R.id.tv_cancel);
        this.iCallBackPos = iCallBackPos;
    }

    @Override
    public void setData(CollectVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getPicture(), ivPicture);
        tvTitle.setText(data.getTitle() + "");
        tvTime.setText(data.getCreateTime() + "");

        //取消收藏
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content("确定要取消收藏这条信息？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The position is read when the dialog is confirmed, not at bind
                                // time, so it reflects any moves made since then. It can be
                                // RecyclerView.NO_POSITION (-1) if the row has gone from the
                                // adapter meanwhile.
                                iCallBackPos.clickOk(getAdapterPosition());
                            }
                        })
                        .show();
            }
        });

    }

}
