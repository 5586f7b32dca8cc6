/*
 * Routes button clicks from many screens through one listener: each instance pairs a target object
 * with an integer action code, and onClick casts the target to the type that code expects and runs
 * that screen's logic. The setup and task-submission branches validate input, check connectivity,
 * write a map of fields through the target's userRef and hand the result to a completion listener.
 * The quiz branches require a checked option and a live connection, show the screen's quizSession
 * dialog and post a TaskRunnable to run four seconds later. The remaining branches open a date
 * picker, show an interstitial ad or start another activity.
 */
package app.ui.click;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import peldero.DateSetListener;
import app.tasks.TaskRunnable;
import app.tasks.TaskUpdateListener;
import app.ui.profile.FreelanceStartFragment;
import app.work.listeners.ProfileDataListener;
import app.work.listeners.TaskDataListener;
import completion.CompletionHandler;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;
import com.milavio.onlinejobs.RedirectActivity;
import com.milavio.onlinejobs.SetupActivity;
import com.milavio.onlinejobs.WritingActivity;
import com.milavio.onlinejobs.jobquestions.PersonalInfo;
import com.milavio.onlinejobs.jobquestions.SuccessActivity;
import com.milavio.onlinejobs.onlinejobs.OnlineComplete;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestEight;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestFive;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestFour;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestOne;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestSeven;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestSix;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestThree;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestTwo;
import com.milavio.onlinejobs.work.WorkActivity;
import com.milavio.onlinejobs.work.WorkProfileActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * One class serves every click action, so the pairing of action code and target type is the
 * contract: the code picks a branch and that branch casts target without checking, so a mismatched
 * pair fails with ClassCastException at click time rather than at construction.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Holds the screen or listener the click acts on; its runtime type must match the one the
     * chosen action casts to, such as SetupActivity for 9 or TaskDataListener for 23.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick; codes with no case, such as 22 or anything outside 9
     * to 24, make a click do nothing.
     */
    public final int action;

    /**
     * Stores the pair as given with no validation, so a wrong target type only surfaces when the
     * view is clicked.
     */
    public ClickHandler(Object target, int action) {
        this.target = target;
        this.action = action;
    }


    /**
     * Every branch returns right after its work, so no case falls into the next one.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Each field is read into the activity, and if it fails its rule it is flagged with an
            // error, so the user sees every problem at once. The combined condition then rechecks
            // all seven rules and returns if any fails: the email must match the pattern, the
            // phone needs at least ten characters including a plus sign ("+123456789" passes at
            // exactly ten), names need four characters, the swift code and account number three,
            // and the bank name two.
            case 9: { SetupActivity setupActivity = (SetupActivity) target; setupActivity.contactEmail = ((EditText) setupActivity.binding.contactEmailInput).getText().toString(); if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(setupActivity.contactEmail).matches()) { ((EditText) setupActivity.binding.contactEmailInput).setError("Invalid Email!"); } setupActivity.phone = ((EditText) setupActivity.binding.phoneInput).getText().toString(); String phoneText = setupActivity.phone; if (phoneText == null || phoneText.length() < 10 || !setupActivity.phone.contains("+")) { ((EditText) setupActivity.binding.phoneInput).setError("Incorrect Phone!"); } setupActivity.fullName = ((EditText) setupActivity.binding.fullNameInput).getText().toString(); String fullNameText = setupActivity.fullName; if (fullNameText == null || fullNameText.length() < 4) { ((EditText) setupActivity.binding.fullNameInput).setError("Incomplete Name!"); } setupActivity.bankUserName = ((EditText) setupActivity.binding.bankUserNameInput).getText().toString(); String bankUserNameText = setupActivity.bankUserName; if (bankUserNameText == null || bankUserNameText.length() < 4) { ((EditText) setupActivity.binding.bankUserNameInput).setError("Incomplete Name!"); } setupActivity.swiftCode = ((EditText) setupActivity.binding.swiftCodeInput).getText().toString(); String swiftCodeText = setupActivity.swiftCode; if (swiftCodeText == null || swiftCodeText.length() < 3) { ((EditText) setupActivity.binding.swiftCodeInput).setError("Incomplete Swift Code!"); } setupActivity.accountNumber = ((EditText) setupActivity.binding.accountNumberInput).getText().toString(); String accountNumberText = setupActivity.accountNumber; boolean accountNumberValid = false; if (accountNumberText != null && accountNumberText.length() >= 3) { accountNumberValid = true; } if (!accountNumberValid) { ((EditText) setupActivity.binding.accountNumberInput).setError("Incomplete!"); } setupActivity.bankName = ((EditText) setupActivity.binding.bankNameInput).getText().toString(); String bankNameText = setupActivity.bankName; if (bankNameText == null || bankNameText.length() < 2) { ((EditText) setupActivity.binding.bankNameInput).setError("Incomplete!"); } String bankNameValue = setupActivity.bankName; String accountNumberValue; String swiftCodeValue; String bankUserNameValue; String phoneValue; String fullNameValue; if (bankNameValue == null || bankNameValue.length() < 2 || (accountNumberValue = setupActivity.accountNumber) == null || accountNumberValue.length() < 3 || (swiftCodeValue = setupActivity.swiftCode) == null || swiftCodeValue.length() < 3 || (bankUserNameValue = setupActivity.bankUserName) == null || bankUserNameValue.length() < 4 || !Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(setupActivity.contactEmail).matches() || (phoneValue = setupActivity.phone) == null || phoneValue.length() < 10 || !phoneValue.contains("+") || (fullNameValue = setupActivity.fullName) == null || fullNameValue.length() < 4) return;
                // The connection is checked only after all fields pass, so the network is never
                // consulted for invalid input.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) setupActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // When offline a toast is shown and nothing is written. Otherwise the seven fields
                // go to the user record along with revenue and bonus, each set to the string "0",
                // so submitting this form resets both totals on every save. The outcome goes to a
                // CompletionHandler with code 28.
                if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) { Toast.makeText(setupActivity, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); return; } else { HashMap<String, Object> hashMap = new HashMap<>(); hashMap.put("fullname", setupActivity.fullName); hashMap.put("contactemail", setupActivity.contactEmail); hashMap.put("phonenumber", setupActivity.phone); hashMap.put("bankname", setupActivity.bankName); hashMap.put("bankusername", setupActivity.bankUserName); hashMap.put("bankswiftcode", setupActivity.swiftCode); hashMap.put("bankaccountnumber", setupActivity.accountNumber); hashMap.put("revenue", "0"); hashMap.put("bonus", "0"); setupActivity.userRef.updateChildren(hashMap).addOnCompleteListener(new CompletionHandler(setupActivity, 28)); } return; }

            // Finishing after the start removes this screen from the back stack, so pressing back
            // from RedirectActivity does not return here.
            case 10: { OnlineComplete onlineComplete = (OnlineComplete) target; onlineComplete.getClass(); onlineComplete.startActivity(new Intent(onlineComplete, RedirectActivity.class)); onlineComplete.finish(); return; }

            // Unlike the other quiz screens, this one first makes sure notifications are enabled
            // before any answer is checked.
            case 11: { OnlineQuestEight onlineQuestEight = (OnlineQuestEight) target; onlineQuestEight.getClass();
                // If notifications are off, a click only requests POST_NOTIFICATIONS with request
                // code 123 and evaluates no answer, so the user has to click again once it is
                // granted. Otherwise one of the three options must be checked and the device
                // online before the dialog appears.
                if (!NotificationManagerCompat.from(onlineQuestEight).areNotificationsEnabled()) { ActivityCompat.requestPermissions(onlineQuestEight, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123); } else { if (onlineQuestEight.firstOption.isChecked() || onlineQuestEight.secondOption.isChecked() || onlineQuestEight.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestEight.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestEight.quizSession.show();
                            // The TaskRunnable with code 14 runs on this thread's looper after
                            // 4000 ms, which leaves quizSession visible for four seconds.
                            new Handler().postDelayed(new TaskRunnable(onlineQuestEight, 14), 4000L); } else { Toast.makeText(onlineQuestEight, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestEight, "Select one option!... ", Toast.LENGTH_SHORT).show(); } } return; }

            case 12: { OnlineQuestFive onlineQuestFive = (OnlineQuestFive) target;
                // Any one of three options is enough. The connectivity check comes after the
                // selection check, so an unanswered question reports "Select one option" even when
                // offline.
                if (onlineQuestFive.firstOption.isChecked() || onlineQuestFive.secondOption.isChecked() || onlineQuestFive.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestFive.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestFive.quizSession.show();
                        // Posts a TaskRunnable with code 15 after a four-second delay while
                        // quizSession stays shown.
                        new Handler().postDelayed(new TaskRunnable(onlineQuestFive, 15), 4000L); } else { Toast.makeText(onlineQuestFive, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestFive, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 13: { OnlineQuestFour onlineQuestFour = (OnlineQuestFour) target;
                // Same gate as the other quiz screens: a checked option first, then a live
                // connection, then quizSession is shown.
                if (onlineQuestFour.firstOption.isChecked() || onlineQuestFour.secondOption.isChecked() || onlineQuestFour.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestFour.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestFour.quizSession.show();
                        // The TaskRunnable with code 16 is scheduled four seconds out.
                        new Handler().postDelayed(new TaskRunnable(onlineQuestFour, 16), 4000L); } else { Toast.makeText(onlineQuestFour, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestFour, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 14: { OnlineQuestOne onlineQuestOne = (OnlineQuestOne) target;
                // This screen offers four options, unlike most quiz screens, which check three.
                if (onlineQuestOne.firstOption.isChecked() || onlineQuestOne.secondOption.isChecked() || onlineQuestOne.thirdOption.isChecked() || onlineQuestOne.fourthOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestOne.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestOne.quizSession.show();
                        // Continues through a TaskRunnable with code 17 after 4000 ms.
                        new Handler().postDelayed(new TaskRunnable(onlineQuestOne, 17), 4000L); } else { Toast.makeText(onlineQuestOne, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestOne, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 15: { OnlineQuestSeven onlineQuestSeven = (OnlineQuestSeven) target;
                // A checked option and an active network are both required before quizSession
                // appears.
                if (onlineQuestSeven.firstOption.isChecked() || onlineQuestSeven.secondOption.isChecked() || onlineQuestSeven.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestSeven.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestSeven.quizSession.show();
                        // The TaskRunnable with code 18 follows after four seconds.
                        new Handler().postDelayed(new TaskRunnable(onlineQuestSeven, 18), 4000L); } else { Toast.makeText(onlineQuestSeven, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestSeven, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 16: { OnlineQuestSix onlineQuestSix = (OnlineQuestSix) target;
                // Missing selection and missing connection each only toast and return, with no
                // dialog shown.
                if (onlineQuestSix.firstOption.isChecked() || onlineQuestSix.secondOption.isChecked() || onlineQuestSix.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestSix.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestSix.quizSession.show();
                        // Schedules a TaskRunnable with code 19 after a 4000 ms delay.
                        new Handler().postDelayed(new TaskRunnable(onlineQuestSix, 19), 4000L); } else { Toast.makeText(onlineQuestSix, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestSix, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 17: { OnlineQuestThree onlineQuestThree = (OnlineQuestThree) target;
                // Three options are checked here before connectivity is tested.
                if (onlineQuestThree.firstOption.isChecked() || onlineQuestThree.secondOption.isChecked() || onlineQuestThree.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestThree.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestThree.quizSession.show();
                        // The TaskRunnable with code 20 runs four seconds after quizSession is
                        // shown.
                        new Handler().postDelayed(new TaskRunnable(onlineQuestThree, 20), 4000L); } else { Toast.makeText(onlineQuestThree, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestThree, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 18: { OnlineQuestTwo onlineQuestTwo = (OnlineQuestTwo) target;
                // Accepts any of four options, like the first quiz screen.
                if (onlineQuestTwo.firstOption.isChecked() || onlineQuestTwo.secondOption.isChecked() || onlineQuestTwo.thirdOption.isChecked() || onlineQuestTwo.fourthOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestTwo.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestTwo.quizSession.show();
                        // Continues through a TaskRunnable with code 21 after the four-second
                        // delay.
                        new Handler().postDelayed(new TaskRunnable(onlineQuestTwo, 21), 4000L); } else { Toast.makeText(onlineQuestTwo, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestTwo, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 19: { FreelanceStartFragment freelanceStartFragment = (FreelanceStartFragment) target;
                // WritingActivity opens only when getAdoption returns exactly 1.
                if (freelanceStartFragment.accountChecker.getAdoption() == 1) { Context context = freelanceStartFragment.getContext();
                    // For any other value the click leaves the user on the fragment.
                    freelanceStartFragment.startActivity(new Intent(context, WritingActivity.class)); } else { freelanceStartFragment.accountChecker.getAdoption(); } return; }

            // The dialog opens on today's date. Calendar.MONTH is zero-based, as DatePickerDialog
            // expects, so January is passed as 0. The chosen date goes to a DateSetListener built
            // around this handler.
            case 20: { Calendar calendar = Calendar.getInstance(); int day = calendar.get(Calendar.DATE); int month = calendar.get(Calendar.MONTH); int year = calendar.get(Calendar.YEAR); DateSetListener dateSetListener = new DateSetListener(this); PersonalInfo personalInfo = (PersonalInfo) target; DatePickerDialog datePickerDialog = new DatePickerDialog(personalInfo, dateSetListener, year, month, day);
                // Storing the dialog on the activity before showing it keeps a reference the
                // activity can use after this handler returns.
                PersonalInfo personalInfo1 = (PersonalInfo) target; personalInfo1.datePicker = datePickerDialog;
                personalInfo1.datePicker.show(); return; }

            // When an ad has loaded it is shown and this branch does not navigate. When
            // interstitialAd is null the user goes straight to RedirectActivity, and this screen
            // is finished so back does not return to it.
            case 21: { SuccessActivity successActivity = (SuccessActivity) target; InterstitialAd interstitialAd = successActivity.interstitialAd; if (interstitialAd != null) { interstitialAd.show(successActivity); } else { successActivity.startActivity(new Intent(successActivity, RedirectActivity.class)); successActivity.finish(); } return; }

            case 23: { TaskDataListener taskDataListener = (TaskDataListener) target; WorkActivity workActivity = taskDataListener.activity;
                // Trimming removes leading and trailing whitespace, so spaces at either end do not
                // add empty words to the count below.
                String userAnswer = workActivity.inputField.getText().toString().trim();
                // An empty trimmed answer still splits into one element, so a blank submission
                // counts as one word.
                String[] userAnswerCount = userAnswer.split("\\s+");
                // When the answer is long enough, a non-cancelable progress dialog blocks input
                // while the write is pending. The counters are parsed as integers, so a
                // non-numeric completedTaskNumber, reward or revenue throws NumberFormatException.
                // For example, completedTaskNumber "4", reward "10" and revenue "30" give
                // completedTask "5", nextTaskKey "Task6" and revenue 40.
                if (userAnswerCount.length < workActivity.minimumWords) { Toast.makeText(workActivity, "Answer is less than " + workActivity.taskLength + " words", Toast.LENGTH_SHORT).show(); } else { workActivity.progressDialog = new ProgressDialog(workActivity); workActivity.progressDialog.setMessage("Submitting task..."); workActivity.progressDialog.setCancelable(false); workActivity.progressDialog.show(); int taskComplete = Integer.parseInt(workActivity.completedTaskNumber); int taskCompleted = taskComplete + 1; String completedTask = String.valueOf(taskCompleted); int nextTasks = taskComplete + 2; String nextTaskKey = "Task" + nextTasks; int earnedAmount = Integer.parseInt(workActivity.reward); int prev = Integer.parseInt(workActivity.revenue); int revenue = earnedAmount + prev;
                    // The new revenue is stored as an integer, while the previous value is kept as
                    // the original string. The key of the task just answered is saved as
                    // taskcompletedkey. The old revenue is also passed to TaskUpdateListener,
                    // which receives the write result.
                    final HashMap<String, Object> stringObjectMap = new HashMap<>(); stringObjectMap.put("revenue", revenue); stringObjectMap.put("nexttaskkey", nextTaskKey); stringObjectMap.put("taskcompletedkey", workActivity.nextTaskKey); stringObjectMap.put("completedtasknumber", completedTask); stringObjectMap.put("previousearnings", workActivity.revenue); stringObjectMap.put("taskdate", workActivity.currentDate); workActivity.userRef.updateChildren(stringObjectMap).addOnCompleteListener(new TaskUpdateListener(workActivity, prev)); } return; }

            case 24: { ProfileDataListener profileDataListener = (ProfileDataListener) target;
                // Both locals read the same activity field, so the intent's context and the
                // activity that starts it are the same WorkProfileActivity.
                WorkProfileActivity workProfileActivity = profileDataListener.activity;
                final WorkProfileActivity workProfileActivity1 = profileDataListener.activity;
                Intent profileActivity = new Intent(workProfileActivity, WorkActivity.class);
                // WorkProfileActivity is not finished, so back from WorkActivity returns to the
                // profile screen.
                workProfileActivity1.startActivity(profileActivity); return;
            }
        }
    }

}
