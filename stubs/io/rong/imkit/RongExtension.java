// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here): the chat input
// bar, reduced to a plain LinearLayout that knows which conversation it belongs to, so plugin
// buttons can read the target of the chat they were tapped in.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {

    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
