package com.project.emlenotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a user does: the backend stand-in, then the manifest's launcher activity,
 * following the screens it opens, and saves a picture of the one it reaches in
 * target/screens/start.png. Run it with the command in the README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        // Follows each screen the last one started until one starts none; a chain of screens that
        // never ends never stops.
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Five seconds of looper time lets delayed steps, such as the splash screen's, start
            // the next screen.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // Takes the intent off the queue, so the same screen is not opened twice.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Throws if the package has no launcher intent, since screen then stays null.
        System.out.println("reached " + screen.getClass().getName() + ": " + snap(screen, "start"));
    }
}
