package com.solrero.midni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import face.liveness.FaceSdkManager;

import faceapi.FaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app: launches the manifest's launcher activity, prints the texts and buttons its
 * screen shows and saves the window as target/splash.png. The face service stand-in runs on
 * 127.0.0.1 meanwhile, the face SDK pointed at it. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        FaceService face = new FaceService();
        String address = FaceSdkManager.defaultServiceUrl;
        FaceSdkManager.defaultServiceUrl = face.url();
        System.out.println("Face service (stand-in): " + face.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();

        View root = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        collect(root, shown);
        System.out.println("Launcher activity: " + name);
        for (String line : shown) {
            System.out.println("  " + line);
        }

        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/splash.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") saved to " + png.getAbsolutePath());

        assertTrue(shown.contains("button: Mi DNI") && shown.contains("button: Certificado digital"));
        face.close();
        FaceSdkManager.defaultServiceUrl = address;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText());
        } else if (view.hasOnClickListeners()) {
            // a clickable container, such as a card, is a button labelled by the texts inside it
            List<String> inside = new ArrayList<>();
            collect(view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : null, inside);
            out.add("button: " + String.join(" / ", inside).replace("text: ", ""));
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
