/*
 * Callback that receives a picked date as year, month and day.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

public interface OnDatePickListener {

    void onDatePick(int year, int month, int day);
}
