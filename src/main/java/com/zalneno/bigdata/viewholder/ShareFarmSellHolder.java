/*
 * Binds a listed farm product to a row with a take-down button. Pressing it reports the row's
 * adapter position to ICallBackActivity.cancel. Image and price formatting follow the same rules
 * as the general farm list row, but no sales count is shown. One price entry named "出售" shows a
 * plain price with the deposit hidden, and other cases with one or two entries show the deposit
 * and a price per unit.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.interfaces.ICallBackActivity;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 实现已上架
 */
public class ShareFarmSellHolder extends BaseViewHolder<ShareFarmListVO> {

    private SimpleDraweeView ivPicture;
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvPrice;
    private TextView tvSoldOut;
    /**
     * Owner that handles the take-down action, by adapter position.
     */
    private ICallBackActivity iCallBack;

    public ShareFarmSellHolder(ViewGroup parent, ICallBackActivity iCallBack) {
        super(parent, R.layout.item_share_sell);
        ivPicture = $(R.id.sdv_images);
        tvTitle = $(R.id.tv_title);
        tvType = $(R.id.tv_type);
        tvPrice = $(R.id.tv_price);
        tvSoldOut = $(R.id.tv_sold_out);
        this.iCallBack = iCallBack;
    }

    @Override
    public void setData(ShareFarmListVO data) {
        super.setData(data);

        //已上架的实现下架
        tvSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it is still correct after rows above this
                // one are inserted or removed.
                iCallBack.cancel(getAdapterPosition());
            }
        });

        String url = "";
        // Only the first image is shown; with none, an empty URL clears the view.
        if( data.getProductImageList() !=null && data.getProductImageList().size() > 0){
            url = data.getProductImageList().get(0).getImage();
        }
        FrescoUtil.showImageSmall(url, ivPicture);

        // Sizes other than 1 or 2, or a null list, leave the title, price and deposit texts from
        // the row's previous bind.
        if( data.getAgricultureProductPriceList() !=null ) {
            switch (data.getAgricultureProductPriceList().size()) {
                case 1 :
                    // An exact match on "出售" takes the plain-price layout; anything else,
                    // including a differently spaced name, takes the deposit layout.
                    if ( data.getAgricultureProductPriceList().get(0).getAttrName().equals("出售")){
                        tvType.setVisibility(View.GONE);
                        tvPrice.setText(data.getPrice()+"元");
                        tvTitle.setText("" + data.getName());
                    }else {
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("保证金￥" + data.getEnsureMoney() + "元");
                        tvPrice.setText(data.getPrice()+"元/" + data.getUnit().getName());
                        tvTitle.setText("" + data.getName());
                    }
                    break;
                case 2 :
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("保证金￥" + data.getEnsureMoney() + "元");
                    tvPrice.setText(data.getPrice()+"元/" + data.getUnit().getName());
                    tvTitle.setText("" + data.getName());
                    break;
            }
        }

    }
}
