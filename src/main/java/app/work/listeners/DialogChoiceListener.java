package app.work.listeners;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
  public final int choice;

  public DialogChoiceListener(int choiceChosen) {
    choice = choiceChosen;
  }

  @Override
  public void onClick(DialogInterface dialogInt, int whichOne) {
    switch (choice) {
      case 1:
        onFirstChoice(dialogInt, whichOne);
        break;

      case 2:
        onSecondChoice(dialogInt, whichOne);
        break;

      case 3:
        onThirdChoice(dialogInt, whichOne);
        break;
    }
  }

  private void onFirstChoice(DialogInterface dialogInt, int whichOne) {
    // do nothing
  }

  private void onSecondChoice(DialogInterface dialogInt, int whichOne) {
    // do nothing
  }

  private void onThirdChoice(DialogInterface dialogInt, int whichOne) {
    // do nothing
  }
}
