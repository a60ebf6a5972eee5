// Replacement for the Firebase Realtime Database client: see FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseError {
}
