/*
 * Drives the expert flow in Robolectric for a logged-in user. The expert list is loaded, narrowed
 * by a keyword search, and its first result is opened in the profile screen, whose header row
 * carries the expert's details and literature. The literature list is then opened from that
 * header, and a paper is shown in a web view. Each screen is built by hand from the Intent the
 * previous one started, so the steps must run in this order; every list is read through the
 * adapter cast below once the server's data has arrived.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.mainConsult.LiteratureListActivity;
import com.zalneno.bigdata.entity.ExpertNewVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Finding an expert, the expert's profile and literature. */
public class ExpertTest extends AppTest {

    /** The row at this adapter position (headers counted), after a layout pass. */
        /** The RecyclerView inside a list view (an EasyRecyclerView holds one). */
        /** The text of the latest toast (ToastUtil's toasts carry their text in a view of their own). */
        @SuppressWarnings("unchecked")
    public static <T> RecyclerArrayAdapter<T> adapter(RecyclerView recycler) {
        // Unchecked cast where the caller picks T. A mismatch only shows as a ClassCastException
        // when an item is used as T, which is why the test casts each getItem result to
        // ExpertNewVO itself.
        return (RecyclerArrayAdapter<T>) recycler.getAdapter();
    }

    @Test
    public void findAnExpertByKeywordAndOpenTheProfileWithLiterature() {
        loggedIn("10");
        ExpertConsultationActivity list = Robolectric.buildActivity(ExpertConsultationActivity.class,
                new Intent()).setup().get();
        RecyclerView recycler = list(list.findViewById(R.id.recycler_view));
        // Three experts are listed before any filter; the keyword search below must leave two of
        // them.
        waitFor("the experts", () -> adapter(recycler).getCount() == 3);

        EditText search = list.findViewById(R.id.tv_search);
        search.setText("稻");
        // Fires the search action straight through onEditorAction, as the keyboard's search key
        // would, so the list reloads with the keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> adapter(recycler).getCount() == 2);
        assertEquals("王稻田", ((ExpertNewVO) adapter(recycler).getItem(0)).getExpertName());

        row(recycler, 0).performClick();
        // Robolectric records the started activity rather than launching it, so the profile is
        // built from the Intent taken from the shadow.
        Intent next = shadowOf(list).getNextStartedActivity();
        ExpertsDetailActivity detail = Robolectric.buildActivity(ExpertsDetailActivity.class, next).setup().get();
        RecyclerView related = list(detail.findViewById(R.id.recycler_view));
        // Position 0 counts headers, so this is the header row with the expert's details; getCount
        // and getItem cover only the related experts that follow it.
        View head = row(related, 0);
        // The header view is captured before the wait and re-read on each check, because its
        // literature and evaluation layouts fill only as their replies arrive.
        waitFor("the profile", () -> adapter(related).getCount() == 1
                && ((LinearLayout) head.findViewById(R.id.layout_literature)).getChildCount() == 2
                && ((LinearLayout) head.findViewById(R.id.layout_evaluate)).getChildCount() == 1);
        assertEquals("王稻田", ((TextView) head.findViewById(R.id.expert_details_tv_expert_name)).getText().toString());
        assertEquals("研究员", ((TextView) head.findViewById(R.id.expert_details_tv_expert_titles)).getText().toString());
        assertEquals("免费咨询", ((TextView) detail.findViewById(R.id.tv_text)).getText().toString());
        assertTrue(((TextView) head.findViewById(R.id.tv_tips)).getText().toString().startsWith("咨询须知"));
        assertEquals("张稻花", ((ExpertNewVO) adapter(related).getItem(0)).getExpertName());

        // The header's "more" link starts the literature list for this expert.
        head.findViewById(R.id.tv_more).performClick();
        LiteratureListActivity literature = Robolectric.buildActivity(LiteratureListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView papers = list(literature.findViewById(R.id.recycler_view));
        waitFor("the literature", () -> adapter(papers).getCount() == 2);
        assertEquals("稻飞虱的综合防治", ((TextView) row(papers, 0).findViewById(R.id.tv_title)).getText().toString());
        click(row(papers, 0));
        // The web view's page must hold the paper's title and author as HTML.
        assertTrue(page(next(literature, WebViewActivity.class).findViewById(R.id.web_view_wv)).contains("<h1>稻飞虱的综合防治</h1><p>王稻田</p>"));
    }
}
