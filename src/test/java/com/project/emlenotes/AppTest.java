package com.project.emlenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.stub.StubServer;
import com.project.emlenotes.ui.SplashScreen;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the backend stand-in, started once per test process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The account logIn uses; tests also pass the email to the backend's store to buy chapters or
     * expire sessions.
     */
    protected static final String EMAIL = "sara@emle.test";
    protected static final String PASSWORD = "sara-pass-1";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before each test class's tests, and the static server is shared by all of
        // them.
        server = StubServer.start(0);
    }

    /** Each test starts as a new install does, against a backend that knows only its data files. */
    @Before
    public void startAfresh() {
        // Clears purchases, expiries and version limits that earlier tests set on the backend.
        server.store().reset();
        // The database outlives a test in this process.
        MyDataBase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /** Runs the main looper until the condition holds, while network threads do their work. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds from now; after that the test fails with the name of what it waited for.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // In paused looper mode, posted main-thread work such as LiveData updates runs only
            // when the looper is idled, so it runs before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Gives the network threads time between checks instead of spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes an activity, as the system does for an intent. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and being visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen the app started last, checking that it is the expected one. */
    public static <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** The intent of the screen the app started last, checked to be of this type, without opening it. */
    public static Intent started(Class<? extends Activity> type) {
        // This takes the intent off the queue, so each started screen can be opened only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        // Fails when the app started a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the app started last, keeping its controller to pause and resume it. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup();
    }

    /**
     * Starts the app from its launcher with no stored session and logs in on the login screen it
     * opens, as a user does; returns the main screen.
     */
    public static MainActivity logIn() {
        open(SplashScreen.class);
        // Advances the main looper's clock by 4 seconds so the splash screen's delayed step runs
        // and starts the login screen.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.email_text)).setText(EMAIL);
        ((TextInputLayout) login.findViewById(R.id.password)).getEditText().setText(PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes only once login has succeeded, so a refused login times out
        // here.
        waitFor("the main screen", () -> login.isFinishing());
        return next(MainActivity.class);
    }

    /** The text of the dialog shown last, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; that counts as no message.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Custom-layout dialogs have no standard message view and give null.
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Saves a picture of the screen in target/screens, to look at. */
    public static File snap(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws for a zero size, so a window not yet laid out still gives a 1x1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
