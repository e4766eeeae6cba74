package com.mivono.thinkDifferent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game in its host, Robolectric: MainActivity, or FacebookActivity with
 * -Dentry=FacebookActivity. Saves the window as target/<entry>.png. Not a test (surefire's
 * default includes skip this name); the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * A JUnit test only so that the Robolectric runner will start the activity.
     */
    @Test
    public void start() throws Exception {
        // The host's audio device: Robolectric's MediaPlayer needs media info for each source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Class<? extends Activity> entry = "FacebookActivity".equals(System.getProperty("entry"))
                ? FacebookActivity.class : MainActivity.class;
        Activity activity = Robolectric.buildActivity(entry).setup().get();
        // Runs the posted layout work. The window must have a non-zero size, or createBitmap
        // throws.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target", entry.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
