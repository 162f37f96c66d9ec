/*
 * Shows one expert's name in a list row inflated from item_my_expert.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MyExpertVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyExpertsListHolder extends BaseViewHolder<MyExpertVO>{

        private AppCompatTextView name ;

        public MyExpertsListHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_my_expert);
            name = $(R.id.name);
        }

        @Override
        public void setData(MyExpertVO data) {
            super.setData(data);

            // A null name becomes empty text, so a reused row shows nothing rather than the
            // previous expert's name.
            name.setText(data.getName()!=null?data.getName():"");

        }
}
