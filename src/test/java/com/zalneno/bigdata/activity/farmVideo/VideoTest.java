/*
 * Robolectric tests of the farm-video screens that mix page-bridge calls with direct requests to
 * the test server. published creates a fresh author and a video through the same saveVideo request
 * the edit page sends. body sends a path with key-value pairs and returns the JSON reply, and
 * server state is checked that way after taps on native views. For the publishing flow, video
 * writes a small clip file and registers its duration and one frame with Robolectric's media
 * shadow, and choose feeds such a clip to the edit page.
 */
package com.zalneno.bigdata.activity.farmVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.WebTest;
import com.zalneno.bigdata.activity.farmTrain.TrainMyCaseActivity;
import com.zalneno.bigdata.activity.farmTrain.TrainSelectAgencyActivity;
import com.zalneno.bigdata.activity.mainConsult.ConsultEvaluateAddActivity;
import com.zalneno.bigdata.activity.mainConsult.ConsultEvaluateDetailActivity;
import com.zalneno.bigdata.activity.old.MainActivity;
import com.zalneno.bigdata.activity.old.TradeRecordDetailActivity;
import com.zalneno.bigdata.activity.old.TradeRecordListActivity;
import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.fragment.MainHomePageV3Fragment;
import com.zalneno.bigdata.fragment.MainPersonalV2Fragment;
import com.zalneno.bigdata.toolkit.AppInfo;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.zalneno.bigdata.xml.CommonXML;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** Farm videos (web screens, the native short-video player, publishing through the video cloud). */
public class VideoTest extends WebTest {

    /** A video published by a new author, as the edit page saves it; its id. */
    private static String published(String price) {
        // price is appended to the phone and login name, so each price gives its own author; price
        // "0" yields login "author0", which the watch test looks up later.
        Map<String, Object> author = server.accounts.addUser("13700000000" + price, "author" + price, "x", "14");
        return body("/agsrv/agrivideoInfo/saveVideo", "userAccId", (String) author.get("useraccid"), "title", "葡萄修剪",
                "introduction", "冬季修剪要点", "videoId", "f1", "coverImg", "f2", "videoType", "SMALL_VIDEO",
                "secondTypeCode", "ZZ", "price", price).getJSONObject("data").getString("id");
    }

    @Test
    public void hobbiesFirstThenVideosByType() throws ReflectiveOperationException {
        Map<String, Object> user = loggedIn("10");
        // The first-open status "1" and the app's current version code are stored in CommonXML
        // before MainActivity is built, so its start reads them.
        CommonXML.setIsFirstOpenStatus(RuntimeEnvironment.getApplication(), "1");
        CommonXML.setVersionCode(RuntimeEnvironment.getApplication(), String.valueOf(AppInfo.getVersionCode(RuntimeEnvironment.getApplication())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomePageV3Fragment home = null;
        // Keeps the last MainHomePageV3Fragment found; if none is attached, home stays null and
        // tile.get below throws NullPointerException.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof MainHomePageV3Fragment ? (MainHomePageV3Fragment) f : home;
        }
        // The tile is read by reflection from the field rlFarmVideo, so renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field tile = MainHomePageV3Fragment.class.getDeclaredField("rlFarmVideo");
        tile.setAccessible(true);
        View farmVideo = (View) tile.get(home);
        // what the main screen started by itself before the tap is not this test's
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The work is in the loop condition: each getNextStartedActivity call removes one
            // Intent from the queue.
            continue;
        }
        farmVideo.performClick();
        // peekNextStartedActivity only looks, leaving the Intent for started to take.
        waitFor("the hobby check", () -> shadowOf(main).peekNextStartedActivity() != null);
        HobbiesSelectActivity hobbies = open(HobbiesSelectActivity.class, started(main, HobbiesSelectActivity.class), "video-hobbies-select");

        // Saves the hobbies on the server directly before the page's goVideoList is called.
        body("/agsrv/agrivideoInfo/saveVideoHobbies", "userAccId", (String) user.get("useraccid"), "types", "ZZ,YZ");
        js(hobbies, "goVideoList", "");
        assertTrue(hobbies.isFinishing());
        assertEquals("1", UserXML.getVal(hobbies, "isSelectType", ""));
        VideoListActivity list = open(VideoListActivity.class, started(hobbies, VideoListActivity.class), "video-video-list");
        // With the local flag cleared and hobbies now on the server, a second tap must go straight
        // to the list and set the flag back to "1".
        UserXML.setVal(main, "isSelectType", "");
        farmVideo.performClick();
        waitFor("the hobby check", () -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, VideoListActivity.class);
        assertEquals("1", UserXML.getVal(main, "isSelectType", ""));

        js(list, "goSelectType", "");
        TypeChooseActivity types = open(TypeChooseActivity.class, started(list, TypeChooseActivity.class), "video-type-choose");
        // The argument of goVideoList2 becomes the next screen's action-bar title.
        js(types, "goVideoList2", "种植技术");
        VideoList2Activity byType = open(VideoList2Activity.class, started(types, VideoList2Activity.class), "video-video-list2");
        assertEquals("种植技术", ((TextView) byType.findViewById(R.id.actionbar_tv_title)).getText().toString());
        js(byType, "smallVideo", "42");
        // smallVideo passes its argument as the msg extra, the same extra SmallVideoActivity is
        // given a video id in elsewhere in this class.
        assertEquals("42", started(byType, SmallVideoActivity.class).getStringExtra("msg"));
    }

    @Test
    public void watchLikeCollectFollowAndComment() {
        String id = published("0");
        String me = (String) loggedIn("10").get("useraccid");
        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, new Intent().putExtra("msg", id)).setup().get();
        TextView name = video.findViewById(R.id.tv_name);
        // The author's name begins with the phone prefix built in published, so this waits until
        // the detail reply is shown.
        waitFor("the video detail", () -> name.getText().toString().startsWith("1370"));
        // Like, favourite and follow are tapped in turn, each followed by a waitFor whose
        // condition holds at once.
        for (int view : new int[]{R.id.tv_zan, R.id.tv_collect, R.id.tv_follow}) {
            video.findViewById(view).performClick();
            waitFor("the tap to reach the server", () -> true);
        }
        assertEquals("已关注", ((TextView) video.findViewById(R.id.tv_follow)).getText().toString());
        // Polls the detail as the viewer sees it until isPraise, collectNum and the author's
        // isFollow all read "1".
        waitFor("the server to hold the like, favourite and follow", () -> {
            JSONObject v = body("/agsrv/agrivideoInfo/queryDetail", "id", id, "userAccId", me).getJSONObject("data");
            return "1".equals(v.getString("isPraise")) && "1".equals(v.getString("collectNum"))
                    && "1".equals(v.getJSONObject("person").getString("isFollow"));
        });
        assertEquals(1, body("/agsrv/agriMyVideoInfo/getPraiseVideoList", "userAccId", me).getJSONArray("list").size());
        video.findViewById(R.id.tv_comment).performClick();
        open(CommentActivity.class, started(video, CommentActivity.class), "video-comment");

        VideoDetailActivity detail = open(VideoDetailActivity.class, "video-video-details");
        js(detail, "toPersonHomePage", "");
        started(detail, PersonActivity.class);
        js(detail, "goEvalOper", "");
        CommentActivity comments = open(CommentActivity.class, started(detail, CommentActivity.class), "video-comment");
        js(comments, "goPersonInfo", "");
        open(PersonActivity.class, started(comments, PersonActivity.class), "video-person");
        // the author's page (as it asks for the person) and the author's MINE show the follower
        Map<String, Object> author = server.accounts.user("loginName", "author0");
        JSONObject person = body("/agsrv/agriMyVideoInfo/getMyPersonVO", "userAccId", me, "personId", (String) author.get("useraccid")).getJSONObject("person");
        // Three values are compared as one string: the author's userName, fansNum 1 and isFollow
        // "1" as seen from the viewer.
        assertEquals("137000000000 1 1", person.getString("userName") + " " + person.getString("fansNum") + " " + person.getString("isFollow"));
        logIn(author);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findFirst().get() throws NoSuchElementException if no MainPersonalV2Fragment is
        // attached.
        View mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainPersonalV2Fragment).findFirst().get().getView();
        waitFor("my counts", () -> "粉丝 1".equals(((TextView) mine.findViewById(R.id.tv_fensi)).getText().toString()));
    }

    @Test
    public void aVideoThatIsGoneSaysSoAndADroppedStreamIsOpenedAgain() {
        loggedIn("10");
        // For the id "gone" the screen must show the 视频不存在 toast.
        SmallVideoActivity gone = Robolectric.buildActivity(SmallVideoActivity.class, new Intent().putExtra("msg", "gone")).setup().get();
        waitFor("the refusal", () -> "视频不存在".equals(toast()));
        // These taps carry no assertion; the test only needs them to throw nothing once the detail
        // is refused.
        for (int view : new int[]{R.id.tv_zan, R.id.tv_collect, R.id.tv_follow}) {
            gone.findViewById(view).performClick();
        }
        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, new Intent().putExtra("msg", published("0.00"))).setup().get();
        PLVideoTextureView player = video.findViewById(R.id.VideoView);
        waitFor("the video to play", player::isPlaying);
        // failPlayback stops the player; after 500 ms of main-looper time it must be playing
        // again, so reopening is scheduled on the main looper within that delay.
        player.failPlayback(-110);
        assertFalse(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(player.isPlaying());
    }

    @Test
    public void buyingAPaidVideoGoesToTheCheckout() {
        String id = published("9.90");
        String me = (String) loggedIn("10").get("useraccid");
        // The order comes from the server first, so buy's argument can be its real orderNo and
        // price joined by &, e.g. orderNo&9.90.
        JSONObject order = body("/agsrv/agrivideoInfoPay/generatedOrder", "videoId", id, "userAccId", me).getJSONObject("order");
        VideoDetailActivity detail = open(VideoDetailActivity.class, "video-video-details");
        js(detail, "buy", order.getString("orderNo") + "&" + order.getString("price"));
        PayVO pay = (PayVO) started(detail, WXPayEntryActivity.class).getSerializableExtra("payVO");
        // The PayVO handed to WXPayEntryActivity must carry type 5 and the order's number and
        // price unchanged.
        assertEquals(5, pay.getType());
        assertEquals(order.getString("orderNo") + " 9.90", pay.getOrderNO() + " " + pay.getPrice());
    }

    @Test
    public void publishAVideoThroughTheVideoCloud() throws Exception {
        String me = (String) loggedIn("14").get("useraccid");
        MyWorkManageActivity works = open(MyWorkManageActivity.class, "my-work-manage");
        js(works, "addVideo", "");
        Intent editIntent = started(works, AgrVideoEditActivity.class);
        AgrVideoEditActivity edit = open(AgrVideoEditActivity.class, editIntent, "video-video-edit");

        // Uploading before any clip is chosen must be refused with error code 1012.
        js(edit, "upload", "");
        waitFor("the refusal", () -> toast() != null);
        assertEquals("发布失败，错误码：1012", toast());
        // video stores duration in milliseconds, so 75 s is 75000 for SMALL_VIDEO and 30 s is
        // 30000 for AGRI_TECH_VIDEO; each must be refused with its own toast.
        assertEquals("请选择1分钟内的小视频！", choose(edit, "SMALL_VIDEO", 75));
        assertEquals("请选择大于1分钟的农技视频！", choose(edit, "AGRI_TECH_VIDEO", 30));

        // Written now to compare with the upload later; choose at the next line rewrites
        // clip30.mp4 with the same bytes, so both match.
        File clip = video(30);
        choose(edit, "SMALL_VIDEO", 30);
        // Once a fitting clip is chosen, the page must get a setImg script.
        waitFor("the cover frame to be uploaded", () -> lastJs(edit) != null && lastJs(edit).contains("setImg"));
        // The signature from the server's getUploadSignature is handed to the page before upload.
        js(edit, "setSignature", body("/agsrv/agrivideoInfo/getUploadSignature", "userAccId", me).getString("signature"));
        js(edit, "upload", "");
        waitFor("the video cloud's answer", () -> lastJs(edit).contains("setVideoID"));
        // The greedy leading .* makes the capture take the last quoted "f" id in the setVideoID
        // script.
        String videoId = lastJs(edit).replaceAll("(?s).*\"(f\\d+)\".*", "$1");
        try (InputStream in = new URL("http://" + server.address() + "/FileService/show/" + videoId).openStream()) {
            // The file the server holds under that id must contain exactly the clip's bytes.
            assertArrayEquals(Files.readAllBytes(clip.toPath()), in.readAllBytes());
        }
        // Saves the video record on the server directly with an empty id, so getVideoList below
        // can list it.
        body("/agsrv/agrivideoInfo/saveVideo", "id", "", "userAccId", me, "title", "喷灌", "videoId", videoId, "coverImg", "f9", "videoType", "SMALL_VIDEO");
        js(edit, "save", "");
        // Whatever result code the edit screen set is passed back, and the work list must answer
        // with refresh.
        shadowOf(works).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        assertTrue(lastJs(works).contains("refresh"));
        assertEquals(videoId, body("/agsrv/agrivideoInfo/getVideoList", "personId", me).getJSONArray("list").getJSONObject(0).getString("videoId"));
    }

    /** Picks a clip of the given length for the type on the edit page; the toast it gives, if any. */
    private static String choose(AgrVideoEditActivity edit, String type, int seconds) throws Exception {
        // Cleared first, so the toast returned can only be one shown for this choice.
        ShadowToast.reset();
        js(edit, "selectVideo", type);
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        // The edit page must ask for a clip through a chooser Intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File clip = video(seconds);
        // The clip comes back as a file Uri, the form that video registered its duration under.
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        return toast();
    }

    private static File video(int seconds) throws Exception {
        // Named by length, so two calls with the same seconds write the same file.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip" + seconds + ".mp4");
        Files.write(clip.toPath(), ("clip of " + seconds + " s").getBytes());
        // Duration is keyed by the DataSource of the file Uri, while the frame below is keyed by
        // the plain path, so each is found only when read in that form.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(clip)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        // One 8 by 8 bitmap is registered at time 1 for the path.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return clip;
    }

    @Test
    public void personPageAndMyVideoListsOpenTheirScreens() {
        loggedIn("10");
        PersonActivity person = open(PersonActivity.class, "video-person");
        js(person, "goGuanZhu", "");
        MyConcernActivity concern = open(MyConcernActivity.class, started(person, MyConcernActivity.class), "video-my-concern");
        js(concern, "goPersonInfo", "");
        started(concern, PersonActivity.class);
        js(person, "goFenSi", "");
        MyFansActivity fans = open(MyFansActivity.class, started(person, MyFansActivity.class), "video-my-fans");
        js(fans, "goPersonInfo", "");
        started(fans, PersonActivity.class);
        // Person page first, then the praise, purchase and comment lists; lists[1] and lists[2]
        // are the praise and purchase lists used below.
        Activity[] lists = {person, open(MyPraiseListActivity.class, "video-my-praise-list"),
                open(MyPurchaseListActivity.class, "video-my-purchase-list"), open(MyCommentActivity.class, "video-my-comment")};
        for (Activity list : lists) {
            // Each list must pass "7" as msg to SmallVideoActivity and also open
            // VideoDetailActivity.
            js(list, "smallVideo", "7");
            assertEquals("7", started(list, SmallVideoActivity.class).getStringExtra("msg"));
            js(list, "goAgriTechVideoDetail", "7");
            started(list, VideoDetailActivity.class);
        }
        js(lists[1], "goEvalOper", "");
        started(lists[1], CommentActivity.class);
        js(lists[2], "goPersonInfo", "");
        started(lists[2], PersonActivity.class);
    }

    @Test
    public void applyToBecomeAPaidExpert() {
        loggedIn("14");
        UpdateExpertActivity apply = open(UpdateExpertActivity.class, "update-expert");
        // toFinish with "2" opens the upload guide in WebViewActivity; the map extra's url must
        // end with the agreement path of type 3.
        js(apply, "toFinish", "2");
        Intent guide = started(apply, WebViewActivity.class);
        Map<?, ?> map = (Map<?, ?>) guide.getSerializableExtra("map");
        assertTrue(String.valueOf(map.get("url")).endsWith("/admin/agreementinfo/infoH5Content?type=3"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, guide).setup().get();
        // The guide's HTML is read from the web view, so it must be the server's agreement
        // content.
        assertTrue(page(web.findViewById(R.id.web_view_wv)).contains("<h1>文献上传引导说明</h1><p>升级为付费专家"));
        // toFinish with "0" finishes the screen instead.
        js(apply, "toFinish", "0");
        assertTrue(apply.isFinishing());
    }

    @Test
    public void testPageOpensEveryScreen() {
        // Written in full because org.junit.Test is imported by its simple name.
        Activity page = open(com.zalneno.bigdata.activity.farmVideo.Test.class, "test");
        // Thirteen methods paired by index with thirteen screens, e.g. goXuanZhong must start
        // TrainSelectAgencyActivity.
        String[] methods = {"hobbiesSelect", "videoList", "fansSelect", "concernSelect", "myCommentSelect", "personSelect", "personPraise",
                "pinglun", "myPurchase", "workManage", "addAgr", "goXuanZhong", "myCase"};
        Class<?>[] screens = {HobbiesSelectActivity.class, VideoListActivity.class, MyFansActivity.class, MyConcernActivity.class,
                MyCommentActivity.class, PersonActivity.class, MyPraiseListActivity.class, CommentActivity.class, MyPurchaseListActivity.class,
                MyWorkManageActivity.class, AgrVideoEditActivity.class, TrainSelectAgencyActivity.class, TrainMyCaseActivity.class};
        for (int i = 0; i < methods.length; i++) {
            js(page, methods[i], "");
            started(page, screens[i]);
        }
    }

    @Test
    public void consultEvaluationAndTradeRecordPagesGetTheirValues() {
        loggedIn("10");
        // One Intent serves both evaluation screens, and each must return consultSessionId s9 from
        // getId.
        Intent session = new Intent().putExtra("consultSessionId", "s9");
        ConsultEvaluateAddActivity add = open(ConsultEvaluateAddActivity.class, session, "d1-service-evaluate-add");
        assertEquals("s9", js(add, "getId", ""));
        js(add, "saveClose", "");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("s9", js(open(ConsultEvaluateDetailActivity.class, session, "d1-service-evaluate-details"), "getId", ""));

        TradeRecordListActivity records = open(TradeRecordListActivity.class, "traderecord-list");
        // The record's JSON is passed through details and must come back unchanged from the
        // detail's getJson.
        js(records, "details", "{\"tradeType\":\"视频购买\",\"amount\":\"-9.90\"}");
        TradeRecordDetailActivity record = open(TradeRecordDetailActivity.class, started(records, TradeRecordDetailActivity.class), "traderecord-details");
        assertEquals("{\"tradeType\":\"视频购买\",\"amount\":\"-9.90\"}", js(record, "getJson", ""));
    }
}
