/*
 * Displays one block of text passed in the fragment arguments, with no network request or handler
 * of its own.
 */
package com.zalneno.bigdata.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * Shows the text handed in the argument "content" (plain text or simple HTML), e.g. the 病症规律 and
 * 防治方法 tabs of PestDetailActivity.
 */
public class ContentFragment extends BaseFragment {

    private TextView tvContent;

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_content);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        tvContent = (TextView) mRootView.findViewById(R.id.tv_content);
    }

    @Override
    public void initMember() {
        // Missing arguments and a missing "content" key both yield null here, which is then passed
        // to StringUtil.isStrEmpty to choose the 暂无内容 fallback.
        String content = getArguments() != null ? getArguments().getString("content") : null;
        if (StringUtil.isStrEmpty(content)) {
            tvContent.setText("暂无内容");
        } else {
            // Html.fromHtml renders tags such as <br> or <b> and treats plain line breaks as
            // spaces. Plain text therefore keeps its words but not its line layout.
            tvContent.setText(Html.fromHtml(content));
        }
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
