/*
 * Lets the user pick a data search keyword and returns it to the caller. initMember loads the
 * current user's past keywords from the HistorySearch table into the list. A typed keyword is
 * inserted as a new row before it is returned, while a tapped one is returned as it is. Both paths
 * end in setResultString, which puts the keyword under "KeyWord", sets result code 1001 and
 * finishes, so the screen never stays open after a choice.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import chihane.jdaddressselector.model.HistorySearch;
import chihane.jdaddressselector.model.HistorySearch_Table;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.SearchHistoryHolder;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据搜索: DataMallListActivity opens it for a result (REQUEST_CODE_DATA_LIST). The user types a
 * keyword (or taps one of his earlier ones, kept in the HistorySearch table, newest first); the
 * keyword is saved and goes back under "KeyWord" with result code 1001, which DataMallListActivity
 * reads. [清空历史] empties the keyword table (as the training search does).
 */
public class DataSearchActivity extends BaseActivity {

    /**
     * The result code DataMallListActivity checks for.
     */
    public static final int RESULT_CODE_DATA_SEARCH = 1001;

    private EditTextWithClear etSearch;
    private Button btnSearch;
    private EasyRecyclerView recyclerView;
    private TextView tvClearHistory;
    private RecyclerArrayAdapter<HistorySearch> adapter;

    @Override
    public void setLayout() {
        setTitle("数据搜索");
        setContentLayout(R.layout.activity_data_search);
    }

    @Override
    public void initMember() {
        etSearch = (EditTextWithClear) findViewById(R.id.data_search_et_search);
        btnSearch = (Button) findViewById(R.id.data_search_btn_search);
        recyclerView = (EasyRecyclerView) findViewById(R.id.data_search_recycler_view);
        tvClearHistory = (TextView) findViewById(R.id.data_search_tv_clear_history);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 15f, 15f));
        adapter = new RecyclerArrayAdapter<HistorySearch>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchHistoryHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);
        loadHistory();
    }

    /**
     * The current user's keywords, newest first, each once.
     */
    private void loadHistory() {
        // Rows of the current user only, ordered by descending id, so later inserts come first.
        List<HistorySearch> rows = SQLite.select()
                .from(HistorySearch.class)
                .where(HistorySearch_Table.userId.eq(UserXML.getUserId(this)))
                .orderBy(HistorySearch_Table.id, false)
                .queryList();
        // distinct gets the first row for each keyword, which is the newest one; rows with an
        // empty keyword are skipped.
        List<HistorySearch> distinct = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        if (rows != null) {
            for (HistorySearch row : rows) {
                // Example: the rows "rice", "corn", "rice" (newest first) show as "rice", "corn",
                // because seen.add returns false for the second "rice".
                if (!StringUtil.isStrEmpty(row.getKeyWord()) && seen.add(row.getKeyWord())) {
                    distinct.add(row);
                }
            }
        }
        // Clearing before adding keeps repeated loads from doubling the list.
        adapter.clear();
        adapter.addAll(distinct);
    }

    @Override
    public void addListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; other editor actions return
                // false, so their default behaviour runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tapped keyword is returned without a new row being inserted, so it keeps its
                // place in the history.
                setResultString(adapter.getItem(position).getKeyWord());
            }
        });
        tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on the training search: the whole table is emptied.
                Delete.table(HistorySearch.class);
                // The list on screen is cleared as well, since the rows are not loaded again.
                adapter.clear();
            }
        });
    }

    private void search() {
        // Empty input is refused with a toast; nothing is saved or returned.
        String keyWord = StringUtil.getEditText(etSearch);
        if (StringUtil.isStrEmpty(keyWord)) {
            showToast("请输入关键字");
            return;
        }
        // Each search inserts a new row, even for a repeated keyword; loadHistory collapses the
        // repeats.
        SQLite.insert(HistorySearch.class)
                .columns(HistorySearch_Table.userId, HistorySearch_Table.keyWord)
                .values(UserXML.getUserId(this), keyWord)
                .execute();
        // The keyboard is hidden before the screen closes.
        hideKeyboard();
        setResultString(keyWord);
    }

    private void setResultString(String keyWord) {
        Intent intent = new Intent();
        intent.putExtra("KeyWord", keyWord);
        // The caller receives this custom code rather than RESULT_OK, with the keyword in the
        // extras.
        setResult(RESULT_CODE_DATA_SEARCH, intent);
        // The screen ends after every search or history tap.
        finish();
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
