/*
 * Training search screen that keeps each user's keyword history in a local DBFlow table and
 * returns the chosen keyword to the caller. On start it loads the current user's history and shows
 * it. Pressing the search key stores a non-empty keyword and returns it. Tapping a history row
 * returns that row's keyword without storing it again. Both paths end in setResultString, which
 * closes the screen with RESULT_CODE_TRAINING_SEARCH.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import chihane.jdaddressselector.model.TrainingSearchHistory;
import chihane.jdaddressselector.model.TrainingSearchHistory_Table;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TrainingSearchHistoryHolder;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;

public class SearchViewActivity extends BaseActivity {
    EditTextWithClear etSearch;
    EasyRecyclerView recyclerView;
    TextView tvClearHistory;

    /**
     * The caller must check for this result code, not RESULT_OK. The keyword arrives in the
     * "KeyWord" extra.
     */
    public static final int RESULT_CODE_TRAINING_SEARCH = 1000;
    private RecyclerArrayAdapter adapter;
    /**
     * The history row last tapped. It is read only right after it is set, in the same click.
     */
    private TrainingSearchHistory trainingSearchHistory;
    private FlowQueryList<TrainingSearchHistory> historyFlowQueryList;


    @Override
    public void setLayout() {
        setTitle("培训搜索");
        setContentLayout(R.layout.activity_search_view);
    }

    @Override
    public void initMember() {
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setHint("请输入培训名称关键字");
        initRecyclerView();
        iniData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 15f, 15f));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrainingSearchHistoryHolder(parent);
            }
        });
    }

    private void iniData() {
        // Selects distinct searchKeyword values for the current user id, newest first, since
        // ascending is false on id. The loaded rows carry only the keyword, which is all the click
        // handler reads.
        historyFlowQueryList = SQLite.select(TrainingSearchHistory_Table.searchKeyword)
                .distinct()
                .from(TrainingSearchHistory.class)
                .where(TrainingSearchHistory_Table.userId.eq(UserXML.getUserId(this)))
                .orderBy(TrainingSearchHistory_Table.id, false)
                .flowQueryList();
        // Copies the query list into an ArrayList before handing it to the adapter.
        adapter.addAll(new ArrayList<>(historyFlowQueryList));
    }

    @Override
    public void addListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索
                    String keyWord = StringUtil.getEditText(etSearch);
                    // An empty keyword is neither stored nor returned, but the action is still
                    // consumed.
                    if (!StringUtil.isStrEmpty(keyWord)) {
                        insertKeyWord(keyWord);
                        setResultString(keyWord);
                    }
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Returns the stored keyword as it is. No new history row is added for it.
                trainingSearchHistory = (TrainingSearchHistory) adapter.getAllData().get(position);
                setResultString(trainingSearchHistory.searchKeyword);
            }
        });
        tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row of the table with no user filter, then empties the list to
                // match.
                Delete.table(TrainingSearchHistory.class);
                adapter.removeAll();
            }
        });
    }

    private void insertKeyWord(String keyWord) {
        // Runs the write with async(), so the screen finishes without waiting for it. Repeated
        // keywords are inserted again, and the distinct select in iniData shows each one once.
        SQLite.insert(TrainingSearchHistory.class)
                .columns(TrainingSearchHistory_Table.userId, TrainingSearchHistory_Table.searchKeyword)
                .values(UserXML.getUserId(this), keyWord)
                .async()
                .execute();
    }

    private void setResultString(String keyWord) {
        Intent intent = new Intent();
        intent.putExtra("KeyWord", keyWord);
        // Sets the custom result code and the keyword, then closes the screen.
        setResult(RESULT_CODE_TRAINING_SEARCH, intent);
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
