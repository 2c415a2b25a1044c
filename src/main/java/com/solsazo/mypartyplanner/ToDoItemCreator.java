package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.CalendarDate;

final class ToDoItemCreator implements Parcelable.Creator<ToDoItem> {
    @Override
    public ToDoItem createFromParcel(Parcel source) {
        ToDoItem item = new ToDoItem();

        item.setId(source.readString());
        item.setName(source.readString());
        item.setSelected(source.readInt() == 1);
        item.setNote(source.readString());
        item.setImagePath(source.readString());
        item.setDueDateNumber(source.readInt());
        String dueDateUnitName = source.readString();
        // Any non-empty name must match a TimeUnit constant exactly, or valueOf throws.
        item.dueDateUnit = dueDateUnitName.equalsIgnoreCase("") ? null : PartyItem.TimeUnit.valueOf(dueDateUnitName);
        String dueDateString = source.readString();
        // The due date is parsed as a date alone; the time of day arrives separately as dueHour
        // and dueMinute.
        item.dueDate = dueDateString.equalsIgnoreCase("") ? null : CalendarDate.parse(CalendarDate.DateFormatStyle.LongDate, dueDateString);
        item.checked = source.readInt() == 1;
        item.setForEntries(source.readString());
        item.setForItems(source.readString());
        item.setDurationNumber(source.readInt());
        String durationUnitName = source.readString();
        item.durationUnit = durationUnitName.equalsIgnoreCase("") ? null : PartyItem.TimeUnit.valueOf(durationUnitName);
        item.setDueHour(source.readInt());
        item.setDueMinute(source.readInt());
        item.reminderSet = source.readInt() == 1;
        item.setHelper(source.readString());

        return item;
    }

    @Override
    public ToDoItem[] newArray(int size) {
        return new ToDoItem[size];
    }
}
