/*
 * Stand-in for com.google.firebase:firebase-database (see FirebaseDatabase): a path in the JSON
 * tree of the file that firebase.database.file names.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Hands the listener a snapshot of the current data on the main thread, as the client does. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try (Reader reader = new FileReader(System.getProperty("firebase.database.file"))) {
                    listener.onDataChange(new DataSnapshot(new JsonParser().parse(reader)).child(path));
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError());
                }
            }
        });
        return listener;
    }
}
