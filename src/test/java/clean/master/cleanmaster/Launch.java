/*
 * Boots MainActivity under Robolectric and walks its window's view tree, printing the text of each
 * visible TextView. It then draws the whole window into a bitmap and saves it as a PNG. NATIVE
 * graphics mode is what makes draw produce real pixels rather than an empty bitmap.
 */
package clean.master.cleanmaster;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import clean.master.cleanmaster.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command: Android's way in (the manifest's Application, then the launcher activity),
 * printing the home screen's texts and writing its picture to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs posted work so the texts are final before they are read.
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Home screen of " + activity.getApplication().getClass().getSimpleName() + ":");
        printTexts(screen);
        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and the target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
    }

    /**
     * Depth-first in child order: a shown TextView prints and stops there, and a group recurses.
     * Hidden TextViews and other leaf views print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
