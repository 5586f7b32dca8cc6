/*
 * Callback shared by JobDetailsActivity for a database read and for Firebase tasks, switched by
 * the action code given at construction. As a value listener it copies one job's fields from the
 * snapshot into the activity and fills its views. As a task listener it reports outcomes with
 * toasts. Failures show the exception message. Success either confirms a sent email (action 1) or
 * completes a sign-in, which closes both dialogs and refreshes currentUser. Every task path
 * dismisses waitDialog.
 */
package com.milavio.onlinejobs;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

 public final class JobDetailsCallback implements OnFailureListener, OnSuccessListener, ValueEventListener {
    public final int action;
    public final JobDetailsActivity activity;

    public JobDetailsCallback(JobDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }    

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
    
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing child gives a null value, and calling toString on it throws. The catch then
        // returns silently, so fields and views set before that child keep their new values and
        // the rest keep their old ones.
        try {
            this.activity.postingCountry = dataSnapshot.child("country").getValue().toString();
            this.activity.jobTitle = dataSnapshot.child("jobtitle").getValue().toString();
            this.activity.company = dataSnapshot.child("company").getValue().toString();
            this.activity.salary = dataSnapshot.child("salary").getValue().toString();
            this.activity.experience = dataSnapshot.child("experience").getValue().toString();
            this.activity.qualifications = dataSnapshot.child("qualifications").getValue().toString();
            this.activity.description = dataSnapshot.child("description").getValue().toString();
            this.activity.slots = dataSnapshot.child("slots").getValue().toString();
            this.activity.locationView.setText(this.activity.jobTitle);
            this.activity.salaryView.setText("Country: " + this.activity.postingCountry);
            this.activity.descriptionView.setText("Company: " + this.activity.company);
            this.activity.requirementsView.setText("Salary: $" + this.activity.salary + " Monthly");
            this.activity.titleView.setText("Designation: " + this.activity.jobTitle);
            this.activity.contactView.setText(this.activity.experience);
            this.activity.deadlineView.setText(this.activity.description);
            this.activity.dateView.setText(this.activity.qualifications);
            this.activity.companyView.setText("Available Slots: " + this.activity.slots);
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        final Exception t = exception;
        // Each branch shows the exception message as a short toast and closes waitDialog.
        switch (this.action) {
            // The three branches do the same thing, so any action code gets identical failure
            // handling.
            case 0: {
                final String message = t.getMessage();
                final JobDetailsActivity from1 = this.activity;
                Toast.makeText(from1, message, Toast.LENGTH_SHORT).show();
                from1.waitDialog.dismiss();
                break;
            }
            case 2: {
                final String message3 = t.getMessage();
                final JobDetailsActivity from3 = this.activity;
                Toast.makeText(from3, message3, Toast.LENGTH_SHORT).show();
                from3.waitDialog.dismiss();
                break;
            }
            default: {
                final String message2 = t.getMessage();
                final JobDetailsActivity from2 = this.activity;
                Toast.makeText(from2, message2, Toast.LENGTH_SHORT).show();
                from2.waitDialog.dismiss();
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (this.action) {
            case 1: {
                // The result is cast according to action. An action-1 instance must be attached to
                // a task whose result is Void. The default branch expects an AuthResult and throws
                // ClassCastException for any other non-null result.
                Void unused = (Void) o;
                final String s = "Email Sent";
                final JobDetailsActivity from1 = this.activity;
                Toast.makeText(from1, s, Toast.LENGTH_SHORT).show();
                from1.waitDialog.dismiss();
                break;
            }
            default: {
                AuthResult authResult = (AuthResult) o;
                final String s2 = "Sign In Successfully";
                final JobDetailsActivity from = this.activity;
                Toast.makeText(from, s2, Toast.LENGTH_SHORT).show();
                from.waitDialog.dismiss();
                from.detailsDialog.dismiss();
                // currentUser is re-read from FirebaseAuth after the sign-in, so later code in the
                // activity sees the newly signed-in user.
                from.currentUser = from.firebaseAuth.getCurrentUser();
                break;
            }
        }
    }


}
