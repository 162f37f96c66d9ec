/*
 * Binds one MyFarmListVO into a farm entry row. It shows the last segment of the type path as the
 * name, plus the estate number and the full type path. The delete icon opens a confirmation
 * dialog. Only a confirmed delete passes the row's adapter position to IDeleteBack, which owns the
 * removal.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MyFarmListVO;
import com.zalneno.bigdata.interfaces.IDeleteBack;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyFarmListHolder extends BaseViewHolder<MyFarmListVO> {

    private TextView tvName;
    private TextView tvArea;
    private TextView tvType;
    private ImageView imageView;
    private IDeleteBack iDeleteBack;

    public MyFarmListHolder(ViewGroup viewGroup, IDeleteBack iDeleteBack) {
        super(viewGroup, R.layout.item_my_farm_list);

        this.iDeleteBack = iDeleteBack;

        tvName = $(R.id.tv_name);
        tvArea = $(R.id.tv_area);
        tvType = $(R.id.tv_type);
        imageView = $(R.id.iv_delete);
    }

    @Override
    public void setData(final MyFarmListVO data) {
        super.setData(data);

        // The name is the text after the last "/". "A/B/C" shows "C", a value with no slash shows
        // whole, and "A/B/" shows "B" because split drops trailing empty strings.
        String[] strings = data.getTypeName().split("/");
        tvName.setText(strings[strings.length-1]+"");
        // Concatenating with "" turns the estate number into text of any type.
        tvArea.setText(data.getEstateNumber()+"");
        tvType.setText(data.getTypeName()+"");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirm button reads "删除". The cancel button has no handler and only closes
                // the dialog.
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content("确定要删除该条信息？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The position is read when the button is confirmed, not when the
                                // row was bound.
                                iDeleteBack.clickOk(getAdapterPosition());
                            }
                        })
                        .show();

            }
        });

    }

}
