// Stand-in for Firebase Authentication (not served here, no sign-in service): nobody is ever
// signed in, so callers take their local path.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
