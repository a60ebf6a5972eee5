// Replacement for the Firebase Realtime Database client, whose server can't be had here: not the
// real SDK. It reads the whole tree once from the JSON file named by the system property
// firebase.database.file (default stubs/database.json) and answers single-value reads from it.
package com.google.firebase.database;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Object root;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(read(System.getProperty("firebase.database.file", "stubs/database.json")));
        }
        return instance;
    }

    // Firebase hands out whole numbers as Long, others as Double; null when the file can't be read.
    private static Object read(String file) {
        try (Reader reader = new FileReader(file)) {
            return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(reader, Object.class);
        } catch (IOException e) {
            return null;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }
}
