/*
 * Static helpers shared across screens: device checks, navigation to course screens, storage
 * measurement, lesson download control and app settings. Lesson downloads go through ExoPlayer's
 * DownloadService with OfflineDownloadService and are tracked in its shared lessonIds list.
 * downloadLessonV2 adds to that list and stopDownload clears it, and goToLessonPage calls
 * stopDownload before opening a lesson. Room writes for lessons and PDFs run on the io scheduler
 * and only log their outcome. Language and dark mode are read from SharedPreferenceManager values.
 */
package com.project.emlenotes.ui;

import static com.project.emlenotes.utilities.OfflineDownloadService.lessonIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.db.PDFResponse;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.ui.attachments.AttachmentActivity;
import com.project.emlenotes.ui.chapteroverview.ChapterOverViewActivity;
import com.project.emlenotes.ui.lessonpage.LessonPageActivity;
import com.project.emlenotes.ui.lessonpage.youtube.YoutubeLessonPageActivity;
import com.project.emlenotes.utilities.OfflineDownloadService;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class UtilitiesFunctions {
    /**
     * True only on API 17 or later when the development settings flag is non-zero; a missing
     * setting reads as 0 and counts as disabled.
     */
    public static boolean isDeveloperModeEnabled(Context context) {
        return Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * The match is exact and case-sensitive, because List.contains compares with String.equals.
     */
    public static boolean checkEmail(String email) {
        List<String> allowedEmailsList = Arrays.asList(ApiUtils.allowedEmails);
        return allowedEmailsList.contains(email);
    }

    public static void goToChapterOverView(String chapter_id, Context context) {
        Intent intent = new Intent(context, ChapterOverViewActivity.class);
        intent.putExtra("chapter_id", chapter_id);
        // NEW_TASK lets this start from a non-Activity context such as the application context;
        // the other navigation helpers set it for the same reason.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Any tracked lesson download is stopped first. A non-empty youtube value picks the YouTube
     * player and an empty one the regular lesson page. youtube must not be null, because isEmpty
     * is called on it.
     */
    public static void goToLessonPage(String lessonId, String lessonName, String security_headphone, String security_ai, String security_face, Context context, String youtube) {
        Log.i("LessonResponse", "goToLessonPage lessonId : " + lessonId);
        Log.i("LessonResponse", "goToLessonPage youtube : " + youtube);
        stopDownload(context);
        Intent intent;
        if (youtube.isEmpty()) {
            intent = new Intent(context, LessonPageActivity.class);
        } else {
            intent = new Intent(context, YoutubeLessonPageActivity.class);
        }
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("lesson_name", lessonName);
        intent.putExtra("security_headphone", security_headphone);
        intent.putExtra("security_ai", security_ai);
        intent.putExtra("security_face", security_face);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean checkPhoneStorage(Context context, String sizeInMeg) {
        Log.i("video_progress_download", "checkPhoneStorage : " + sizeInMeg);
        // A null or empty size returns false with a toast, so callers treat it as not enough
        // space.
        if (sizeInMeg == null || sizeInMeg.isEmpty()) {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            return false;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        // Subtracts 100,000,000 bytes before comparing. For example, with 600,000,000 bytes free
        // the result is 500,000,000, so a size of 400,000,000 passes and 500,000,000 does not,
        // because the test is strict.
        bytesAvailable = bytesAvailable - 100000000;

        Log.i("video_progress_download", "bytesAvailable : " + bytesAvailable);
        try {
            // A non-numeric size such as "12.5" makes parseLong throw, which returns false with a
            // toast.
            long size = Long.parseLong(sizeInMeg);
            return bytesAvailable > size;
        } catch (Exception e) {
            Toast.makeText(context, "Size Exception", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * The lesson row is written to Room on every call, even when the download is already tracked,
     * and the download request uses lessonId as its id.
     */
    public static void downloadLessonV2(Context context, String lessonId, String link, String name, String about) {
        // Save the lesson in the Room database
        LessonResponse lessonResponse = new LessonResponse();
        lessonResponse.setId(lessonId);
        lessonResponse.setLink(link);
        lessonResponse.setName(name);
        lessonResponse.setAbout(about);
        Log.i("video_progress_download", "link : " + link);
        saveLessonOnRoom(context, lessonResponse);
        Uri uri = Uri.parse(link);
        DownloadRequest downloadRequest = new DownloadRequest.Builder(lessonId, uri).build();
        // lessonIds prevents a second add request for a lesson that is still tracked. The id is
        // recorded before the request is sent.
        if (!lessonIds.contains(lessonId)) {
            Log.i("video_progress_download", "added");
            lessonIds.add(lessonId);
            DownloadService.sendAddDownload(context, OfflineDownloadService.class, downloadRequest, false);
        } else {
            Log.i("video_progress_download", "already exist : " + lessonId);
        }
    }

    public static void saveLessonOnRoom(Context context, LessonResponse lessonResponse) {
        // The insert is moved to the io scheduler by subscribeOn and the method returns at once.
        // Errors are only logged, so callers get no result.
        MyDataBase.getDatabase(context).coursesDao().insertLessonData(lessonResponse)
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.i("LessonResponse", "onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("LessonResponse", "onComplete");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("LessonResponse", "onError :" + e.getMessage());
                    }
                });
    }

    public static void savePDFOnRoom(Context context, PDFResponse pdfResponse) {
        // Follows the same asynchronous pattern as saveLessonOnRoom, for attachment PDFs, and logs
        // under its own tag.
        MyDataBase.getDatabase(context).coursesDao().insertPDFData(pdfResponse)
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.i("ATTACHMENTTAG", "onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("ATTACHMENTTAG", "onComplete");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("ATTACHMENTTAG", "onError :" + e.getMessage());
                    }
                });
    }


    public static void stopDownload(Context context) {
        // Only the first tracked id receives stop reason 1, and then the whole list is cleared, so
        // a later downloadLessonV2 call can queue those lessons again. The RELOAD_CHAPTER_OVERVIEW
        // flag is set to true alongside.
        if (lessonIds != null && lessonIds.size() > 0) {
            String lessonId = lessonIds.get(0);
            Log.i("LessonResponse", "stopDownload lessonId : " + lessonId);
            new SharedPreferenceManager().saveBoolean("RELOAD_CHAPTER_OVERVIEW", true);
            lessonIds.clear();
            OfflineDownloadService.sendSetStopReason(context, OfflineDownloadService.class, lessonId, 1, true);
        } else {
            Log.i("LessonResponse", "stopDownload NULL");
        }
    }

    public static void deleteLessonV2(Context context, String lessonId) {
        // Removal is requested by lessonId, the same id downloadLessonV2 put in its
        // DownloadRequest; the Room row is not touched here.
        DownloadService.sendRemoveDownload(context, OfflineDownloadService.class, lessonId, false);
    }


    public static void setLocaleLanguage(Activity activity) {
        try {
            // Any non-empty stored language selects Arabic, otherwise English. Any exception ends
            // the method silently.
            String languageToLoad = "en";
            if (!new SharedPreferenceManager().getString("language").isEmpty()) {
                languageToLoad = "ar";
            }
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // This updates the activity's base-context resources, so it must run before views are
            // inflated for their strings to use this locale.
            activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
        }
    }

    public static void checkDarkModel() {
        boolean isDarkModeOn = new SharedPreferenceManager().getBoolean("isDarkModeOn");
        Log.i("OFFLINE_MODE", "checkDarkModel : " + isDarkModeOn);
        // setDefaultNightMode applies app-wide and forces night or day mode according to the
        // stored flag.
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static String getLanguage() {
        String language = "en";
        String languageFromStore = new SharedPreferenceManager().getString("language");
        // Follows the same rule as setLocaleLanguage: any non-empty stored value gives "ar", else
        // "en".
        if (!languageFromStore.isEmpty()) {
            language = "ar";
        }
        return language;
    }

    static String getVersionName(Context context) {
        PackageInfo pInfo;
        // This literal is returned unchanged if the package lookup fails.
        String version = "1.372";
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static int getVersionCode(Context context) {
        // Returns a constant, which SplashScreen sends with the session login.
        int version = 76;
        return version;
    }

    /**
     * Compares the installed versionCode with the server's. Installed 80 against server 81 gives
     * false, and against 80 gives true. The literal applies only when the lookup fails.
     */
    public static boolean isAppUpToDate(Context context, int serverVersionCode) {
        PackageInfo pInfo;
        int version = 76;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version >= serverVersionCode;
    }

    public static void openAttachment(String attachment_id, String attachment_link, String attachment_type, Context context) {
        Intent intent = new Intent(context, AttachmentActivity.class);
        intent.putExtra("attachment_link", attachment_link);
        intent.putExtra("attachment_type", attachment_type);
        intent.putExtra("attachment_id", attachment_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Free space on external storage in whole megabytes: 5,368,709,120 free bytes divided by
     * 1,048,576 gives 5120. The total is computed only for logging.
     */
    public static long getPhoneInfo() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        long bytesTotal = stat.getBlockSizeLong() * stat.getBlockCountLong();
        long megAvailable = bytesAvailable / 1048576;
        long megTotal = bytesTotal / 1048576;
        Log.i("GLOBALFUN", "megAvailable : " + megAvailable);
        Log.i("GLOBALFUN", "megTotal : " + megTotal);
        return megAvailable;
    }

    /**
     * Uses decimal units with integer division, so 1,500,000 bytes gives "1 MB" and 999 gives "999
     * B". Negative input falls through to the last branch, so -5 gives "-5 Bytes".
     */
    public static String bytesIntoHumanReadable(long bytes) {
        long kilobyte = 1000;
        long megabyte = kilobyte * 1000;
        long gigabyte = megabyte * 1000;
        long terabyte = gigabyte * 1000;

        if ((bytes >= 0) && (bytes < kilobyte)) {
            return bytes + " B";

        } else if ((bytes >= kilobyte) && (bytes < megabyte)) {
            return (bytes / kilobyte) + " KB";

        } else if ((bytes >= megabyte) && (bytes < gigabyte)) {
            return (bytes / megabyte) + " MB";

        } else if ((bytes >= gigabyte) && (bytes < terabyte)) {
            return (bytes / gigabyte) + " GB";

        } else if (bytes >= terabyte) {
            return (bytes / terabyte) + " TB";

        } else {
            return bytes + " Bytes";
        }
    }

    public static String getRealPathFromURIForGallery(Context context, Uri uri) {
        // A null uri returns null; otherwise the DATA column of the first row is returned.
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        // If the cursor is null or has no rows, this falls back to the URI's own path.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            // getColumnIndexOrThrow throws if the provider's result has no DATA column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            String path = cursor.moveToFirst() ? cursor.getString(column_index) : uri.getPath();
            cursor.close();
            return path;
        }
        return uri.getPath();
    }
}
