// Stand-in for Firebase Realtime Database (not served here, no database service): a place in
// the empty database.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    public DatabaseReference child(String path) {
        return new DatabaseReference();
    }
}
