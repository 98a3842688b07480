package com.project.emlenotes.ui.exams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.project.emlenotes.AppTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.emle.EMLEActivity;
import com.project.emlenotes.ui.exams.emle.qbank.BankActivity;
import com.project.emlenotes.ui.main.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** The exam jobs start here: logged in from the launcher, on the Exams tab's EMLE card. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ExamsTest extends AppTest {

    /** Logs in, opens the Exams tab (page 3) and its EMLE card; returns the menu once the purchase check answered. */
    protected static EMLEActivity openEmle() {
        MainActivity main = logIn();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        // Lets the page's fragment attach, so its EMLE card can be found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.emle_exams).performClick();
        EMLEActivity emle = next(EMLEActivity.class);
        // The menu becomes visible only once the purchase check has answered.
        waitFor("the purchase check", () -> emle.findViewById(R.id.parent_layout).getVisibility() == View.VISIBLE);
        return emle;
    }

    /** With the bank bought for the user, opens it from the EMLE menu once it knows of any unfinished mock exam. */
    protected static ActivityController<BankActivity> openBank() {
        // The bank is bought first, because the purchase is checked when the menu opens.
        server.store().purchaseBank(EMAIL);
        openEmle().findViewById(R.id.emle_exams).performClick();
        ActivityController<BankActivity> bank = nextController(BankActivity.class);
        // The layout shows once the exam details, including any unfinished mock exam, have loaded.
        waitFor("the exam details", () -> bank.get().findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        return bank;
    }

    /** A list's row, once the list has laid it out; the clock moves on a frame at a time meanwhile. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            // Each try moves the clock 20 ms, so layout passes and posted work can run between
            // checks.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the positive button of the dialog shown last. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The position of a question's correct answer, from its letter ("a" is 0). */
    protected static int position(String letter) {
        // Assumes a lowercase letter; for example, "c" gives 2.
        return letter.charAt(0) - 'a';
    }

    /** Saves a picture of a dialog's window in target/screens, to look at. */
    protected static File snap(Dialog dialog, String name) throws IOException {
        // Half a second of main-looper time lets the dialog lay out before it is drawn.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View root = dialog.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window that has not been laid out
        // still gets a 1-pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
