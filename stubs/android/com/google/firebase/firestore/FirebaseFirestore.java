// Stand-in for Cloud Firestore, which needs Google's servers and a Firebase project: documents are written to a local store on the device (one SharedPreferences file per collection, each document as JSON).
package com.google.firebase.firestore;

import android.content.Context;

/**
 * Entry point to the local document store; only collection(...) is used by the app.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    /**
     * Needs no FirebaseApp, whereas Firestore throws here when the default app is not initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * getInstance() takes no Context, so the running application is looked up when a document is
     * written, the way the platform exposes it to libraries (ActivityThread.currentApplication()).
     */
    Context applicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application == null) {
                throw new IllegalStateException("FirebaseFirestore used before the application started");
            }
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context for FirebaseFirestore", e);
        }
    }
}
