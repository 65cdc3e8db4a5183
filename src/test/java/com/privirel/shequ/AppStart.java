/*
 * Runs the whole app start inside one JVM test. The launcher activity is found from the package
 * manager rather than named. printTexts walks the decor view to dump the visible text. The tree is
 * measured and laid out at a fixed size before it is drawn into a bitmap.
 */
package com.privirel.shequ;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README "## Start"): `mvn -q test -Dtest=AppStart`. Robolectric is the host:
 * it creates the manifest's Application, then this opens the manifest's launcher activity, prints
 * the texts on screen and saves a screenshot to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Asks the package manager for the launch intent of the app's own package. The manifest
        // must declare a launcher activity for this intent to be found.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent's component holds only a class name, so the class is loaded by name and
        // checked to be an Activity before Robolectric can build it.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, and the launch intent is
        // passed in so the activity sees the same extras it would at start.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getName() + " / " + launcher.getName());
        printTexts(root);
        // The views are measured and laid out at exactly 1080 by 1920 pixels, the same size as the
        // bitmap, so that draw has sizes and positions to paint.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands in target under the
        // directory the test is run from.
        File png = new File("target", "app-start.png");
        png.getParentFile().mkdirs();
        // try-with-resources closes the stream even if compress throws. Quality 100 has no effect
        // on PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the views depth first in child order. A view that is not VISIBLE, together with its
     * whole subtree, is skipped. TextViews with empty text are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
