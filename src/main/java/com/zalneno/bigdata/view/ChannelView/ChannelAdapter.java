/*
 * Keeps the caller's two lists and changes them in place, so getMyChannelList returns the live
 * order after moves and drags. Positions map to the lists through the two header offsets: a row of
 * mine at position p is myChannelItems[p - 1], and another channel at p is otherChannelItems[p -
 * my size - 2]. Every change updates the lists first and then tells RecyclerView through
 * notifyItemMoved or notifyItemChanged, while a switch of edit mode rebinds everything.
 * ItemDragHelperCallback calls onItemMove during a drag.
 */
package com.zalneno.bigdata.view.ChannelView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理: a grid of "我的频道" (header, then my channels) and "其他频道" (header, then the other
 * channels). 编辑 in the first header switches edit mode: then a tap on one of my channels moves it
 * to the others and a long press drags it to a new place (the ItemTouchHelper given). A tap on
 * another channel adds it to the end of mine. Outside edit mode a tap on my channel goes to the
 * OnMyChannelItemClickListener with its index in my list, and a long press starts edit mode and
 * the drag. Rows are built in code.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * Position 0 is the first header, positions 1 to my size are my channels, my size + 1 is the
     * second header, and the rest are other channels; ItemDragHelperCallback lets only TYPE_MY
     * rows be dragged.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    // my channel header takes position 0
    private static final int COUNT_PRE_MY_HEADER = 1;
    // both headers come before the other channels
    private static final int COUNT_PRE_OTHER_HEADER = COUNT_PRE_MY_HEADER + 1;

    private final Context context;
    private final ItemTouchHelper itemTouchHelper;
    private final List<ChannelEntity> myChannelItems;
    private final List<ChannelEntity> otherChannelItems;
    private boolean isEditMode;
    private OnMyChannelItemClickListener channelItemClickListener;

    /**
     * The lists are stored as given, not copied, and null becomes an empty list; the helper must
     * be the ItemTouchHelper attached to the same RecyclerView, since long presses call its
     * startDrag.
     */
    public ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelEntity> myChannelItems, List<ChannelEntity> otherChannelItems) {
        this.context = context;
        this.itemTouchHelper = helper;
        this.myChannelItems = myChannelItems != null ? myChannelItems : new ArrayList<ChannelEntity>();
        this.otherChannelItems = otherChannelItems != null ? otherChannelItems : new ArrayList<ChannelEntity>();
    }

    // 当前"我的频道"（按显示顺序）
    public List<ChannelEntity> getMyChannelList() {
        return myChannelItems;
    }

    @Override
    public int getItemViewType(int position) {
        // With three channels of mine, 0 is TYPE_MY_CHANNEL_HEADER, 1 to 3 are TYPE_MY, 4 is
        // TYPE_OTHER_CHANNEL_HEADER and 5 and up are TYPE_OTHER; with none of mine, position 1 is
        // the second header.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == myChannelItems.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < myChannelItems.size() + 1) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getItemCount() {
        // The two headers are always counted, so two empty lists still give two rows.
        return myChannelItems.size() + otherChannelItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    /**
     * Converts dp to whole pixels by truncation, using the context given to the constructor.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                return createMyHeader();
            case TYPE_OTHER_CHANNEL_HEADER:
                return new OtherHeaderViewHolder(header("其他频道", "点击添加频道"));
            case TYPE_MY:
                return createMyHolder();
            default:
                return createOtherHolder();
        }
    }

    /**
     * Builds a header row: a title, then a tip with weight 1 that takes the free width, so a view
     * added afterwards, such as the edit button, sits at the right end.
     */
    private LinearLayout header(String title, String tip) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(dp(12), dp(10), dp(12), dp(6));
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorFontBlack));
        layout.addView(tvTitle);
        TextView tvTip = new TextView(context);
        tvTip.setText(tip);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTip.setTextColor(ContextCompat.getColor(context, R.color.colorFontGray));
        tvTip.setPadding(dp(8), 0, 0, 0);
        layout.addView(tvTip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return layout;
    }

    private RecyclerView.ViewHolder createMyHeader() {
        LinearLayout layout = header("我的频道", "长按拖动排序");
        final TextView tvEdit = new TextView(context);
        tvEdit.setText("编辑");
        tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvEdit.setTextColor(ContextCompat.getColor(context, R.color.app_color));
        tvEdit.setPadding(dp(10), dp(4), dp(10), dp(4));
        layout.addView(tvEdit);
        final MyHeaderViewHolder holder = new MyHeaderViewHolder(layout, tvEdit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header button only flips the mode; its label is updated by the rebind in
                // setEditMode.
                setEditMode(!isEditMode);
            }
        });
        return holder;
    }

    private TextView cell() {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorFontBlack));
        tv.setPadding(dp(4), dp(8), dp(4), dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(dp(4));
        tv.setBackground(background);
        return tv;
    }

    /**
     * The 6dp padding around each cell makes the gaps between grid cells, and the full-width
     * params let the span width decide the cell size.
     */
    private FrameLayout cellFrame(TextView tv) {
        FrameLayout frame = new FrameLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frame.setLayoutParams(params);
        frame.setPadding(dp(6), dp(6), dp(6), dp(6));
        frame.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    private RecyclerView.ViewHolder createMyHolder() {
        TextView tv = cell();
        FrameLayout frame = cellFrame(tv);
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.GRAY);
        delete.setBackground(dot);
        // The delete marker sits in the cell's top right corner; onBindViewHolder shows it only in
        // edit mode.
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(dp(16), dp(16), Gravity.END | Gravity.TOP);
        frame.addView(delete, deleteParams);

        final MyViewHolder holder = new MyViewHolder(frame, tv, delete);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time because the row may have moved since
                // it was bound; NO_POSITION means a change is pending, and the click is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isEditMode) {
                    moveMyToOther(position);
                } else if (channelItemClickListener != null) {
                    // The listener gets the index in my list; for example, position 3 gives 2.
                    channelItemClickListener.onItemClick(v, position - COUNT_PRE_MY_HEADER);
                }
            }
        });
        frame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press outside edit mode turns edit mode on first, so the delete markers
                // show while the drag starts.
                if (!isEditMode) {
                    setEditMode(true);
                }
                itemTouchHelper.startDrag(holder);
                // Returning true consumes the long press, so no click follows.
                return true;
            }
        });
        return holder;
    }

    private RecyclerView.ViewHolder createOtherHolder() {
        TextView tv = cell();
        final OtherViewHolder holder = new OtherViewHolder(cellFrame(tv), tv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // A tap adds the channel to mine in any mode, unlike my rows, which move only
                    // in edit mode.
                    moveOtherToMy(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // These indexes mirror getItemViewType: my rows subtract the first header, and other
            // rows subtract my size and both headers.
            myHolder.textView.setText(myChannelItems.get(position - COUNT_PRE_MY_HEADER).getName());
            myHolder.imgEdit.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
        } else if (holder instanceof OtherViewHolder) {
            ((OtherViewHolder) holder).textView.setText(
                    otherChannelItems.get(position - myChannelItems.size() - COUNT_PRE_OTHER_HEADER).getName());
        } else if (holder instanceof MyHeaderViewHolder) {
            ((MyHeaderViewHolder) holder).tvBtnEdit.setText(isEditMode ? "完成" : "编辑");
        }
    }

    private void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // A full rebind is needed because every row of mine and the header button change
        // appearance with the mode.
        notifyDataSetChanged();
    }

    // 我的频道 -> 其他频道 (to the front of the others)
    private void moveMyToOther(int position) {
        // Example with my [A, B, C] and others [X]: tapping B at position 2 gives index 1 and
        // leaves my [A, C] and others [B, X]. The row moves to 2 + 2 = 4, the first place after
        // the second header.
        int index = position - COUNT_PRE_MY_HEADER;
        if (index < 0 || index >= myChannelItems.size()) {
            return;
        }
        ChannelEntity item = myChannelItems.remove(index);
        otherChannelItems.add(0, item);
        notifyItemMoved(position, myChannelItems.size() + COUNT_PRE_OTHER_HEADER);
        // The moved row is bound again, so it shows as another channel, without the delete marker.
        notifyItemChanged(myChannelItems.size() + COUNT_PRE_OTHER_HEADER);
    }

    // 其他频道 -> 我的频道 (to the end of mine)
    private void moveOtherToMy(int position) {
        // Example with my [A, C] and others [B, X]: tapping X at position 5 gives index 5 - 2 - 2
        // = 1. My list becomes [A, C, X], and the row moves to 3 - 1 + 1 = 3, just before the
        // second header.
        int index = position - myChannelItems.size() - COUNT_PRE_OTHER_HEADER;
        if (index < 0 || index >= otherChannelItems.size()) {
            return;
        }
        ChannelEntity item = otherChannelItems.remove(index);
        myChannelItems.add(item);
        int target = myChannelItems.size() - 1 + COUNT_PRE_MY_HEADER;
        notifyItemMoved(position, target);
        notifyItemChanged(target);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        int from = fromPosition - COUNT_PRE_MY_HEADER;
        int to = toPosition - COUNT_PRE_MY_HEADER;
        // Drops moves that start or end outside my channels, so a header or another channel can
        // never be swapped into my list.
        if (from < 0 || to < 0 || from >= myChannelItems.size() || to >= myChannelItems.size()) {
            return;
        }
        // Remove then insert shifts the rows in between: dragging from position 1 to 3 turns my
        // [A, B, C] into [B, C, A].
        ChannelEntity item = myChannelItems.remove(from);
        myChannelItems.add(to, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.channelItemClickListener = listener;
    }

    public interface OnMyChannelItemClickListener {
        /**
         * position is the index in my channel list, not the adapter position.
         */
        void onItemClick(View v, int position);
    }

    class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvBtnEdit;

        MyHeaderViewHolder(View itemView, TextView tvBtnEdit) {
            super(itemView);
            this.tvBtnEdit = tvBtnEdit;
        }
    }

    class OtherHeaderViewHolder extends RecyclerView.ViewHolder {
        OtherHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private final TextView textView;
        private final View imgEdit;

        MyViewHolder(View itemView, TextView textView, View imgEdit) {
            super(itemView);
            this.textView = textView;
            this.imgEdit = imgEdit;
        }

        /**
         * Called by ItemDragHelperCallback when the drag starts; the row stays enlarged and dimmed
         * until onItemFinish restores it.
         */
        @Override
        public void onItemSelected() {
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemFinish() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
            itemView.setAlpha(1f);
        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        OtherViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }
    }
}
