/*
 * Feeds a RecyclerView of DataMallVO items whose rows, inflated from list_item_swipe, hold content
 * plus delete, unread and top buttons. onBindViewHolder fills the title, summary, price and
 * resource type from getDataList(), then binds click listeners. Delete and top forward the bound
 * position to the onSwipeListener set by setOnDelListener, while tapping the content shows the
 * item's title as a toast.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.ListBaseAdapter;
import com.zalneno.bigdata.entity.DataMallVO;
import com.zalneno.bigdata.toolkit.ToastUtil;

public class SwipeMenuAdapter extends ListBaseAdapter<DataMallVO>{

	private LayoutInflater mInfalter;
	private onSwipeListener mOnSwipeListener;
	private Context mContext;

	public SwipeMenuAdapter(Context context) {
		mContext = context;
		mInfalter = LayoutInflater.from(context);
	}

	@Override
	public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SwipeViewHolder(mInfalter.inflate(R.layout.list_item_swipe, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		SwipeViewHolder viewHolder = (SwipeViewHolder) holder;

		viewHolder.tvTitle.setText(getDataList().get(position).getTitle());
		viewHolder.tvSummary.setText(getDataList().get(position).getSummary());
		// The amount is shown after a currency sign and a space; an amount of 99 reads "￥ 99".
		viewHolder.tvPrice.setText(String.format("￥ %s", getDataList().get(position).getAmount_num()));
		viewHolder.tvType.setText(getDataList().get(position).getResourceType());

		// The unread button hides on every third row: positions 0, 3 and 6 get GONE, while
		// positions 1 and 2 get VISIBLE.
		viewHolder.btnUnRead.setVisibility(position % 3 == 0 ? View.GONE : View.VISIBLE);

		// Listeners are rebound on each bind and capture that bind's position; with no listener
		// set, taps do nothing.
		viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnSwipeListener != null) {
					mOnSwipeListener.onDel(position);
				}
			}
		});
		viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtil.showToast(mContext, getDataList().get(position).getTitle());
				Log.d("TAG", "onClick() called with: v = [" + v + "]");
			}
		});
		viewHolder.btnTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnSwipeListener != null) {
					mOnSwipeListener.onTop(position);
				}
			}
		});
	}


	/**
	 * Registers the handler for both onDel and onTop; passing null turns both buttons into no-ops.
	 */
	public void setOnDelListener(onSwipeListener mOnDelListener) {
		this.mOnSwipeListener = mOnDelListener;
	}

	/**
	 * Finds every row view once, at creation, so binds only set text and listeners.
	 */
	private class SwipeViewHolder extends RecyclerView.ViewHolder {

		private ImageView ivImage;
		private TextView tvTitle, tvSummary, tvType, tvPrice;
		Button btnDelete;
		Button btnUnRead;
		Button btnTop;
		View contentView;

		SwipeViewHolder(View itemView) {

			super(itemView);
			contentView = itemView.findViewById(R.id.swipe_content);
			tvTitle = (TextView) itemView.findViewById(R.id.item_tv_title);
			tvSummary = (TextView) itemView.findViewById(R.id.item_tv_summary);
			tvPrice = (TextView) itemView.findViewById(R.id.item_tv_price);
			tvType = (TextView) itemView.findViewById(R.id.item_tv_type);
			btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
			btnUnRead = (Button) itemView.findViewById(R.id.btnUnRead);
			btnTop = (Button) itemView.findViewById(R.id.btnTop);
		}
	}

	/**
	 * Receives the adapter position of the row whose delete or top button was tapped.
	 */
	public interface onSwipeListener{
		void onDel(int pos);
		void onTop(int pos);
	}
}
