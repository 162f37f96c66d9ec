/*
 * Runs a ten-slot prize wheel. On start it fetches the prize list and recent winners, and on each
 * resume with a logged-in user it asks for the remaining draw count. Every network reply and every
 * wheel step arrives on mHandler, which records msg.what in whatTag; callBack then parses the
 * payload according to that tag. A tap on start requests a draw, and the reply sets mIndex and
 * mType. drawLottery then moves a highlight around the wheel from a background thread until it
 * stops on mIndex and posts MESSAGE_STOP, which opens the result dialog. Sharing, from the title
 * bar or the out-of-chances dialog, reports the share and asks the server for an extra chance.
 */
package com.zalneno.bigdata.activity.old;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.WinningListAdapter;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessLottery;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PrizeVO;
import com.zalneno.bigdata.entity.WinningVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 积分抽奖页面
 */
public class IntegralLotteryActivity extends BaseActivity{
    LinearLayout integralLotteryContent;
    //获奖列表
    ListView integralLotteryLvWinners;
    //转盘选区高亮层
    ImageView integralLotteryIv1;
    ImageView integralLotteryIv2;
    ImageView integralLotteryIv3;
    ImageView integralLotteryIv4;
    ImageView integralLotteryIv5;
    ImageView integralLotteryIv6;
    ImageView integralLotteryIv7;
    ImageView integralLotteryIv8;
    ImageView integralLotteryIv9;
    ImageView integralLotteryIv10;
    //抽奖按钮
    ImageView integralLotteryIvStart;
    //抽奖机会
    TextView tvChanceNum;
    // 我的奖品
    TextView tvMyPrize;
    // 活动规则
    TextView tvRule;
    //奖品图片
    SimpleDraweeView integralLotterySv1;
    SimpleDraweeView integralLotterySv2;
    SimpleDraweeView integralLotterySv3;
    SimpleDraweeView integralLotterySv4;
    SimpleDraweeView integralLotterySv5;
    SimpleDraweeView integralLotterySv6;
    SimpleDraweeView integralLotterySv7;
    SimpleDraweeView integralLotterySv8;
    SimpleDraweeView integralLotterySv9;
    SimpleDraweeView integralLotterySv10;

    /**
     * Highlight overlays by wheel position 0 to 9. Position i pairs with index i of prizeVOList
     * and of simpleDraweeViewList, and the step messages 0 to 9 address this list by position.
     */
    private List<ImageView> layerList = new ArrayList<>();
    /**
     * Replaced as a whole by each prize-list reply. callBack searches it for the drawn prize, and
     * the MESSAGE_STOP dialog reads the prize name at mIndex.
     */
    private List<PrizeVO> prizeVOList = new ArrayList<>();
    private List<SimpleDraweeView> simpleDraweeViewList = new ArrayList<>();

    private List<WinningVO> winningVOList = new ArrayList<>();
    /**
     * Position in prizeVOList of the last drawn prize. It keeps its old value, 0 at first, when a
     * draw reply matches no prize.
     */
    private int mIndex;
    /**
     * Step counter of the wheel animation. It is reset to 0 on the UI thread, and after that only
     * the animation thread advances it.
     */
    private int number;
    //转盘动画结束的消息
    public static final int MESSAGE_STOP = 0x000003e7;
    /**
     * Set in callBack before drawLottery starts, and read when MESSAGE_STOP arrives.
     */
    private int mType; // 0 中奖， 1 谢谢参与，2 机会用完
    /**
     * The what of the message being handled. callBack branches on it rather than on a parameter,
     * so callBack gives the right result only when called from handleMessage after this is set.
     */
    private int whatTag;
    /**
     * Share title, text, link and image, used both by the title-bar share and by the
     * out-of-chances dialog.
     */
    String title = "快来农科专家玩幸运大转盘！";
    String content = "一亩地全年水溶肥，一亩地全年涂杆肥，50元话费，20元代金券，众多好礼等你抢！";
    String shareUrl = "https://lottery.example/admin/lottmage/gotoShare";
    String imgUrl = "https://lottery.example/static/img/dzp.png";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_integral_lottery);
        setTitle("幸运大转盘");
        // The right-hand title text opens sharing through rightOnClick.
        setRightText("分享");
    }

    @Override
    public void initMember() {
        // The view lists must be filled before the prize-list reply comes back, because
        // setPrizeImage indexes simpleDraweeViewList by prize position.
        initPrizeList();

        getNetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so coming back from the login
        // guide or another screen refreshes the count. Guests skip the request, and the text keeps
        // whatever it last showed.
        if(Utils.isLogin(this)){
            BusinessLottery.queryLotteryNum(this,mHandler);
        }
    }

    private void getNetData() {
        BusinessLottery.getPrizeList(this, mHandler);
    }

    private void initPrizeList() {
        // Copies the field values as they are now, so the views must already be bound. The order
        // of the adds fixes the wheel order, from Iv1 at position 0 to Iv10 at position 9.
        layerList.add(integralLotteryIv1);
        layerList.add(integralLotteryIv2);
        layerList.add(integralLotteryIv3);
        layerList.add(integralLotteryIv4);
        layerList.add(integralLotteryIv5);
        layerList.add(integralLotteryIv6);
        layerList.add(integralLotteryIv7);
        layerList.add(integralLotteryIv8);
        layerList.add(integralLotteryIv9);
        layerList.add(integralLotteryIv10);

        simpleDraweeViewList.add(integralLotterySv1);
        simpleDraweeViewList.add(integralLotterySv2);
        simpleDraweeViewList.add(integralLotterySv3);
        simpleDraweeViewList.add(integralLotterySv4);
        simpleDraweeViewList.add(integralLotterySv5);
        simpleDraweeViewList.add(integralLotterySv6);
        simpleDraweeViewList.add(integralLotterySv7);
        simpleDraweeViewList.add(integralLotterySv8);
        simpleDraweeViewList.add(integralLotterySv9);
        simpleDraweeViewList.add(integralLotterySv10);
    }

    @Override
    public void addListener() {
        tvMyPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity(IntegralLotteryActivity.this, MyPrizeListActivity.class);
            }
        });

        // Opens the rules page in the in-app web view, passing url and title in a map under the
        // key map.
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://lottery.example/admin/lottmage/gotoRule";
                Map<String,String> map = new HashMap<String,String>();
                map.put("url",url);
                map.put("title","活动规则");
                GotoUtil.gotoActivity(IntegralLotteryActivity.this, WebViewActivity.class,"map",map);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Recorded before the finishing check and before callBack, which reads this field
                // instead of the message.
                whatTag = msg.what;
                if (isFinishing()) {
                    return;//表示Activity正在结束,直接return回去，不采取任何操作
                }

                switch (msg.what) {
                    // Posted by drawLottery once the highlight has stopped. It re-enables start
                    // and shows the dialog for the mType that callBack set for this draw.
                    case MESSAGE_STOP:
                        //抽奖结束
                        integralLotteryIvStart.setClickable(true);
                        //抽取到的奖品
                        showPrize(mType);
                        break;
                    // Wheel steps: each value from 0 to 9 leaves only the overlay at that position
                    // visible.
                    case 0:
                        setTextColor(0);
                        break;
                    case 1:
                        setTextColor(1);
                        break;
                    case 2:
                        setTextColor(2);
                        break;
                    case 3:
                        setTextColor(3);
                        break;
                    case 4:
                        setTextColor(4);
                        break;
                    case 5:
                        setTextColor(5);
                        break;
                    case 6:
                        setTextColor(6);
                        break;
                    case 7:
                        setTextColor(7);
                        break;
                    case 8:
                        setTextColor(8);
                        break;
                    case 9:
                        setTextColor(9);
                        break;
                    // Re-enables start and passes the JSON payload to callBack, which takes the
                    // prize-list branch because whatTag was just set.
                    case MSG.MSG_GET_PRIZE_LIST_SUCCESS:
                        //奖品及获奖列表
                        integralLotteryIvStart.setClickable(true);
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_PRIZE_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_DRAW_PRIZE_SUCCESS:
                        //抽奖结果
                        integralLotteryIvStart.setClickable(true);
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_DRAW_PRIZE_FIELD:
                        integralLotteryIvStart.setClickable(true);
                        // This error code skips the toast and opens the out-of-chances dialog
                        // directly.
                        if (msg.arg1 == 999003) {
                            //抽奖机会已用完
                            showPrize(2);
                            break;
                        }
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_QUERY_LOTTERY_NUM_SUCCESS: {
                        //剩余抽奖机会
                        String lotteryNum = FastJsonUtil.getString(msg.obj.toString(), "lotteryNum");
                        if (StringUtil.isStrEmpty(lotteryNum)) {
                            lotteryNum = "0";
                        }
                        tvChanceNum.setText(lotteryNum);
                        break;
                    }
                    default:
                        break;
                }
            }

            // type follows mType. 0 shows the prize name at mIndex, 1 the no-prize dialog and 2
            // the out-of-chances dialog; any other value shows nothing.
            private void showPrize(int type) {
                switch (type) {
                    case 0:
                        //中奖
                        lotteryDialog(IntegralLotteryActivity.this,0,prizeVOList.get(mIndex).getPrizeName());
                        break;
                    case 1:
                        //谢谢参与
                        lotteryDialog(IntegralLotteryActivity.this,1,"");
                        break;
                    case 2:
                        //机会用完
                        lotteryDialog(IntegralLotteryActivity.this,2,"");
                        break;
                    default:
                        break;
                }
            }

            // Makes only the overlay at index visible and hides all the others, for example index
            // 3 shows integralLotteryIv4 alone. An index outside 0 to 9 hides every overlay.
            private void setTextColor(int index) {
                for (int i = 0; i < layerList.size(); i++) {
                    if (i == index) {
                        layerList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        layerList.get(i).setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * Builds the result dialog from one shared layout. Its images, text and button labels depend
     * on showType: 0 for a win, 1 for no prize and 2 for out of chances.
     */
    public void lotteryDialog(final Activity activity, final int showType, String prizeName){
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(activity.getLayoutInflater().inflate(R.layout.dialog_lottery,null));
        // show comes before the window changes and setContentView. The views are looked up only
        // after setContentView because those lookups search the content set there.
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);//设置该属性，setContentView的布局才可以全屏
        dialog.getWindow().setContentView(R.layout.dialog_lottery);
        // Neither the back key nor a tap outside closes the dialog; only the two buttons dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ImageView ivTitle = (ImageView) dialog.findViewById(R.id.dialog_lottery_iv_title);
        ImageView ivBackground = (ImageView) dialog.findViewById(R.id.dialog_lottery_iv_background);
        TextView tvPrize = (TextView) dialog.findViewById(R.id.dialog_lottery_tv_prize_name);
        TextView tvLeft = (TextView) dialog.findViewById(R.id.dialog_lottery_tv_button_left);
        TextView tvRight = (TextView) dialog.findViewById(R.id.dialog_lottery_tv_button_right);

        switch (showType){
            case 0://中奖
                ivTitle.setImageResource(R.drawable.bg_lottery_congratulation_title);
                ivBackground.setImageResource(R.drawable.bg_lottery_congratulation);
                tvPrize.setText("恭喜抽中：\n"+prizeName);
                tvLeft.setText("继续抽奖");
                tvRight.setText("查看奖品");
                break;
            case 1://谢谢参与
                ivTitle.setImageResource(R.drawable.bg_lottery_regret_title);
                ivBackground.setImageResource(R.drawable.bg_lottery_regret);
                tvPrize.setText("再接再厉，再来一次吧！");
                tvLeft.setText("再来一次");
                tvRight.setText("稍后继续");

                break;
            case 2://机会用完
                ivTitle.setImageResource(R.drawable.bg_lottery_shortage_title);
                ivBackground.setImageResource(R.drawable.bg_lottery_shortage);
                tvPrize.setText("分享活动至微信、QQ，\n免费得抽奖机会！");
                tvLeft.setText("去分享");
                tvRight.setText("返回");
                break;
            default:
                break;
        }

        // The left button always dismisses the dialog, and in the out-of-chances case it then
        // opens sharing.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (showType == 2) {
                    showShare(title, content, shareUrl, imgUrl, "抽奖活动", "10", title);
                }
            }
        });
        // The right button opens the prize list only after a win, then dismisses the dialog in
        // every case.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showType == 0){
                    GotoUtil.gotoActivity(activity, MyPrizeListActivity.class);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void callBack(Object object) {
        switch (whatTag) {
            case MSG.MSG_GET_PRIZE_LIST_SUCCESS://奖品及获奖列表
                // Both lists are read from the body object. A null result skips the matching view
                // update below.
                prizeVOList = FastJsonUtil.getListBean(object.toString(), "body", "prizeInfoList", PrizeVO.class);
                winningVOList = FastJsonUtil.getListBean(object.toString(), "body", "exchangeHistVOS", WinningVO.class);
                String activityState = FastJsonUtil.getString(object.toString(), "activityState");
                // Only an activityState of "0" fills the wheel and the winners list. Any other
                // value, or none, shows a dialog that cannot be cancelled and whose only button
                // closes the screen.
                if (activityState != null && activityState.equals("0")) {
                    if (prizeVOList != null) {
                        setPrizeImage();
                    }
                    if (winningVOList != null) {
                        setWinningList();
                    }
                } else {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("暂无任何抽奖信息")
                            .positiveText("确定")
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    finish();
                                }
                            })
                            .show();
                }
                break;
            case MSG.MSG_DRAW_PRIZE_SUCCESS://抽奖
                // The server's index identifies a prize and is matched against PrizeVO.getIndex.
                // It is not a wheel position; the loop below turns it into the position mIndex.
                String index = FastJsonUtil.getBean(object.toString(), "index", String.class);
                String lotteryNum = FastJsonUtil.getBean(object.toString(), "lotteryNum", String.class);
                tvChanceNum.setText(lotteryNum + "");
                if(index != null){
                    for (int i = 0; i < prizeVOList.size(); i++) {
                        if (index.equals(prizeVOList.get(i).getIndex())) {
                            mIndex = i;
                            // A prize of grade 8 counts as no win and opens the no-prize dialog;
                            // every other grade is treated as a win.
                            if (prizeVOList.get(i).getPrizeGrade() == 8) {
                                mType = 1;
                            } else {
                                mType = 0;
                            }
                            break;
                        }
                    }
                    // Runs even when no prize matched. In that case the wheel stops on the
                    // previous mIndex with the previous mType.
                    drawLottery(mIndex);
                }
                break;
            default:
                break;
        }
    }

    private void setWinningList() {
        WinningListAdapter winningListAdapter = new WinningListAdapter(this, winningVOList);
        integralLotteryLvWinners.setAdapter(winningListAdapter);
    }

    private void setPrizeImage() {
        // Loads prize i into view i. A list of more than ten prizes would index past
        // simpleDraweeViewList and throw, and a shorter one leaves the remaining views unchanged.
        for (int i = 0; i < prizeVOList.size(); i++) {
            FrescoUtil.showImageSmall(prizeVOList.get(i).getImg(), simpleDraweeViewList.get(i));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_lottery_iv_start:
                // A guest goes to the login guide and start stays enabled. For a logged-in user
                // start stays disabled until the handler re-enables it on the draw reply or
                // failure.
                if (!Utils.isLogin(this)) {
                    GotoUtil.gotoActivity(this, LoginGuideActivity.class);
                } else {
                    integralLotteryIvStart.setClickable(false);
                    drawPrize();
                }
                break;
        }
    }

    private void drawPrize() {
        BusinessLottery.drawPrize(this, mHandler);
    }

    @Override
    public void rightOnClick() {
        showShare(title, content, shareUrl, imgUrl, "抽奖活动", "10", title);
    }

    public void showShare(String shareTitle, String shareText, String shareUrl, String shareImgUrl, final String itemId, final String itemType, final String itemName){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(shareTitle);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareText);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(shareUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(shareText);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(shareUrl);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(getString(R.string.app_name));
        oks.setImageUrl(shareImgUrl);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast(IntegralLotteryActivity.this, "分享成功");
                // Source value for the share report: 4 for either WeChat target and 3 for any
                // other platform.
                String itemSource = "3";
                //微信好友和微信朋友圈
                if (platform.getName().equals(WechatMoments.NAME) || platform.getName().equals(Wechat.NAME)) {
                    itemSource = "4";
                }
                // The report goes out with a new plain Handler, so this screen ignores any reply
                // to it. The extra chance is requested separately through shareNum on mHandler.
                BusinessAccount.appShareOther(IntegralLotteryActivity.this, itemId, itemType, itemSource, itemName, shareUrl, new Handler());
                //增加抽奖次数
                BusinessLottery.shareNum(IntegralLotteryActivity.this, mHandler);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(IntegralLotteryActivity.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(IntegralLotteryActivity.this, "分享取消");
            }
        });
// 启动分享GUI
        oks.show(this);
    }

    //转盘动画，最终停在index对应的选区
    private void drawLottery(final int index) {
        // Disabled for the whole spin, and MESSAGE_STOP re-enables it at the end.
        integralLotteryIvStart.setClickable(false);
        number = 0;
        // The sleeps run off the UI thread, and each step reaches the UI through mHandler. Its
        // isFinishing check drops steps once the screen is closing, although the thread itself
        // keeps running.
        new Thread(new Runnable() {

            @Override
            public void run() {

                // Sends index + 41 steps numbered 0 to index + 40. The last number modulo 10
                // equals index for any position from 0 to 9, so the highlight lands on the drawn
                // prize after four full turns. For example, index 3 gives 44 steps ending at 43,
                // which is position 3.
                while (number < index + 41) {
                    Message msg = new Message();

                    // Each case maps number % 10 to the same value, so msg.what is always the
                    // wheel position for this step.
                    switch (number % 10) {
                        case 0:
                            msg.what = 0;
                            break;
                        case 1:
                            msg.what = 1;
                            break;
                        case 2:
                            msg.what = 2;
                            break;
                        case 3:
                            msg.what = 3;
                            break;
                        case 4:
                            msg.what = 4;
                            break;
                        case 5:
                            msg.what = 5;
                            break;
                        case 6:
                            msg.what = 6;
                            break;
                        case 7:
                            msg.what = 7;
                            break;
                        case 8:
                            msg.what = 8;
                            break;
                        case 9:
                            msg.what = 9;
                            break;
                        default:
                            break;
                    }

                    number++;
                    mHandler.sendMessage(msg);
                    // The delay after each step slows the spin. Counting steps from 1, steps 1 to
                    // 29 wait 100 ms, steps 30 to 40 wait 300 ms and later steps 500 ms. For index
                    // 3 that is 29×100 + 11×300 + 4×500 = 8200 ms before MESSAGE_STOP.
                    if (number < 30) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else if (number >= 30 && number < 41) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //动画结束，通知显示抽奖结果
                Message msg = new Message();
                msg.what = MESSAGE_STOP;
                // obj carries index + 1, but the MESSAGE_STOP branch reads mType and mIndex
                // instead of obj.
                msg.obj = index + 1;
                mHandler.sendMessage(msg);
            }
        }

        ).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the views through the ViewBinder. Every field it sets has to be in place before
        // initPrizeList copies them into the lists.
        ButterKnife.bind(this);
    }

}
