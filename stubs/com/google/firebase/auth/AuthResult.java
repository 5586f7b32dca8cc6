// Stand-in for Firebase Auth (a plain sign-in service kept in memory): the result of creating an
// account or signing in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
