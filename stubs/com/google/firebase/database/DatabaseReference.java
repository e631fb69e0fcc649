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
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private static final Set<ValueEventListener> LISTENING = new HashSet<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Hands the listener a snapshot of the current data on the main thread, as the client does. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENING.add(listener);
        // Delivers only one snapshot; Firebase calls onDataChange again after every change.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!LISTENING.contains(listener)) {
                    return;
                }
                try (Reader reader = new FileReader(System.getProperty("firebase.database.file"))) {
                    listener.onDataChange(new DataSnapshot(new JsonParser().parse(reader)).child(path));
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError());
                }
            }
        });
        return listener;
    }

    /** Stops the listener's calls, the pending first one included. */
    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }
}
