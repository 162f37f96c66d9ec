// Stand-in for the EasyRecyclerView library (not served by any registry here): a FrameLayout holding a
// RecyclerView inside a SwipeRefreshLayout, plus a progress and an empty view; it shows the
// empty view when the adapter has no items and the list otherwise.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mPtrLayout;
    private final RecyclerView mRecycler;
    private final View mProgressView;
    private final View mEmptyView;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet and defStyle go only to FrameLayout, so no custom attributes are read. The
     * library takes its empty, progress and error views from layout attributes; this stub always
     * builds a plain ProgressBar and a fixed centred text, and has no error view at all.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The refresh layout holds one frame with the list and the state views, so a pull works in
        // every state.
        FrameLayout content = new FrameLayout(context);
        mPtrLayout.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mRecycler = new RecyclerView(context);
        mRecycler.setClipToPadding(false);
        content.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressView = new ProgressBar(context);
        content.addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyView = centeredText(context, "暂无数据");
        content.addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showRecycler();
    }

    private static TextView centeredText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    private void update() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter == null) {
            return;
        }
        int count;
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
            count = arrayAdapter.getCount() + arrayAdapter.getHeaderCount();
        } else {
            count = adapter.getItemCount();
        }
        mPtrLayout.setRefreshing(false);
        if (count == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    private void hideAll() {
        mProgressView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mRecycler.setVisibility(INVISIBLE);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecycler.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showRecycler();
    }

    /** Like setAdapter, but shows the progress view until the adapter's data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        showProgress();
    }

    public void showEmpty() {
        hideAll();
        mEmptyView.setVisibility(VISIBLE);
    }

    private void showProgress() {
        hideAll();
        mProgressView.setVisibility(VISIBLE);
    }

    private void showRecycler() {
        hideAll();
        mRecycler.setVisibility(VISIBLE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mPtrLayout.setRefreshing(isRefreshing);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mPtrLayout;
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }
}
