package com.milavio.onlinejobs.jobquestions;

import app.tasks.TaskRunnable;

import app.ui.click.ClickHandler;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milavio.onlinejobs.R;

/**
 * Collects applicant details. The job key and country come from the starting intent's "key" and
 * "country" extras.
 */
public class PersonalInfo extends AppCompatActivity {
    public EditText firstNameInput,
            middleNameInput,
            lastNameInput,
            dateOfBirthInput,
            emailInput,
            idNumberInput;
    public TextView workInLabel;
    public DatePickerDialog datePicker;
    public String jobKey, country;
    public ProgressDialog progressDialog;
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_info);

        firstNameInput = findViewById(R.id.fnameinput);
        middleNameInput = findViewById(R.id.midinput);
        lastNameInput = findViewById(R.id.lastinput);
        idNumberInput = findViewById(R.id.idnoinput);
        dateOfBirthInput = findViewById(R.id.dateb);
        emailInput = findViewById(R.id.emailinput);
        workInLabel = findViewById(R.id.geolabel);

        // TYPE_NULL keeps the soft keyboard from opening, so taps reach the click listener instead
        // of typing text.
        dateOfBirthInput.setInputType(InputType.TYPE_NULL);
        dateOfBirthInput.setOnClickListener(new ClickHandler(this,20));

        Intent intent =getIntent();
        jobKey =intent.getStringExtra("key");
        country =intent.getStringExtra("country");


        // If the "country" extra is missing, the label reads "Work in null".
        workInLabel.setText("Work in " +country);





    }

    /**
     * Checks fields in screen order and stops at the first failure, so only one error shows at a
     * time. Every path returns false.
     */
    public boolean goPage2(View view) {
        String firstName = firstNameInput.getText().toString();
        String middleName = middleNameInput.getText().toString();
        String lastName = lastNameInput.getText().toString();
        String idNumber = idNumberInput.getText().toString();
        String dateOfBirth = dateOfBirthInput.getText().toString();
        String email = emailInput.getText().toString();

        if (firstName.isEmpty()) {
            firstNameInput.setError("Enter first name");
            return false;
        } else if(firstName.length()<=2){
            firstNameInput.setError("Invalid name");
            return false;
        } else {
            firstNameInput.setError(null);
        }
        if (middleName.isEmpty()) {
            middleNameInput.setError("Enter middle name");
            return false;
        }
        else if (middleName.length()<=1){
            middleNameInput.setError("Input n/a if not available");
            return false;
        }
        else {
            middleNameInput.setError(null);
        }
        if (lastName.isEmpty()) {
            lastNameInput.setError("Enter last name");
            return false;
        }
        else if (lastName.length()<=2){
            lastNameInput.setError("Invalid name");
            return false;
        }
        else {
            lastNameInput.setError(null);
        }
        if (idNumber.isEmpty() ) {
            idNumberInput.setError("Enter ID no");
            return false;
        }
        else if (idNumber.length()<=5){
            idNumberInput.setError("Invalid ID No");
            return false;
        }
        else {
            idNumberInput.setError(null);
        }
        if (dateOfBirth.isEmpty()) {
            dateOfBirthInput.setError("Enter D.O.B");
            return false;
        }
        else if (dateOfBirth.length()<=5){
            dateOfBirthInput.setError("Invalid Date");
            return false;
        }
        else {
            dateOfBirthInput.setError(null);
        }
        if(emailInput.getText().toString().isEmpty()){
            emailInput.setError("Enter your email");
            return false;
        }else if(email.length()<=5){
            emailInput.setError("Invalid Email");
            return false;
        } else {
            // Length is measured on the untrimmed text, but the pattern is matched on the trimmed
            // text.
            if(emailInput.getText().toString().trim().matches(emailPattern)){
                emailInput.setError(null);
            }else {
                Toast.makeText(this,"Invalid email... ",Toast.LENGTH_SHORT).show();
                return false;

            }
        }
        if(firstName.equals("") || middleName.equals("") || lastName.equals("") ||  idNumber.equals("") || dateOfBirth.equals("")|| email.equals("")) {
            Toast.makeText(getApplicationContext(), "Fields Required", Toast.LENGTH_SHORT).show();

          return false;
        }


        else {
            //Fields not empty, Check Network Connectivity
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

                // The dialog is indeterminate and not cancelable, so it stays until code dismisses
                // it. The task runs 4000 ms later on this thread's looper.
                progressDialog = ProgressDialog.show(this, "Saving...", "Please wait...", true, false);
                new Handler().postDelayed(new TaskRunnable(this,22),4000);
                return false;

            }
            else
                Toast.makeText(this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        }


        return false;
    }
}
