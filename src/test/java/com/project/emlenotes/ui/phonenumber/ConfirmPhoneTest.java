/*
 * Tests the phone-confirmation flow that appears after login. A dialog shows the stored phone
 * number and sends a code, and a four-box code screen checks what is typed. restart() relaunches
 * from the splash screen so the tests can see whether the dialog comes back. A confirmed phone
 * stops the dialog for good. A dialog dismissed with back returns on the next start.
 */
package com.project.emlenotes.ui.phonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.emlenotes.AccountTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.SplashScreen;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class ConfirmPhoneTest extends AccountTest {

    /** Starts the app again from its launcher, with the stored session. */
    private MainActivity restart(MainActivity main) {
        // Finishing the old main screen first means the next started MainActivity comes from the
        // splash screen. Idling four seconds lets the splash screen's delay pass.
        main.finish();
        open(SplashScreen.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity again = next(MainActivity.class);
        waitForHome(again);
        return again;
    }

    /**
     * Puts one character in each of the four pin boxes, then confirms. The code must be at least
     * four characters long.
     */
    private void typeCode(ConfirmCodeActivity screen, String code) {
        LinearLayout boxes = screen.binding.pinView;
        for (int i = 0; i < 4; i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        screen.binding.confirm.performClick();
    }

    @Test
    public void rightCodeConfirmsThePhoneForGood() throws Exception {
        MainActivity main = logIn();
        waitFor("the phone dialog", () -> phoneDialog() != null);
        Dialog dialog = phoneDialog();
        assertEquals("+201012345678", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        snap(dialog, "phone-dialog");
        dialog.findViewById(R.id.send_code).performClick();
        waitFor("the code screen", () -> started());
        ConfirmCodeActivity screen = next(ConfirmCodeActivity.class);
        // Reads the code the test server sent, so the test can type both a wrong code and the
        // right one.
        String code = server.store().sentCode(EMAIL);
        assertEquals(4, code.length());
        // Confirming with empty boxes only shows a toast asking for the code.
        screen.binding.confirm.performClick();
        assertEquals(string(R.string.enter_the_code), ShadowToast.getTextOfLatestToast());

        // Chooses a wrong code that surely differs from the real one: "4321" if the real code is
        // "1234", otherwise "1234".
        typeCode(screen, code.equals("1234") ? "4321" : "1234");
        waitFor("the refusal", () -> string(R.string.wrong_code).equals(dialogMessage()));
        snap(screen, "phone-code");
        snap(ShadowDialog.getLatestDialog(), "phone-wrong-code");

        typeCode(screen, code);
        waitFor("the confirmation", () -> screen.isFinishing());
        assertEquals(string(R.string.phone_confirmed_successfully), ShadowToast.getTextOfLatestToast());
        restart(main);
        // After a confirmed phone, a fresh start shows no phone dialog.
        assertNull(phoneDialog());
    }

    @Test
    public void directPathAsksTooAndBackHidesTheDialogUntilNextStart() {
        new SharedPreferenceManager().saveString("offline_mode", "1");
        MainActivity main = logIn();
        waitFor("the phone dialog", () -> phoneDialog() != null);
        TextView phone = phoneDialog().findViewById(R.id.phone);
        // The number is rejected locally, and the error appears on the phone field.
        phone.setText("+20101234");
        phoneDialog().findViewById(R.id.send_code).performClick();
        assertEquals("invalid phone number", phone.getError().toString());
        phoneDialog().findViewById(R.id.iv_back).performClick();
        assertNull(phoneDialog());
        restart(main);
        // Back only hid the dialog; since the phone was never confirmed, the next start shows it
        // again.
        assertNotNull(phoneDialog());
    }
}
