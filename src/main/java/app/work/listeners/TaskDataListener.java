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

        Object categoryValue = dataSnap.child("category").getValue();
        Objects.requireNonNull(categoryValue);
        activity.category = categoryValue.toString();
        Object questionValue = dataSnap.child("question").getValue();
        Objects.requireNonNull(questionValue);
        activity.question = questionValue.toString();
        Object rewardValue = dataSnap.child("reward").getValue();
        Objects.requireNonNull(rewardValue);
        activity.reward = rewardValue.toString();
        Object taskLengthValue = dataSnap.child("tasklenght").getValue();
        Objects.requireNonNull(taskLengthValue);
        activity.taskLength = taskLengthValue.toString();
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
        Object bonusValue = dataSnap.child("bonus").getValue();
        Objects.requireNonNull(bonusValue);
        String bonus = bonusValue.toString();
        Object revenueValue = dataSnap.child("revenue").getValue();
        Objects.requireNonNull(revenueValue);
        activity.revenue = revenueValue.toString();
        Object fullNameValue = dataSnap.child("fullname").getValue();
        Objects.requireNonNull(fullNameValue);
        String fullName = fullNameValue.toString();
        Object taskDateValue = dataSnap.child("taskdate").getValue();
        Objects.requireNonNull(taskDateValue);
        String taskDate = taskDateValue.toString();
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
