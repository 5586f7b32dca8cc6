/*
 * Reports the outcome of Firebase requests back to a job details screen. As a task listener it
 * turns a finished password reset or sign-in into a toast and closes the screen's loading dialog;
 * a successful sign-in also closes the login dialog and refreshes the cached current user. As a
 * database value listener it copies a job record's fields into the screen's fields and text views.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class FirebaseResultListener implements OnFailureListener, OnSuccessListener, ValueEventListener {
    public final OnlineJobsDetails details;
    // Selects which Firebase request this listener reports on.
    public final int type;

    public FirebaseResultListener(OnlineJobsDetails onlineJobsDetails, int type) {
        this.type = type;
        this.details = onlineJobsDetails;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        OnlineJobsDetails onlineJobsDetails = this.details;
        try {
            // A missing child makes getValue return null and toString throw, so the catch skips
            // every view update below while fields already read keep their new values.
            onlineJobsDetails.postingCountry = dataSnapshot.child("country").getValue().toString();
            onlineJobsDetails.jobTitle = dataSnapshot.child("jobtitle").getValue().toString();
            onlineJobsDetails.companyName = dataSnapshot.child("company").getValue().toString();
            onlineJobsDetails.salary = dataSnapshot.child("salary").getValue().toString();
            onlineJobsDetails.experience = dataSnapshot.child("experience").getValue().toString();
            onlineJobsDetails.qualifications = dataSnapshot.child("qualifications").getValue().toString();
            onlineJobsDetails.description = dataSnapshot.child("description").getValue().toString();
            onlineJobsDetails.slots = dataSnapshot.child("slots").getValue().toString();
            onlineJobsDetails.dateView.setText(onlineJobsDetails.jobTitle);
            onlineJobsDetails.locationView.setText("Country: " + onlineJobsDetails.postingCountry);
            onlineJobsDetails.companyView.setText("Company: " + onlineJobsDetails.companyName);
            // Salary is shown as "Salary: $" plus the stored text plus " Per Task", so "50"
            // becomes "Salary: $50 Per Task".
            onlineJobsDetails.phoneView.setText("Salary: $" + onlineJobsDetails.salary + " Per Task");
            onlineJobsDetails.jobTitleView.setText("Designation: " + onlineJobsDetails.jobTitle);
            onlineJobsDetails.emailView.setText(onlineJobsDetails.experience);
            onlineJobsDetails.descriptionView.setText(onlineJobsDetails.description);
            onlineJobsDetails.statusView.setText(onlineJobsDetails.qualifications);
            onlineJobsDetails.salaryView.setText("Available Slots: " + onlineJobsDetails.slots);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every type gets the same handling, the exception message as a toast and the loading
        // dialog dismissed; type 0 comes from the password reset and type 2 from sign-in.
        switch (this.type) {
            case 0:
                String message = exc.getMessage();
                OnlineJobsDetails onlineJobsDetails = this.details;
                Toast.makeText(onlineJobsDetails, message, Toast.LENGTH_SHORT).show();
                onlineJobsDetails.loadingDialog.dismiss();
                return;
            case 2:
                String message2 = exc.getMessage();
                OnlineJobsDetails onlineJobsDetails2 = this.details;
                Toast.makeText(onlineJobsDetails2, message2, Toast.LENGTH_SHORT).show();
                onlineJobsDetails2.loadingDialog.dismiss();
                return;
            default:
                String message3 = exc.getMessage();
                OnlineJobsDetails onlineJobsDetails3 = this.details;
                Toast.makeText(onlineJobsDetails3, message3, Toast.LENGTH_SHORT).show();
                onlineJobsDetails3.loadingDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 1:
                // Type 1 is the password reset, whose task yields no value.
                Void voidR = (Void) result;
                OnlineJobsDetails onlineJobsDetails = this.details;
                Toast.makeText(onlineJobsDetails, "Email Sent", Toast.LENGTH_SHORT).show();
                onlineJobsDetails.loadingDialog.dismiss();
                return;
            default:
                // Every other type is treated as a sign-in result; the login dialog closes and
                // currentUser is re-read from auth, so a later apply click passes the signed-in
                // check.
                AuthResult authResult = (AuthResult) result;
                OnlineJobsDetails onlineJobsDetails2 = this.details;
                Toast.makeText(onlineJobsDetails2, "Sign In Successfully", Toast.LENGTH_SHORT).show();
                onlineJobsDetails2.loadingDialog.dismiss();
                onlineJobsDetails2.secondDialog.dismiss();
                onlineJobsDetails2.currentUser = onlineJobsDetails2.auth.getCurrentUser();
                return;
        }
    }
}
