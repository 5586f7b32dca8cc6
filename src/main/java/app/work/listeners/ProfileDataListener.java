package app.work.listeners;

import app.ui.click.ClickHandler;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.milavio.onlinejobs.work.WorkProfileActivity;

import java.util.HashMap;
import java.util.Objects;

public final class ProfileDataListener implements OnCompleteListener, ValueEventListener {

  public final WorkProfileActivity activity;
  public final int mode;

  public ProfileDataListener(WorkProfileActivity act, int flag) {
    mode = flag;
    activity = act;
  }

  @Override
  public void onComplete(Task complete) {
    switch (mode) {
      case 0:
        handleProfileRefresh(complete);
        break;

      case 1:
        handleWorkPrefsMode(complete);
        break;

      case 3:
        handleReferenceMode(complete);
        break;

      default:
        handleFriendBonusMode(complete);
        break;
    }
  }

  private void handleFriendBonusMode(Task complete) {
    if (complete.isSuccessful()) {
        Toast.makeText(activity, "Your friend earned: $20 bonus.", Toast.LENGTH_SHORT).show();
        final HashMap<String, Object> friendMap = new HashMap<>();
        // Put elements to the map
        friendMap.put("referedby", "foundfriend");
        activity
            .userRef
            .updateChildren(friendMap)
            .addOnCompleteListener(new ProfileDataListener(activity, 0));

      } else {
        Toast.makeText(
                activity,
                "Error Occured: " + complete.getException().getMessage(),
                Toast.LENGTH_SHORT)
            .show();
      }
  }

  private void handleReferenceMode(Task complete) {
    if (!complete.isSuccessful()) {
      Toast.makeText(
              activity,
              "Error Occured: " + complete.getException().getMessage(),
              Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void handleWorkPrefsMode(Task complete) {
    Toast toast =
        complete.isSuccessful()
            ? Toast.makeText(activity, "Earn forever.", Toast.LENGTH_LONG)
            : Toast.makeText(
                activity,
                "Error Occured: " + complete.getException().getMessage(),
                Toast.LENGTH_SHORT);
    toast.show();
  }

  private void handleProfileRefresh(Task complete) {
    if (complete.isSuccessful()) {
      Toast toast = Toast.makeText(activity, "Thanks friend.", Toast.LENGTH_SHORT);
      toast.show();
    } else {
      Toast toast;
      toast =
          Toast.makeText(activity, "Error Occured: " + complete.getException().getMessage(), Toast.LENGTH_SHORT);
      toast.show();
    }
  }

  @Override
  public void onDataChange(DataSnapshot dataSnap) {
    switch (mode) {
      case 2:
        handleProfileDataMode(dataSnap);
        break;

      case 4:
        handleTaskDataMode(dataSnap);
        break;

      case 5:
        handleReferredByMode(dataSnap);
        break;

      default:
        handleReferrerBonusMode(dataSnap);
        break;
    }
  }

  private void handleProfileDataMode(DataSnapshot dataSnap) {
    if (dataSnap.exists()) {
        Object bonusValue = dataSnap.child("bonus").getValue();
        Objects.requireNonNull(bonusValue);
        String bonus = bonusValue.toString();
        activity.bonus = bonus;
        Object revenueValue = dataSnap.child("revenue").getValue();
        Objects.requireNonNull(revenueValue);
        activity.revenue = revenueValue.toString();
        Object fullNameValue = dataSnap.child("fullname").getValue();
        Objects.requireNonNull(fullNameValue);
        activity.fullName = fullNameValue.toString();
        Object taskDateValue = dataSnap.child("taskdate").getValue();
        Objects.requireNonNull(taskDateValue);
        activity.taskDate = taskDateValue.toString();
        Object taskCompletedKeyValue = dataSnap.child("taskcompletedkey").getValue();
        Objects.requireNonNull(taskCompletedKeyValue);
        String taskCompletedKey = taskCompletedKeyValue.toString();
        Object nextTaskKeyValue = dataSnap.child("nexttaskkey").getValue();
        Objects.requireNonNull(nextTaskKeyValue);
        String nextTaskKey = nextTaskKeyValue.toString();
        activity.nextTaskKey = nextTaskKey;
        Object completedTaskNumberValue = dataSnap.child("completedtasknumber").getValue();
        Objects.requireNonNull(completedTaskNumberValue);
        String completedTaskNumber = completedTaskNumberValue.toString();
        activity.completedTaskNumber = completedTaskNumber;
        Object previousEarningsValue = dataSnap.child("previousearnings").getValue();
        Objects.requireNonNull(previousEarningsValue);
        String previousEarnings = previousEarningsValue.toString();
        activity.previousEarnings = previousEarnings;
        Object referredByValue = dataSnap.child("referedby").getValue();
        Objects.requireNonNull(referredByValue);
        String referredBy = referredByValue.toString();
        activity.referredBy = referredBy;
        Object referNumberValue = dataSnap.child("myrefernumber").getValue();
        Objects.requireNonNull(referNumberValue);
        String referNumber = referNumberValue.toString();
        activity.referNumber = referNumber;
        activity.revenueText.setText("Revenue:\n$ " + activity.revenue + ".00");
        activity.bonusText.setText("Bonus:\n$ " + activity.bonus + ".00");
        activity.fullNameText.setText(activity.fullName);
        activity.tasksText.setText(activity.fullName+", you have completed "+activity.completedTaskNumber+" tasks.");
        activity.previousEarningsText.setText("You previously\n earned:$"+activity.previousEarnings);
        int dashboardStatus = activity.preferences.prefs.getInt("dashboard", 0);

        if (dashboardStatus != 1) {
          final HashMap<String, Object> workPrefsMap = new HashMap<>();
          // Put elements to the map
          workPrefsMap.put("workprefs", "yes");
          activity
              .userRef
              .updateChildren(workPrefsMap)
              .addOnCompleteListener(new ProfileDataListener(activity, 1));
        }
        FirebaseDatabase.getInstance()
            .getReference()
            .getRef()
            .child("Tasks")
            .child(activity.nextTaskKey)
            .addValueEventListener(new ProfileDataListener(activity, 4));
        activity.referIdsRef = FirebaseDatabase.getInstance().getReference().child("ReferIds");
        final HashMap<String, Object> friendMap = new HashMap<>();
        // Put elements to the map
        friendMap.put(activity.referNumber, activity.uid);
        activity
            .referIdsRef
            .updateChildren(friendMap)
            .addOnCompleteListener(new ProfileDataListener(activity, 3));
        if (activity.currentDate.equals(activity.taskDate)) {
          activity.topCard.setVisibility(View.VISIBLE);
          activity.bottomCard.setVisibility(View.GONE);
        } else {
          activity.bottomCard.setVisibility(View.VISIBLE);
        }
        activity.loadingView.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
      }
  }

  private void handleTaskDataMode(DataSnapshot dataSnap) {
    // One read per profile change; the next change (mode 2) attaches a new listener.
    dataSnap.getRef().removeEventListener(this);
    if (dataSnap.exists()) {
      try {
        Object categoryValue = dataSnap.child("category").getValue();
        Objects.requireNonNull(categoryValue);
        String category = categoryValue.toString();
        Object questionValue = dataSnap.child("question").getValue();
        Objects.requireNonNull(questionValue);
        String question = questionValue.toString();
        Object rewardValue = dataSnap.child("reward").getValue();
        Objects.requireNonNull(rewardValue);
        String reward = rewardValue.toString();
        activity.nextTaskReward = reward;
        activity.nextTaskButton.setText("Complete this task for $"+activity.nextTaskReward);
        activity.nextTaskButton.setEnabled(true);
        activity.nextTaskButton.setOnClickListener(new ClickHandler(this, 24));
        int completedTasks = Integer.parseInt(activity.completedTaskNumber);
        if (Objects.equals(activity.referredBy, "no")
            || Objects.equals(activity.referredBy, "foundfriend")
            || Objects.equals(activity.referredBy, "null")
            || Objects.equals(activity.referredBy, "")) {
          // no referrer to credit
        } else {
          if (completedTasks==1) {
            // credit the referrer once the first task is completed
            activity.referIdsRef.addValueEventListener(new ProfileDataListener(activity, 5));
          }
        }

      } catch (Exception e) {

      }
    }
  }

  private void handleReferredByMode(DataSnapshot dataSnap) {
    // One read of ReferIds: a later write there must not credit the referrer again.
    dataSnap.getRef().removeEventListener(this);
    if (dataSnap.child(activity.referredBy).exists()) {
        Object referrerUidValue = dataSnap.child(activity.referredBy).getValue();
        Objects.requireNonNull(referrerUidValue);
        String referrerUid = referrerUidValue.toString();
        activity.referrerUid = referrerUid;
        if (Objects.equals(activity.referredBy, "") || Objects.equals(activity.referredBy, "null")) {
          // no query made
        } else {
          activity.referrerRef = FirebaseDatabase.getInstance().getReference().child("Users").child(activity.referrerUid);
          activity.referrerRef.addListenerForSingleValueEvent(new ProfileDataListener(activity, 6));
        }
      }
  }

  private void handleReferrerBonusMode(DataSnapshot dataSnap) {
    if (dataSnap.exists()) {
        Object referrerBonusValue = dataSnap.child("bonus").getValue();
        Objects.requireNonNull(referrerBonusValue);
        String referrerBonus = referrerBonusValue.toString();
        activity.referrerBonus = referrerBonus;
        if (Objects.equals(activity.referredBy, "no")
            || Objects.equals(activity.referredBy, "foundfriend")) {

        } else {
          if (!Objects.equals(activity.referredBy, "")) {
            int newReferrerBonus = Integer.parseInt(activity.referrerBonus);
            newReferrerBonus = newReferrerBonus + 20;
            final HashMap<String, Object> friendBonusMap = new HashMap<>();
            // Put elements to the map
            friendBonusMap.put("bonus", newReferrerBonus);
            activity
                .referrerRef
                .updateChildren(friendBonusMap)
                .addOnCompleteListener(new ProfileDataListener(activity, 7));
          }
        }
      }
  }

  @Override
  public void onCancelled(DatabaseError dataerror) {
    switch (mode) {
      case 0:
        handleErrorA(dataerror);
        break; 

      case 1:
        handleErrorB(dataerror);
        break;

      default:
        handleErrorD(dataerror);
        break;
    }
  }

  private void handleErrorB(DatabaseError dataerror) {
    // listener cancelled
  }

  private void handleErrorA(DatabaseError dataerror) {
    // listener cancelled
  }

  private void handleErrorD(DatabaseError dataerror) {
    // listener cancelled
  }
}
