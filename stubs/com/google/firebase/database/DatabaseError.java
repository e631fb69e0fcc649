/*
 * Stand-in for com.google.firebase:firebase-database (see FirebaseDatabase): the data could not
 * be read.
 */
package com.google.firebase.database;

/**
 * No code or message here, unlike Firebase's.
 */
public class DatabaseError {
}
