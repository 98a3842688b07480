/*
 * Logs out from the home menu and accepts the confirmation dialog. It checks that the login screen
 * opens and the "3" preference is emptied, then that a new start through SplashScreen also leads
 * to login.
 */
package com.project.emlenotes.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.project.emlenotes.AccountTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.SplashScreen;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LogOutTest extends AccountTest {

    @Test
    public void logOutGoesToLoginAndTheNextStartToo() throws Exception {
        homeMenu(logIn(), R.id.logOut);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        snap(dialog, "logout");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        next(LoginActivity.class);
        assertTrue(new SharedPreferenceManager().getString("3").isEmpty());

        open(SplashScreen.class);
        // Idling four seconds lets the splash screen move on to the next screen.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        next(LoginActivity.class);
    }
}
