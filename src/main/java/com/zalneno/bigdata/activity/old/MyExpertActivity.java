/*
 * Shows a short list of the user's experts loaded from the server and offers ways to add, browse
 * or manage experts. initMember sends the request through BusinessExpert with the city from
 * LocationXML. The reply arrives as a message on mHandler, which passes it to callBack, and
 * callBack parses it into MyExpertVO items and installs a new adapter. Because mHandler is passed
 * when the request is sent, setHandler must already have assigned it before initMember runs.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.MyExpertsAdapter;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyExpertVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.widget.MyListView;
import com.zalneno.bigdata.xml.LocationXML;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyExpertActivity extends BaseActivity implements View.OnClickListener {
    ImageView addExpertsImage;
    ImageView focus;
    AppCompatTextView addExpertsBtn;
    AppCompatTextView more;
    MyListView listView;
    /**
     * Page size for the request, sent as text together with page number 1.
     */
    private static final String LIMIT = "6";
    private List<MyExpertVO> expertList = new ArrayList<MyExpertVO>();
    private MyExpertsAdapter mAdapter;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_expert);
        setTitle("我的专家");
        // Making this image focusable in touch mode and requesting focus puts the initial focus on
        // it when the screen opens.
        focus.setFocusable(true);
        focus.setFocusableInTouchMode(true);
        focus.requestFocus();
    }

    @Override
    public void initMember() {
        // Asks for page 1 with a page size of LIMIT. The result comes back later as a message on
        // mHandler.
        BusinessExpert.orgAppList(MyExpertActivity.this, "", LocationXML.getCity(MyExpertActivity.this), String.valueOf(1), LIMIT, mHandler);
    }

    @Override
    public void addListener() {
        addExpertsImage.setOnClickListener(this);
        addExpertsBtn.setOnClickListener(this);
        more.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = new HashMap<String, Object>();
                // The clicked row's expert is put under key "MyExpertVO" in a map, which is passed
                // as the extra "map" to AddMyExpertsActivity.
                map.put("MyExpertVO", mAdapter.getItem(position));
                GotoUtil.gotoActivity(MyExpertActivity.this, AddMyExpertsActivity.class, true, "map", map);
            }
        });
    }

    @Override
    public void setHandler() {
        // Only MSG_MYEXPERTS_LIST_SUCCESS is acted on. Any other message code is ignored, so the
        // list stays as it was.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // result of the orgAppList request
                    case MSG.MSG_MYEXPERTS_LIST_SUCCESS:
                        MyExpertActivity.this.callBack(msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Parses the "orgList" array from the reply text into MyExpertVO objects. Each successful
        // reply replaces the adapter instead of adding to it. A null parse result returns early
        // and keeps the previous adapter on screen.
        expertList = FastJsonUtil.getListBean(object.toString(), "orgList", MyExpertVO.class);
        if (expertList == null) {
            return;
        }
        mAdapter = new MyExpertsAdapter(MyExpertActivity.this, expertList);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * The add image and the add button both open AddMyExpertsActivity with fromMyExpert set to
     * true. "more" opens MyExpertListActivity, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_experts_image:
                GotoUtil.gotoActivity(MyExpertActivity.this, AddMyExpertsActivity.class, true, "fromMyExpert", true);
                break;
            case R.id.add_experts_btn:
                GotoUtil.gotoActivity(MyExpertActivity.this, AddMyExpertsActivity.class, true, "fromMyExpert", true);
                break;
            case R.id.more:
                GotoUtil.gotoActivity(MyExpertActivity.this, MyExpertListActivity.class, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound to their fields only after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Click target for the bound expert-list button, wired by the view binder. It opens
     * OperateExpertListActivity.
     */
    public void onViewClicked() {
        GotoUtil.gotoActivity(MyExpertActivity.this, OperateExpertListActivity.class, true);
    }
}
