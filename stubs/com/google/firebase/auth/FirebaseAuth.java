// Stand-in for Firebase Auth: a plain sign-in service keeping accounts (email, password, uid) in
// memory for as long as the application runs. Creating an account signs it in. Failures come
// back as failed Tasks with the real service's messages; results are delivered by posting to the
// main looper, never inside the call.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseAuth instance;
    private static Object owner;

    private final Map<String, Account> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    static final class Account {
        final String uid;
        final String email;
        final String password;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    private FirebaseAuth() {
    }

    /** One service per application: a new Application instance starts with no accounts. */
    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        Object app = currentApplication();
        // Accounts live on the real service's servers, but here the instance is replaced when
        // ActivityThread reports a different Application from the one first recorded; when that
        // lookup gives null, the same instance is kept.
        if (instance == null || (app != null && owner != null && app != owner)) {
            instance = new FirebaseAuth();
            owner = null;
        }
        if (owner == null) owner = app;
        return instance;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @Nullable
    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        return complete(() -> {
            checkEmail(email);
            if (password.length() < 6) {
                // Every failure here is a plain FirebaseAuthException, while the real client
                // throws its subclasses (weak password, email in use, user not found, invalid
                // credentials), so instanceof checks on those never match here.
                throw new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                        "Password too short: it needs 6 characters or more.");
            }
            String key = email.toLowerCase(Locale.US);
            if (accounts.containsKey(key)) {
                throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                        "An account with this email exists already.");
            }
            Account account = new Account(newUid(), email, password);
            accounts.put(key, account);
            return signIn(account);
        });
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        return complete(() -> {
            Account account = find(email);
            if (!account.password.equals(password)) {
                throw new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                        "Wrong password for this account.");
            }
            return signIn(account);
        });
    }

    /** There is no mailbox here: a known address succeeds, nothing else happens. */
    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        checkNotEmpty(email);
        return complete(() -> {
            find(email);
            return null;
        });
    }

    private AuthResult signIn(Account account) {
        FirebaseUser user = new FirebaseUser(account);
        currentUser = user;
        return () -> user;
    }

    private Account find(String email) throws FirebaseAuthException {
        checkEmail(email);
        Account account = accounts.get(email.toLowerCase(Locale.US));
        if (account == null) {
            throw new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "No account has this email.");
        }
        return account;
    }

    private static void checkEmail(String email) throws FirebaseAuthException {
        if (!EMAIL.matcher(email).matches()) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "This is not an email address.");
        }
    }

    /** As the real client, an empty argument is refused at once. */
    private static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("An email or password was left empty.");
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        return uid.toString();
    }

    private interface Call<T> {
        T run() throws FirebaseAuthException;
    }

    private <T> Task<T> complete(Call<T> call) {
        TaskCompletionSource<T> done = new TaskCompletionSource<>();
        post(() -> {
            T result;
            synchronized (this) {
                try {
                    result = call.run();
                } catch (FirebaseAuthException e) {
                    done.setException(e);
                    return;
                }
            }
            done.setResult(result);
        });
        return done.getTask();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
