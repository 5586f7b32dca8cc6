/*
 * Fills the PersonalInfo date-of-birth field when a date is picked in a DatePickerDialog, taking
 * the activity from the ClickHandler's target.
 */
package peldero;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.click.ClickHandler;

import com.milavio.onlinejobs.jobquestions.PersonalInfo;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final ClickHandler host;

    public DateSetListener(ClickHandler host)
    {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        PersonalInfo activity = (PersonalInfo) this.host.target;
        // DatePicker months are zero-based, hence month + 1: picking 5 March 1990 gives month 2
        // and writes 5/3/1990.
        activity.dateOfBirthInput.setText(day + "/" + (month + 1) + "/" + year);
    }
}
