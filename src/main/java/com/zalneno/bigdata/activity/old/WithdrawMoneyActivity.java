/*
 * Withdrawal screen with two tab fragments that share the balances passed in by intent. initMember
 * builds one balance bundle, gives each fragment its own copy, sets up the pager, then sends two
 * requests whose replies may come in either order: the limits and the bound third-party account.
 * Each reply is stored in a field and then pushed into both fragments, but only once both fragment
 * views exist. Until then it re-posts a delayed message to mHandler, up to RETRY_MAX times.
 * onDestroy drops pending messages so no retry runs after the screen is gone.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CashLimitNewVO;
import com.zalneno.bigdata.entity.MyWalletVO;
import com.zalneno.bigdata.entity.UserInfo3rdPatyVO;
import com.zalneno.bigdata.fragment.WithdrawAliPayFragment;
import com.zalneno.bigdata.fragment.WithdrawBankFragment;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现: opened from MyWalletActivity with the balance under "myWalletVO". Two tabs hold the two
 * withdrawal forms, to WeChat (WithdrawBankFragment) and to Alipay (WithdrawAliPayFragment); each
 * gets the balances as its arguments ("ActualBal", "CanUseBal", "FreezeMoney"), then the
 * withdrawal limits (cashLimitNew) and the WeChat account already bound (get3rdUserInfo) once the
 * server answers. The title button opens the withdrawal history.
 */
public class WithdrawMoneyActivity extends BaseActivity {

    private static final String URL_CASH_LIMIT_NEW = "https://api.example/agsrv/withdraw/cashLimitNew";
    /** Tries to hand a reply to fragments whose views are not made yet, 100 ms apart. */
    private static final int MSG_RETRY_CASH_LIMIT = 2001;
    /**
     * Retry message for the bound-account reply, handled like the limits retry.
     */
    private static final int MSG_RETRY_3RD_USER = 2002;
    /**
     * Delay in milliseconds between view checks.
     */
    private static final int RETRY_DELAY = 100;
    /**
     * With a 100 ms delay, 50 retries wait about 5 seconds. After that the reply is not applied
     * unless a new one arrives.
     */
    private static final int RETRY_MAX = 50;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Index order matches the fragments list: tab 0 is WithdrawBankFragment, tab 1 is
     * WithdrawAliPayFragment.
     */
    private final String[] titles = new String[]{"提现到微信", "提现到支付宝"};
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * These two fields may be swapped in instantiateItem for the instances the FragmentManager
     * actually shows.
     */
    private WithdrawBankFragment bankFragment;
    private WithdrawAliPayFragment aliPayFragment;

    private MyWalletVO myWalletVO;
    private CashLimitNewVO cashLimitNewVO;
    private UserInfo3rdPatyVO userInfo3rdPatyVO;
    /**
     * Retries used for the current reply; each new reply resets its counter to 0.
     */
    private int cashLimitTries = 0;
    private int userTries = 0;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_withdraw_money);
        setTitle("提现");
        setRightText("提现记录");
    }

    @Override
    public void initMember() {
        tabLayout = (TabLayout) findViewById(R.id.withdraw_money_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.withdraw_money_view_pager);

        myWalletVO = (MyWalletVO) getIntent().getSerializableExtra("myWalletVO");
        Bundle bundle = new Bundle();
        // Without the extra, all three keys are still present as empty strings.
        if (myWalletVO != null) {
            bundle.putString("ActualBal", myWalletVO.getActualBal());
            bundle.putString("CanUseBal", myWalletVO.getCanUseBal());
            bundle.putString("FreezeMoney", myWalletVO.getFreezeMoney());
        } else {
            bundle.putString("ActualBal", "");
            bundle.putString("CanUseBal", "");
            bundle.putString("FreezeMoney", "");
        }
        bankFragment = new WithdrawBankFragment();
        aliPayFragment = new WithdrawAliPayFragment();
        // Each fragment gets its own copy of the bundle, so a change to one fragment's arguments
        // does not reach the other.
        bankFragment.setArguments(new Bundle(bundle));
        aliPayFragment.setArguments(new Bundle(bundle));
        fragments.add(bankFragment);
        fragments.add(aliPayFragment);

        // A limit of 2 keeps both pages created and alive, so both views can exist without the
        // user opening the second tab, which viewsReady needs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new WithdrawPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        // Both requests go out together. Their replies are handled on their own message codes, so
        // the order does not matter.
        getCashLimit();
        BusinessAccount.get3rdUserInfo(this, mHandler);
    }

    private void getCashLimit() {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(this));
        // The reply comes back as MSG_S_0 or MSG_F_0, which the handler sends to callBack or to a
        // toast.
        OkHttpUtil.post(this, URL_CASH_LIMIT_NEW, "", params, mHandler, MSG_S_0, MSG_F_0);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies and retries that arrive while the activity is finishing are ignored.
                if (isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_RETRY_CASH_LIMIT:
                        applyCashLimit();
                        break;
                    case MSG.MSG_GET_3RD_USER_INFO_SUCCESS:
                        // Reads the "userInfo3rd" object. A fresh reply restarts the retry count.
                        userInfo3rdPatyVO = FastJsonUtil.getBean(msg.obj.toString(), "userInfo3rd", UserInfo3rdPatyVO.class);
                        userTries = 0;
                        apply3rdUserInfo();
                        break;
                    case MSG.MSG_GET_3RD_USER_INFO_FIELD:
                        // No account bound yet: the WeChat form asks to bind one.
                        break;
                    case MSG_RETRY_3RD_USER:
                        apply3rdUserInfo();
                        break;
                }
            }
        };
    }

    /**
     * 提现限额: the whole body is the limits (min, max, times, freeAmount, wxScale, zfbScale).
     */
    @Override
    public void callBack(Object object) {
        // An empty key parses the whole body as the limits object. The retry count restarts for
        // this reply.
        cashLimitNewVO = FastJsonUtil.getBean(object.toString(), "", CashLimitNewVO.class);
        cashLimitTries = 0;
        applyCashLimit();
    }

    private void applyCashLimit() {
        // The forms work out the fee from the WeChat rate, so limits without it are not shown.
        if (cashLimitNewVO == null || StringUtil.isStrEmpty(cashLimitNewVO.getWxScale())) {
            return;
        }
        // Fragment views are not created yet. A retry message is queued, and it calls back into
        // this method.
        if (!viewsReady()) {
            // The post-increment counts this attempt. Attempts 0 to 49 each queue a retry; the
            // 51st call only returns.
            if (cashLimitTries++ < RETRY_MAX) {
                mHandler.sendEmptyMessageDelayed(MSG_RETRY_CASH_LIMIT, RETRY_DELAY);
            }
            return;
        }
        // Both forms get the same limits object.
        bankFragment.cashLimitNew(cashLimitNewVO);
        aliPayFragment.cashLimitNew(cashLimitNewVO);
    }

    private void apply3rdUserInfo() {
        // A reply with no openId is treated like no bound account and is not applied.
        if (userInfo3rdPatyVO == null || StringUtil.isStrEmpty(userInfo3rdPatyVO.getOpenId())) {
            return;
        }
        if (!viewsReady()) {
            if (userTries++ < RETRY_MAX) {
                mHandler.sendEmptyMessageDelayed(MSG_RETRY_3RD_USER, RETRY_DELAY);
            }
            return;
        }
        bankFragment.set3rdUserInfo(userInfo3rdPatyVO);
        aliPayFragment.set3rdUserInfo(userInfo3rdPatyVO);
    }

    private boolean viewsReady() {
        // Both views are needed because each apply step writes to both fragments.
        return bankFragment.getView() != null && aliPayFragment.getView() != null;
    }

    /**
     * 提现记录
     */
    @Override
    public void rightOnClick() {
        // Opens the withdrawal list screen above.
        GotoUtil.gotoActivity(this, WithdrawHistoryListActivity.class);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending retry, so none runs against fragments of a
            // destroyed screen.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private class WithdrawPagerAdapter extends FragmentPagerAdapter {

        WithdrawPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore, the superclass returns the fragment already held by the
            // FragmentManager, not the one from the list. The fields are pointed at that instance
            // so updates reach the fragment on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof WithdrawBankFragment) {
                bankFragment = (WithdrawBankFragment) fragment;
            } else if (fragment instanceof WithdrawAliPayFragment) {
                aliPayFragment = (WithdrawAliPayFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, one for each fragment in the list.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is taken from titles at the same index.
            return titles[position];
        }
    }
}
