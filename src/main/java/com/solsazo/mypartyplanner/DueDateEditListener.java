/*
 * Opens a dialog for one to-do item's due date offset, duration and optional due time, prefilled
 * from the item. OK goes to DueDateOkListener, Cancel to DismissListener, and the help label to
 * DueDateHelpListener. The time button opens a picker through DueTimePickerClickListener, and a
 * TimeSetListener holding the time button, unit spinner and number input is registered on
 * owner.prefs.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

class DueDateEditListener implements View.OnClickListener {
    final ActionItemAdapter owner;
    final ToDoItem item;

    DueDateEditListener(ActionItemAdapter owner, ToDoItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(owner.context);
        View detail = inflater.inflate(R.layout.duedate_detail, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(owner.context);
        builder.setView(detail);
        android.app.AlertDialog dialog = builder.create();
        dialog.setTitle(item.getName());

        EditText numberInput = (EditText)detail.findViewById(R.id.editTextToDueDateNumber);
        numberInput.setText(Integer.toString(item.getDueDateNumber()));
        numberInput.setOnFocusChangeListener(owner.prefs.getFocusChangeListener());
        Spinner unitSpinner = (Spinner)detail.findViewById(R.id.spinnerToDueDateUnitOfTime);
        // Spinner positions follow TimeUnit ordinals, matching how DueDateOkListener reads them
        // back; a missing unit selects position 1.
        unitSpinner.setSelection(item.getDueDateUnit() == null ? 1 : item.getDueDateUnit().ordinal());
        EditText offsetInput = (EditText)detail.findViewById(R.id.editTextDurationNumber);
        offsetInput.setText(Integer.toString(item.getDurationNumber()));
        offsetInput.setOnFocusChangeListener(owner.prefs.getFocusChangeListener());
        Spinner offsetSpinner = (Spinner)detail.findViewById(R.id.spinnerDurationUnitOfTime);
        offsetSpinner.setSelection(item.getDurationUnit() == null ? 1 : item.getDurationUnit().ordinal());
        TextView helpText = (TextView)detail.findViewById(R.id.textViewDueDateHelp);

        Button timeButton = (Button)detail.findViewById(R.id.buttonDueTime);
        ImageButton clearButton = (ImageButton)detail.findViewById(R.id.buttonDueTimeClear);
        // A negative hour or minute means no due time, so the button shows the placeholder
        // 'HH:mm'; otherwise the stored hour and minute are formatted.
        timeButton.setText(
                item.getDueHour() >= 0 && item.getDueMinute() >= 0 ?
                        CalendarDate.formatTime(false, new CalendarDate
                                (item.getDueHour(), item.getDueMinute())) :
                        "HH:mm");

        // The clear button resets the time through ResetTimeClickListener, which is given the
        // button to update.
        clearButton.setOnClickListener(new ResetTimeClickListener(this, timeButton));
        timeButton.setOnClickListener(new DueTimePickerClickListener(this));
        owner.prefs.setTimeListener(new TimeSetListener(this, timeButton, unitSpinner, numberInput));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, owner.prefs.getString(R.string.labelOK),
                new DueDateOkListener(this, numberInput, unitSpinner, offsetInput, offsetSpinner));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner.prefs.getString(R.string.labelCancel),
                new DismissListener(this));

        helpText.setOnClickListener(new DueDateHelpListener(this));

        dialog.show();
    }
}
