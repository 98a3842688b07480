// Stand-in for the anti-fake library's emulator check, whose native part isn't served: decides from the android.os.Build properties that emulator images are known to report.
package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

/**
 * Reports an emulator when the build properties carry the marks of the SDK emulator images,
 * Genymotion or VirtualBox-based images; any other device counts as a phone.
 */
public class EmulatorDetectUtil {

    private EmulatorDetectUtil() {
    }

    /**
     * The context is not needed: every mark read here is in android.os.Build.
     */
    public static boolean isEmulator(Context context) {
        String fingerprint = value(Build.FINGERPRINT);
        String model = value(Build.MODEL);
        String manufacturer = value(Build.MANUFACTURER);
        String brand = value(Build.BRAND);
        String device = value(Build.DEVICE);
        String product = value(Build.PRODUCT);
        String hardware = value(Build.HARDWARE);

        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("/sdk_gphone")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || manufacturer.contains("Genymotion")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || product.equals("sdk")
                || product.equals("google_sdk")
                || product.startsWith("sdk_")
                || product.contains("vbox86")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || hardware.contains("vbox86");
    }

    private static String value(String property) {
        return property == null ? "" : property;
    }
}
