/*
 * Renders CustomizeMessage rows in the chat list as a single TextView created in code. newView
 * builds the view once, and bindView fills it for each message. getContentSummary supplies the
 * one-line preview text shown for the conversation.
 */
package com.zalneno.bigdata.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 自定义消息的展示: one text row with the message content (built in code, no layout file).
 */
@ProviderTag(messageContent = CustomizeMessage.class)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Converts 10dp to pixels for the current screen; the cast truncates, so a density of 1.5
        // gives 15 px and a density of 2 gives 20 px.
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        tv.setPadding(p, p, p, p);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {
        ((TextView) v).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        // Null-safe: a null message or a null content both give an empty summary instead of
        // throwing.
        return new SpannableString(data == null || data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {
    }
}
