/*
 * Binds one category of the bookkeeping statistics to a row. It shows an icon from the same
 * parallel Constant arrays used by the entry list, the amount after a yuan sign, the category
 * name, the share text, and a progress bar driven by that share.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.entity.FarmAccountsStatisticsVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：记事统计列表
 */
public class FarmAccountStatisticsHolder extends BaseViewHolder<FarmAccountsStatisticsVO> {

    private ImageView ivImg;
    private TextView tvMoney;
    private TextView tvName;
    private TextView tvNum;
    private ProgressBar pb;

    public FarmAccountStatisticsHolder(ViewGroup parent) {
        super(parent, R.layout.item_farm_acc_statistics);

        ivImg = $(R.id.iv_img);
        tvMoney = $(R.id.tv_money);
        tvName = $(R.id.tv_name);
        tvNum = $(R.id.tv_num);
        pb = $(R.id.pb);
    }

    @Override
    public void setData(FarmAccountsStatisticsVO data) {
        super.setData(data);

        // Looks up the icon by type code and stops at the first match. A null code or a code with
        // no match leaves the image view as it was.
        if (data.getAccountTypeCode() != null) {
            for (int m = 0; m < Constant.FARM_ACCOUNT_TYPE_ARRAY.length; m++) {
                if (Constant.FARM_ACCOUNT_TYPE_ARRAY[m].equals(data.getAccountTypeCode())) {
                    ivImg.setImageResource(Constant.FARM_ACCOUNT_IMAGE_ARRAY[m]);
                    break;
                }
            }
        }

        tvMoney.setText("￥" + data.getMoney());
        tvName.setText("" + data.getAccountTypeName());
        tvNum.setText("" + data.getProportion());
        int pro;
        // The share is a string such as 12.5% or 40%. Its integer part is the text before the
        // first dot, or before the percent sign when there is no dot, so 12.5% gives 12 and 40%
        // gives 40.
        if (data.getProportion().contains(".")) {
            pro = Integer.parseInt(data.getProportion().substring(0, data.getProportion().indexOf(".")));
        } else {
            pro = Integer.parseInt(data.getProportion().substring(0, data.getProportion().indexOf("%")));
        }
        // The truncated integer part, not a rounded share, sets the progress, so 12.9% sets 12.
        pb.setProgress(pro);
    }
}
