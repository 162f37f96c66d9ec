/*
 * Robolectric tests that drive the pest screens: the pest list of an operation, a pest's detail
 * pages and experience posts, writing, editing and deleting one's own post, commenting on and
 * liking a post, and the symptom diagnosis down to pesticide details. pageText reads one field
 * from each page of the detail pager, and experience looks up a post in the server collection by
 * title, giving null when it is gone. A started screen is not run automatically, so a test
 * captures its intent with getNextStartedActivity, builds it itself and later feeds the result
 * back with receiveResult. That round trip makes the calling screen reload.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static com.zalneno.bigdata.activity.old.KnowledgeTest.byText;
import static com.zalneno.bigdata.activity.old.KnowledgeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExperienceVO;
import com.zalneno.bigdata.entity.PestListVO;
import com.zalneno.bigdata.entity.PesticideVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** Pests of a farm operation with their experience posts, and the pest diagnosis. */
public class PestTest extends AppTest {

    /** The text of the view with this id on each page of a pager, in page order. */
    private static String pageText(Activity screen, int id) {
        // Each found text is followed by '|': two pages give "a|b|", and split drops the trailing
        // empty piece, so its length is 2.
        StringBuilder all = new StringBuilder();
        ViewGroup pager = screen.findViewById(R.id.viewpager);
        // Only pages currently attached as children of the pager are read; pages without the id
        // are skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View found = pager.getChildAt(i).findViewById(id);
            if (found != null) {
                all.append(((android.widget.TextView) found).getText()).append('|');
            }
        }
        return all.toString();
    }

    private static Map<String, Object> experience(String title) {
        // Gives the first post with this exact title, or null when none remains.
        return server.collection("experiences").stream().filter(e -> title.equals(e.get("title"))).findFirst().orElse(null);
    }

    @Test
    public void browsePestsOfAnOperationAndReadOne() {
        PestListActivity pests = Robolectric.buildActivity(PestListActivity.class,
                new Intent().putExtra("ID", "fo-1&ps-1")).setup().get();
        RecyclerView diseases = list(pests.findViewById(R.id.recycler_view));
        // The operation's list holds one disease, whose row opens its detail.
        waitFor("the diseases", () -> adapter(diseases).getCount() == 1);
        assertEquals("小麦条锈病", ((PestListVO) adapter(diseases).getItem(0)).getDiseasePestName());
        click(row(diseases, 0));

        PestDetailActivity detail = next(pests, PestDetailActivity.class);
        // The tab pages fill in asynchronously; waiting for two texts avoids reading a half-built
        // pager.
        waitFor("the tabs", () -> pageText(detail, R.id.tv_content).split("\\|").length == 2);
        assertEquals("低温高湿易流行|选用抗病品种，发病初期喷三唑酮|", pageText(detail, R.id.tv_content));
        RecyclerView experiences = list(detail.findViewById(R.id.recycler_view));
        waitFor("the experience posts", () -> adapter(experiences).getCount() == 1);
        assertEquals("条锈病早发现早防治", ((ExperienceVO) adapter(experiences).getItem(0)).getTitle());
        // The browse record carries the pest id p-1 of the opened disease.
        waitFor("the browse record", () -> server.collection("operActions").stream().anyMatch(b -> "p-1".equals(b.get("itemId"))));

        click(detail.findViewById(R.id.actionbar_tv_right));
        // next fails unless the action-bar button started the user's own experience list.
        next(detail, MyExperienceListActivity.class);
    }

    @Test
    public void writeEditAndDeleteMyExperience() throws Exception {
        loggedIn("10");
        // Built straight from the PestListVO of pest(), skipping the list.
        PestDetailActivity detail = Robolectric.buildActivity(PestDetailActivity.class,
                new Intent().putExtra("PestListVO", pest())).setup().get();
        waitFor("the experience tab", () -> list(detail.findViewById(R.id.recycler_view)) != null
                && adapter(list(detail.findViewById(R.id.recycler_view))).getCount() == 1);
        RecyclerView posts = list(detail.findViewById(R.id.recycler_view));
        click(detail.findViewById(R.id.tv_add_experience));
        // The intent is kept so RESULT_OK can later be returned to the detail for this very
        // request.
        Intent adding = shadowOf(detail).getNextStartedActivity();
        AddExperienceActivity add = Robolectric.buildActivity(AddExperienceActivity.class, adding).setup().get();

        // The checks run in order (title, control method, picture), and each click stops at the
        // first field still missing.
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入标题", toast());
        ((EditText) add.findViewById(R.id.et_title)).setText("锈病用戊唑醇");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入防治方法", toast());
        ((EditText) add.findViewById(R.id.et_content)).setText("发病初期喷戊唑醇一次");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请上传图片", toast());
        click(add.findViewById(R.id.sdv_img));
        Intent picker = shadowOf(add).getNextStartedActivity();
        // Three bytes are enough: the file only has to exist for the upload.
        File photo = File.createTempFile("exp", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers the temp file as the picker's result, under request code 1004 and the picker's
        // result-items extra.
        shadowOf(add).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        // The dialog shown for the upload is captured at once; submitting before it closes would
        // post without the uploaded picture.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> !uploading.isShowing());
        click(add.findViewById(R.id.btn_submit));
        waitFor("the post", () -> "发布成功".equals(toast()));
        // A successful post finishes with RESULT_OK, which the detail uses to reload its posts.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Map<String, Object> mine = experience("锈病用戊唑醇");
        assertEquals("发布成功", toast());
        assertEquals("发病初期喷戊唑醇一次", mine.get("controlMethod"));
        // disPestsWeedsId ties the post to the pest id p-1 from the detail's intent.
        assertEquals("p-1", mine.get("disPestsWeedsId"));
        shadowOf(detail).receiveResult(adding, Activity.RESULT_OK, null);
        // Feeding RESULT_OK back reloads the tab: the existing post plus the new one.
        waitFor("the new post in the tab", () -> adapter(posts).getCount() == 2);

        // my experiences: edit, then delete
        click(detail.findViewById(R.id.actionbar_tv_right));
        MyExperienceListActivity my = next(detail, MyExperienceListActivity.class);
        RecyclerView rows = list(my.findViewById(R.id.my_experience_recycler_view));
        // The list shows only the logged-in user's post, one of the two on the pest.
        waitFor("my post only", () -> adapter(rows).getCount() == 1);
        click(row(rows, 0).findViewById(R.id.tv_edit));
        Intent editing = shadowOf(my).getNextStartedActivity();
        AddExperienceActivity edit = Robolectric.buildActivity(AddExperienceActivity.class, editing).setup().get();
        // The edit screen is prefilled from the chosen post.
        assertEquals("发病初期喷戊唑醇一次", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_title)).setText("锈病喷戊唑醇");
        click(edit.findViewById(R.id.btn_submit));
        // mine is the stored map itself, updated in place by the edit.
        waitFor("the edit", () -> "锈病喷戊唑醇".equals(mine.get("title")));
        shadowOf(my).receiveResult(editing, Activity.RESULT_OK, null);
        waitFor("the edited row", () -> "锈病喷戊唑醇".equals(((ExperienceVO) adapter(rows).getItem(0)).getTitle()));

        click(row(rows, 0).findViewById(R.id.tv_del));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the delete", () -> "删除成功".equals(toast()) && adapter(rows).getCount() == 0);
        // experience returns null once no post has the edited title.
        assertEquals(null, experience("锈病喷戊唑醇"));
    }

    @Test
    public void commentOnAndLikeAnExperience() {
        loggedIn("10");
        // Built locally with praiseNum "2", so the header shows "2赞同" before any like.
        ExperienceVO post = new ExperienceVO();
        post.setId("ex-1");
        post.setTitle("条锈病早发现早防治");
        post.setControlMethod("田间发现病叶后立即喷药");
        post.setPraiseNum("2");
        ExperienceDetailActivity detail = Robolectric.buildActivity(ExperienceDetailActivity.class,
                new Intent().putExtra("ExperienceVO", post)).setup().get();
        RecyclerView comments = list(detail.findViewById(R.id.recycler_view));
        // Row 0 of the comments list is the post header holding the praise control.
        View head = row(comments, 0);
        assertEquals("2赞同", text(head, R.id.tv_praise));

        click(detail.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", toast());
        ((EditText) detail.findViewById(R.id.et_msg)).setText("学到了");
        click(detail.findViewById(R.id.tv_send));
        waitFor("the comment shown", () -> "评论成功".equals(toast()) && adapter(comments).getCount() == 1);
        // commentType "8" marks an experience comment, against "0" for a technology.
        assertEquals("8", server.collection("comments").get(0).get("commentType"));

        click(head.findViewById(R.id.layout_praise));
        // One like gives 3; the second is refused and the stored count stays "3".
        waitFor("the like", () -> "3赞同".equals(text(head, R.id.tv_praise)));
        click(head.findViewById(R.id.layout_praise));
        assertEquals("您已经赞过啦！", toast());
        assertEquals("3", experience("条锈病早发现早防治").get("praiseNum"));
    }

    @Test
    public void diagnoseAPestAndReadItsPesticides() {
        // No login; diagnosis works logged out.
        PestDiagnosisActivity diagnosis = Robolectric.buildActivity(PestDiagnosisActivity.class).setup().get();
        click(diagnosis.findViewById(R.id.pest_diagnosis_bt_diagnose));
        // The type is checked before the symptom, so both toasts appear in that order.
        assertEquals("请选择病虫害类型", toast());
        click(diagnosis.findViewById(R.id.pest_diagnosis_tv_type));
        waitFor("the types", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        // MaterialDialog holds a support-library RecyclerView; measuring and laying it out at 1080
        // by 1920 creates child views, so child 0 can be clicked.
        android.support.v7.widget.RecyclerView items = types.getRecyclerView();
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        click(items.getChildAt(0));
        assertEquals("病害", text(diagnosis, R.id.pest_diagnosis_tv_type));
        click(diagnosis.findViewById(R.id.pest_diagnosis_bt_diagnose));
        assertEquals("请输入症状描述", toast());
        EditText symptom = diagnosis.findViewById(R.id.pest_diagnosis_et_symptom);
        symptom.setText("叶背有绿色小虫");
        click(diagnosis.findViewById(R.id.pest_diagnosis_bt_diagnose));
        // A symptom that matches no pest gives this toast and no result list.
        waitFor("no match", () -> "没有找到相符的病虫害".equals(toast()));
        symptom.setText("白色粉状");
        click(diagnosis.findViewById(R.id.pest_diagnosis_bt_diagnose));
        RecyclerView found = list(diagnosis.findViewById(R.id.recycler_view));
        waitFor("the diagnosis", () -> adapter(found).getCount() == 1);
        click(row(found, 0));

        PestDiagnosisDetailActivity detail = next(diagnosis, PestDiagnosisDetailActivity.class);
        // The detail loads asynchronously; waiting on the pathogen field makes the other fields
        // safe to read.
        waitFor("the detail", () -> "禾布氏白粉菌".equals(text(detail, R.id.diagnosis_detail_tv_pathogen)));
        assertEquals("小麦白粉病", text(detail, R.id.diagnosis_detail_tv_name));
        assertEquals("钱研究员", text(detail, R.id.diagnosis_detail_tv_expert_name));
        ViewGroup banner = detail.findViewById(R.id.diagnosis_detail_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        View picture = ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // The first banner picture's controller is expected to point at the pest's stored image
        // file.
        assertTrue(String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) picture).getController())
                .contains("https://files.example/FileService/show/bfb1_s"));
        ListView pesticides = detail.findViewById(R.id.diagnosis_detail_lv_pesticide);
        // Taps the first pesticide with item id 0, opening its details.
        pesticides.performItemClick(pesticides.getAdapter().getView(0, null, pesticides), 0, 0);

        PesticideDetailsActivity pesticide = next(detail, PesticideDetailsActivity.class);
        assertEquals("三唑酮", text(pesticide, R.id.act_pesticide_details_tv_title));
        assertEquals("杀菌剂", text(pesticide, R.id.act_pesticide_details_tv_type));
        ListView similar = pesticide.findViewById(R.id.my_list_view);
        // The similar list's adapter is set only after loading, so it is null-checked before
        // counting.
        waitFor("the similar pesticides", () -> similar.getAdapter() != null && similar.getAdapter().getCount() == 1);
        assertEquals("戊唑醇", ((PesticideVO) similar.getAdapter().getItem(0)).getName());
    }

    /**
     * A minimal pest carrying only id p-1 and its name; the post written in the test links to p-1.
     */
    private static PestListVO pest() {
        PestListVO pest = new PestListVO();
        pest.setId("p-1");
        pest.setDiseasePestName("小麦条锈病");
        return pest;
    }
}
