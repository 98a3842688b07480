/*
 * Tests the profile screen reached from settings: loading the user's data, editing the name and
 * university, behaviour across recreation, and picking a picture. saved() recognises a successful
 * save by the latest toast. openProfile waits until the email field is filled, which marks a
 * finished load. The picture test writes a red PNG, answers the pick intent with its file URI, and
 * checks centre pixels on the profile and, after a restart from the splash screen, on the home
 * screen.
 */
package com.project.emlenotes.ui.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.AccountTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.SplashScreen;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class ProfileActivityTest extends AccountTest {

    /**
     * Clicking the general row opens the profile, and a non-empty email shows its data has loaded.
     */
    private static ProfileActivity openProfile(SettingsActivity settings) {
        settings.findViewById(R.id.general_layout).performClick();
        ProfileActivity profile = next(ProfileActivity.class);
        waitFor("the profile", () -> profile.binding.userEmail.getText().length() > 0);
        return profile;
    }

    /**
     * True when the latest toast is the profile-saved text.
     */
    private static boolean saved() {
        return string(R.string.update_profile_successfully).equals(ShadowToast.getTextOfLatestToast());
    }

    private static TextInputLayout field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void editsAreSavedAndShownOnTheNextLoad() throws Exception {
        homeMenu(logIn(), R.id.setting);
        SettingsActivity settings = next(SettingsActivity.class);
        ProfileActivity profile = openProfile(settings);
        assertEquals("Sara Adel", profile.binding.userName.getText().toString());
        assertEquals("+201012345678", profile.binding.userPhone.getText().toString());
        assertEquals("6", profile.binding.userGrade.getText().toString());
        assertEquals("Cairo University", profile.binding.userUniversity.getText().toString());
        assertEquals("Faculty of Medicine", profile.binding.userFaculty.getText().toString());
        snap(profile, "profile");

        profile.binding.editUserName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A single space counts as an empty first name; the error appears on that field and
        // nothing is saved.
        field(dialog, R.id.first_name).getEditText().setText(" ");
        dialog.findViewById(R.id.save_changes_btn).performClick();
        assertEquals("First name is empty", field(dialog, R.id.first_name).getError().toString());
        field(dialog, R.id.first_name).getEditText().setText("Sara");
        field(dialog, R.id.last_name).getEditText().setText("Mostafa");
        dialog.findViewById(R.id.save_changes_btn).performClick();
        // Both events share one timestamp and are sent at pixel (1, 1). Selection index 1 is saved
        // as "Ain Shams University", as the later check shows.
        long now = SystemClock.uptimeMillis();
        // A touch marks the spinner as chosen by the user; cancelled, it opens no drop-down.
        profile.binding.SpinnerUniversity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        profile.binding.SpinnerUniversity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        profile.binding.SpinnerUniversity.setSelection(1);
        ShadowLooper.idleMainLooper();
        profile.binding.saveChanges.performClick();
        waitFor("the save", () -> saved());

        // Opening the profile again from the same settings screen loads fresh data, showing that
        // the edits were stored.
        profile = openProfile(settings);
        assertEquals("Sara Mostafa", profile.binding.userName.getText().toString());
        assertEquals("Ain Shams University", profile.binding.userUniversity.getText().toString());
    }

    @Test
    public void aRotatedScreenLeavesTheOldOneAlone() {
        logIn();
        // The first instance is destroyed by recreate(). One save on the new instance must give
        // one toast, not one per instance.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        controller.recreate();
        ProfileActivity profile = controller.get();
        waitFor("the profile", () -> profile.binding.userEmail.getText().length() > 0);
        int toasts = ShadowToast.shownToastCount();
        profile.binding.saveChanges.performClick();
        waitFor("the save", () -> saved());
        ShadowLooper.idleMainLooper();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** The center colour of an image view's picture, or 0 while it shows none. */
    private static int centerColour(ImageView view) {
        // Anything other than a BitmapDrawable counts as no picture. For a 60x60 bitmap, the pixel
        // read is at (30, 30).
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void pictureIsShownAtOnceAndBecomesTheHomePicture() throws Exception {
        // A 60x60 solid red PNG under target/ serves as the picked file.
        File picture = new File("target/red.png");
        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants read access to storage before the pick, so loading the picked file is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = logIn();
        homeMenu(main, R.id.setting);
        ProfileActivity profile = openProfile(next(SettingsActivity.class));
        profile.binding.changeImage.performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Changing the image must start an ACTION_PICK intent, which is answered with RESULT_OK
        // and the file's URI.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture is shown first, and the upload's success toast follows.
        waitFor("the picture", () -> centerColour(profile.binding.userImage) == Color.RED);
        waitFor("the upload", () -> saved());
        snap(profile, "profile-picture");

        // Restarts through the splash screen, as in a new launch, so the home screen loads its
        // picture again and must show red at its centre.
        main.finish();
        open(SplashScreen.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity again = next(MainActivity.class);
        waitFor("the home picture", () -> centerColour(again.findViewById(R.id.user_image)) == Color.RED);
        snap(again, "home-picture");
    }
}
