package app.work.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.work.WorkProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
  public final int mode;
  public final WorkProfileActivity activity;

  public ProfileClickListener(WorkProfileActivity act, int kind) {
    mode = kind;
    activity = act;
  }

  @Override
  public void onClick(View clickedv) {
    switch (mode) {
      case 0:
        withdrawClickHandler(clickedv);
        break;

      case 1:
        updateEmailClickHandler(clickedv);
        break;

      case 3:
        activity.dialog.dismiss();
        break;

      default:
        shareAppClickHandler(clickedv);
        break;
    }
  }

  private void shareAppClickHandler(View clkd) {
    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, "Online Jobs - Make Money Online");
      String shareData =
          "\nLet me recommend you this application where you earn $50 welcome bonus.\n"
          +"Earn money working from home using a smartphone.\n"
          +"Copy and use below referral code(number) to get approved instantly and earn $50 welcome bonus:\n\n"
          +activity.referNumber+"\n\n";
      String finalUrl = "Click this link to install app from Google PlayStore\n\n";
      String highUrl =
          "https://play.google.com/store/apps/details?id=com.milavio.onlinejobs\n\n";
      finalUrl = shareData + finalUrl;
      finalUrl = finalUrl + highUrl;
      intent.putExtra(Intent.EXTRA_TEXT, finalUrl);
      activity.startActivity(Intent.createChooser(intent, "choose one"));
    } catch (Exception e) {
    }
  }

  private void updateEmailClickHandler(View clkd) {

    activity.dialog.setContentView(R.layout.update_email);
    Button cancelButton = (Button) activity.dialog.findViewById(R.id.cancel_update_email);
    cancelButton.setOnClickListener(new ProfileClickListener(activity, 3));
    activity.dialog.setCancelable(true);
    activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    activity.dialog.show();

  }

  private void withdrawClickHandler(View clkd) {
      AlertDialog.Builder builder =
          Integer.parseInt(activity.revenue) < 1000
              ? new AlertDialog.Builder(activity)
                  .setTitle("Withdrawal limit is $1,000")
                  .setMessage(
                      "Your balance is less than withdrawal limit of $1,000. "
                          + "Continue earning so as to reach our payment threshold. \n\nThanks "
                          + activity.fullName
                          +".")
                  .setPositiveButton(
                      android.R.string.yes, new DialogChoiceListener(1))
              : new AlertDialog.Builder(activity)
                  .setTitle("Account issues")
                  .setMessage(
                      activity.fullName
                          + ", our team has investigated your task execution and found some issues."
                          +" You copied some content from other sites."
                          +" We are strict when it comes to plagiarism and so your earnings account is suspended.")
                  .setPositiveButton(
                      android.R.string.yes, new DialogChoiceListener(2));

      builder.show();
  }
}
