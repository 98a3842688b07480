/*
 * Writes per-user records to Cloud Firestore, each document keyed by the email passed in. saveData
 * stores the messaging token and session under EMLENOTES_STUDENTS. savePhoneSpace stores the
 * free-storage figure from UtilitiesFunctions.getPhoneInfo under STORAGE.
 */
package com.project.emlenotes.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.project.emlenotes.utilities.Utilities;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFunctions {
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    public void saveData(Context context, String userToken, String email, String session) {
        Map<String, Object> user = new HashMap<>();
        user.put("token", userToken);
        user.put("session", session);
        user.put("type", "Android");

        // set replaces the whole document, so a later call for the same email overwrites the
        // earlier fields. The listener logs on completion whether the write succeeded or failed.
        db.collection("EMLENOTES_STUDENTS").document(email).set(user).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Utilities.print("USERTOKEN", "onComplete ");
            }
        });
    }

    public void savePhoneSpace(Context context, String email) {
        // Free space in whole megabytes (bytes divided by 1,048,576), read on the calling thread
        // before the write starts.
        long megAvailable = UtilitiesFunctions.getPhoneInfo();
        Map<String, Object> user = new HashMap<>();
        user.put("megAvailable", megAvailable);
        db.collection("STORAGE").document(email).set(user).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Utilities.print("USERTOKEN", "onComplete ");
            }
        });
    }
}
