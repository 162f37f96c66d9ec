/*
 * Shows the subconversationlist layout with no title, listeners, handler or data of its own,
 * leaving every BaseActivity hook except setLayout empty.
 */
package com.zalneno.bigdata.activity.old;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

public class SubConversationListActivtiy extends BaseActivity {

    @Override
    public void setLayout() {
        setContentLayout(R.layout.subconversationlist);
    }

    @Override
    public void initMember() {

    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }
}
