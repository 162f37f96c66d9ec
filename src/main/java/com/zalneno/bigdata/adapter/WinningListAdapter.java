/*
 * Shows WinningVO winners in item_winning rows through the project's BaseAdapter. Each row holds
 * the winner's tel field in one view and the gift name in the other.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.entity.WinningVO;

import java.util.List;

public class WinningListAdapter extends BaseAdapter<WinningListAdapter.WinningHolder, WinningVO> {

    public WinningListAdapter(Context context, List<WinningVO> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent) {
        return inflate(R.layout.item_winning, parent);
    }

    @Override
    public WinningHolder buildHolder(View convertView) {
        WinningHolder holder = new WinningHolder();
        holder.tvName = (TextView) convertView.findViewById(R.id.winning_tv_name);
        holder.tvPrize = (TextView) convertView.findViewById(R.id.winning_tv_prize);
        return holder;
    }

    @Override
    public void bindViewData(WinningHolder holder, WinningVO winningVO, int position) {
        // The tel value follows the Chinese word for congratulations and a space, so a tel of X
        // shows as "恭喜 X".
        holder.tvName.setText("恭喜 " + winningVO.getTel());
        // Concatenating with "" turns the gift name into a String for setText, whatever its
        // declared type.
        holder.tvPrize.setText("" + winningVO.getGiftName());
    }


    class WinningHolder {
        TextView tvName, tvPrize;
    }
}
