/*
 * Turns the package manager's launch intent into the launcher activity's class and runs that
 * activity through its whole setup. It then draws the window's decor view into a bitmap and writes
 * it as a PNG. Because the launcher class is read from the manifest rather than named in the code,
 * this keeps working if a different activity becomes the launcher.
 */
package com.mivivia.sisdig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, under Robolectric: the manifest's MAIN/LAUNCHER activity,
 * then writes a PNG of its screen and prints the file's path. Not part of the test suite; run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivivia.sisdig");
        // asSubclass throws ClassCastException if the named component is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // The decor view has been laid out by setup. The qualifiers fix the screen at 360 by 640
        // dp at xhdpi, which is twice that in pixels: 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, and the target directory
        // must already exist or FileOutputStream throws.
        File png = new File("target/sisdig-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Layar " + launcher.getSimpleName() + ": " + png);
    }
}
