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
        handleProfileFlattenMode(complete);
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
        int Index_of_State_to_check = WorkProfileActivity.INITIAL_STATE;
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

  private void handleProfileFlattenMode(Task complete) {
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
        handleEmailMode(dataSnap);
        break;
    }
  }

  private void handleProfileDataMode(DataSnapshot dataSnap) {
    if (dataSnap.exists()) {
        Object rev = dataSnap.child("bonus").getValue();
        Objects.requireNonNull(rev);
        String prct = rev.toString();
        activity.nameValue = prct;
        Object runcash = dataSnap.child("revenue").getValue();
        Objects.requireNonNull(runcash);
        activity.roleValue = runcash.toString();
        Object clcks = dataSnap.child("fullname").getValue();
        Objects.requireNonNull(clcks);
        activity.emailValue = clcks.toString();
        Object vnum = dataSnap.child("taskdate").getValue();
        Objects.requireNonNull(vnum);
        activity.addressValue = vnum.toString();
        Object onln = dataSnap.child("taskcompletedkey").getValue();
        Objects.requireNonNull(onln);
        String offline = onln.toString();
        Object stclng = dataSnap.child("nexttaskkey").getValue();
        Objects.requireNonNull(stclng);
        String strlng = stclng.toString();
        activity.categoryValue = strlng;
        Object strup = dataSnap.child("completedtasknumber").getValue();
        Objects.requireNonNull(strup);
        String suppemail = strup.toString();
        activity.phoneValue = suppemail;
        Object paypl = dataSnap.child("previousearnings").getValue();
        Objects.requireNonNull(paypl);
        String paypal = paypl.toString();
        activity.status = paypal;
        Object errors = dataSnap.child("referedby").getValue();
        Objects.requireNonNull(errors);
        String rernum = errors.toString();
        activity.name = rernum;
        Object refrnum = dataSnap.child("myrefernumber").getValue();
        Objects.requireNonNull(refrnum);
        String refnum = refrnum.toString();
        activity.phone = refnum;
        activity.nameText.setText("Revenue:\n$ " + activity.roleValue + ".00");
        activity.phoneText.setText("Bonus:\n$ " + activity.nameValue + ".00");
        activity.addressText.setText(activity.emailValue);
        activity.emailText.setText(activity.emailValue+", you have completed "+activity.phoneValue+" tasks.");
        activity.roleText.setText("You previously\n earned:$"+activity.status);
        int getWorkNotificationsEnabled = activity.preferences.prefs.getInt("dashboard", 0);

        if (getWorkNotificationsEnabled != 1) {
          final HashMap<String, Object> firstnotification = new HashMap<>();
          // Put elements to the map
          firstnotification.put("workprefs", "yes");
          activity
              .userRef
              .updateChildren(firstnotification)
              .addOnCompleteListener(new ProfileDataListener(activity, 1));
        }
        FirebaseDatabase.getInstance()
            .getReference()
            .getRef()
            .child("Tasks")
            .child(activity.categoryValue)
            .addValueEventListener(new ProfileDataListener(activity, 4));
        activity.jobsRef = FirebaseDatabase.getInstance().getReference().child("ReferIds");
        final HashMap<String, Object> friendMap = new HashMap<>();
        // Put elements to the map
        friendMap.put(activity.phone, activity.uid);
        activity
            .jobsRef
            .updateChildren(friendMap)
            .addOnCompleteListener(new ProfileDataListener(activity, 3));
        if (activity.currentDate.equals(activity.addressValue)) {
          activity.topCard.setVisibility(View.VISIBLE);
          activity.bottomCard.setVisibility(View.GONE);
        } else {
          activity.bottomCard.setVisibility(View.VISIBLE);
        }
        activity.container.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
      }
  }

  private void handleTaskDataMode(DataSnapshot dataSnap) {
    // One read per profile change; the next change (mode 2) attaches a new listener.
    dataSnap.getRef().removeEventListener(this);
    if (dataSnap.exists()) {
      try {
        Object catg = dataSnap.child("category").getValue();
        Objects.requireNonNull(catg);
        String taskdata1 = catg.toString();
        Object quest = dataSnap.child("question").getValue();
        Objects.requireNonNull(quest);
        String taskdata2 = quest.toString();
        Object rwa = dataSnap.child("reward").getValue();
        Objects.requireNonNull(rwa);
        String taskdata3 = rwa.toString();
        activity.descriptionValue = taskdata3;
        activity.backButton.setText("Complete this task for $"+activity.descriptionValue);
        activity.backButton.setEnabled(true);
        activity.backButton.setOnClickListener(new ClickHandler(this, 24));
        int yous = Integer.parseInt(activity.phoneValue);
        if (Objects.equals(activity.name, "no")
            || Objects.equals(activity.name, "foundfriend")
            || Objects.equals(activity.name, "null")
            || Objects.equals(activity.name, "")) {
          // no referrer to credit
        } else {
          if (yous==1) {
            // credit the referrer once the first task is completed
            activity.jobsRef.addValueEventListener(new ProfileDataListener(activity, 5));
          }
        }

      } catch (Exception e) {

      }
    }
  }

  private void handleReferredByMode(DataSnapshot dataSnap) {
    // One read of ReferIds: a later write there must not credit the referrer again.
    dataSnap.getRef().removeEventListener(this);
    if (dataSnap.child(activity.name).exists()) {
        Object cashval = dataSnap.child(activity.name).getValue();
        Objects.requireNonNull(cashval);
        String cashpay = cashval.toString();
        activity.address = cashpay;
        if (Objects.equals(activity.name, "") || Objects.equals(activity.name, "null")) {
          // no query made
        } else {
          activity.profileRef = FirebaseDatabase.getInstance().getReference().child("Users").child(activity.address);
          activity.profileRef.addListenerForSingleValueEvent(new ProfileDataListener(activity, 6));
        }
      }
  }

  private void handleEmailMode(DataSnapshot dataSnap) {
    if (dataSnap.exists()) {
        Object paylev = dataSnap.child("bonus").getValue();
        Objects.requireNonNull(paylev);
        String paylevel = paylev.toString();
        activity.email = paylevel;
        if (Objects.equals(activity.name, "no")
            || Objects.equals(activity.name, "foundfriend")) {

        } else {
          if (!Objects.equals(activity.name, "")) {
            int current_total = Integer.parseInt(activity.email);
            current_total = current_total + 20;
            final HashMap<String, Object> friendBonusMap = new HashMap<>();
            // Put elements to the map
            friendBonusMap.put("bonus", current_total);
            activity
                .profileRef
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
