/*
 * Tests the login screen: field errors, a refused password, the session stored on success, and
 * behaviour across recreation. typeAndLogIn opens a fresh screen each time, fills both fields and
 * clicks login without waiting. Tests that need the server's answer then wait for a dialog message
 * or for the screen to finish. The forgotten-password test follows the flow from the verify-code
 * screen to the new-password screen.
 */
package com.project.emlenotes.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.viewpager.widget.ViewPager;

import com.project.emlenotes.AppTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.forgetpassword.verify.NewPassowrdActivity;
import com.project.emlenotes.ui.forgetpassword.verify.VerifyCodeActivity;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends AppTest {

    private LoginActivity typeAndLogIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class);
        login.loginBinding.emailText.setText(email);
        login.loginBinding.password.getEditText().setText(password);
        login.loginBinding.loginBtn.performClick();
        return login;
    }

    @Test
    public void fieldErrorsShowOnTheirFields() {
        // Each case breaks one rule: empty email, then malformed email, then empty password. Each
        // error must appear on its own field's layout.
        LoginActivity login = typeAndLogIn("", "x");
        assertEquals(string(R.string.enter_email), login.loginBinding.email.getError().toString());
        login = typeAndLogIn("sara@", "x");
        assertEquals(string(R.string.invalid_email), login.loginBinding.email.getError().toString());
        login = typeAndLogIn(EMAIL, "");
        assertEquals(string(R.string.enter_password), login.loginBinding.password.getError().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() {
        typeAndLogIn(EMAIL, "not-her-password");
        waitFor("the error dialog",
                () -> string(R.string.please_check_your_email_or_password).equals(dialogMessage()));
    }

    @Test
    public void loggingInStoresTheSessionAndOpensTheTabs() {
        MainActivity main = logIn();
        SharedPreferenceManager prefs = new SharedPreferenceManager();
        // Preference key "3" holds the session token, which must be 32 characters long.
        assertEquals(32, prefs.getString("3").length());
        assertEquals(EMAIL, prefs.getString("user_email"));
        assertEquals("Sara Adel", prefs.getString("user_name"));
        ViewPager pager = main.findViewById(R.id.pager);
        // The main screen's pager must hold four tabs.
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void aRotatedScreenLeavesTheOldOneAlone() {
        // recreate() destroys the first instance, so controller.get() returns the new one and only
        // that one is typed into.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.recreate();
        LoginActivity login = controller.get();
        login.loginBinding.emailText.setText(EMAIL);
        login.loginBinding.password.getEditText().setText(PASSWORD);
        login.loginBinding.loginBtn.performClick();
        waitFor("the main screen", () -> login.isFinishing());
        // Only the live screen showed its loading dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // After the live screen is destroyed too, neither progress LiveData on the view model may
        // keep an observer.
        controller.pause().stop().destroy();
        assertFalse(login.loginViewModel.showProgress.hasObservers());
        assertFalse(login.loginViewModel.showLoadingDialog.hasObservers());
    }

    @Test
    public void forgottenPasswordLeadsToNewPassword() {
        LoginActivity login = open(LoginActivity.class);
        login.loginBinding.forgetPassword.performClick();
        VerifyCodeActivity verify = next(VerifyCodeActivity.class);
        verify.findViewById(R.id.send).performClick();
        next(NewPassowrdActivity.class);
        // Reaching the new-password screen must not raise any message dialog.
        assertNull(dialogMessage());
    }
}
