/*
 * Lets the user pick one problem of a special topic from the list passed in the intent. The list
 * is copied and one entry is marked selected, the first if none is. That entry's title goes into
 * the header, and every entry goes into the adapter. A tap moves the selected flag to the tapped
 * position and redraws the header and the rows. The adapter holds the same objects as list, so a
 * flag change shows without adding the rows again.
 */
package com.zalneno.bigdata.activity.old;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.CafProblemVO;
import com.zalneno.bigdata.viewholder.CafMainHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题问题: CafMainActivity passes every problem of the special topic as "list", the tapped one
 * marked selected. The selected problem is shown on top; the others are listed below it
 * (CafMainHolder hides the selected row), and tapping one of them selects it instead. No request.
 */
public class CafListActivity extends BaseActivity {

    private TextView tvSelected;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<CafProblemVO> adapter;

    /**
     * Its element objects are shared with the adapter; after initMember only their select flags
     * change.
     */
    private List<CafProblemVO> list = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("专题问题");
        setContentLayout(R.layout.activity_caf_list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initMember() {
        tvSelected = (TextView) findViewById(R.id.caf_list_tv_selected);
        recyclerView = (EasyRecyclerView) findViewById(R.id.caf_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<CafProblemVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CafMainHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);

        Object extra = getIntent().getSerializableExtra("list");
        if (extra instanceof List) {
            // A new ArrayList is made, so the intent's own list object is never resized here. A
            // missing or non-list extra leaves list empty.
            list = new ArrayList<>((List<CafProblemVO>) extra);
        }
        // Runs before addAll so that a default selection is already marked when the rows first
        // bind.
        showSelected();
        adapter.addAll(list);
    }

    private void showSelected() {
        CafProblemVO selected = null;
        for (CafProblemVO vo : list) {
            if (vo.isSelect()) {
                selected = vo;
                break;
            }
        }
        // When no entry is marked, the first one is chosen and its flag is set, so the rows treat
        // it as selected too. An empty list leaves the header blank.
        if (selected == null && list.size() > 0) {
            selected = list.get(0);
            selected.setSelect(true);
        }
        tvSelected.setText(selected != null && selected.getProblemTitle() != null ? selected.getProblemTitle() : "");
    }

    @Override
    public void addListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < list.size(); i++) {
                    // Every other flag is cleared so that exactly one entry stays selected; for
                    // example, tapping position 2 of 4 entries leaves only index 2 set.
                    list.get(i).setSelect(i == position);
                }
                showSelected();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
    }
}
