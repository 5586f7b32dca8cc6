package com.milavio.onlinejobs.jobquestions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.milavio.onlinejobs.R;

/**
 * Shows the completion layout only; it reads no extras and starts no work.
 */
public class CompleteActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete);
    }
}
