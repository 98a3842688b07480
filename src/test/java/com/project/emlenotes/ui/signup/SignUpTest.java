package com.project.emlenotes.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.project.emlenotes.AccountTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.SplashScreen;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class SignUpTest extends AccountTest {

    /** From the launcher to the login screen's sign-up link. */
    private SignUpFirstPageActivity firstPage() {
        open(SplashScreen.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        next(LoginActivity.class).findViewById(R.id.sign_up_with_email).performClick();
        return next(SignUpFirstPageActivity.class);
    }

    private void fill(SignUpFirstPageActivity page, String email, String phone, String password, String confirm) {
        page.binding.nameTf.setText("Omar Nabil");
        page.binding.emailTf.setText(email);
        page.binding.phoneTf.setText(phone);
        page.binding.passwordTf.setText(password);
        page.binding.confirmPasswordTf.setText(confirm);
        page.binding.birthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 2, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        page.binding.continueBtn.performClick();
    }

    @Test
    public void newStudentSignsUpAndLogsIn() throws Exception {
        SignUpFirstPageActivity first = firstPage();
        fill(first, "omar@emle.test", "0111 222 3333", "omar-pass-1", "omar-pass-1");
        assertEquals("2000-03-09", first.binding.birthdayTxt.getText().toString());
        snap(first, "signup-first");
        waitFor("the second page", () -> started());
        SignUpSecondPageActivity second = next(SignUpSecondPageActivity.class);
        waitFor("the universities", () -> second.binding.SpinnerUniversity.getCount() > 0);
        second.binding.SpinnerUniversity.setSelection(1);
        second.binding.SpinnerGrade.setSelection(6);
        snap(second, "signup-second");
        second.binding.studentRegistration.performClick();
        waitFor("the login screen", () -> second.isFinishing());
        assertEquals(string(R.string.success_signup), ShadowToast.getTextOfLatestToast());

        logInAs(next(LoginActivity.class), "omar@emle.test", "omar-pass-1");
        assertEquals("Omar Nabil", new SharedPreferenceManager().getString("user_name"));
    }

    @Test
    public void aRotatedSecondPageLeavesTheOldOneAlone() {
        fill(firstPage(), "omar@emle.test", "01112223333", "omar-pass-1", "omar-pass-1");
        waitFor("the second page", () -> started());
        ActivityController<SignUpSecondPageActivity> controller = Robolectric.buildActivity(SignUpSecondPageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        controller.recreate();
        SignUpSecondPageActivity second = controller.get();
        waitFor("the universities", () -> second.binding.SpinnerUniversity.getCount() > 0);
        int toasts = ShadowToast.shownToastCount();
        second.binding.studentRegistration.performClick();
        waitFor("the login screen", () -> second.isFinishing());
        ShadowLooper.idleMainLooper();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        controller.pause().stop().destroy();
        assertFalse(second.viewModel.showProgress().hasObservers());
        assertFalse(second.viewModel.getUniversitiesMutableLiveData().hasObservers());
    }

    @Test
    public void fieldErrorsShowOnTheirFields() {
        SignUpFirstPageActivity page = firstPage();
        page.binding.continueBtn.performClick();
        assertEquals(string(R.string.enter_your_name), page.binding.name.getError().toString());
        assertEquals(string(R.string.enter_email), page.binding.email.getError().toString());
        assertEquals(string(R.string.enter_your_phone), page.binding.phone.getError().toString());
        assertEquals(string(R.string.enter_password), page.binding.password.getError().toString());
        assertEquals(View.VISIBLE, page.binding.birthdayError.getVisibility());

        fill(page, "omar@", "0111222", "short", "short");
        assertEquals(string(R.string.invalid_email), page.binding.email.getError().toString());
        assertEquals(string(R.string.invalid_phone_number), page.binding.phone.getError().toString());
        assertEquals(string(R.string.password_number), page.binding.password.getError().toString());
        assertEquals(View.GONE, page.binding.birthdayError.getVisibility());

        fill(page, "omar@emle.test", "01112223333", "omar-pass-1", "omar-pass-2");
        assertEquals(string(R.string.passwords_do_not_match), page.binding.confirmPassword.getError().toString());

        fill(page, "Omar.N@mail.emle-2.Test", "01112223333", "omar-pass-1", "omar-pass-2");
        assertNull(page.binding.email.getError());
    }

    @Test
    public void takenEmailOrPhoneIsRefused() throws Exception {
        SignUpFirstPageActivity page = firstPage();
        fill(page, EMAIL, "01112223333", "omar-pass-1", "omar-pass-1");
        waitFor("the email check", () -> page.binding.email.getError() != null);
        assertEquals(string(R.string.email_already_registered), page.binding.email.getError().toString());

        fill(page, "omar@emle.test", "010 1234 5678", "omar-pass-1", "omar-pass-1");
        waitFor("the phone check", () -> page.binding.phone.getError() != null);
        assertEquals(string(R.string.phone_already_registered), page.binding.phone.getError().toString());
        snap(page, "signup-phone-taken");
    }
}
