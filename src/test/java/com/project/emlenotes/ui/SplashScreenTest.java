/*
 * Starts SplashScreen against the test server and checks where each session state leads. With no
 * session it goes to login, and with a stored session it goes to the main screen. An expired
 * session leads to login with a toast, and a raised minimum version code leads to an update dialog
 * and an emptied preference.
 */
package com.project.emlenotes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.emlenotes.AppTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SplashScreenTest extends AppTest {

    /** Starts the launcher screen and lets its delay run out once the session check answered. */
    private SplashScreen launch(String expectedStatus) {
        SplashScreen splash = open(SplashScreen.class);
        // Waiting for the status first means the 4-second idle that follows runs the delayed
        // navigation only after the session check has answered.
        waitFor("status " + expectedStatus, () -> splash.status.equals(expectedStatus));
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void withoutSessionGoesToLogin() {
        launch("no_session");
        next(LoginActivity.class);
    }

    @Test
    public void storedSessionGoesToMainScreen() {
        // logIn leaves a stored session behind; finishing the main screen lets the next launch
        // start from the splash screen with it.
        logIn().finish();
        launch("1");
        next(MainActivity.class);
    }

    @Test
    public void expiredSessionToastsAndGoesToLogin() {
        logIn().finish();
        server.store().expireSessions(EMAIL);
        launch("5");
        assertEquals(string(R.string.expired_session), ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);
    }

    @Test
    public void tooOldAppAsksForUpdateAndForgetsSession() {
        logIn().finish();
        // The server's minimum version code is raised to 77, and the test expects the launch to
        // answer with status "10".
        server.store().setMinVersionCode(77);
        launch("10");
        assertEquals(string(R.string.update_required_message), dialogMessage());
        assertTrue(new SharedPreferenceManager().getString("3").isEmpty());
    }
}
