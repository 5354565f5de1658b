/*
 * Boots the app under Robolectric with native graphics and prints the visible view tree with ids
 * and texts. It then saves a PNG of the whole window, so the start screen can be inspected without
 * a device.
 */
package us.obvetra.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part (the lifecycle provider, the launcher), prints what the screen
 * shows and writes it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        start();
        idle();
        View window = activity.getWindow().getDecorView();
        print(window, "");
        // createBitmap rejects zero sizes, so the window has to be laid out by the idle step
        // before this point.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory is missing; try-with-resources closes the
        // stream even when compress throws, and PNG ignores the quality argument.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot written to target/start.png");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with all of their children.
        if (view.getVisibility() == View.VISIBLE) {
            // Ids above 0xffffff are resource ids that have entry names. Generated view ids stay
            // at or below that value and NO_ID is -1, so such views print without an id rather
            // than making getResourceEntryName throw.
            String id = view.getId() > 0xffffff ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            // The instanceof check comes before the cast, so leaf views run the loop zero times.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
