/*
 * Static factory methods for the app's dialogs: plain notices, a notice that closes its activity,
 * unshown spinner progress dialogs, item lists, a cancel-reason picker and a lottery result panel.
 * The list dialog and the cancel-reason picker return the user's pick as a Handler Message, so
 * callers read it in handleMessage. The cancel-reason picker keeps its current selection in the
 * static mPosition: its item listener writes it and its submit listener reads it, and opening a
 * new picker resets it. Layout-based dialogs are shown first, then get their window content, and
 * only then are their views looked up.
 */
package com.zalneno.bigdata.toolkit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.MyPrizeListActivity;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CancelReasonVO;
import com.zalneno.bigdata.viewholder.OrderCancelReasonHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomDialog {

    /**
     * Shows a titled notice with a single confirm button that just closes the dialog; the Context
     * overload below builds the same dialog.
     */
    public static void nativeDialog(Activity activity, String strMessage) {

        new MaterialDialog.Builder(activity)
                .title("提示")
                .content(strMessage)
                .positiveText("确定")
                .show();
    }

    public static void nativeDialog(Context context, String strMessage) {

        new MaterialDialog.Builder(context)
                .title("提示")
                .content(strMessage)
                .positiveText("确定")
                .show();
    }

    /**
     * Same notice, but pressing confirm also finishes the passed activity, so use it when the
     * screen can't continue.
     */
    public static void nativeDialogFinish(final Activity activity, String strMessage) {

        new MaterialDialog.Builder(activity)
                .title("提示")
                .content(strMessage)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Builds a titleless spinner that an outside touch won't close and returns it unshown; the
     * caller must show() and dismiss() it. The overload below differs only in leaving the message
     * unset.
     */
    public static ProgressDialog progressDialog(Activity activity, String strMessage) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(strMessage);
        return dialog;
    }

    public static ProgressDialog progressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    /**
     * Shows data as a tappable list; a tap dismisses the dialog and, when poHandler is non-null,
     * sends a Message whose what is loWhat and arg1 is the tapped index, e.g. tapping the third
     * entry gives arg1 2. Cancel sends nothing.
     */
    public static void listDialog(final Activity activity, String title, CharSequence[] data, final int loWhat, final Handler poHandler) {

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.mipmap.ic_launcher)
                .setItems(data, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (poHandler != null) {
                            Message loMsg = new Message();
                            loMsg.what = loWhat;
                            loMsg.arg1 = i;
                            poHandler.sendMessage(loMsg);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void customListDialog(final Activity activity, String title, BaseAdapter adapter, final int loWhat, final Handler poHandler) {

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.mipmap.ic_launcher)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A tap here only shows a toast with the tapped index; nothing is sent to
                        // poHandler.
                        ToastUtil.showToast(activity, i);
                    }
                });
    }

    /**
     * Shows a picker of cancel reasons loaded from R.array.cancelReason; submit sends a Message
     * with what MSG_SELECT_ORDER_CANCEL_REASON_TAG and the chosen CancelReasonVO as obj to
     * poHandler, if that is non-null.
     */
    public static void orderCancelReasonDialog(final Activity poActivity, final Handler poHandler) {
        final android.app.AlertDialog loDialog = new android.app.AlertDialog.Builder(poActivity).create();

        loDialog.setView(poActivity.getLayoutInflater().inflate(R.layout.dialog_cancel_reason_selector, null));
        // show() comes before the window calls: the content view is set on the shown dialog's
        // window, and the findViewById lookups below depend on that content.
        loDialog.show();
        loDialog.getWindow().setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the content.
        loDialog.getWindow().setLayout(-1, -2);
        loDialog.getWindow().setContentView(R.layout.dialog_cancel_reason_selector);

        WindowManager.LayoutParams lp = loDialog.getWindow().getAttributes();
        // This later gravity replaces the CENTER set above, so the dialog ends up at the
        // bottom-left, stretched to full width.
        loDialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        loDialog.getWindow().setAttributes(lp);
        loDialog.setCanceledOnTouchOutside(true);
        loDialog.setCancelable(true);

        TextView submit = loDialog.findViewById(R.id.dialog_tv_submit);
        final EasyRecyclerView dialogRecyclerView = loDialog.findViewById(R.id.dialog_recycler_view);
        ImageView dCancel = loDialog.findViewById(R.id.dialog_iv_cancel);

        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(poActivity));
        dialogRecyclerView.addItemDecoration(Utils.setSpaceDecoration(poActivity, false, true, false));

        final RecyclerArrayAdapter<CancelReasonVO> adapter;
        dialogRecyclerView.setAdapter(adapter = new RecyclerArrayAdapter<CancelReasonVO>(poActivity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderCancelReasonHolder(parent);
            }
        });
        // mPosition is static and shared, so it must be reset here; otherwise a selection from an
        // earlier picker would let submit fire without a new choice.
        mPosition = -1;
        //添加数据
        adapter.addAll(getCancelReason(poActivity));
        //点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single choice: the tapped row becomes the only selected item and the rest are
                // cleared, then the list is redrawn so the holders can show the new state.
                mPosition = position;
                List<CancelReasonVO> cancelReasonVOList = adapter.getAllData();
                for (int i = 0; i < cancelReasonVOList.size(); i++) {
                    if (i == position) {
                        cancelReasonVOList.get(i).setSelected(true);
                    } else {
                        cancelReasonVOList.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // 提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does nothing until a row has been picked; the dialog stays open.
                if (mPosition < 0) {
                    return;
                }
                loDialog.dismiss();
                if (poHandler != null) {
                    Message loMsg = new Message();
                    loMsg.what = MSG.MSG_SELECT_ORDER_CANCEL_REASON_TAG;
                    // Reads the row at the shared mPosition, which the item listener set to the
                    // last tapped index.
                    loMsg.obj = adapter.getAllData().get(mPosition);
                    poHandler.sendMessage(loMsg);
                }
            }
        });

        // 关闭
        dCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loDialog.dismiss();
            }
        });
    }

    /**
     * Turns each string of R.array.cancelReason into an unselected CancelReasonVO, keeping the
     * array order; an empty array yields an empty list.
     */
    private static List<CancelReasonVO> getCancelReason(Activity poActivity) {
        List<CancelReasonVO> reasons = new ArrayList<>();
        String[] reason = poActivity.getResources().getStringArray(R.array.cancelReason);
        for (int i = 0; i < reason.length; i++) {
            CancelReasonVO reasonVO = new CancelReasonVO();
            reasonVO.setCancelReason(reason[i]);
            reasonVO.setSelected(false);
            reasons.add(reasonVO);
        }
        return reasons;
    }

    /**
     * Index of the picked cancel reason, or -1 for none; one value for the whole class, reset each
     * time a picker opens.
     */
    private static int mPosition;

    /**
     * Shows a lottery result panel that only its buttons close; showType picks the content: 0 a
     * prize with prizeName, 1 a miss, 2 no chances left. Any other value keeps the layout's
     * default images and texts.
     */
    public static void lotteryDialog(final Activity poActivity, final int showType, final String prizeName) {

        final android.app.AlertDialog loDialog = new android.app.AlertDialog.Builder(poActivity).create();
        loDialog.setView(poActivity.getLayoutInflater().inflate(R.layout.dialog_lottery, null));
        loDialog.show();
        loDialog.getWindow().setGravity(Gravity.CENTER);
        loDialog.getWindow().setLayout(-1, -2);
        loDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        loDialog.getWindow().setContentView(R.layout.dialog_lottery);
        loDialog.setCanceledOnTouchOutside(false);
        loDialog.setCancelable(false);

        ImageView ivTitle = loDialog.findViewById(R.id.dialog_lottery_iv_title);
        ImageView ivBackground = loDialog.findViewById(R.id.dialog_lottery_iv_background);
        TextView tvPrize = loDialog.findViewById(R.id.dialog_lottery_tv_prize_name);
        TextView tvLeft = loDialog.findViewById(R.id.dialog_lottery_tv_button_left);
        TextView tvRight = loDialog.findViewById(R.id.dialog_lottery_tv_button_right);

        switch (showType) {
            case 0://恭喜中奖，查看我的奖品
                ivTitle.setImageResource(R.drawable.bg_lottery_congratulation_title);
                ivBackground.setImageResource(R.drawable.bg_lottery_congratulation);
                tvPrize.setText("恭喜抽中：\n" + prizeName);
                tvLeft.setText("继续抽奖");
                tvRight.setText("查看奖品");
                break;
            case 1://再接再厉，再次抽奖
                ivTitle.setImageResource(R.drawable.bg_lottery_regret_title);
                ivBackground.setImageResource(R.drawable.bg_lottery_regret);
                tvPrize.setText("再接再厉，再来一次吧！");
                tvLeft.setText("再来一次");
                tvRight.setText("稍后继续");
                break;
            case 2://抽奖机会已用完，分享活动
                ivTitle.setImageResource(R.drawable.bg_lottery_shortage_title);
                ivBackground.setImageResource(R.drawable.bg_lottery_shortage);
                tvPrize.setText("分享活动至微信、QQ，\n免费得抽奖机会！");
                tvLeft.setText("去分享");
                tvRight.setText("返回");
                break;
        }

        // The left button only dismisses, whatever the showType.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loDialog.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the prize case opens MyPrizeListActivity before the dialog closes; in cases
                // 1 and 2 the right button just dismisses.
                if (showType == 0) {
                    GotoUtil.gotoActivity(poActivity, MyPrizeListActivity.class);
                }
                loDialog.dismiss();
            }
        });
    }
}
