/*
 * Stand-in for com.google.firebase:firebase-database, which is not served here. The database is a
 * JSON tree read from the file that the system property firebase.database.file names.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // New each call; Firebase returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
