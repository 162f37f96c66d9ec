/*
 * Shows short messages in one shared custom-layout Toast that is reused for every call instead of
 * stacking new toasts. Each call swaps the text in the existing toast's view and restarts a 2000
 * ms timer. When that timer fires, a Runnable on a static Handler cancels the toast.
 */
package com.zalneno.bigdata.toolkit;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalneno.bigdata.R;

/**
 * 标准化Toast工具类
 * 
 */
public class ToastUtil {
	/**
	 * Created once by newToast on the first call and then kept for the process; later calls only
	 * change its text.
	 */
	private static Toast mToast;
	private static Handler mHandler = new Handler();
	public static final int duration = 2000;

	private static Runnable r = new Runnable() {
		public void run() {
			mToast.cancel();
		}
	};

	public static void showToast(android.content.Context mContext,
			String msg) {
		// Removing the pending cancel first restarts the 2000 ms countdown. When a message arrives
		// 1500 ms after another, the toast stays up 2000 ms from the new call.
		mHandler.removeCallbacks(r);
		if (mToast != null){
			TextView tv = (TextView) mToast.getView().findViewById(R.id.view_toast_tv);
			tv.setText(msg);
		}
		else
			mToast = newToast(mContext, msg);
		mHandler.postDelayed(r, duration);
		mToast.show();
	}
	public static void showToast(android.content.Context mContext,
									int msg) {
		showToast(mContext, mContext.getResources().getString(msg));
	}

	public static Toast newToast(Context poContext,
								 CharSequence oCr) {
		Toast loToast = new Toast(poContext);

		LayoutInflater inflater = (LayoutInflater) poContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.view_toast, null);
		TextView Mytext=(TextView) layout.findViewById(R.id.view_toast_tv);
		Mytext.setText(oCr);
		loToast.setView(layout);
		// Placed at the bottom, raised 70 dp converted to pixels for this screen's density.
		loToast.setGravity(Gravity.BOTTOM, 0, Utils.dip2px(poContext, 70));
		loToast.setDuration(Toast.LENGTH_SHORT);
		return loToast;
	}

}
