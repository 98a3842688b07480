/*
 * Tests the settings screen: offline mode, opening downloads, the language switch, password change
 * and device change. Each test reaches settings through a logged-in home menu, or builds the
 * screen with a controller so it can be recreated. Two tests count toasts before and after a
 * successful request. They check that a recreated screen or a reopened dialog reacts only to its
 * own newest result. setDevice changes the Android ID so one account can log in from a "second"
 * device.
 */
package com.project.emlenotes.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.AccountTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.downloaded.DownloadedLessonsActivity;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class SettingsActivityTest extends AccountTest {

    private SettingsActivity openSettings() {
        homeMenu(logIn(), R.id.setting);
        return next(SettingsActivity.class);
    }

    /**
     * Writes ANDROID_ID into Robolectric's secure settings, which the app reads as the device id.
     */
    private static void setDevice(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void offlineModeDownloadsAndLanguage() throws Exception {
        SettingsActivity settings = openSettings();
        // The offline box starts checked; one click stores "1" under "offline_mode".
        assertTrue(settings.binding.offlineCheckBox.isChecked());
        snap(settings, "settings");
        settings.binding.offlineCheckBox.performClick();
        assertEquals("1", new SharedPreferenceManager().getString("offline_mode"));
        settings.binding.downloadLayout.performClick();
        next(DownloadedLessonsActivity.class);

        settings.binding.languageLayout.performClick();
        snap(ShadowDialog.getLatestDialog(), "settings-language");
        // Picking Arabic saves "language", sets the default locale and destroys the settings
        // screen. Idling the looper lets the recreate run.
        ShadowDialog.getLatestDialog().findViewById(R.id.ar).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ar", new SharedPreferenceManager().getString("language"));
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertTrue(settings.isDestroyed());

        // A screen opened now shows its texts from the Arabic strings.
        Configuration arabic = new Configuration();
        arabic.setLocale(new Locale("ar"));
        String language = settings.createConfigurationContext(arabic).getString(R.string.language);
        assertNotEquals("Language", language);
        assertEquals(language, open(SettingsActivity.class).binding.langTxt.getText().toString());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        SettingsActivity settings = openSettings();
        settings.binding.securityLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView error = dialog.findViewById(R.id.msg_error);
        ((TextInputLayout) dialog.findViewById(R.id.old_password)).getEditText().setText("not-her-password");
        ((TextInputLayout) dialog.findViewById(R.id.new_password)).getEditText().setText("newpass12");
        // "newpass12" is refused at once with invalid_password, before any request. "NewPass12"
        // passes that check and reaches the server.
        dialog.findViewById(R.id.change_btn).performClick();
        assertEquals(string(R.string.invalid_password), error.getText().toString());

        ((TextInputLayout) dialog.findViewById(R.id.new_password)).getEditText().setText("NewPass12");
        dialog.findViewById(R.id.change_btn).performClick();
        // The server refuses the wrong old password, and the dialog shows error_msg.
        waitFor("the refusal", () -> error.getText().toString().equals(string(R.string.error_msg)));
        assertEquals(View.VISIBLE, error.getVisibility());
        snap(dialog, "settings-password-refused");

        ((TextInputLayout) dialog.findViewById(R.id.old_password)).getEditText().setText(PASSWORD);
        // With the right old password, the app opens the login screen, shows the success toast and
        // empties the session under key "3". The new password must then log in.
        dialog.findViewById(R.id.change_btn).performClick();
        waitFor("the login screen", () -> started());
        assertEquals(string(R.string.password_changed_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(new SharedPreferenceManager().getString("3").isEmpty());
        logInAs(next(LoginActivity.class), EMAIL, "NewPass12");
    }

    /** Tries a password change in a newly opened dialog; returns the dialog. */
    private static AlertDialog tryPassword(SettingsActivity settings, String old) {
        // Returns without waiting, so callers wait for the result themselves.
        settings.binding.securityLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.old_password)).getEditText().setText(old);
        ((TextInputLayout) dialog.findViewById(R.id.new_password)).getEditText().setText("NewPass12");
        dialog.findViewById(R.id.change_btn).performClick();
        return dialog;
    }

    @Test
    public void aRecreatedScreenTakesOnlyNewResults() {
        logIn();
        // Built through a controller so the same screen can be recreated later by the language
        // switch.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        TextView error = tryPassword(controller.get(), "not-her-password").findViewById(R.id.msg_error);
        waitFor("the refusal", () -> error.getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().dismiss();

        // Picking Arabic recreates the screen, which gets the finished request's progress flag.
        controller.get().binding.languageLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ar).performClick();
        ShadowLooper.idleMainLooper();
        // Counts toasts before the device change. Exactly one new toast means the recreated screen
        // did not also toast for the earlier password request.
        int toasts = ShadowToast.shownToastCount();
        controller.get().binding.deviceLayout.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login screen", () -> started());
        ShadowLooper.idleMainLooper();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void passwordDialogOpenedAgainShowsOnlyItsOwnResult() {
        SettingsActivity settings = openSettings();
        TextView error = tryPassword(settings, "not-her-password").findViewById(R.id.msg_error);
        waitFor("the refusal", () -> error.getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().dismiss();

        settings.binding.securityLayout.performClick();
        ShadowLooper.idleMainLooper();
        // A reopened password dialog starts with its error hidden, not showing the refusal from
        // the dialog before it.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.msg_error).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        int toasts = ShadowToast.shownToastCount();
        tryPassword(settings, PASSWORD);
        waitFor("the login screen", () -> started());
        ShadowLooper.idleMainLooper();
        // One successful change after two opened dialogs must give exactly one toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void changeDeviceLetsAnotherDeviceLogIn() {
        // Logs in as "first-phone", then switches the device id so that, after the change, logging
        // in from "second-phone" must succeed.
        setDevice("first-phone");
        SettingsActivity settings = openSettings();
        setDevice("second-phone");
        settings.binding.deviceLayout.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login screen", () -> started());
        assertEquals(string(R.string.done), ShadowToast.getTextOfLatestToast());
        logInAs(next(LoginActivity.class), EMAIL, PASSWORD);
    }
}
