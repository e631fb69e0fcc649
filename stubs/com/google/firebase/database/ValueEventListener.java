/*
 * Stand-in for com.google.firebase:firebase-database (see FirebaseDatabase).
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
