/*
 * Collects first, middle and last name, an ID number and an email. goPage2 checks them in that
 * order, stopping at the first failure and putting the error on that field. When all fields pass
 * and the device is connected, it shows a non-cancelable progress dialog and runs TaskRunnable
 * with code 13 four seconds later. onCreate binds the fields and stores the "key" intent extra.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milavio.onlinejobs.R;

import app.tasks.TaskRunnable;

public class OnlinePersonalInfo extends AppCompatActivity {

    public EditText firstName, middleName, lastName, idNumber, emailField;
    public ProgressDialog progressDialog;

    public String key;
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinepersoninfo);

        firstName = findViewById(R.id.null1);
        middleName = findViewById(R.id.null2);
        lastName = findViewById(R.id.null3);
        idNumber = findViewById(R.id.null4);
        emailField = findViewById(R.id.inputEmail);

        TextView jobtitle = findViewById(R.id.jobname);

        key = getIntent().getStringExtra("key");
        String country = getIntent().getStringExtra("country");


    }




    /**
     * Returns false on every path. A field that passes has its error cleared, so a corrected field
     * loses its old message.
     */
    public boolean goPage2 (View view)
    {
        String firstname = firstName.getText().toString();
        String middlename = middleName.getText().toString();
        String lastname = lastName.getText().toString();
        String id_Number = idNumber.getText().toString();
        String email = emailField.getText().toString();

        if (firstName.getText().toString().isEmpty())
        {
            firstName.setError("Enter first name");
            return false;
        }
        else if (firstname.length()<=2){
            firstName.setError("Invalid name");
            return false;
        }
        else {
            firstName.setError(null);
        }

        if (middleName.getText().toString().isEmpty())
        {
            middleName.setError("Enter middle name");
            return false;
        }
        else if (middlename.length()<=1){
            middleName.setError("Input n/a if not available");
            return false;
        }

        else {
            middleName.setError(null);
        }


        if (lastName.getText().toString().isEmpty())
        {
            lastName.setError("Enter last name");
            return false;
        }
        else if (lastname.length()<=2){
            lastName.setError("Invalid name");
            return false;
        }
        else {
            lastName.setError(null);
        }


        if (idNumber.getText().toString().isEmpty())
        {
            idNumber.setError("Enter ID no");
            return false;
        }
        else if (id_Number.length()<=5){
            idNumber.setError("Invalid ID No");
            return false;
        }
        else {
            idNumber.setError(null);
        }


        if (emailField.getText().toString().isEmpty())
        {
            emailField.setError("Enter your email");
            return false;
        }

        else if (email.length()<=5){
            emailField.setError("Invalid Email");
            return false;
        }
        else if  (emailField.getText().toString().trim().matches(emailPattern))
        {
            emailField.setError(null);

            if (firstname.equals("") || middlename.equals("") || lastname.equals("") || id_Number.equals("") || email.equals("")){
                Toast.makeText(getApplicationContext(),"Fields Required", Toast.LENGTH_SHORT).show();
            }
            else {

                // Connectivity is checked only after every field is valid, so offline a valid form
                // ends with the toast below.
                ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // The indeterminate, non-cancelable dialog stays up until something dismisses
                    // it.
                    progressDialog = ProgressDialog.show(this, "Saving...",
                            "Please wait...", true, false);

                    // Posted on the UI thread's looper from the click, so TaskRunnable with code
                    // 13 runs there after 4000 ms.
                    new Handler().postDelayed(
                            new TaskRunnable(this, 13),
                            4000);

                    return false;

                }
                Toast.makeText(this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // A pattern mismatch gets a toast rather than a field error, so emailField keeps no
            // error mark.
            Toast.makeText(this, "Invalid email... ", Toast.LENGTH_SHORT).show();
        }
        return false;
    }



}
