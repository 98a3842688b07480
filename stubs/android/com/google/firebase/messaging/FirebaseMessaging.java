// Stand-in for Firebase Cloud Messaging, which needs Google's servers and a Firebase project: the registration token is made on the device and kept in the app's SharedPreferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Hands out this installation's push token. The first call makes a random token and stores it, so
 * every later call, in this run or the next, answers the same token until the app's data is
 * cleared.
 */
public class FirebaseMessaging {

    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Returns an already completed task; its listeners run on the main thread, as with the real
     * service.
     */
    public synchronized Task<String> getToken() {
        SharedPreferences prefs = applicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // Two UUIDs without dashes give 64 hex characters. FCM tokens look different and may
            // be refreshed by the service, which never happens here.
            token = UUID.randomUUID().toString().replace("-", "")
                    + UUID.randomUUID().toString().replace("-", "");
            if (!prefs.edit().putString(KEY_TOKEN, token).commit()) {
                return Tasks.forException(new IllegalStateException("Could not store the registration token"));
            }
        }
        return Tasks.forResult(token);
    }

    /**
     * getInstance() takes no Context, so the running application is looked up the way the
     * platform exposes it to libraries (ActivityThread.currentApplication()).
     */
    private static Context applicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application == null) {
                throw new IllegalStateException("FirebaseMessaging used before the application started");
            }
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context for FirebaseMessaging", e);
        }
    }
}
