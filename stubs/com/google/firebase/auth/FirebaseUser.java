// Stand-in for Firebase Authentication (not served here, no sign-in service): a signed-in user,
// which the stand-in FirebaseAuth never has.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
