/*
 * Binds an unlisted farm product to a row with two actions. Relisting reports the adapter position
 * to ICallBackActivity.manage, and editing reports it to edit. Both handlers are set on each bind
 * and read the position when clicked. The image, title, price and deposit follow the same rules as
 * the listed-product row: one entry named "出售" gives a plain price, and otherwise the deposit is
 * shown with a price per unit.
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

public class ShareFarmSoldOutHolder extends BaseViewHolder<ShareFarmListVO> {

    private SimpleDraweeView ivPicture;
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvPrice, tvSell,tvEdit;
    /**
     * Owner that performs relist and edit for the position it is given.
     */
    private ICallBackActivity iCallBack;

    public ShareFarmSoldOutHolder(ViewGroup parent, ICallBackActivity iCallBack) {
        super(parent, R.layout.item_share_sold_out);
        ivPicture = $(R.id.sdv_images);
        tvTitle = $(R.id.tv_title);
        tvType = $(R.id.tv_type);
        tvPrice = $(R.id.tv_price);
        tvSell = $(R.id.tv_sell);
        tvEdit = $(R.id.tv_edit);
        this.iCallBack = iCallBack;
    }

    @Override
    public void setData(ShareFarmListVO data) {
        super.setData(data);

        //已下架页面
        //重新上架
        tvSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCallBack.manage(getAdapterPosition());
            }
        });

        //编辑
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCallBack.edit(getAdapterPosition());
            }
        });

        String url = "";
        // Guarding on size > 0 avoids an index error on an empty image list.
        if( data.getProductImageList() !=null && data.getProductImageList().size() > 0){
            url = data.getProductImageList().get(0).getImage();
        }
        FrescoUtil.showImageSmall(url, ivPicture);

        if( data.getAgricultureProductPriceList() !=null ) {
            // Only 1 or 2 price entries update the text; other counts leave what the recycled row
            // last showed.
            switch (data.getAgricultureProductPriceList().size()) {
                case 1 :
                    if ( data.getAgricultureProductPriceList().get(0).getAttrName().equals("出售")){
                        tvType.setVisibility(View.GONE);
                        tvPrice.setText(data.getPrice()+"元");
                        tvTitle.setText("" + data.getName());
                    }else {
                        tvType.setVisibility(View.VISIBLE);
                        // The deposit is shown as "保证金￥" + amount + "元"; an amount of 50 gives
                        // "保证金￥50元".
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
