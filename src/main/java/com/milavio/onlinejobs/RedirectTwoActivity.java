/*
 * Shows the activity_redirecttwo layout; onCreate does no other setup.
 */
package com.milavio.onlinejobs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RedirectTwoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_redirecttwo);
    }
}
