/*
 * Runs the tipping screen. The intent map supplies the target id and reward type, a request for
 * the user's coin balance is sent, and a two-column grid shows six preset amounts. The user either
 * picks a preset or types an amount, and the listeners keep those two inputs exclusive by clearing
 * one whenever the other is used. The reward button sends whichever amount is set. mHandler then
 * shows the balance, an error toast, or a success dialog that returns RESULT_OK to the caller.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessReward;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.RewardVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.RewardHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RewardActivity extends BaseActivity {

    EasyRecyclerView recyclerView;
    TextView tvMyCoin;
    EditText editCoin;
    Button btnReward;

    private RecyclerArrayAdapter adapter;
    /**
     * Amount of the selected preset, or empty when none is selected; the reward button prefers it
     * over the typed text.
     */
    String coinNmu = "";
    String redType = "";
    String agriConsultId = "";
    private List<RewardVO> list = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_reward);
        setTitle("打赏");
    }

    @Override
    public void initMember() {
        Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("map");
        // Without the map, the ids stay empty and no balance request or presets are set up.
        if (map == null) return;
        redType = map.get("redType");
        agriConsultId = map.get("agriConsultId");
        BusinessAccount.getCoinPointList(this, String.valueOf(1), String.valueOf(1), "0", mHandler);
        // Six presets run from 50 to 300 in steps of 50, forming three rows in the two-column
        // grid, and each starts unselected.
        list.add(new RewardVO("50", "50农币", false));
        list.add(new RewardVO("100", "100农币", false));
        list.add(new RewardVO("150", "150农币", false));
        list.add(new RewardVO("200", "200农币", false));
        list.add(new RewardVO("250", "250农币", false));
        list.add(new RewardVO("300", "300农币", false));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RewardHolder(parent);
            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, true, true, false));
        recyclerView.setAdapter(adapter);
        // Adapter positions match indexes in list because the adapter is emptied before the list
        // is added in order, and the item-click handler relies on this.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void addListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                editCoin.setText("");
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelected(true);
                        coinNmu = list.get(i).getCoin();
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        editCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the input drops any preset choice, so the typed amount is what gets
                // sent.
                coinNmu = "";
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        editCoin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the input by other means, such as the keyboard, takes the same path as
                // a tap.
                if (hasFocus) {
                    editCoin.performClick();
                }
            }
        });

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fails only when both sources are empty; a typed amount is not checked further
                // and is sent as entered.
                if (StringUtil.isEditEmpty(editCoin) && StringUtil.isStrEmpty(coinNmu)) {
                    showToast("请输入或选择金额");
                    return;
                }
                String money;
                if (!StringUtil.isStrEmpty(coinNmu)) {
                    money = coinNmu;
                } else {
                    money = editCoin.getText().toString();
                }
                BusinessReward.reward(RewardActivity.this, money, agriConsultId, redType, mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_REWARD_SUCCESS:
                        // The screen waits for the user to confirm the dialog before RESULT_OK is
                        // set and it closes.
                        new MaterialDialog.Builder(RewardActivity.this)
                                .title("提示")
                                .content("已打赏成功，谢谢支持！")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                })
                                .show();
                        break;
                    case MSG.MSG_REWARD_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_COIN_POINT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The balance is read from the pointTotalValue key of the raw response and shown in the
        // label.
        String num = FastJsonUtil.getString(object.toString(), "pointTotalValue");
        tvMyCoin.setText("我的农币：" + num + "农币");
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
