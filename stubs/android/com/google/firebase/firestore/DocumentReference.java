// Stand-in for Cloud Firestore's document reference: set(...) writes the document as JSON into the collection's SharedPreferences file on the device.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * One document of the local store, keyed by its id inside its collection's file.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /**
     * Replaces the whole document with the given fields (no merge) and returns a completed task:
     * successful once the write is on disk, failed if it could not be stored.
     */
    public Task<Void> set(Map<String, Object> data) {
        String json = new JSONObject(data).toString();
        // commit() writes on the calling thread, which Firestore's asynchronous set() never does.
        boolean stored = firestore.applicationContext()
                .getSharedPreferences("firestore_" + collectionPath, Context.MODE_PRIVATE)
                .edit()
                .putString(id, json)
                .commit();
        if (!stored) {
            return Tasks.forException(new IOException(
                    "Could not write document " + collectionPath + "/" + id));
        }
        return Tasks.forResult(null);
    }
}
