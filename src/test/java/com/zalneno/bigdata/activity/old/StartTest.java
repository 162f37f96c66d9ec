/*
 * Drives the app from its launcher entry through the splash screen and checks where it routes for
 * a first run, a returning user and a stored enterprise account. routeFromWelcome builds a fresh
 * WelcomeActivity on every call and hands back the intent it starts. Each test therefore writes
 * the preference values that steer routing first, and only then calls it. The returned intent is
 * fed to the next screen's builder, which is then driven by clicks and checked through its views,
 * its stored preferences and the paths in server.requests.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.EnterpriseAuthActivity;
import com.zalneno.bigdata.activity.management.ManagementDetailsV2Activity;
import com.zalneno.bigdata.toolkit.AppInfo;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.CommonXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app starts from its launcher and routes as WelcomeActivity says. */
public class StartTest extends AppTest {

    /** Starts the launcher screen and returns the intent it routes to after its delay. */
    private static Intent routeFromWelcome() {
        // Mirrors the intent the home screen sends, so WelcomeActivity sees the same action and
        // category as on a real launch.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowActivity welcome = shadowOf(Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get());
        // Routing happens after a delay, so the wait peeks without consuming the intent.
        // getNextStartedActivity then takes it, leaving the queue empty for later checks.
        waitFor("the splash to route", () -> welcome.peekNextStartedActivity() != null);
        return welcome.getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToTheGuideWhichLeadsToTheMainScreen() {
        Intent next = routeFromWelcome();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Skipping the guide records the first open as done, with the value "1".
        assertEquals("1", CommonXML.getIsFirstOpenStatus(guide));
    }

    @Test
    public void returningUserReachesTheMainScreenWithItsTabs() {
        // With the first open marked done and the stored version equal to the installed one, the
        // splash routes to MainActivity rather than the guide.
        CommonXML.setIsFirstOpenStatus(RuntimeEnvironment.getApplication(), "1");
        CommonXML.setVersionCode(RuntimeEnvironment.getApplication(),
                String.valueOf(AppInfo.getVersionCode(RuntimeEnvironment.getApplication())));
        Intent next = routeFromWelcome();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Tab i must move the pager to pages[i]: expert to 0, deal to 2, my to 3.
        int[] tabs = {R.id.main_ll_expert, R.id.main_ll_deal, R.id.main_ll_my};
        int[] pages = {0, 2, 3};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            assertTrue(tab.getClass().getSimpleName() + " shows", tab.isAdded() && tab.getView() != null
                    && tab.getView().getVisibility() == View.VISIBLE);
        }
        // the home tab asks for its banners, the consult tab for its sessions
        waitFor("the tabs to ask the server", () -> server.requests.contains("/admin/bannerinfo/bannerInfo")
                && server.requests.contains("/agsrv/expertconsultpay/getSessionList"));

        // the consult tab needs a login: a logged-out user is sent to the login entry
        main.findViewById(R.id.main_ll_message).performClick();
        // The login-gated tab leaves the pager on 3, where the my tab put it, and starts the login
        // entry instead.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedEnterpriseUserGoesToItsConsoleOnlyOnceAudited() {
        AdminXML.setUserType(RuntimeEnvironment.getApplication(), "1");
        AdminXML.setIsAudit(RuntimeEnvironment.getApplication(), "2");
        // Each call builds a new WelcomeActivity, so it reads the audit value set just before: "2"
        // routes to the auth screen, "1" to the console.
        assertEquals(EnterpriseAuthActivity.class.getName(), routeFromWelcome().getComponent().getClassName());
        AdminXML.setIsAudit(RuntimeEnvironment.getApplication(), "1");
        assertEquals(ManagementDetailsV2Activity.class.getName(), routeFromWelcome().getComponent().getClassName());
    }
}
