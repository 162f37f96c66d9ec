/*
 * Walks the training screens against the server field. Each test seeds server collections or
 * preference values, builds the screen under test, taps its views and waits for the toast, view
 * text or stored record that follows. Records are read back through of, which matches a record's
 * userAccId against the user's useraccid. signedUp, page, find, setTime and fiveStars wrap the
 * repeated setup and taps. A screen that starts another for a result passes its intent to the next
 * builder, and the result must be handed back with receiveResult before the first screen's state
 * is checked. TrainingVideoTest also uses find and page.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TrainingVO;
import com.zalneno.bigdata.fragment.MyAttentionTeacherFragment;
import com.zalneno.bigdata.fragment.MyAttentionTrainingFragment;
import com.zalneno.bigdata.xml.LocationXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Trainings: a training and its teacher, the list's sign-in, follow and evaluation, the older evaluation forms,
 * a field training initiated, its QR code and sign-in, my sign-ups and the trainings waiting for evaluation,
 * followed trainings and lecturers, the keyword search.
 */
public class TrainingTest extends AppTest {

        /**
         * Reads a TextView's text under parent. A missing id makes findViewById return null, so
         * the call throws and the test fails at that line.
         */
        private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void signInFollowAndEvaluateATrainingNearby() {
        Map<String, Object> user = loggedIn("10");
        // where the home tab's location fix leaves the user (the location stand-in's default fix)
        LocationXML.setLocationAddress(RuntimeEnvironment.getApplication(), "陕西省西安市雁塔区");
        LocationXML.setCity(RuntimeEnvironment.getApplication(), "西安市");
        TrainInfoListActivity list = Robolectric.buildActivity(TrainInfoListActivity.class).setup().get();
        RecyclerView recycler = list(list.findViewById(R.id.recycler_view));
        // Two rows are needed: row 0 is a training still open for sign-in, row 1 one that has
        // expired.
        waitFor("the trainings of the city", () -> recycler.getAdapter().getItemCount() >= 2);
        View near = row(recycler, 0);
        assertEquals("猕猴桃冬季修剪培训", text(near, R.id.item_train_info_tv_title));
        assertEquals("待签到", text(near, R.id.item_train_info_tv_tag));
        View expired = row(recycler, 1);
        assertEquals("已过期", text(expired, R.id.item_train_info_tv_tag));
        // An expired row hides its left action, so only the near row can be signed into.
        assertEquals(View.GONE, expired.findViewById(R.id.item_train_info_layout_left).getVisibility());

        // The left action signs in and the right one follows. Each waits for its toast because the
        // answer comes back from the server.
        click(near.findViewById(R.id.item_train_info_layout_left));
        waitFor("the sign-in", () -> "签到成功".equals(toast()));
        click(near.findViewById(R.id.item_train_info_layout_right));
        waitFor("the follow", () -> "关注成功".equals(toast()));
        assertEquals("已关注", text(near, R.id.item_train_info_tv_right));
        // Exactly one follow record is stored for this user after the single tap.
        assertEquals(1, of(user, "trainingAttentions").size());

        // after a refresh the signed-in training waits for its evaluation
        list.onRefresh();
        // The row is looked up again on each check because the refresh rebinds the list. Once
        // signed in, the first row's tag turns to awaiting evaluation.
        waitFor("the refreshed row", () -> "待评价".equals(text(row(recycler, 0), R.id.item_train_info_tv_tag)));
        click(row(recycler, 0).findViewById(R.id.item_train_info_layout_left));
        // After sign-in the left action opens the evaluation form for a result. Its intent is
        // reused below for a second attempt.
        Intent evaluate = shadowOf(list).getNextStartedActivityForResult().intent;
        TrainEvaluateNewLocalDataActivity form = Robolectric.buildActivity(TrainEvaluateNewLocalDataActivity.class, evaluate).setup().get();
        click(form.findViewById(R.id.view_train_evaluate_btn_submit));
        // An empty submit is refused before any request. Only the prompt's opening is checked, and
        // the full toast serves as the failure message.
        assertTrue(toast(), toast().startsWith("请对“"));
        // One tapped option for each of the six criterion rows, so the form has nothing left to
        // prompt for.
        int[] choices = {R.id.train_evaluate_tv_option_1_1, R.id.train_evaluate_tv_option_2_2, R.id.train_evaluate_tv_option_3_1,
                R.id.train_evaluate_tv_option_4_3, R.id.train_evaluate_tv_option_5_1, R.id.train_evaluate_tv_option_6_4};
        for (int choice : choices) {
            click(form.findViewById(choice));
        }
        ((EditText) form.findViewById(R.id.train_evaluate_edt_suggestion)).setText("多讲实操");
        click(form.findViewById(R.id.view_train_evaluate_btn_submit));
        waitFor("the evaluation", () -> "评价成功".equals(toast()));
        // The test seeded no evaluations, so this user's first record is the one just sent.
        Map<String, Object> stored = of(user, "trainingEvaluations").get(0);
        assertEquals("1802", stored.get("teachMethodCode"));
        assertEquals(user.get("useraccid"), stored.get("userAccId"));

        // the evaluation is read back, read-only; a second one is refused
        TrainEvaluateNewLocalDataActivity shown = Robolectric.buildActivity(TrainEvaluateNewLocalDataActivity.class,
                new Intent().putExtra("evaluateDetail", "t1")).setup().get();
        waitFor("the evaluation read back", () -> "多讲实操".equals(text(shown.findViewById(android.R.id.content), R.id.train_evaluate_edt_suggestion)));
        assertEquals(View.GONE, shown.findViewById(R.id.view_train_evaluate_btn_submit).getVisibility());
        // This uses the same intent as the first form, with all six options and no suggestion. The
        // waited-for answer is the refusal of a second evaluation.
        TrainEvaluateNewLocalDataActivity again = Robolectric.buildActivity(TrainEvaluateNewLocalDataActivity.class, evaluate).setup().get();
        for (int choice : choices) {
            click(again.findViewById(choice));
        }
        click(again.findViewById(R.id.view_train_evaluate_btn_submit));
        waitFor("the refusal", () -> "您已评价过该培训".equals(toast()));
    }

    @Test
    public void fieldTrainingShowsItsQrCodeAndTakesSignIns() {
        // Seeds the field training whose code the QR screen shows and the sign-in checks. HashMap
        // wraps Map.of because Map.of yields an immutable map.
        server.collection("siteTrainings").add(new HashMap<>(Map.of("id", "s1", "code", "T77", "title", "果园管理现场培训")));
        TrainingVO vo = new TrainingVO();
        vo.setCode("T77");
        vo.setTitle("果园管理现场培训");
        vo.setTraindate("2099-03-02");
        // Only code, title and date are set on the TrainingVO, which the detail screen receives in
        // the TrainingVO extra.
        TrainingDetailActivity detail = Robolectric.buildActivity(TrainingDetailActivity.class,
                new Intent().putExtra("TrainingVO", vo)).setup().get();
        click(detail.findViewById(R.id.training_detail_ll_QR_code));
        TrainingQRCodeActivity qr = EventTest.next(detail, TrainingQRCodeActivity.class);
        assertEquals("培训编号：T77", text(qr.findViewById(android.R.id.content), R.id.training_qr_code_tv_code));
        // The QR image must be a BitmapDrawable holding a bitmap; any other drawable type fails
        // the cast.
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.training_qr_code_iv)).getDrawable()).getBitmap());

        SignInInfoActivity signIn = Robolectric.buildActivity(SignInInfoActivity.class,
                new Intent().putExtra("trainingCode", "T77")).setup().get();
        ((EditText) signIn.findViewById(R.id.sign_in_info_tv_name)).setText("赵四");
        ((EditText) signIn.findViewById(R.id.sign_in_info_tv_phone)).setText("1390000");
        click(signIn.findViewById(R.id.sign_in_info_btn_submit));
        // A seven-digit phone is rejected locally: the toast is checked at once, without waiting
        // for a request.
        assertEquals("请填写合法的手机号码", toast());
        ((EditText) signIn.findViewById(R.id.sign_in_info_tv_phone)).setText("13900002222");
        click(signIn.findViewById(R.id.sign_in_info_btn_submit));
        waitFor("the sign-in", () -> "签到成功".equals(toast()));
        // A field sign-in stores the phone number under userAccId, the key that account-based
        // records use for the account id.
        assertEquals("13900002222", server.collection("siteTrainingSigns").get(0).get("userAccId"));

        // No seeded training has the code T00, so the sign-in is refused.
        SignInInfoActivity wrong = Robolectric.buildActivity(SignInInfoActivity.class,
                new Intent().putExtra("trainingCode", "T00")).setup().get();
        ((EditText) wrong.findViewById(R.id.sign_in_info_tv_name)).setText("赵四");
        ((EditText) wrong.findViewById(R.id.sign_in_info_tv_phone)).setText("13900002222");
        click(wrong.findViewById(R.id.sign_in_info_btn_submit));
        waitFor("the refusal", () -> "培训编号不存在".equals(toast()));
    }

    @Test
    public void trainingOpenedFromTheBannerFollowsItsTeacher() {
        Map<String, Object> user = loggedIn("10");
        // the home banner of type 5 opens the training by its id
        AgriculturalTrainingDetailsActivity detail = Robolectric.buildActivity(AgriculturalTrainingDetailsActivity.class,
                new Intent().putExtra("JPush_attention", "t1")).setup().get();
        View page = detail.findViewById(android.R.id.content);
        // The detail loads by the id passed in JPush_attention, t1 here, and the page fills in
        // asynchronously, hence each wait.
        waitFor("the training", () -> "猕猴桃冬季修剪培训".equals(text(page, R.id.train_details_tv_title)));
        assertEquals("王农", text(page, R.id.train_details_tv_show_expert_name));
        assertEquals("2099-03-01 09:00-11:30", text(page, R.id.train_details_tv_show_train_date));
        waitFor("the follow state", () -> "关注".equals(text(page, R.id.train_details_tv_attend)));
        click(page.findViewById(R.id.train_details_tv_attend));
        waitFor("the follow", () -> "已关注".equals(text(page, R.id.train_details_tv_attend)));
        // Following from the training stores a record whose targetId is the teacher's id k1, not
        // the training's t1.
        assertEquals("k1", of(user, "trainingAttentions").get(0).get("targetId"));
        click(page.findViewById(R.id.train_details_tv_attend));
        waitFor("the unfollow", () -> "关注".equals(text(page, R.id.train_details_tv_attend)));
        // A second tap unfollows and removes the record, leaving none for this user.
        assertTrue(of(user, "trainingAttentions").isEmpty());

        // t9 matches no training, so the screen shows a refusal instead of a page.
        Robolectric.buildActivity(AgriculturalTrainingDetailsActivity.class, new Intent().putExtra("JPush_attention", "t9")).setup();
        waitFor("the refusal", () -> "没有找到该培训".equals(toast()));
    }

    /** The records of this user that the server holds in a collection. */
    private static List<Map<String, Object>> of(Map<String, Object> user, String coll) {
        // Keeps the records of a server collection whose userAccId equals the user's useraccid.
        // The two keys differ in case, and a record without userAccId is left out.
        return server.collection(coll).stream().filter(r -> user.get("useraccid").equals(r.get("userAccId"))).collect(Collectors.toList());
    }

    /** The user's sign-up for a catalogue training, as the list's sign-in leaves it. */
    private static void signedUp(Map<String, Object> user, String train) {
        // Map.of throws on a null value, so the user must carry a useraccid. The HashMap copy
        // makes the record mutable.
        server.collection("trainingSigns").add(new HashMap<>(Map.of("userAccId", user.get("useraccid"), "targetId", train)));
    }

    /** The page of a tabbed screen that is of this class. */
    static <F extends Fragment> F page(Activity screen, Class<F> type) {
        // Waits until the screen's framework FragmentManager holds a fragment of the type, then
        // returns the first match. The bound on F admits only android.app.Fragment subclasses, not
        // androidx ones.
        waitFor(type.getSimpleName(), () -> screen.getFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(screen.getFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void fieldTrainingEvaluatedOnTheOlderForms() {
        Map<String, Object> user = loggedIn("10");
        // Only t3 is signed up, so the form for t3 can be sent while t1 is refused below.
        signedUp(user, "t3");
        // a notice opens the star form with the training's id
        TrainEvaluateActivity stars = Robolectric.buildActivity(TrainEvaluateActivity.class,
                new Intent().putExtra("JPush_evaluate", "t3")).setup().get();
        click(stars.findViewById(R.id.train_evaluate_btn_submit));
        // The star form checks the ratings first and then the suggestion, both before any request,
        // so each toast is read at once.
        assertEquals("请完善打分", toast());
        fiveStars(stars);
        assertEquals("非常满意", text(stars.findViewById(android.R.id.content), R.id.train_tv_train_expert));
        click(stars.findViewById(R.id.train_evaluate_btn_submit));
        assertEquals("请填写建议", toast());
        ((EditText) stars.findViewById(R.id.train_evaluate_et_opinion)).setText("讲得清楚");
        click(stars.findViewById(R.id.train_evaluate_btn_submit));
        waitFor("the evaluation", () -> "评价成功".equals(toast()));
        // Full stars on the sponsor bar are stored as the string "5".
        assertEquals("5", of(user, "trainingEvaluations").get(0).get("scoreForSponsor"));
        // Opened with evaluateDetail, the same form loads the stored evaluation read-only, with
        // its submit button gone.
        TrainEvaluateActivity shown = Robolectric.buildActivity(TrainEvaluateActivity.class,
                new Intent().putExtra("evaluateDetail", "t3")).setup().get();
        waitFor("the evaluation read back", () -> "讲得清楚".equals(text(shown.findViewById(android.R.id.content), R.id.train_evaluate_et_opinion)));
        assertEquals(View.GONE, shown.findViewById(R.id.train_evaluate_btn_submit).getVisibility());
        // a training the user did not join is refused
        TrainEvaluateActivity other = Robolectric.buildActivity(TrainEvaluateActivity.class,
                new Intent().putExtra("JPush_evaluate", "t1")).setup().get();
        fiveStars(other);
        ((EditText) other.findViewById(R.id.train_evaluate_et_opinion)).setText("好");
        click(other.findViewById(R.id.train_evaluate_btn_submit));
        waitFor("the refusal", () -> "您没有参加该培训，无法评价".equals(toast()));

        // the six-criteria form takes its criteria from the server and asks for each of them
        TrainEvaluateNewActivity criteria = Robolectric.buildActivity(TrainEvaluateNewActivity.class,
                new Intent().putExtra("JPush_evaluate", "t3")).setup().get();
        ViewGroup rows = criteria.findViewById(R.id.train_evaluate_layout);
        // The criterion rows come from the server. The wait ends once the last child has a title
        // view, which means the rows are filled.
        waitFor("the criteria", () -> rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.view_train_evaluate_tv_title) != null);
        assertEquals("组织工作", text(rows.getChildAt(rows.getChildCount() - 1), R.id.view_train_evaluate_tv_title));
        click(criteria.findViewById(R.id.view_train_evaluate_btn_submit));
        // An empty submit is refused at once with a prompt that names a criterion.
        assertEquals("请完善评价-课程安排", toast());
    }

    /** Taps the far end of each star bar of the star form. */
    private static void fiveStars(Activity form) {
        // An x of 5000 lies past each bar's width, and ACTION_UP there sets the bar to its far
        // end. The sponsor score of "5" checked above confirms this.
        for (int bar : new int[]{R.id.train_evaluate_rating_bar_expert, R.id.train_evaluate_rating_bar_content, R.id.train_evaluate_rating_bar_sponsor}) {
            form.findViewById(bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5000, 5, 0));
        }
    }

    @Test
    public void initiateAFieldTraining() {
        loggedIn("14");
        TrainingInitiateActivity form = Robolectric.buildActivity(TrainingInitiateActivity.class).setup().get();
        // On an empty form, the first missing field, the name, is reported without a request.
        click(form.findViewById(R.id.initiate_training_btn_submit));
        assertEquals("请填写培训名称", toast());
        click(form.findViewById(R.id.initiate_training_ll_name));
        // The name is typed in its own screen, which is started for a result.
        ShadowActivity.IntentForResult toName = shadowOf(form).getNextStartedActivityForResult();
        TrainingInfoUpdateActivity name = Robolectric.buildActivity(TrainingInfoUpdateActivity.class, toName.intent).setup().get();
        ((EditText) name.findViewById(R.id.training_update_et_content)).setText("苹果园冬季管理");
        click(name.findViewById(R.id.actionbar_tv_right));
        // The name screen's result is handed back by hand, as the system would do on return.
        // Without it the form holds no name.
        shadowOf(form).receiveResult(toName.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

        click(form.findViewById(R.id.initiate_training_ll_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March, and the saved date below reads 2099-3-5
        // without zero padding.
        date.updateDate(2099, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form.findViewById(R.id.initiate_training_ll_place));
        Dialog place = ShadowDialog.getLatestDialog();
        ListView levels = find(place.getWindow().getDecorView(), ListView.class);
        // Each click on the first entry opens the next level of places. The loop ends when the
        // last level closes the dialog.
        while (place.isShowing()) {
            levels.performItemClick(null, 0, 0);
        }
        setTime(form, R.id.initiate_training_ll_start_time, 10, 0);
        // An end time of 9:30, before the 10:00 start, is refused; 11:30 then passes.
        setTime(form, R.id.initiate_training_ll_end_time, 9, 30);
        click(form.findViewById(R.id.initiate_training_btn_submit));
        assertEquals("开始时间不能大于结束时间", toast());
        setTime(form, R.id.initiate_training_ll_end_time, 11, 30);
        click(form.findViewById(R.id.initiate_training_btn_submit));
        waitFor("the training saved", () -> "保存成功".equals(toast()));
        Map<String, Object> saved = server.collection("siteTrainings").get(0);
        assertEquals("苹果园冬季管理", saved.get("title"));
        assertEquals("2099-3-5", saved.get("traindate"));
        assertEquals("11:30", saved.get("endtime"));
        // Saving the training closes the form.
        assertTrue(form.isFinishing());
    }

    private static void setTime(Activity form, int row, int hour, int minute) {
        // Each row opens its own TimePickerDialog, so the latest dialog is the one just shown. Its
        // positive button confirms the time.
        click(form.findViewById(row));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first view of this type inside a view. */
    static <V extends View> V find(View parent, Class<V> type) {
        // Searches depth-first, parent before children. It returns the parent itself if it
        // matches, else the first match among the descendants in child order, else null.
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        for (int i = 0; parent instanceof ViewGroup && i < ((ViewGroup) parent).getChildCount(); i++) {
            V found = find(((ViewGroup) parent).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mySignUpsOpenTheirEvaluation() {
        Map<String, Object> user = loggedIn("10");
        // t1 and t2 are signed up, and only t2 already has an evaluation.
        signedUp(user, "t1");
        signedUp(user, "t2");
        server.collection("trainingEvaluations").add(new HashMap<>(Map.of("userAccId", user.get("useraccid"), "targetId", "t2", "suggestion", "好")));
        MySignInActivity mine = Robolectric.buildActivity(MySignInActivity.class).setup().get();
        RecyclerView recycler = list(mine.findViewById(R.id.my_sign_in_recycler_view));
        waitFor("my sign-ups", () -> ExpertTest.adapter(recycler).getCount() == 2);
        assertEquals("猕猴桃冬季修剪培训", text(row(recycler, 0), R.id.item_lecturer_train_tv_title));
        // The evaluated t2 row offers to show its evaluation, while the t1 row still offers the
        // form.
        assertEquals("查看评价", text(row(recycler, 1), R.id.item_lecturer_train_tv_evaluate));
        click(row(recycler, 1).findViewById(R.id.item_lecturer_train_tv_evaluate));
        // Showing an evaluation starts a plain activity with evaluateDetail. Evaluating starts one
        // for a result with JPush_evaluate.
        assertEquals("t2", shadowOf(mine).getNextStartedActivity().getSerializableExtra("evaluateDetail"));
        click(row(recycler, 0).findViewById(R.id.item_lecturer_train_tv_evaluate));
        ShadowActivity.IntentForResult evaluate = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals("t1", evaluate.intent.getSerializableExtra("JPush_evaluate"));
        // an evaluation sent reloads the list
        server.collection("trainingEvaluations").add(new HashMap<>(Map.of("userAccId", user.get("useraccid"), "targetId", "t1")));
        shadowOf(mine).receiveResult(evaluate.intent, Activity.RESULT_OK, new Intent());
        waitFor("the reloaded row", () -> "查看评价".equals(text(row(recycler, 0), R.id.item_lecturer_train_tv_evaluate)));
    }

    @Test
    public void fieldTrainingsWaitingForTheirEvaluation() {
        Map<String, Object> user = loggedIn("10");
        // Of t1 and t3, only t3 is evaluated, so the waiting list holds t1 alone.
        signedUp(user, "t1");
        signedUp(user, "t3");
        server.collection("trainingEvaluations").add(new HashMap<>(Map.of("userAccId", user.get("useraccid"), "targetId", "t3")));
        SiteTrainWaitEvaluateActivity waiting = Robolectric.buildActivity(SiteTrainWaitEvaluateActivity.class).setup().get();
        RecyclerView recycler = list(waiting.findViewById(R.id.recycler_view));
        waitFor("the trainings to evaluate", () -> ExpertTest.adapter(recycler).getCount() == 1);
        assertEquals("猕猴桃冬季修剪培训", text(row(recycler, 0), R.id.item_lecturer_train_tv_title));
        click(row(recycler, 0));
        AgriculturalTrainingDetailsActivity detail = next(waiting, AgriculturalTrainingDetailsActivity.class);
        // The intro's prefix is removed so that only the training's own text is compared.
        assertEquals("冬季修剪要点", text(detail.findViewById(android.R.id.content), R.id.train_details_tv_show_train_intro).replace("理论：", ""));
    }

    @Test
    public void followedTrainingsAndLecturers() {
        Map<String, Object> user = loggedIn("10");
        // Type "1" marks the followed training t3 and type "2" the followed lecturer k1, one
        // record for each tab.
        server.collection("trainingAttentions").add(new HashMap<>(Map.of("userAccId", user.get("useraccid"), "targetId", "t3", "type", "1")));
        server.collection("trainingAttentions").add(new HashMap<>(Map.of("userAccId", user.get("useraccid"), "targetId", "k1", "type", "2")));
        MyAttentionActivity mine = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        RecyclerView trainings = list(page(mine, MyAttentionTrainingFragment.class).getView());
        waitFor("the followed trainings", () -> ExpertTest.adapter(trainings).getCount() == 1);
        assertEquals("设施蔬菜栽培培训", text(row(trainings, 0), R.id.item_attention_train_tv_title));

        // The right tab switches to the lecturer page, which page waits for before it is read.
        click(mine.findViewById(R.id.attention_tv_right_tab));
        MyAttentionTeacherFragment teachers = page(mine, MyAttentionTeacherFragment.class);
        RecyclerView rows = list(teachers.getView());
        waitFor("the followed lecturers", () -> ExpertTest.adapter(rows).getCount() == 1);
        click(row(rows, 0));
        Intent open = shadowOf(mine).getNextStartedActivityForResult().intent;
        LecturerDetailActivity lecturer = Robolectric.buildActivity(LecturerDetailActivity.class, open).setup().get();
        View page = lecturer.findViewById(android.R.id.content);
        assertEquals("王农", text(page, R.id.headview_lecturer_tv_name));
        RecyclerView taught = list(lecturer.findViewById(R.id.activity_lecturer_detail_recycler_view));
        // The lecturer k1 has two trainings among the seeded ones.
        waitFor("the lecturer's trainings", () -> ExpertTest.adapter(taught).getCount() == 2);
        click(page.findViewById(R.id.headview_lecturer_rl_lecturer_follow));
        waitFor("the unfollow", () -> "关注".equals(text(page, R.id.headview_lecturer_tv_lecturer_follow)));
        lecturer.back();
        // Leaving after the unfollow sets result code 1. Of the two follow records, only the one
        // for t3 remains.
        assertEquals(1, shadowOf(lecturer).getResultCode());
        assertEquals(1, of(user, "trainingAttentions").size());
    }

    @Test
    public void searchTrainingsByKeywordAndHistory() {
        loggedIn("10");
        LocationXML.setCity(RuntimeEnvironment.getApplication(), "西安市");
        TrainInfoListActivity list = Robolectric.buildActivity(TrainInfoListActivity.class).setup().get();
        // The action bar's right button opens the search for a result.
        click(list.findViewById(R.id.actionbar_tv_right));
        ShadowActivity.IntentForResult toSearch = shadowOf(list).getNextStartedActivityForResult();
        SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class, toSearch.intent).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("蔬菜");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search from the keyboard action finishes with RESULT_CODE_TRAINING_SEARCH. The list
        // applies the keyword once that result is delivered to it.
        assertEquals(SearchViewActivity.RESULT_CODE_TRAINING_SEARCH, shadowOf(search).getResultCode());
        shadowOf(list).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView recycler = list(list.findViewById(R.id.recycler_view));
        waitFor("the trainings found", () -> ExpertTest.adapter(recycler).getCount() == 1
                && "设施蔬菜栽培培训".equals(text(row(recycler, 0), R.id.item_train_info_tv_title)));
        assertEquals("搜索：蔬菜", text(list.findViewById(android.R.id.content), R.id.train_info_list_tv_keyword));
        // Cancelling the keyword brings back both trainings of the city.
        click(list.findViewById(R.id.train_info_list_iv_cancel));
        waitFor("the trainings of the city again", () -> ExpertTest.adapter(recycler).getCount() == 2);

        // the keyword is kept in the history of the next search
        SearchViewActivity again = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        RecyclerView history = list(again.findViewById(R.id.recycler_view));
        assertEquals("蔬菜", text(row(history, 0), R.id.item_search_history_tv_keyword));
        click(row(history, 0));
        assertEquals("蔬菜", shadowOf(again).getResultIntent().getStringExtra("KeyWord"));
        click(again.findViewById(R.id.tv_clear_history));
        // Clearing the history empties the list at once.
        assertEquals(0, ExpertTest.adapter(history).getCount());
    }
}
