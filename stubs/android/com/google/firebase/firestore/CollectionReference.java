// Stand-in for Cloud Firestore's collection reference: names one collection of the local document store.
package com.google.firebase.firestore;

/**
 * A collection in the local store; its documents live in the SharedPreferences file
 * "firestore_" + collection path.
 */
public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Unlike Firestore, the id is never checked.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }
}
