/*
 * Exercises the training video screens: category tabs and the grid they filter, a live class's
 * sign-up, comments and search, the older type-drawer list, and the pager of videos and articles.
 * Each test builds a list screen, waits for its rows, taps one, and then takes the started screen
 * through next or through a result intent delivered by receiveResult. text reads view text under a
 * parent, and count counts rows through ExpertTest.adapter. find and page come from TrainingTest.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.fragment.TechnologyTrainingArticleFragment;
import com.zalneno.bigdata.fragment.TechnologyTrainingVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Training videos by category and keyword, a live class's sign-up and comments, articles and videos. */
public class TrainingVideoTest extends AppTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Counts rows through ExpertTest.adapter's getCount rather than through RecyclerView's own
     * item count.
     */
    private static int count(RecyclerView recycler) {
        return ExpertTest.adapter(recycler).getCount();
    }

    @Test
    public void watchVideosByCategorySearchThemAndSignUpForALiveClass() {
        loggedIn("10");
        TechnologyTrainingVideoListActivityV2 videos = Robolectric.buildActivity(TechnologyTrainingVideoListActivityV2.class).setup().get();
        RecyclerView tabs = list(videos.findViewById(R.id.rv_tab));
        RecyclerView grid = list(videos.findViewById(R.id.recycler_view));
        // Four tabs and three videos must both be loaded before any row is tapped.
        waitFor("the tabs and videos", () -> count(tabs) == 4 && count(grid) == 3);
        click(row(grid, 0));
        TechnologyTrainingVideoDetailNewActivity player = next(videos, TechnologyTrainingVideoDetailNewActivity.class);
        assertEquals("rtmp://203.0.113.10:1935/vod/v1.mp4", ((PLVideoTextureView) player.findViewById(R.id.VideoView)).getVideoPath());
        // Opening a video stores an operActions record for its id, written asynchronously, hence
        // the wait.
        waitFor("the view logged", () -> server.collection("operActions").stream().anyMatch(b -> "v1".equals(b.get("itemId"))));

        // The second tab narrows the grid to one video.
        click(row(tabs, 1));
        waitFor("the most watched", () -> count(grid) == 1);

        // a category from the full list of categories joins the tabs and filters the videos
        click(videos.findViewById(R.id.more));
        ShadowActivity.IntentForResult toTypes = shadowOf(videos).getNextStartedActivityForResult();
        // The categories load into the right-hand list, and tapping row 1 sets the result the list
        // will read.
        ChannelV2SubclassVideoActivity types = Robolectric.buildActivity(ChannelV2SubclassVideoActivity.class, toTypes.intent).setup().get();
        RecyclerView typeGrid = list(types.findViewById(R.id.recycler_right));
        waitFor("the categories", () -> count(typeGrid) == 2);
        click(row(typeGrid, 1));
        // The category screen's result reaches the list only through this call. The grid then
        // shows that category's two classes, and tab 3 carries the category.
        shadowOf(videos).receiveResult(toTypes.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        waitFor("the live classes", () -> count(grid) == 2);
        assertEquals("直播", ((com.zalneno.bigdata.entity.VideoOptsVO) ExpertTest.adapter(tabs).getItem(3)).getName());
        View preview = row(grid, 1);
        // Row 1 is a class still announced, and its sign-up action is tested next.
        assertEquals("●预告", text(preview, R.id.tv_live_status));

        click(preview.findViewById(R.id.tv_sign_up));
        TechnologyTrainingVideoSignUpActivity signUp = next(videos, TechnologyTrainingVideoSignUpActivity.class);
        ((EditText) signUp.findViewById(R.id.edit_address_et_name)).setText("张三");
        click(signUp.findViewById(R.id.edit_address_tv_area));
        android.app.Dialog area = ShadowDialog.getLatestDialog();
        ListView levels = TrainingTest.find(area.getWindow().getDecorView(), ListView.class);
        // As with the place dialog in TrainingTest, each click on the first entry goes one level
        // down until the dialog closes.
        while (area.isShowing()) {
            levels.performItemClick(null, 0, 0);
        }
        ((EditText) signUp.findViewById(R.id.edit_address_et_detail_address)).setText("农技中心");
        ((EditText) signUp.findViewById(R.id.edit_address_et_phone)).setText("1390000");
        click(signUp.findViewById(R.id.edit_address_btn_save));
        // This screen reports a bad phone in a Snackbar, not a toast, so the wait looks for the
        // Material snackbar text view.
        waitFor("the phone refused", () -> signUp.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("请输入合法手机号码", text(signUp.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        ((EditText) signUp.findViewById(R.id.edit_address_et_phone)).setText("13900001111");
        click(signUp.findViewById(R.id.edit_address_btn_save));
        // Success shows a MaterialDialog, and the stored sign-up names the class v3.
        waitFor("the sign-up", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("v3", server.collection("videoSignUps").get(0).get("agriClassesId"));

        // the search screen finds videos by a word of their name
        click(videos.findViewById(R.id.actionbar_tv_right));
        TechnologyTrainingVideoSearchActivity search = next(videos, TechnologyTrainingVideoSearchActivity.class);
        RecyclerView found = list(search.findViewById(R.id.recycler_view));
        // The search screen lists every video before a keyword is entered, and one after
        // searching.
        waitFor("all videos", () -> count(found) == 3);
        EditText box = search.findViewById(R.id.technology_video_list_search);
        box.setText("番茄");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the video found", () -> count(found) == 1);
        assertEquals("大棚番茄直播课", text(row(found, 0), R.id.technology_training_video_list_tv_training_teacher));
    }

    @Test
    public void liveClassesWaitForTheirStartAndTakeComments() {
        loggedIn("10");
        TechnologyTrainingVideoListActivityV2 videos = Robolectric.buildActivity(TechnologyTrainingVideoListActivityV2.class).setup().get();
        RecyclerView grid = list(videos.findViewById(R.id.recycler_view));
        waitFor("the videos", () -> count(grid) == 3);
        // a live class not yet started tells how long to wait
        click(row(grid, 2));
        // A class not yet started opens no screen; instead a MaterialDialog with the waiting time
        // is shown at once.
        assertEquals("该直播距离开播还有30天，请耐心等待", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        click(row(grid, 1));
        TechnologyTrainingVideoDetailActivity live = next(videos, TechnologyTrainingVideoDetailActivity.class);
        assertEquals("大棚番茄直播课", text(live.findViewById(android.R.id.content), R.id.video_detail_tv_name));
        click(live.findViewById(R.id.video_detail_tv_comment));
        TechnologyTrainingVideoDetailCommentActivity comments = next(live, TechnologyTrainingVideoDetailCommentActivity.class);
        click(comments.findViewById(R.id.tv_send));
        // An empty comment is refused locally, without a request.
        assertEquals("请输入评论内容", toast());
        ((EditText) comments.findViewById(R.id.et_msg)).setText("什么时候回放？");
        click(comments.findViewById(R.id.tv_send));
        waitFor("the comment", () -> "评论成功".equals(toast()));
        RecyclerView rows = list(comments.findViewById(R.id.recycler_view));
        // The new comment appears in the list after the send, and its stored record carries
        // commentType "2".
        waitFor("the comment listed", () -> count(rows) == 1);
        assertEquals("什么时候回放？", text(row(rows, 0), R.id.tv_content));
        assertEquals("2", server.collection("comments").get(0).get("commentType"));
    }

    @Test
    public void oldVideoListFiltersByTheTypeDrawer() {
        TechnologyTrainingVideoListActivity videos = Robolectric.buildActivity(TechnologyTrainingVideoListActivity.class).setup().get();
        RecyclerView rows = list(videos.findViewById(R.id.recycler_view));
        ListView types = videos.findViewById(R.id.technology_video_lv_type);
        // The type list's adapter may still be null while loading, so it is checked before its
        // count.
        waitFor("the types and videos", () -> types.getAdapter() != null && types.getAdapter().getCount() == 3 && count(rows) == 3);
        // Picking the second type narrows the list to one video, v1, which the player receives in
        // the TrainingListVO extra.
        types.performItemClick(null, 1, 1);
        waitFor("the videos of the type", () -> count(rows) == 1);
        click(row(rows, 0));
        TechnologyTrainingVideoDetailNewActivity player = next(videos, TechnologyTrainingVideoDetailNewActivity.class);
        assertEquals("v1", ((TrainingListVO) player.getIntent().getSerializableExtra("TrainingListVO")).getId());
    }

    @Test
    public void switchBetweenTrainingVideosAndArticles() {
        ArticleAndVideoListActivity screen = Robolectric.buildActivity(ArticleAndVideoListActivity.class).setup().get();
        RecyclerView videos = list(TrainingTest.page(screen, TechnologyTrainingVideoFragment.class).getView());
        waitFor("the videos", () -> count(videos) == 3);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.technology_training_tab_viewpager)).setCurrentItem(1);
        RecyclerView articles = list(TrainingTest.page(screen, TechnologyTrainingArticleFragment.class).getView());
        waitFor("the articles", () -> count(articles) > 0);
        assertEquals("水稻稻瘟病怎么防治？", text(row(articles, 0), R.id.technology_question));
    }
}
