// Stand-in for Firebase Realtime Database (not served here, no database service): the data at
// a place of the empty database, which is none.
package com.google.firebase.database;

import java.util.Collections;

public class DataSnapshot {

    public Iterable<DataSnapshot> getChildren() {
        return Collections.emptyList();
    }

    public boolean exists() {
        return false;
    }

    public Object getValue() {
        return null;
    }

    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
