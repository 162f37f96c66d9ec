// Stand-in for the EasyRecyclerView library (not served by any registry here): a RecyclerView adapter over
// a list of items, with header/footer views and a "more" footer that asks for the next page when it is
// shown, and shows a no-more or error view when told so.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private static final int TYPE_HEADER_BASE = -100000;
    private static final int TYPE_EVENT_FOOTER = -300000;

    private static final int STATUS_HIDE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_NO_MORE = 3;

    private final Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private final ArrayList<ItemView> headers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    private boolean eventFooterUsed;
    private int moreRes;
    private int noMoreRes;
    private int errorRes;
    private OnLoadMoreListener moreListener;
    private OnErrorListener errorListener;
    private int status = STATUS_HIDE;
    private boolean loadingMore;
    private boolean errorShown;
    private RecyclerView attachedRecycler;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    // ---- data ----

    public void add(T object) {
        // Here a null object is stored as an item, while the library's add skips a null. Every
        // data change in this stub calls notifyDataSetChanged, so rows are rebound rather than
        // animated; the library notifies only the inserted or removed range.
        mObjects.add(object);
        dataAdded(1);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        int count = 0;
        if (collection != null) {
            mObjects.addAll(collection);
            count = collection.size();
        }
        dataAdded(count);
        notifyDataSetChanged();
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        dataAdded(1);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        clear();
    }

    public void clear() {
        mObjects.clear();
        loadingMore = false;
        status = STATUS_HIDE;
        notifyDataSetChanged();
    }

    /** A copy of the items: changing it leaves the adapter as it is. */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---- headers ----

    public void addHeader(ItemView view) {
        // Only headers exist here, while the library also takes footer views through addFooter.
        headers.add(view);
        notifyDataSetChanged();
    }

    // ---- more / no more / error footer ----

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        moreListener = listener;
        eventFooterUsed = true;
        if (status == STATUS_HIDE && !mObjects.isEmpty()) {
            status = STATUS_MORE;
        }
        notifyIfShown();
    }

    public void setNoMore(int res) {
        noMoreRes = res;
        eventFooterUsed = true;
        notifyIfShown();
    }

    public void setError(int res, OnErrorListener listener) {
        errorRes = res;
        errorListener = listener;
        eventFooterUsed = true;
        notifyIfShown();
    }

    /** No further pages: the footer shows the no-more view. */
    public void stopMore() {
        setStatus(STATUS_NO_MORE);
    }

    /** Loading a page failed: the footer shows the error view. */
    public void pauseMore() {
        setStatus(STATUS_ERROR);
    }

    /** Arms loading again: the next time the footer shows, the listener is asked for more. */
    public void resumeMore() {
        setStatus(STATUS_MORE);
    }

    private void dataAdded(int count) {
        loadingMore = false;
        if (moreListener == null) {
            return;
        }
        if (count > 0) {
            if (status != STATUS_NO_MORE) { // a stopMore holds until the list is cleared
                status = STATUS_MORE;
            }
        } else if (status == STATUS_HIDE || status == STATUS_MORE) {
            status = STATUS_NO_MORE;
        }
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        loadingMore = false;
        errorShown = false;
        if (!eventFooterShown()) {
            return;
        }
        if (attachedRecycler != null && attachedRecycler.isComputingLayout()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(getItemCount() - 1);
                }
            });
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /** The more/no-more/error footer is a row only below data rows: an empty list shows no footer. */
    private boolean eventFooterShown() {
        return eventFooterUsed && !mObjects.isEmpty();
    }

    /**
     * Rebinds the rows after a setting changed; with no data rows there is nothing to rebind (and the
     * list's progress view stays up).
     */
    private void notifyIfShown() {
        if (!mObjects.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private View inflateOrText(ViewGroup parent, int res, String text) {
        if (res != 0) {
            return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        }
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(text);
        return textView;
    }

    private void bindEventFooter(FrameLayout container) {
        container.removeAllViews();
        container.setOnClickListener(null);
        container.setClickable(false);
        switch (status) {
            case STATUS_MORE:
                if (moreListener == null) {
                    break;
                }
                container.addView(inflateOrText(container, moreRes, "正在加载..."));
                if (!loadingMore) {
                    loadingMore = true;
                    final OnLoadMoreListener listener = moreListener;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadMore();
                        }
                    });
                }
                break;
            case STATUS_ERROR:
                container.addView(inflateOrText(container, errorRes, "加载失败，点击重试"));
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (errorListener != null) {
                            errorListener.onErrorClick();
                        }
                    }
                });
                if (!errorShown && errorListener != null) {
                    errorShown = true;
                    final OnErrorListener listener = errorListener;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onErrorShow();
                        }
                    });
                }
                break;
            case STATUS_NO_MORE:
                if (noMoreRes != 0) {
                    container.addView(inflateOrText(container, noMoreRes, null));
                }
                break;
            default:
                break;
        }
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        notifyIfShown();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
        notifyIfShown();
    }

    // ---- grid support ----

    public GridSpanSizeLookup obtainGridSpanSizeLookUp(int maxCount) {
        return new GridSpanSizeLookup(maxCount);
    }

    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final int mMaxCount;

        public GridSpanSizeLookup(int maxCount) {
            mMaxCount = maxCount;
        }

        @Override
        public int getSpanSize(int position) {
            int dataPosition = position - headers.size();
            if (dataPosition < 0 || dataPosition >= mObjects.size()) {
                return mMaxCount;
            }
            return 1;
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public final int getItemCount() {
        return headers.size() + mObjects.size() + (eventFooterShown() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int dataPosition = position - headers.size();
        if (dataPosition < mObjects.size()) {
            return getViewType(dataPosition);
        }
        return TYPE_EVENT_FOOTER;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View special = null;
        if (viewType == TYPE_EVENT_FOOTER) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            special = container;
        } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            special = headers.get(viewType - TYPE_HEADER_BASE).onCreateView(parent);
        }
        if (special != null) {
            return new StateViewHolder(special);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.ownerAdapter = this;
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= mObjects.size()) {
            bindEventFooter((FrameLayout) holder.itemView);
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mItemClickListener != null) {
                        mItemClickListener.onItemClick(pos - headers.size());
                    }
                }
            });
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    return pos != RecyclerView.NO_POSITION && mItemLongClickListener != null
                            && mItemLongClickListener.onItemLongClick(pos - headers.size());
                }
            });
        }
        holder.setData(mObjects.get(dataPosition));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedRecycler = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (attachedRecycler == recyclerView) {
            attachedRecycler = null;
        }
    }

    private static class StateViewHolder extends BaseViewHolder<Object> {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
