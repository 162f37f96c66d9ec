/*
 * Robolectric tests of chat, push and sharing. The home screen connects the logged-in user to
 * RongIM with a token stored in RongCloudXML. A received conversation, or the chat button on a
 * talent demand, then opens ConversationActivity, which sends through RongIM and logs each message
 * to the server's "imMessages". Sharing an expert profile or the app is read back from ShareSDK's
 * share log and from the server's "shares" collection. The JPush alias is set at login and cleared
 * at logout. The helpers main, demand and demandDetail put the data and screens in place, and
 * demandDetail is package-visible so other tests can open a demand the same way.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.fragment.MainPersonalV2Fragment;
import com.zalneno.bigdata.xml.RongCloudXML;
import com.zalneno.bigdata.xml.UserXML;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chat through the RongIM stand-in, and the app share through the ShareSDK stand-in. */
public class ImTest extends AppTest {

    private static MainActivity main() {
        // main() always sets the agreement flag through UserXML before building MainActivity, so
        // every home screen here starts with it set.
        UserXML.setAgreement(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home screen fetches the user's chat token and connects; a received chat opens with its sender's title, and a reply is sent and logged. */
    @Test
    public void connectReceiveAndReplyInAChat() {
        Map<String, Object> user = loggedIn("10");
        String userId = String.valueOf(user.get("useraccid"));
        MainActivity main = main();
        // The connection is made asynchronously after the token fetch, so the test polls until
        // RongIM reports this user as current.
        waitFor("the chat connection", () -> userId.equals(RongIM.getInstance().getCurrentUserId()));
        // The token saved for this user begins with "userId:", which ties it to the account that
        // asked for it.
        assertTrue(RongCloudXML.getUserToken(main, userId).startsWith(userId + ":"));

        Message received = Message.obtain("expert-7", Conversation.ConversationType.PRIVATE, TextMessage.obtain("请拍一张叶片的照片"));
        // The message is delivered first, so the conversation clicked next already has content;
        // the click is expected to start ConversationActivity with the conversation's title.
        RongIM.getInstance().deliverReceivedMessage(received);
        RongIM.getInstance().performConversationClick(main, null,
                new UIConversation(Conversation.ConversationType.PRIVATE, "expert-7", "王专家", received.getContent()));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertEquals("王专家", ((TextView) chat.findViewById(R.id.actionbar_tv_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.conversation_et_message)).setText("好的，马上拍");
        click(chat.findViewById(R.id.conversation_btn_send));
        // The last sent message must go to the conversation's target and carry the logged-in user
        // as sender.
        List<Message> sent = RongIM.getInstance().getSentMessages();
        Message last = sent.get(sent.size() - 1);
        assertEquals("expert-7", last.getTargetId());
        assertEquals(userId, last.getSenderUserId());
        // Logging to the server happens after the send returns, so the record with sendUser,
        // toUser and content is polled for.
        waitFor("the logged message", () -> server.collection("imMessages").stream().anyMatch(m ->
                userId.equals(m.get("sendUser")) && "expert-7".equals(m.get("toUser")) && "好的，马上拍".equals(m.get("content"))));
    }

    /** A talent demand on the server, as PostDemandActivity posts it. */
    private static Map<String, Object> demand(String poster) {
        Map<String, Object> post = new HashMap<>();
        // The id is derived from the poster, e.g. "d-chat-u-poster", so each poster gets a
        // distinct demand; contactPeople becomes the chat title and content the demand's title.
        post.put("id", "d-chat-" + poster);
        post.put("userAccId", poster);
        post.put("content", "收割小麦");
        post.put("contactPeople", "王师傅");
        post.put("demandCode", "T03");
        server.collection("talentDemands").add(post);
        return post;
    }

    /** A demand opened as a home banner opens it (by its id), once its title is shown. */
    static TalentsDetailsActivity demandDetail(Map<String, Object> post) {
        // A String-to-String HashMap with bannerId and type "0" is the form a home banner passes;
        // it travels as a Serializable extra.
        HashMap<String, String> map = new HashMap<>();
        map.put("bannerId", (String) post.get("id"));
        map.put("type", "0");
        TalentsDetailsActivity detail = Robolectric.buildActivity(TalentsDetailsActivity.class,
                new Intent().putExtra("map", map)).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        // The demand is loaded from the server by its id, so callers receive the screen only once
        // its title has arrived.
        waitFor("the demand", () -> "收割小麦".equals(title.getText().toString()));
        return detail;
    }

    /** [聊天] on a demand opens the chat with its poster, titled with the contact, the greeting ready to send; it is sent and logged. */
    @Test
    public void chatWithTheContactOfADemand() {
        Map<String, Object> user = loggedIn("10");
        String userId = String.valueOf(user.get("useraccid"));
        TalentsDetailsActivity detail = demandDetail(demand("u-poster"));
        click(detail.findViewById(R.id.layout_chat));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The chat is titled with the demand's contact, not with the poster's id.
        assertEquals("王师傅", ((TextView) chat.findViewById(R.id.actionbar_tv_title)).getText().toString());
        EditText box = chat.findViewById(R.id.conversation_et_message);
        assertEquals("您好，我对“收割小麦”感兴趣", box.getText().toString());
        click(chat.findViewById(R.id.conversation_btn_send));
        // After sending, the input box is emptied.
        assertEquals("", box.getText().toString());
        waitFor("the logged greeting", () -> server.collection("imMessages").stream().anyMatch(m -> userId.equals(m.get("sendUser"))
                && "u-poster".equals(m.get("toUser")) && "您好，我对“收割小麦”感兴趣".equals(m.get("content"))));
        // Opening the chat also records an operation of type "1" in "farmGangOperations".
        waitFor("the chat operation", () -> server.collection("farmGangOperations").stream().anyMatch(o -> "1".equals(o.get("operationType"))));
    }

    /** One's own demand opens no chat. */
    @Test
    public void noChatWithOneself() {
        Map<String, Object> user = loggedIn("10");
        // The demand's poster is the logged-in user, which the chat button refuses.
        TalentsDetailsActivity detail = demandDetail(demand(String.valueOf(user.get("useraccid"))));
        click(detail.findViewById(R.id.layout_chat));
        assertEquals("不能和自己聊天", toast());
        // The refusal starts no activity, so the next started activity is null.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /** The chat refuses an empty message and sends nothing. */
    @Test
    public void anEmptyMessageIsRefused() {
        loggedIn("10");
        // This chat is opened from a URI whose query carries targetId and title, with no extras,
        // and nothing is typed before sending.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("rong://com.zalneno.bigdata/conversation/private?targetId=expert-8&title=李专家")))
                .setup().get();
        // The sent count before the tap lets the test prove that the refused send added no
        // message.
        int before = RongIM.getInstance().getSentMessages().size();
        click(chat.findViewById(R.id.conversation_btn_send));
        assertEquals("请输入消息内容", toast());
        assertEquals(before, RongIM.getInstance().getSentMessages().size());
    }

    /** The share button of an expert's profile shares the profile page and records the share of that expert. */
    @Test
    public void shareAnExpertsProfile() {
        Map<String, Object> user = loggedIn("10");
        // An empty intent opens the unfiltered expert list.
        ExpertConsultationActivity list = Robolectric.buildActivity(ExpertConsultationActivity.class, new Intent()).setup().get();
        androidx.recyclerview.widget.RecyclerView experts = list(list.findViewById(R.id.recycler_view));
        waitFor("the experts", () -> ExpertTest.adapter(experts).getCount() > 0);
        // The first expert's entity supplies the name and id that the profile, the share log and
        // the share record are checked against.
        com.zalneno.bigdata.entity.ExpertNewVO expert = (com.zalneno.bigdata.entity.ExpertNewVO) ExpertTest.adapter(experts).getItem(0);
        row(experts, 0).performClick();
        ExpertsDetailActivity detail = Robolectric.buildActivity(ExpertsDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView name = row(list(detail.findViewById(R.id.recycler_view)), 0).findViewById(R.id.expert_details_tv_expert_name);
        waitFor("the profile", () -> expert.getExpertName().equals(name.getText().toString()));
        // The share log is cleared so that entry 0 is the share made by this tap.
        ShareSDK.clearShareLog();
        click(detail.findViewById(R.id.actionbar_iv_right));
        List<HashMap<String, Object>> log = ShareSDK.getShareLog();
        assertEquals(expert.getExpertName(), log.get(0).get("title"));
        assertTrue(String.valueOf(log.get(0).get("url")).contains("infoH5ShareContent?id=" + expert.getId()));
        // The share record is written asynchronously; it carries the user, the expert's id,
        // itemType "9" and channel "4".
        waitFor("the recorded share", () -> server.collection("shares").stream().anyMatch(s -> user.get("useraccid").equals(s.get("userId"))
                && expert.getId().equals(s.get("itemId")) && "9".equals(s.get("itemType")) && "4".equals(s.get("channel"))));
    }

    /** Push (no receiver in the app): a login names the device by the account id, without dashes; the logout clears it. */
    @Test
    public void thePushAliasFollowsTheLoginAndTheLogout() {
        // The account is stored with the SHA1 of the password, while the login form below is
        // filled with the plain password.
        server.accounts.addUser("13811119001", "13811119001", com.zalneno.bigdata.toolkit.EncryptUtil.SHA1("pass123"), "10");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("logout", "")).setup().get();
        ((EditText) login.findViewById(R.id.login_et_user_name)).setText("13811119001");
        ((EditText) login.findViewById(R.id.login_et_user_pwd)).setText("pass123");
        click(login.findViewById(R.id.login_btn_login));
        String id = String.valueOf(server.accounts.user("loginName", "13811119001").get("useraccid"));
        // The alias is the account id with every "-" removed, e.g. "ab-12" becomes "ab12"; it is
        // set after the asynchronous login, so it is polled for.
        waitFor("the push alias", () -> id.replace("-", "").equals(JPushInterface.getAlias()));

        AccountPersonManagementActivity account = Robolectric.buildActivity(AccountPersonManagementActivity.class).setup().get();
        click(account.findViewById(R.id.btn_person_exit));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(null, JPushInterface.getAlias());
        assertEquals(LoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    /** [App 分享] on the personal page shares the app page with the user's id and records the share. */
    @Test
    public void shareTheAppFromMine() {
        Map<String, Object> user = loggedIn("10");
        String userId = String.valueOf(user.get("useraccid"));
        MainActivity main = main();
        // Tapping the "mine" tab adds the personal fragment, which is then found among the
        // fragments.
        main.findViewById(R.id.main_ll_my).performClick();
        MainPersonalV2Fragment mine = null;
        // The loop keeps the last MainPersonalV2Fragment it meets; if none were attached, mine
        // would stay null and the click below would throw.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainPersonalV2Fragment) {
                mine = (MainPersonalV2Fragment) f;
            }
        }
        ShareSDK.clearShareLog();
        mine.getView().findViewById(R.id.personal_info_rl_share).performClick();
        List<HashMap<String, Object>> log = ShareSDK.getShareLog();
        // Exactly one share is expected, and its URL ends with the user's id, so the shared page
        // names who shared it.
        assertEquals(1, log.size());
        assertTrue(String.valueOf(log.get(0).get("url")).endsWith("toShareInfoPage?useraccid=" + userId));
        waitFor("the recorded share", () -> server.collection("shares").stream().anyMatch(s ->
                userId.equals(s.get("userId")) && "shareAPP".equals(s.get("itemId"))));
        assertEquals("分享成功", toast());
    }
}
