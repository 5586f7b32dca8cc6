package app.work.listeners;

import app.ui.click.ClickHandler;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.milavio.onlinejobs.work.WorkActivity;

import java.util.Objects;

public final class TaskDataListener implements ValueEventListener {

  public final WorkActivity activity;
  public final int mode;

  public TaskDataListener(WorkActivity act, int flag) {
    mode = flag;
    activity = act;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnap) {
    switch (mode) {
      case 0:
        handleDashDataMode(dataSnap);
        break;

      default :
        handleTaskDataMode(dataSnap);
        break;
    }
  }

  private void handleTaskDataMode(DataSnapshot dataSnap) {
    // One read of the task, so no listener stays on Tasks after this screen.
    dataSnap.getRef().removeEventListener(this);
    if (dataSnap.exists()) {

        Object catg = dataSnap.child("category").getValue();
        Objects.requireNonNull(catg);
        activity.category = catg.toString();
        Object quest = dataSnap.child("question").getValue();
        Objects.requireNonNull(quest);
        activity.question = quest.toString();
        Object rwa = dataSnap.child("reward").getValue();
        Objects.requireNonNull(rwa);
        activity.reward = rwa.toString();
        Object tsklenght = dataSnap.child("tasklenght").getValue();
        Objects.requireNonNull(tsklenght);
        activity.taskLength = tsklenght.toString();
        activity.minimumWords= Integer.parseInt(activity.taskLength);
        activity.taskTitleText.setText("$"+activity.reward+" Task Execution");
        activity.categoryText.setText("Category: "+activity.category);
        activity.questionText.setText("Question: "+activity.question);
        activity.wordLimitText.setText("Answer should not be less than "+activity.taskLength+" words.");
        activity.submitButton.setOnClickListener(new ClickHandler(this, 23));
        activity.loadingDialog.dismiss();
    }
  }

  private void handleDashDataMode(DataSnapshot dataSnap) {
    if (dataSnap.exists()) {
        Object rev = dataSnap.child("bonus").getValue();
        Objects.requireNonNull(rev);
        String prct = rev.toString();
        Object runcash = dataSnap.child("revenue").getValue();
        Objects.requireNonNull(runcash);
        activity.revenue = runcash.toString();
        Object clcks = dataSnap.child("fullname").getValue();
        Objects.requireNonNull(clcks);
        String views = clcks.toString();
        Object vnum = dataSnap.child("taskdate").getValue();
        Objects.requireNonNull(vnum);
        String offline = vnum.toString();
        Object onln = dataSnap.child("taskcompletedkey").getValue();
        Objects.requireNonNull(onln);
        String errors = onln.toString();
        Object stclng = dataSnap.child("nexttaskkey").getValue();
        Objects.requireNonNull(stclng);
        String strlng = stclng.toString();
        activity.nextTaskKey = strlng;
        Object strup = dataSnap.child("completedtasknumber").getValue();
        Objects.requireNonNull(strup);
        String suppemail = strup.toString();
        activity.completedTaskNumber = suppemail;
        // load the next task for this user
        FirebaseDatabase.getInstance().getReference()
            .getRef()
            .child("Tasks")
            .child(activity.nextTaskKey)
            .addValueEventListener(new TaskDataListener(activity, 1));
      }
  }

  @Override
  public void onCancelled(DatabaseError dataerror) {
    switch (mode) {
      case 0:
        handleErrorA(dataerror);
        break;

      default:
        handleErrorB(dataerror);
        break;
    }
  }

  private void handleErrorA(DatabaseError dataerror) {
    // listener cancelled
  }

  private void handleErrorB(DatabaseError dataerror) {
    // listener cancelled
  }
}
