/*
 * Binds a farm bookkeeping entry to a list row: an icon chosen by account type, a signed and
 * colored amount, the type name and the date. Icons come from two parallel arrays in Constant: the
 * code at index m in FARM_ACCOUNT_TYPE_ARRAY selects the image at the same index in
 * FARM_ACCOUNT_IMAGE_ARRAY.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.entity.FarmAccountsVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：记事列表
 */
public class FarmAccountListHolder extends BaseViewHolder<FarmAccountsVO> {

    private ImageView ivImg;
    private TextView tvMoney;
    private TextView tvName;
    private TextView tvTime;

    public FarmAccountListHolder(ViewGroup parent) {
        super(parent, R.layout.item_farm_acc_list);

        ivImg = $(R.id.iv_img);
        tvMoney = $(R.id.tv_money);
        tvName = $(R.id.tv_name);
        tvTime = $(R.id.tv_time);
    }

    @Override
    public void setData(FarmAccountsVO data) {
        super.setData(data);

        if (data.getAccountType() != null) {
            // The linear search stops at the first matching code. When no code matches, or the
            // account type is null, the image view is not set here.
            for (int m = 0; m < Constant.FARM_ACCOUNT_TYPE_ARRAY.length; m++) {
                if (Constant.FARM_ACCOUNT_TYPE_ARRAY[m].equals(data.getAccountType().getCode())) {
                    ivImg.setImageResource(Constant.FARM_ACCOUNT_IMAGE_ARRAY[m]);
                    break;
                }
            }
        }

        // Type 0 is income, shown with a plus sign in the app color. Every other type is shown as
        // an expense with a minus sign in red, so 50 becomes -50.
        if (data.getType() == 0) {//收入
            tvMoney.setText("+" + data.getMoney());
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.app_color));
        } else {
            tvMoney.setText("-" + data.getMoney());
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.colorFontRed));
        }
        // A null account type shows the fixed 其他 label.
        tvName.setText(data.getAccountType() != null ? data.getAccountType().getName() : "其他");
        // DateUtil reformats the stored date string into year-month-day style.
        tvTime.setText(DateUtil.StringToString(data.getAccountDate(), DateStyle.YYYY_MM_DD));
    }
}
