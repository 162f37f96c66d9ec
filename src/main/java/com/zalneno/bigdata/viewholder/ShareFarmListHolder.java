/*
 * Binds a farm product summary to a list row: its first image, its sales count, and a title, price
 * and deposit line chosen by how many price entries the product has. One entry whose attribute
 * name is exactly "出售" shows a plain price and hides the deposit. Two entries, or one entry with
 * another name, show the deposit and a price per unit.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShareFarmListHolder extends BaseViewHolder<ShareFarmListVO> {

    private SimpleDraweeView ivPicture;
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvPrice;
    private TextView tvSales;

    public ShareFarmListHolder(ViewGroup parent) {
        super(parent, R.layout.item_share_farm_list);
        ivPicture = $(R.id.sdv_images);
        tvTitle = $(R.id.tv_title);
        tvType = $(R.id.tv_type);
        tvPrice = $(R.id.tv_price);
        tvSales= $(R.id.tv_sales);
    }

    @Override
    public void setData(ShareFarmListVO data) {
        super.setData(data);

        // An empty URL is used when the product has no images, so the image view is still reset on
        // a recycled row.
        String url = "";
        if( data.getProductImageList() !=null && data.getProductImageList().size() > 0){
            url = data.getProductImageList().get(0).getImage();
        }
        FrescoUtil.showImageSmall(url, ivPicture);
        tvSales.setText("销量："+data.getSaleNum());

        // With a null list, or a size other than 1 or 2, the title, price and deposit views are
        // not touched and keep what the recycled row showed last.
        if( data.getAgricultureProductPriceList() !=null ) {
            switch (data.getAgricultureProductPriceList().size()) {
                case 1 :
                    // Exact, case-sensitive match on the single entry's attribute name; any other
                    // name falls to the deposit layout.
                    if ( data.getAgricultureProductPriceList().get(0).getAttrName().equals("出售")){
                        tvType.setVisibility(View.GONE);
                        tvPrice.setText(data.getPrice()+"元");
                        tvTitle.setText("" + data.getName());
                    }else {
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("保证金￥" + data.getEnsureMoney() + "元");
                        // The price is joined with the unit name; a price of 12 with unit 斤 gives
                        // "12元/斤".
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
