// Replacement for the Firebase Realtime Database client: see FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = pathString;
        return new DatabaseReference(database, childPath);
    }

    // Answers on the main thread, after the caller has returned, as the real client does.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (database.root == null) {
                listener.onCancelled(new DatabaseError());
                return;
            }
            Object value = database.root;
            for (String key : path) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
    }
}
