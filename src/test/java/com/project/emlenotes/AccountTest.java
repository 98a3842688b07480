package com.project.emlenotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.data.home.HomeResponse;
import com.project.emlenotes.di.Status;
import com.project.emlenotes.ui.home.HomeFragment;
import com.project.emlenotes.ui.home.HomeViewModel;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.FileOutputStream;
import java.io.IOException;

/** Helpers of the account tests: the home tab's data, its phone dialog and its menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AccountTest extends AppTest {

    /** Waits until the home tab has the server's answer, by either of its two paths. */
    public static void waitForHome(MainActivity main) {
        // get() throws NoSuchElementException when the main screen holds no HomeFragment.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // Keyed on the fragment's own store, so this returns the model the fragment made this way
        // rather than a new one.
        HomeViewModel model = new ViewModelProvider(home).get(HomeViewModel.class);
        // Either the network answer or a successful local load counts. && binds tighter than ||,
        // so the null check guards only the local path.
        waitFor("the home data", () -> model.getMutableLiveData().getValue() instanceof HomeResponse
                || model.localMutableLiveData.getValue() != null
                && model.localMutableLiveData.getValue().status == Status.SUCCESS);
    }

    /** The phone confirmation dialog, when it is showing. */
    public static Dialog phoneDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Shown dialogs include dismissed ones, so isShowing drops those, and send_code tells
            // the phone dialog from the others.
            if (dialog.isShowing() && dialog.findViewById(R.id.send_code) != null) {
                return dialog;
            }
        }
        // Null when no phone dialog is showing, so a test can assert that it is absent.
        return null;
    }

    /** Picks an item of the menu under the home tab's user picture. */
    public static void homeMenu(MainActivity main, int item) {
        main.findViewById(R.id.user_image).performClick();
        // The click has just opened this popup, so it is the latest one; flags 0 asks for no extra
        // behaviour.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    /** Logs in on an open login screen; returns the main screen. */
    public static MainActivity logInAs(LoginActivity login, String email, String password) {
        ((TextView) login.findViewById(R.id.email_text)).setText(email);
        ((TextInputLayout) login.findViewById(R.id.password)).getEditText().setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes only after a successful login, so a refused login fails here
        // after the wait's time limit.
        waitFor("the main screen", () -> login.isFinishing());
        return next(MainActivity.class);
    }

    /** Saves a picture of a dialog's window in target/screens, to look at. */
    public static void snap(Dialog dialog, String name) throws IOException {
        // createBitmap throws for a zero width or height, so pending layout must run first. This
        // writes into target/screens without creating it; the activity snap creates it.
        ShadowLooper.idleMainLooper();
        View root = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether the app has started a screen not yet opened. */
    public static boolean started() {
        // Peeking leaves the intent queued, so a later next() can still open that screen.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }
}
