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

import actions.Refresher;
import peldero.DateSetListener;
import alert.DialogController;
import app.tasks.TaskRunnable;
import app.tasks.TaskUpdateListener;
import app.ui.profile.FreelanceStartFragment;
import app.work.listeners.ProfileDataListener;
import app.work.listeners.TaskDataListener;
import compat.NotificationPermissionChecker;
import compat.PermissionRequester;
import completion.CompletionHandler;
import endicon.ClearInputHolder;
import endicon.DropdownHolder;
import endicon.PasswordToggleHolder;
import icons.IconUtils;
import menu.MenuItemImpl;
import navbar.ActionMenuHolder;
import navbar.MenuItemView;
import search.SearchHolder;
import text.Strings;
import toolbarmenu.ExpandedMenuPresenter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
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

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ClickHandler(Object target, int action) {
        this.target = target;
        this.action = action;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: { NavigationMenuItemView itemView = (NavigationMenuItemView) view; NavigationPresenter navigationPresenter = (NavigationPresenter) target; MenuBuilder menuBuilder = navigationPresenter.menu; if (menuBuilder != null) { menuBuilder.updateSuspended = true; } MenuItemImpl itemData = itemView.getItemData(); boolean shouldPerformAction = navigationPresenter.callback.performItemAction(itemData, navigationPresenter, 0);
                boolean select = (itemData != null && itemData.isCheckable() && shouldPerformAction); if (select) { navigationPresenter.menu.setCheckedItem(itemData); } MenuBuilder menuBuilder2 = navigationPresenter.menu; if (menuBuilder2 != null) { menuBuilder2.updateSuspended = false; } if (select) { navigationPresenter.updateMenuView(false); } return; }

            case 1: { MenuItemView itemView = (MenuItemView) view; MenuItemImpl itemData = itemView.getItemData(); ActionMenuHolder actionMenuHolder = (ActionMenuHolder) target; boolean performItemAction = actionMenuHolder.callback.performItemAction(itemData, actionMenuHolder.target, 0);
                if (!performItemAction) { itemData.setChecked(true); } return; }

            case 2: { ClearInputHolder clearInputHolder = (ClearInputHolder) target; Editable text = clearInputHolder.inputLayout.getEditText().getText(); if (text != null) { text.clear(); } TextInputLayout textInputLayout = clearInputHolder.inputLayout; IconUtils.refreshIcon(textInputLayout, textInputLayout.j0, textInputLayout.l0); return; }

            case 3: { DropdownHolder dropdownHolder = (DropdownHolder) target; DropdownHolder.showDropdown(dropdownHolder, (AutoCompleteTextView) dropdownHolder.inputLayout.getEditText()); return; }

            case 4: { PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) target; EditText editText = passwordToggleHolder.inputLayout.getEditText(); if (editText != null) { int selectionEnd = editText.getSelectionEnd(); if (PasswordToggleHolder.isPasswordVisible(passwordToggleHolder)) { editText.setTransformationMethod(null); } else { editText.setTransformationMethod(PasswordTransformationMethod.getInstance()); } if (selectionEnd >= 0) { editText.setSelection(selectionEnd); } TextInputLayout textInputLayout = passwordToggleHolder.inputLayout; IconUtils.refreshIcon(textInputLayout, textInputLayout.j0, textInputLayout.l0); } return; }

            case 5: { SearchHolder searchHolder = (SearchHolder) target; searchHolder.input.setText(""); return; }

            case 6: { int i = CountryCodePicker.H0; CountryCodePicker countryCodePicker = (CountryCodePicker) target; boolean clickEnabled = countryCodePicker.l0; if (clickEnabled) { if (countryCodePicker.L) { countryCodePicker.d(countryCodePicker.getSelectedCountryNameCode()); } else { countryCodePicker.d(null); } return; } return; }

            case 7: { com.google.android.material.datepicker.j_2 toggleButtonGroup = (com.google.android.material.datepicker.j_2) target; int i = toggleButtonGroup.g; if (i == 2) { toggleButtonGroup.e(1); } else if (i == 1) { toggleButtonGroup.e(2); } return; }

            case 8: { com.google.android.material.datepicker.k_2 datePicker = (com.google.android.material.datepicker.k_2) target; Button button = datePicker.s; datePicker.e();
                throw null; }

            case 9: { SetupActivity setupActivity = (SetupActivity) target; setupActivity.password = ((EditText) setupActivity.binding.contactEmailInput).getText().toString(); if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(setupActivity.password).matches()) { ((EditText) setupActivity.binding.contactEmailInput).setError("Invalid Email!"); } setupActivity.phone = ((EditText) setupActivity.binding.phoneInput).getText().toString(); String phoneText = setupActivity.phone; if (phoneText == null || phoneText.length() < 10 || !setupActivity.phone.contains("+")) { ((EditText) setupActivity.binding.phoneInput).setError("Incorrect Phone!"); } setupActivity.city = ((EditText) setupActivity.binding.fullNameInput).getText().toString(); String cityText = setupActivity.city; if (cityText == null || cityText.length() < 4) { ((EditText) setupActivity.binding.fullNameInput).setError("Incomplete Name!"); } setupActivity.fullName = ((EditText) setupActivity.binding.bankUserNameInput).getText().toString(); String fullNameText = setupActivity.fullName; if (fullNameText == null || fullNameText.length() < 4) { ((EditText) setupActivity.binding.bankUserNameInput).setError("Incomplete Name!"); } setupActivity.address = ((EditText) setupActivity.binding.swiftCodeInput).getText().toString(); String addressText = setupActivity.address; if (addressText == null || addressText.length() < 3) { ((EditText) setupActivity.binding.swiftCodeInput).setError("Incomplete Swift Code!"); } setupActivity.country = ((EditText) setupActivity.binding.accountNumberInput).getText().toString(); String countryText = setupActivity.country; boolean countryValid = false; if (countryText != null && countryText.length() >= 3) { countryValid = true; } if (!countryValid) { ((EditText) setupActivity.binding.accountNumberInput).setError("Incomplete!"); } setupActivity.email = ((EditText) setupActivity.binding.bankNameInput).getText().toString(); String emailText = setupActivity.email; if (emailText == null || emailText.length() < 2) { ((EditText) setupActivity.binding.bankNameInput).setError("Incomplete!"); } String emailValue = setupActivity.email; String countryValue; String addressValue; String fullNameValue; String phoneValue; String cityValue; if (emailValue == null || emailValue.length() < 2 || (countryValue = setupActivity.country) == null || countryValue.length() < 3 || (addressValue = setupActivity.address) == null || addressValue.length() < 3 || (fullNameValue = setupActivity.fullName) == null || fullNameValue.length() < 4 || !Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(setupActivity.password).matches() || (phoneValue = setupActivity.phone) == null || phoneValue.length() < 10 || !phoneValue.contains("+") || (cityValue = setupActivity.city) == null || cityValue.length() < 4) return;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) setupActivity.getSystemService("connectivity")).getActiveNetworkInfo();
                if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) { Toast.makeText(setupActivity, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); return; } else { HashMap<String, Object> hashMap = new HashMap<>(); hashMap.put("fullname", setupActivity.city); hashMap.put("contactemail", setupActivity.password); hashMap.put("phonenumber", setupActivity.phone); hashMap.put("bankname", setupActivity.email); hashMap.put("bankusername", setupActivity.fullName); hashMap.put("bankswiftcode", setupActivity.address); hashMap.put("bankaccountnumber", setupActivity.country); hashMap.put("revenue", "0"); hashMap.put("bonus", "0"); setupActivity.userRef.updateChildren(hashMap).addOnCompleteListener(new CompletionHandler(setupActivity, 28)); } return; }

            case 10: { int i = OnlineComplete.DEFAULT_MODE; OnlineComplete onlineComplete = (OnlineComplete) target; onlineComplete.getClass(); onlineComplete.startActivity(new Intent(onlineComplete, RedirectActivity.class)); onlineComplete.finish(); return; }

            case 11: { int mode = OnlineQuestEight.DEFAULT_MODE; OnlineQuestEight onlineQuestEight = (OnlineQuestEight) target; onlineQuestEight.getClass();
                if (Build.VERSION.SDK_INT >= 26 ? !((NotificationManager) com.google.android.gms.internal.ads.a_2.t(onlineQuestEight)).areNotificationsEnabled() : !new NotificationPermissionChecker(onlineQuestEight).areNotificationsEnabled()) { PermissionRequester.requestPermissions(onlineQuestEight, new String[]{Manifest.permission.RECEIVE_BOOT_COMPLETED}, 123); } else { if (onlineQuestEight.firstOption.isChecked() || onlineQuestEight.secondOption.isChecked() || onlineQuestEight.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestEight.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestEight.quizSession.show();
                            new Handler().postDelayed(new TaskRunnable(onlineQuestEight, 14), 4000L); } else { Toast.makeText(onlineQuestEight, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestEight, "Select one option!... ", Toast.LENGTH_SHORT).show(); } } return; }

            case 12: { OnlineQuestFive onlineQuestFive = (OnlineQuestFive) target;
                if (onlineQuestFive.firstOption.isChecked() || onlineQuestFive.secondOption.isChecked() || onlineQuestFive.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestFive.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestFive.quizSession.show();
                        new Handler().postDelayed(new TaskRunnable(onlineQuestFive, 15), 4000L); } else { Toast.makeText(onlineQuestFive, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestFive, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 13: { OnlineQuestFour onlineQuestFour = (OnlineQuestFour) target;
                if (onlineQuestFour.firstOption.isChecked() || onlineQuestFour.secondOption.isChecked() || onlineQuestFour.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestFour.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestFour.quizSession.show();
                        new Handler().postDelayed(new TaskRunnable(onlineQuestFour, 16), 4000L); } else { Toast.makeText(onlineQuestFour, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestFour, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 14: { OnlineQuestOne onlineQuestOne = (OnlineQuestOne) target;
                if (onlineQuestOne.firstOption.isChecked() || onlineQuestOne.secondOption.isChecked() || onlineQuestOne.thirdOption.isChecked() || onlineQuestOne.fourthOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestOne.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestOne.quizSession.show();
                        new Handler().postDelayed(new TaskRunnable(onlineQuestOne, 17), 4000L); } else { Toast.makeText(onlineQuestOne, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestOne, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 15: { OnlineQuestSeven onlineQuestSeven = (OnlineQuestSeven) target;
                if (onlineQuestSeven.firstOption.isChecked() || onlineQuestSeven.secondOption.isChecked() || onlineQuestSeven.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestSeven.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestSeven.quizSession.show();
                        new Handler().postDelayed(new TaskRunnable(onlineQuestSeven, 18), 4000L); } else { Toast.makeText(onlineQuestSeven, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestSeven, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 16: { OnlineQuestSix onlineQuestSix = (OnlineQuestSix) target;
                if (onlineQuestSix.firstOption.isChecked() || onlineQuestSix.secondOption.isChecked() || onlineQuestSix.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestSix.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestSix.quizSession.show();
                        new Handler().postDelayed(new TaskRunnable(onlineQuestSix, 19), 4000L); } else { Toast.makeText(onlineQuestSix, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestSix, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 17: { OnlineQuestThree onlineQuestThree = (OnlineQuestThree) target;
                if (onlineQuestThree.firstOption.isChecked() || onlineQuestThree.secondOption.isChecked() || onlineQuestThree.thirdOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestThree.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestThree.quizSession.show();
                        new Handler().postDelayed(new TaskRunnable(onlineQuestThree, 20), 4000L); } else { Toast.makeText(onlineQuestThree, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestThree, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 18: { OnlineQuestTwo onlineQuestTwo = (OnlineQuestTwo) target;
                if (onlineQuestTwo.firstOption.isChecked() || onlineQuestTwo.secondOption.isChecked() || onlineQuestTwo.thirdOption.isChecked() || onlineQuestTwo.fourthOption.isChecked()) { NetworkInfo networkInfo = ((ConnectivityManager) onlineQuestTwo.getSystemService("connectivity")).getActiveNetworkInfo(); boolean connected = networkInfo != null && networkInfo.isConnected(); if (connected) { onlineQuestTwo.quizSession.show();
                        new Handler().postDelayed(new TaskRunnable(onlineQuestTwo, 21), 4000L); } else { Toast.makeText(onlineQuestTwo, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(onlineQuestTwo, "Select one option!... ", Toast.LENGTH_SHORT).show(); } return; }

            case 19: { FreelanceStartFragment freelanceStartFragment = (FreelanceStartFragment) target;
                if (freelanceStartFragment.accountChecker.getStatus() == 1) { Context context = freelanceStartFragment.getContext();
                    freelanceStartFragment.startActivity(new Intent(context, WritingActivity.class)); } else { freelanceStartFragment.accountChecker.getStatus(); } return; }

            case 20: { Calendar calendar = Calendar.getInstance(); int day = calendar.get(Calendar.DATE); int month = calendar.get(Calendar.MONTH); int year = calendar.get(Calendar.YEAR); DateSetListener dateSetListener = new DateSetListener(this); PersonalInfo personalInfo = (PersonalInfo) target; DatePickerDialog datePickerDialog = new DatePickerDialog(personalInfo, dateSetListener, year, month, day);
                PersonalInfo personalInfo1 = (PersonalInfo) target; personalInfo1.datePicker = datePickerDialog;
                personalInfo1.datePicker.show(); return; }

            case 21: { SuccessActivity successActivity = (SuccessActivity) target; InterstitialAd interstitialAd = successActivity.interstitialAd; if (interstitialAd != null) { interstitialAd.show(successActivity); } else { successActivity.startActivity(new Intent(successActivity, RedirectActivity.class)); successActivity.finish(); } return; }

            case 22: { DialogController popupMenu = (DialogController) target; Message message = null; Message positiveMessage; if (view == popupMenu.buttonPositive && (positiveMessage = popupMenu.buttonPositiveMessage) != null) { message = Message.obtain(positiveMessage); } else { if (view == popupMenu.buttonNegative) { popupMenu.getClass(); } else if (view == popupMenu.buttonNeutral) { popupMenu.getClass(); } }
                if (message != null) { message.sendToTarget(); }
                popupMenu.handler.obtainMessage(1, popupMenu.dialog).sendToTarget(); return; }

            case 23: { TaskDataListener taskDataListener = (TaskDataListener) target; WorkActivity workActivity = taskDataListener.activity;
                String userAnswer = workActivity.inputField.getText().toString().trim();
                String[] userAnswerCount = userAnswer.split("\\s+");
                if (userAnswerCount.length < workActivity.count) { Toast.makeText(workActivity, "Answer is less than " + workActivity.description + " words", Toast.LENGTH_SHORT).show(); } else { workActivity.progressDialog = new ProgressDialog(workActivity); workActivity.progressDialog.setMessage("Submitting task..."); workActivity.progressDialog.setCancelable(false); workActivity.progressDialog.show(); int taskComplete = Integer.parseInt(workActivity.name); int taskCompleted = taskComplete + 1; String completedTask = String.valueOf(taskCompleted); int nextTasks = taskComplete + 2; String nextTaskKey = Strings.concat("Task", String.valueOf(nextTasks)); int earnedAmount = Integer.parseInt(workActivity.email); int prev = Integer.parseInt(workActivity.category); int revenue = earnedAmount + prev;
                    final HashMap<String, Object> stringObjectMap = new HashMap<>(); stringObjectMap.put("revenue", revenue); stringObjectMap.put("nexttaskkey", nextTaskKey); stringObjectMap.put("taskcompletedkey", workActivity.phone); stringObjectMap.put("completedtasknumber", completedTask); stringObjectMap.put("previousearnings", workActivity.category); stringObjectMap.put("taskdate", workActivity.currentDate); workActivity.userRef.updateChildren(stringObjectMap).addOnCompleteListener(new TaskUpdateListener(workActivity, prev)); } return; }

            case 24: { ProfileDataListener profileDataListener = (ProfileDataListener) target;
                WorkProfileActivity workProfileActivity = profileDataListener.activity;
                final WorkProfileActivity workProfileActivity1 = profileDataListener.activity;
                Intent profileActivity = new Intent(workProfileActivity, WorkActivity.class);
                workProfileActivity1.startActivity(profileActivity); return;
            }

            case 25: { Refresher refresher = (Refresher) target;
                refresher.refresh(); return;
            }

            default: { Toolbar toolbar = (Toolbar) target; ExpandedMenuPresenter presenter = toolbar.N; MenuItemImpl menuItemImpl = presenter == null ? null : presenter.expandedItem;
                if (menuItemImpl != null) { menuItemImpl.collapseActionView(); } return;
            }
        }
    }

}
