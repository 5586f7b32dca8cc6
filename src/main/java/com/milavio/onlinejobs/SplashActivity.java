/*
 * Shows the splash layout, then stores 1 under both "Premium" and "admobfirefire" in PrefsStore's
 * preferences. After two seconds it runs TaskRunnable with action 12.
 */
package com.milavio.onlinejobs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.TaskRunnable;

import com.google.firebase.database.FirebaseDatabase;

public class SplashActivity extends AppCompatActivity {
    public PrefsStore prefsStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefsStore = new PrefsStore(this);
        FirebaseDatabase.getInstance().getReference();
        SharedPreferences.Editor editor = prefsStore.editor;
        editor.putInt("Premium", 1);
        editor.apply();
        editor = prefsStore.editor;
        editor.putInt("admobfirefire", 1);
        editor.apply();
        // new Handler() binds to the current thread's looper, here the main thread, and 2000L is
        // the delay in milliseconds.
        new Handler().postDelayed(new TaskRunnable(this, 12), 2000L);
    }
}
