package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** C13: answered farming questions, filtered by a keyword from the search screen. */
public class QuestionTest extends AppTest {

    @Test
    public void browseAnsweredQuestionsAndFilterByKeyword() {
        TechnologyListActivity questions = Robolectric.buildActivity(TechnologyListActivity.class).setup().get();
        RecyclerView rows = list(questions.findViewById(R.id.recycler_view));
        waitFor("the answers", () -> adapter(rows).getCount() == 2);

        EventTest.click(questions.findViewById(R.id.technology_search));
        Intent search = shadowOf(questions).getNextStartedActivity();
        assertEquals(SearchTechnologyActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(questions).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("query", "苹果"));
        waitFor("the filtered answers", () -> adapter(rows).getCount() == 1);
        assertEquals("苹果树怎样冬剪？", ((TextView) row(rows, 0).findViewById(R.id.technology_question)).getText().toString());
        assertEquals("先疏枝后短截。", ((TextView) row(rows, 0).findViewById(R.id.technology_answered_content)).getText().toString());
    }
}
