// The start (not a test): hosts the app the way Robolectric does, so that a person can see it run.
// It starts the stand-in backend, launches StartActivity, lets the splash pass, prints the screen the
// app reaches and saves a picture of it (Robolectric's native graphics) at target/start.png.
// Run: mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.priretec.xj.ui.activity.StartActivity;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.StandInBackend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        StandInBackend.start();
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.priretec.xj.chuck.provider");
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reached = next == null ? splash : Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle(2000);
        View screen = reached.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File out = new File("target", "start.png");
        out.getParentFile().mkdirs();
        OutputStream file = new FileOutputStream(out);
        try {
            picture.compress(Bitmap.CompressFormat.PNG, 100, file);
        } finally {
            file.close();
        }
        System.out.println("The app reached " + reached.getClass().getSimpleName() + "; picture: " + out.getAbsolutePath());
        StandInBackend.stop();
    }

    /** Lets the main looper run its timers and the answers that arrive from the backend. */
    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
