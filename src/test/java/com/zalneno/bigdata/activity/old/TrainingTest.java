package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TrainingVO;
import com.zalneno.bigdata.xml.LocationXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Trainings: the list's sign-in, follow and evaluation (J6), a field training's QR code and sign-in (J8, J10). */
public class TrainingTest extends AppTest {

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
        waitFor("the trainings of the city", () -> recycler.getAdapter().getItemCount() >= 2);
        View near = row(recycler, 0);
        assertEquals("猕猴桃冬季修剪培训", text(near, R.id.item_train_info_tv_title));
        assertEquals("待签到", text(near, R.id.item_train_info_tv_tag));
        View expired = row(recycler, 1);
        assertEquals("已过期", text(expired, R.id.item_train_info_tv_tag));
        assertEquals(View.GONE, expired.findViewById(R.id.item_train_info_layout_left).getVisibility());

        click(near.findViewById(R.id.item_train_info_layout_left));
        waitFor("the sign-in", () -> "签到成功".equals(toast()));
        click(near.findViewById(R.id.item_train_info_layout_right));
        waitFor("the follow", () -> "关注成功".equals(toast()));
        assertEquals("已关注", text(near, R.id.item_train_info_tv_right));
        assertEquals(1, server.collection("trainingAttentions").size());

        // after a refresh the signed-in training waits for its evaluation
        list.onRefresh();
        waitFor("the refreshed row", () -> "待评价".equals(text(row(recycler, 0), R.id.item_train_info_tv_tag)));
        click(row(recycler, 0).findViewById(R.id.item_train_info_layout_left));
        Intent evaluate = shadowOf(list).getNextStartedActivityForResult().intent;
        TrainEvaluateNewLocalDataActivity form = Robolectric.buildActivity(TrainEvaluateNewLocalDataActivity.class, evaluate).setup().get();
        click(form.findViewById(R.id.view_train_evaluate_btn_submit));
        assertTrue(toast(), toast().startsWith("请对“"));
        int[] choices = {R.id.train_evaluate_tv_option_1_1, R.id.train_evaluate_tv_option_2_2, R.id.train_evaluate_tv_option_3_1,
                R.id.train_evaluate_tv_option_4_3, R.id.train_evaluate_tv_option_5_1, R.id.train_evaluate_tv_option_6_4};
        for (int choice : choices) {
            click(form.findViewById(choice));
        }
        ((EditText) form.findViewById(R.id.train_evaluate_edt_suggestion)).setText("多讲实操");
        click(form.findViewById(R.id.view_train_evaluate_btn_submit));
        waitFor("the evaluation", () -> "评价成功".equals(toast()));
        Map<String, Object> stored = server.collection("trainingEvaluations").get(0);
        assertEquals("1802", stored.get("teachMethodCode"));
        assertEquals(user.get("useraccid"), stored.get("userAccId"));

        // the evaluation is read back, read-only; a second one is refused
        TrainEvaluateNewLocalDataActivity shown = Robolectric.buildActivity(TrainEvaluateNewLocalDataActivity.class,
                new Intent().putExtra("evaluateDetail", "t1")).setup().get();
        waitFor("the evaluation read back", () -> "多讲实操".equals(text(shown.findViewById(android.R.id.content), R.id.train_evaluate_edt_suggestion)));
        assertEquals(View.GONE, shown.findViewById(R.id.view_train_evaluate_btn_submit).getVisibility());
        TrainEvaluateNewLocalDataActivity again = Robolectric.buildActivity(TrainEvaluateNewLocalDataActivity.class, evaluate).setup().get();
        for (int choice : choices) {
            click(again.findViewById(choice));
        }
        click(again.findViewById(R.id.view_train_evaluate_btn_submit));
        waitFor("the refusal", () -> "您已评价过该培训".equals(toast()));
    }

    @Test
    public void fieldTrainingShowsItsQrCodeAndTakesSignIns() {
        server.collection("siteTrainings").add(new java.util.HashMap<>(Map.of("id", "s1", "code", "T77", "title", "果园管理现场培训")));
        TrainingVO vo = new TrainingVO();
        vo.setCode("T77");
        vo.setTitle("果园管理现场培训");
        vo.setTraindate("2099-03-02");
        TrainingDetailActivity detail = Robolectric.buildActivity(TrainingDetailActivity.class,
                new Intent().putExtra("TrainingVO", vo)).setup().get();
        click(detail.findViewById(R.id.training_detail_ll_QR_code));
        TrainingQRCodeActivity qr = EventTest.next(detail, TrainingQRCodeActivity.class);
        assertEquals("培训编号：T77", text(qr.findViewById(android.R.id.content), R.id.training_qr_code_tv_code));
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.training_qr_code_iv)).getDrawable()).getBitmap());

        SignInInfoActivity signIn = Robolectric.buildActivity(SignInInfoActivity.class,
                new Intent().putExtra("trainingCode", "T77")).setup().get();
        ((EditText) signIn.findViewById(R.id.sign_in_info_tv_name)).setText("赵四");
        ((EditText) signIn.findViewById(R.id.sign_in_info_tv_phone)).setText("1390000");
        click(signIn.findViewById(R.id.sign_in_info_btn_submit));
        assertEquals("请填写合法的手机号码", toast());
        ((EditText) signIn.findViewById(R.id.sign_in_info_tv_phone)).setText("13900002222");
        click(signIn.findViewById(R.id.sign_in_info_btn_submit));
        waitFor("the sign-in", () -> "签到成功".equals(toast()));
        assertEquals("13900002222", server.collection("siteTrainingSigns").get(0).get("userAccId"));

        SignInInfoActivity wrong = Robolectric.buildActivity(SignInInfoActivity.class,
                new Intent().putExtra("trainingCode", "T00")).setup().get();
        ((EditText) wrong.findViewById(R.id.sign_in_info_tv_name)).setText("赵四");
        ((EditText) wrong.findViewById(R.id.sign_in_info_tv_phone)).setText("13900002222");
        click(wrong.findViewById(R.id.sign_in_info_btn_submit));
        waitFor("the refusal", () -> "培训编号不存在".equals(toast()));
    }
}
