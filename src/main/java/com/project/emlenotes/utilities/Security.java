package com.project.emlenotes.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Device and install checks sent to the server: the device id the account is bound to, and the
 * package that installed the app.
 */
public class Security {
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";
    private final Context context;

    public Security(Context context) {
        this.context = context;
    }

    /**
     * ANDROID_ID: stays the same for this app on this device until a factory reset.
     */
    @SuppressLint("HardwareIds")
    public String getMobileId() {
        // On Android 8 and later, the value also differs between apps signed with different keys.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The package name of the installing app, or null when the app was not installed by one
     * (for example through adb).
     */
    @SuppressWarnings("deprecation")
    public String getInstaller() {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /**
     * True only when the app was installed from the Play store.
     */
    public boolean validInstaller() {
        // Calls equals on the constant, so a null installer gives false rather than throwing.
        return PLAY_STORE_PACKAGE.equals(getInstaller());
    }
}
