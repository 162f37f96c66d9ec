/*
 * Robolectric tests that drive the farming-training web screens through their bridge. Each test
 * opens an activity on its named page, calls page methods with js, and checks either the script
 * last sent to the page (lastJs) or the next activity started (started). A screen reached from
 * another is opened with the Intent that started returned, so it runs with exactly what its caller
 * sent. Results travel back through receiveResult with that same Intent, and image uploads use the
 * picker answer built by picked.
 */
package com.zalneno.bigdata.activity.farmTrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.WebTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import wendu.dsbridge.DWebView;

/** The farming-training marketplace (web screens). */
public class TrainTest extends WebTest {

    /**
     * The logged-in account's fields; the index test reads its usermobilephone.
     */
    private Map<String, Object> user;

    @Before
    public void login() {
        // Runs before each test, so every screen below opens with this account logged in.
        user = loggedIn("10");
    }

    @Test
    public void indexGivesThePhoneAndOpensEachPart() {
        TrainIndexActivity index = open(TrainIndexActivity.class, "train-index");
        // Both the setTel call and the account's phone must appear in the same last script.
        assertTrue(lastJs(index).contains("setTel") && lastJs(index).contains((String) user.get("usermobilephone")));
        // methods and screens are paired by index, e.g. goImproveDemand must start
        // ImproveDemandActivity; keep both arrays the same length and order, since screens[i] is
        // read for each i of methods.
        String[] methods = {"goImproveDemand", "goTrainSuccessCaseDetail", "goSuccessCaseList", "goOrgUpdate", "goOrgList", "goDemandList"};
        Class<?>[] screens = {ImproveDemandActivity.class, SuccessCaseDetailActivity.class, SuccessCaseListActivity.class,
                TrainOrgUpdateActivity.class, TrainAgencyListActivity.class, DemandListActivity.class};
        for (int i = 0; i < methods.length; i++) {
            js(index, methods[i], "");
            started(index, screens[i]);
        }
    }

    @Test
    public void aLinkToAnOutsidePageOpensInTheBrowserAndNotBesideTheBridge() {
        TrainIndexActivity index = open(TrainIndexActivity.class, "train-index");
        DWebView web = index.findViewById(R.id.dwebView);
        // Feeds an outside address to the bridge's WebViewClient directly, as a link tap on the
        // page would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/page");
        // The web view must still show its asset page, so the link did not load inside it; the
        // next lines require an ACTION_VIEW Intent carrying the link instead.
        assertEquals("file:///android_asset/html/train-index.html", shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/page", browser.getDataString());
    }

    @Test
    public void publishADemandThenPickAnAgency() {
        ImproveDemandActivity improve = open(ImproveDemandActivity.class, "train-improve-demand");
        // saveClose both finishes the improve screen and starts MyDemandListActivity, which the
        // next line opens.
        js(improve, "saveClose", "");
        assertTrue(improve.isFinishing());
        MyDemandListActivity mine = open(MyDemandListActivity.class, started(improve, MyDemandListActivity.class), "train-my-training");

        mine.findViewById(R.id.actionbar_tv_right).performClick();
        assertTrue(lastJs(mine).contains("\"add\""));
        // Kept because receiveResult below matches the result to its request by this very Intent.
        Intent form = started(mine, SendTrainNeedActivity.class);
        SendTrainNeedActivity send = open(SendTrainNeedActivity.class, form, "train-send-train-needs");
        js(send, "saveClose", "");
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // Hands the form's RESULT_OK back to the list, which must then send a refresh script.
        shadowOf(mine).receiveResult(form, Activity.RESULT_OK, null);
        assertTrue(lastJs(mine).contains("refresh"));

        js(mine, "goDetail", "");
        DemandDetailActivity detail = open(DemandDetailActivity.class, started(mine, DemandDetailActivity.class), "train-demand-details");
        // Opened from the user's own list, the detail hides the right action-bar button; opened
        // from the public list it stays clickable, as quoteOnADemandAndSeeMyQuotes shows.
        assertEquals(View.GONE, detail.findViewById(R.id.actionbar_tv_right).getVisibility());
        js(mine, "selectAgency", "");
        TrainSelectAgencyActivity agencies = open(TrainSelectAgencyActivity.class, started(mine, TrainSelectAgencyActivity.class), "train-select-agency");
        js(agencies, "goViewQuote", "");
        started(agencies, TrainQuoteDetailsActivity.class);
        js(agencies, "goJiGou", "");
        started(agencies, TrainAgencyDetailActivity.class);
        // goResult both sets RESULT_OK and starts the finished-selection screen.
        js(agencies, "goResult", "");
        assertEquals(Activity.RESULT_OK, shadowOf(agencies).getResultCode());
        TrainSelectFinshActivity chosen = open(TrainSelectFinshActivity.class, started(agencies, TrainSelectFinshActivity.class), "train-selected-finsh");
        js(chosen, "callPhone", "13800000000");
        // callPhone turns its argument into a tel: Uri for the dial Intent.
        assertEquals("tel:13800000000", shadowOf(chosen).getNextStartedActivity().getData().toString());
        js(mine, "seeAgency", "");
        started(mine, TrainSelectFinshActivity.class);
    }

    @Test
    public void quoteOnADemandAndSeeMyQuotes() {
        DemandListActivity list = open(DemandListActivity.class, "train-training-demand-list");
        js(list, "goDetail", "");
        DemandDetailActivity detail = open(DemandDetailActivity.class, started(list, DemandDetailActivity.class), "train-demand-details");
        // The right action-bar button is live here and sends a store script.
        detail.findViewById(R.id.actionbar_tv_right).performClick();
        assertTrue(lastJs(detail).contains("store"));
        js(detail, "quote", "");
        QuoteEditActivity quote = open(QuoteEditActivity.class, started(detail, QuoteEditActivity.class), "train-quote-edit");
        js(quote, "saveClose", "");
        assertTrue(quote.isFinishing());
        started(quote, DemandListActivity.class);

        MyQuoteListActivity quotes = open(MyQuoteListActivity.class, "train-my-quote");
        js(quotes, "quoteDetail", "");
        open(TrainQuoteDetailsActivity.class, started(quotes, TrainQuoteDetailsActivity.class), "train-quote-details");
        js(quotes, "demandDetail", "");
        started(quotes, DemandDetailActivity.class);
        js(quotes, "callPhone", "");
        // With an empty number, callPhone starts nothing.
        assertNull(shadowOf(quotes).getNextStartedActivity());
    }

    @Test
    public void browseAgenciesAndSuccessCases() {
        // Each open below takes the Intent that the screen before it started.
        TrainAgencyListActivity agencies = open(TrainAgencyListActivity.class, "train-trainimg-agency-list");
        js(agencies, "goDetail", "");
        TrainAgencyDetailActivity agency = open(TrainAgencyDetailActivity.class, started(agencies, TrainAgencyDetailActivity.class), "train-training-agence-details");
        js(agency, "details", "");
        open(TrainMyCaseDetailsActivity.class, started(agency, TrainMyCaseDetailsActivity.class), "train-my-case-details");
        SuccessCaseListActivity cases = open(SuccessCaseListActivity.class, "train-success-case-list");
        js(cases, "goTrainSuccessCaseDetail", "");
        open(SuccessCaseDetailActivity.class, started(cases, SuccessCaseDetailActivity.class), "train-success-case-details");
    }

    @Test
    public void anImageUploadedAfterItsScreenClosedIsLeftThere() throws IOException {
        // Counts the upload requests the server has seen so far, so the check below needs exactly
        // one more regardless of uploads made before this test.
        long uploads = server.requests.stream().filter("/FileService/upload"::equals).count();
        // Built with a controller instead of open, so the screen can be paused, stopped and
        // destroyed right after the image arrives.
        ActivityController<TrainOrgUpdateActivity> screen = Robolectric.buildActivity(TrainOrgUpdateActivity.class).setup();
        js(screen.get(), "selectImg", "");
        shadowOf(screen.get()).receiveResult(started(screen.get(), ImageGridActivity.class), ImagePicker.RESULT_CODE_ITEMS, picked());
        screen.pause().stop().destroy();
        // The upload must still be made once after the screen is gone.
        answered("/FileService/upload", uploads + 1);
    }

    @Test
    public void organisationProfileAndMyCasesWithImages() throws IOException {
        TrainOrgUpdateActivity org = open(TrainOrgUpdateActivity.class, "train-org-update");
        js(org, "selectTrainType", "");
        Intent types = started(org, OrgSelectTypeActivity.class);
        OrgSelectTypeActivity select = open(OrgSelectTypeActivity.class, types, "train-org-select-type");
        select.findViewById(R.id.actionbar_tv_right).performClick();
        assertTrue(lastJs(select).contains("save"));
        js(select, "save", "");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The type screen's RESULT_OK goes back with the same Intent, and the profile must then
        // send showTrainType.
        shadowOf(org).receiveResult(types, Activity.RESULT_OK, null);
        assertTrue(lastJs(org).contains("showTrainType"));
        js(org, "selectImg", "");
        Intent picker = started(org, ImageGridActivity.class);
        shadowOf(org).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, picked());
        waitFor("the image to be uploaded", () -> lastJs(org).contains("setImg"));
        // (?s) lets . cross newlines, so a quoted server file id such as "f12" may sit anywhere in
        // a multi-line setImg script.
        assertTrue(lastJs(org).matches("(?s).*\"f\\d+\".*"));

        TrainMyCaseActivity mine = open(TrainMyCaseActivity.class, "train-my-case");
        mine.findViewById(R.id.actionbar_tv_right).performClick();
        assertTrue(lastJs(mine).contains("addCase"));
        started(mine, TrainAddCaseActivity.class);
        // The case JSON passed to goEdit must come back unchanged from the add screen's getJson.
        js(mine, "goEdit", "{\"id\":\"7\",\"title\":\"果树修剪\"}");
        Intent edit = started(mine, TrainAddCaseActivity.class);
        TrainAddCaseActivity add = open(TrainAddCaseActivity.class, edit, "train-add-case");
        assertEquals("{\"id\":\"7\",\"title\":\"果树修剪\"}", js(add, "getJson", ""));
        js(add, "selectImage", "2");
        shadowOf(add).receiveResult(started(add, ImageGridActivity.class), ImagePicker.RESULT_CODE_ITEMS, picked());
        waitFor("the case image to be uploaded", () -> lastJs(add) != null && lastJs(add).contains("showImg"));
        // The showImg arguments are the slot "2" from selectImage, the uploaded file id, and the
        // name "leaf.jpg" and size "4" set in picked.
        assertTrue(lastJs(add).matches("(?s).*\"2\",\"f\\d+\",\"leaf.jpg\",\"4\".*"));
        js(add, "save", "");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(mine).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(lastJs(mine).contains("refresh"));
        js(mine, "details", "");
        started(mine, TrainMyCaseDetailsActivity.class);
    }

    /** The image picker's answer: one small picture. */
    private static Intent picked() throws IOException {
        // createTempFile adds random characters between prefix and suffix, so the name the app
        // sees is set separately on the item.
        File file = File.createTempFile("leaf", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Four bytes, matching the size 4 given to the item and checked in the showImg script.
            out.write(new byte[]{1, 2, 3, 4});
        }
        ImageItem image = new ImageItem();
        image.path = file.getPath();
        image.name = "leaf.jpg";
        image.size = 4;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(image);
        // Wrapped as the picker's EXTRA_RESULT_ITEMS list, to be delivered with RESULT_CODE_ITEMS
        // through receiveResult.
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }
}
