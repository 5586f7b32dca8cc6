/*
 * Records that a job was applied for by storing 1 under "jobapplied" in the private shared
 * preferences file named by R.string.file_name. It then wires the OK button to ClickHandler with
 * code 10.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.milavio.onlinejobs.R;

import app.ui.click.ClickHandler;

public class OnlineComplete extends AppCompatActivity {
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onlinecomplete);

        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.file_name),
                Context.MODE_PRIVATE).edit();
        editor.putInt("jobapplied", 1);
        // apply writes to disk asynchronously, but later reads of the same preferences see the
        // value at once.
        editor.apply();


        Button btnexit = findViewById(R.id.btnok);

        btnexit.setOnClickListener(new ClickHandler(this, 10));
    }
}
