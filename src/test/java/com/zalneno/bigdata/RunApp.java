/*
 * Launch driver run as a test. It builds the launcher screen, waits up to 3 s for it to start
 * another, builds that one from the started intent, and repeats for at most five screens. The last
 * screen built is then walked for its visible texts and drawn into a PNG.
 */
package com.zalneno.bigdata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.activity.old.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher with the replacement server running, follows the screens it opens by itself,
 * and reports the screen it shows: its class, its visible texts, and a screenshot (target/screenshot.png).
 * Run it with the README's command (it is not one of the tests).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTest {

    @Test
    public void run() throws IOException, ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zalneno.bigdata", WelcomeActivity.class.getName());
        Activity shown = null;
        // At most five screens are followed, so a screen that keeps starting another can't loop
        // forever; a screen that starts nothing ends the loop with a null intent.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName(), true,
                    getClass().getClassLoader()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(screen, intent).setup().visible().get();
            // The lambda needs an effectively final copy of shown.
            Activity current = shown;
            long end = System.currentTimeMillis() + 3000;
            // peek leaves the intent queued for the get below; the time limit counts a screen that
            // starts nothing as settled after 3 s.
            waitFor("the screen to settle", () -> shadowOf(current).peekNextStartedActivity() != null
                    || System.currentTimeMillis() > end);
            intent = shadowOf(current).getNextStartedActivity();
        }
        View root = shown.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen: " + shown.getClass().getName());
        System.out.println("texts: " + texts);
        // createBitmap rejects a zero size, so a view not yet laid out still gets a 1 x 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and the list keeps depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
