// Stand-in for Firebase Realtime Database (not served here, no database service): every query
// of the empty database finds nothing.
package com.google.firebase.database;

public class Query {

    public Query orderByChild(String path) {
        return this;
    }

    public Query equalTo(String value) {
        return this;
    }

    /** Reports the current data, which is none, once. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot());
        return listener;
    }
}
