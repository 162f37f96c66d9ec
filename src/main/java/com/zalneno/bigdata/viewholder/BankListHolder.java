/*
 * Shows a saved bank card with its bank, card number, branch and account holder. Taps on its
 * delete view are reported to the ICallBackPos passed in by the creator.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.BankListVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class BankListHolder extends BaseViewHolder<BankListVO> {
    private TextView tvBank,tvNumber,tvBranch,tvName,tvDelete;
    private ICallBackPos iCallBackPos;
    public BankListHolder(ViewGroup parent,ICallBackPos iCallBackPos) {
        super(parent, R.layout.item_bank_list);
        this.iCallBackPos = iCallBackPos;
        tvBank = $(R.id.tv_bank);
        tvNumber = $(R.id.tv_number);
        tvBranch = $(R.id.tv_branch);
        tvName = $(R.id.tv_name);
        tvDelete = $(R.id.tv_delete);
    }

    @Override
    public void setData(BankListVO bank) {
        super.setData(bank);
        tvBank.setText(bank.getBankName() + "");
        // The card number and the holder name are each wrapped in full-width parentheses, the name
        // after the 开户名： label.
        tvNumber.setText("（" + bank.getCardNumber() + "）");
        tvBranch.setText(bank.getBranchName() + "");
        tvName.setText("（开户名：" + bank.getUserName() +"）");
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects moves since binding.
                // RecyclerView reports NO_POSITION (-1) while the holder has no current position.
                iCallBackPos.clickOk(getAdapterPosition());
            }
        });
    }
}
