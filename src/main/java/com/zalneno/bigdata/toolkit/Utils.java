/*
 * Static helpers shared across the app's screens. They cover login and first-launch checks read
 * from stored settings, network state queries, a background countdown that posts ticks to a
 * caller's Handler, phone number and tag validation, and building image and page URLs on the app's
 * server. They also cover soft keyboard hiding, dp/px conversion, price rounding, list decorations
 * and a few navigation and intent shortcuts. No field is held, so every method depends only on its
 * arguments and on system or stored state.
 */
package com.zalneno.bigdata.toolkit;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.MainActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.statusbar.SystemBarTintManager;
import com.zalneno.bigdata.xml.CommonXML;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * 是否第一次打开应用程序
	 * @param poContext
	 * @return
	 */
	public static boolean isFirstOpen(Context poContext) {
		// Returns true only when the stored status is exactly "1"; any other stored value counts
		// as not the first open.
		String lsStr = CommonXML.getIsFirstOpenStatus(poContext);

		if (lsStr.equals("1")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 是否登录
	 * @param poContext
	 * @return
	 */
	public static boolean isLogin(Context poContext) {
		// Logged in only when the stored login status equals "1".
		if (UserXML.getLoginStatus(poContext).equals("1")) {
			return true;
		}
		return false;
	}

	/**
	 * 没有登录，直接跳转去登录
	 * @param poContext
	 */
	public static void notLoginGoto(Context poContext){
		// The context is cast to Activity, so callers must pass an Activity or the cast throws
		// ClassCastException.
		if(!Utils.isLogin(poContext)){
			GotoUtil.gotoActivity((Activity) poContext, LoginGuideActivity.class);
		}
	}

	/**
	 * 判断网络是否可用
	 * @param poContext
	 * @return
	 */
	public static boolean isInternetAvailable(Context poContext) {
		// 判断Internet是否可用
		if(poContext == null) return false;
		ConnectivityManager loConnMgr;
		loConnMgr = (ConnectivityManager) poContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the info is null, so the method returns false instead of
		// dereferencing it.
		NetworkInfo loNetInfo = loConnMgr.getActiveNetworkInfo();
		if (loNetInfo != null) {
			return loNetInfo.isAvailable();
		}
		return false;
	}



	/**
	 * 判断网络链接是否连接成功
	 * @param context
	 * @return
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		// Requires a fully connected network, which is stricter than isNetworkAvailable, where a
		// connection still being set up also counts.
		return info != null && info.isConnected();
	}
	
	/**
	 * 开始禁止发送验证码
	 * */
	public static void startForbitSendVerifyCode(final Context poContext, final Handler poHandler,final int piSecs,final String psPrefix) {
		// Counts down on a new background thread and posts one message per second to poHandler.
		// The handler decides which thread processes the messages. For piSecs = 60, the first tick
		// shows prefix + "59秒" and later ticks count down to prefix + " 1秒". The 60th message is
		// MSG_SEND_VERIFY_CODE_END, about 59 seconds after the first. If piSecs is 0 or less, the
		// loop never runs and no END message is sent.
		new Thread() {
			public void run() {
				for (int i = piSecs - 1; i >= 0; i--) {
					// A fresh Message is built each pass because a sent message is handed to the
					// handler's queue and must not be reused.
					Message loMsg = new Message();
					if (i != 0) {
						loMsg.what = MSG.MSG_SEND_VERIFY_CODE_TIP;
						String lsText = psPrefix;
						if(lsText == null){
							lsText = "";
						}
						// Single-digit counts get a leading space, keeping the text width close to
						// that of two-digit counts.
						if (i < 10) {
							loMsg.obj = lsText + " " + i + "秒";
						} else {
							loMsg.obj = lsText + i + "秒";
						}
					} else {
						loMsg.what = MSG.MSG_SEND_VERIFY_CODE_END;
					}
					poHandler.sendMessage(loMsg);
					try {
						// An interrupt is ignored, so the countdown keeps running and still sends
						// every remaining message.
						sleep(1000);
					} catch (InterruptedException e) {
					}
				}
			}
		}.start();
	}

	/**
	 * 校验手机号码
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNO(String mobiles) {
		//号码段前三位加8位数字
		Pattern p = Pattern.compile("^(13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9])\\d{8}$");
		// matches() checks the whole string, so the input must be a listed three-digit prefix
		// followed by exactly 8 more digits (11 digits in total), with nothing before or after.
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	public static String infoImageUrl(String imgurl) {
		// A null or empty id falls back to the server's default image; otherwise the file service
		// URL ends in "_s", while imageUrl below uses "_m".
		if(StringUtil.isStrEmpty(imgurl)) return "https://app.example/" + "static/img/default.png";
		return StringUtil.jointString("https://app.example/FileService/show/" + imgurl + "_s");
	}

	public static String imageUrl(String imgurl) { //用于显示图片URL
		if(StringUtil.isStrEmpty(imgurl)) return "https://app.example/" + "static/img/default.png";
		return "https://app.example/FileService/show/" + imgurl + "_m";
	}

	public static String url(String url){
		// One leading slash is removed because the base already ends in "/". For example,
		// "/news/1" becomes base + "news/1" rather than base + "/news/1".
		String relativeUrl = url.startsWith("/")?url.substring(1):url;
		StringBuffer sb = new StringBuffer();
		sb.append("https://app.example/").append(relativeUrl);
		return sb.toString();
	}
	
	/** 隐藏虚拟键盘 */
	public static void hideWindow(Activity activity) {
		// peekDecorView returns null when the window has no decor view yet; in that case there is
		// no window token to hide the keyboard from.
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 隐藏虚拟键盘 */
	public static void hideKeyBoard(Activity context){
		if (context.getWindow().peekDecorView() != null) {
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard only while the input method is active; otherwise it returns
			// without acting.
			if (!imm.isActive()) {
				return;
			} else {
				hideWindow(context);
			}
		}
	}
	
	/**判断sd卡是否存在**/
	public static boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
		// at density 1.5, 5dp gives 7.5 + 0.5 = 8.0, which becomes 8.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/*** 格式化价格，保留2位小数，四舍五入 */
	public static String formatPrice(String price){
		// Rounds half up to two places. For example, "2.345" gives "2.35" and "3" gives "3.00". A
		// string that is not a number throws NumberFormatException.
		return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}

	/*** 格式化价格，保留2位小数，四舍五入 */
	public static String formatPrice(BigDecimal price){
		return price.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}

	/**
	 * 隐藏通知栏，沉浸式状态栏
	 * @param activity
	 */
	public static void setTitleBarTranslucent(Activity activity){
		// Applies only above API 19, so API 19 devices keep their normal status bar.
		if ( Build.VERSION.SDK_INT > 19) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
			systemBarTintManager.setStatusBarTintEnabled(true);
			systemBarTintManager.setStatusBarTintResource(android.R.color.transparent);//通知栏所需颜色
		}
	}

	public static void displayImage(Context context, String imgUrl, ImageView imageView){
		// Goes through imageUrl, so the "_m" size is used and an empty id shows the default image.
		Glide.with(context).load(imageUrl(imgUrl)).into(imageView);
	}

	public static void displayCMSImage(Context context, String imgUrl, ImageView imageView){
		// Strips a leading slash in the same way as url(), then loads the path directly from the
		// server base without the file service prefix.
		String relativeUrl = imgUrl.startsWith("/")?imgUrl.substring(1):imgUrl;
		Glide.with(context).load("https://app.example/" + relativeUrl).into(imageView);
	}

	public static SpaceDecoration setSpaceDecoration(Context context){
		// The item spacing is fixed at 10dp, converted to pixels for the current screen.
		SpaceDecoration itemDecoration = new SpaceDecoration(Utils.dip2px(context, 10));
		itemDecoration.setPaddingEdgeSide(true);
		itemDecoration.setPaddingStart(true);
		itemDecoration.setPaddingHeaderFooter(false);
		return itemDecoration;
	}

	public static SpaceDecoration setSpaceDecoration(Context context, boolean edgeSide, boolean Start, boolean HeaderFooter){
		SpaceDecoration itemDecoration = new SpaceDecoration(Utils.dip2px(context, 10));
		itemDecoration.setPaddingEdgeSide(edgeSide);
		itemDecoration.setPaddingStart(Start);
		itemDecoration.setPaddingHeaderFooter(HeaderFooter);
		return itemDecoration;
	}

	public static DividerDecoration setDividerDecoration(Context context, float height, float leftPadding, float rightPadding){
		// Height and both paddings are given in dp and converted here. No divider is drawn after
		// the last item.
		DividerDecoration dividerDecoration = new DividerDecoration(context.getResources().getColor(R.color.colorFontLightGrayE), Utils.dip2px(context, height), Utils.dip2px(context,leftPadding), Utils.dip2px(context, rightPadding));
		dividerDecoration.setDrawLastItem(false);
		return dividerDecoration;
	}


	public static boolean isValidTagAndAlias(String s){
		// The string must be one or more characters drawn only from the CJK range, digits, ASCII
		// letters, underscore and the listed symbols, so an empty string returns false.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
		Matcher m = p.matcher(s);
		return m.matches();
	}

	/**
	 * 返回栈中没有其他页面时，先跳转主页面再关闭当前页面
	 * @param act
	 */
	public static void finishActivity(Activity act){
		// When this is the only tracked activity, the main screen is opened first so that
		// finishing does not leave the task empty.
		if(ActivityTaskManager.getInstance().size() > 1){
			act.finish();
		}else{
			GotoUtil.gotoActivity(act, MainActivity.class);
			act.finish();
		}
	}


	/**
	 * 判断网络是否可用
	 *
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取当前任务栈顶的activity名称
	 *
	 * @param context
	 * @return
	 */
	public static String getCurrentActivityName(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Reads the first entry of the running-task list, so the result is only as accurate as the
		// list the system returns for this app.
		ComponentName componentInfo = activityManager.getRunningTasks(1)
				.get(0).topActivity;
		return componentInfo.getClassName();
	}

	public static void callPhone(Context context, String phone) {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call
		// itself.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
		// NEW_TASK lets the intent be started from a context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}

	/**
	 * 通过StringBuffer 类的reverse方法反转字符串
	 *
	 * @param str
	 * @return
	 */
	public static String reverseByArray(String str) {

		StringBuffer buf = new StringBuffer(str);

		return buf.reverse().toString();


	}

	/**
	 * 将url参数转换成map
	 *
	 * @param param aa=11&bb=22&cc=33
	 * @return
	 */
	public static Map<String, String> getUrlParams(String param) {
		Map<String, String> map = new HashMap<>();
		// Splits on "&" and then on "=", keeping only pieces with exactly one key and one value;
		// values are not URL-decoded. For example, "a=1&b&c=2=3" gives {a=1}. When a key repeats,
		// the later value replaces the earlier one.
		String[] params = param.split("&");
		for (int i = 0; i < params.length; i++) {
			String[] p = params[i].split("=");
			if (p.length == 2) {
				map.put(p[0], p[1]);
			}
		}
		return map;
	}



}
