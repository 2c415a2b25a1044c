/*
 * A party to-do entry that adds to PartyItem a lead time counted back from a base date, an
 * optional time of day, a duration, checked and reminder flags, a helper, and entry and item
 * lists. resolveDueDate turns the lead time and time of day into dueDate, which describeDue,
 * toString and getSortKey then read. toXml and fromXml carry the fields as attributes of one item
 * element, and writeToParcel flattens them for Parcelable transfer.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.AppUtils;
import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ToDoItem extends PartyItem {
	String entries;
	private int durationNumber;
	TimeUnit durationUnit;
	/**
	 * -1 marks no time of day; dueHour and dueMinute count as set only when both are zero or more,
	 * which is what resolveDueDate, toXml and describeDue test.
	 */
	private int dueHour = -1;
	private int dueMinute = -1;
	private int dueDateNumber;
	/**
	 * Derived by resolveDueDate from the lead time and time of day; it is null until resolved, or
	 * when neither of them is set.
	 */
	CalendarDate dueDate;

	TimeUnit dueDateUnit;
	private String helper;
	String items;
	boolean checked;
	boolean reminderSet;

	public void setDueHour(int dueHour) {
		this.dueHour = dueHour;
	}

	@Override
	protected void copyFrom(PartyItem source) {
		super.copyFrom(source);
		ToDoItem model = (ToDoItem) source;
		setDueDateNumber(model.getDueDateNumber());
		setDueDateUnit(model.getDueDateUnit());
		setChecked(model.isChecked());
		setForEntries(model.getForEntries());
		setForItems(model.getForItems());
		setDurationNumber(model.getDurationNumber());
		setDurationUnit(model.getDurationUnit());
		setDueHour(model.getDueHour());
		setDueMinute(model.getDueMinute());
		setReminderSet(model.isReminderSet());
		setHelper(model.getHelper());
	}

	// counts the due date back from the given date; no lead time and no time of day leaves it unset
	public void resolveDueDate(CalendarDate today) {
		// The shifts are applied to a new CalendarDate built from the argument's date rather than
		// to the argument object; a null argument means today.
		CalendarDate from = today == null ? CalendarDate.today() : new CalendarDate(today.getDate());
		boolean set = false;

		// For example, 3 with Days moves three days back; a zero or negative number or a null unit
		// skips the lead time.
		if (getDueDateNumber() > 0 && getDueDateUnit() != null) {
			switch (getDueDateUnit()) {
				case Years: from.addYears(getDueDateNumber() * -1); break;
				case Months: from.addMonths(getDueDateNumber() * -1); break;
				case Weeks: from.addWeeks(getDueDateNumber() * -1); break;
				case Days: from.addDays(getDueDateNumber() * -1); break;
				case Hours: from.addHours(getDueDateNumber() * -1); break;
				case Minutes: from.addMinutes(getDueDateNumber() * -1); break;
				default:
			}
			set = true;
		}

		// The time of day is set after the lead-time shift, so it acts on the shifted date; a time
		// alone, with no lead time, is set on the starting day.
		if (getDueHour() >= 0 && getDueMinute() >= 0) {
			from.setHourMinute(getDueHour(), getDueMinute());
			set = true;
		}
		
		setDueDate(set ? from : null);
	}

	public void setDurationUnit(TimeUnit timeUnit) {
		this.durationUnit = timeUnit;
	}

	/**
	 * Builds one self-closing item element. isChecked and isReminderSet are always written, and
	 * other attributes only when they hold a value, so fromXml leaves those fields unchanged on
	 * reload.
	 */
	@Override
	public String toXml() {
		StringBuilder s = new StringBuilder();
		s.append("\t\t<item ");
		s.append(super.attributesXml());
		// The lead time is written only as a pair, a number above zero with a non-null unit, and
		// the unit is written by enum name so fromXml's valueOf can read it back.
		if (dueDateNumber > 0 && dueDateUnit != null) {
			s.append(" toDueDateNumber='");
			s.append(Integer.toString(dueDateNumber));
			s.append("' toDueDateUnitOfTime='");
			s.append(dueDateUnit.name());
			s.append("'");
		}
		s.append(" isChecked='");
		s.append(Boolean.toString(isChecked()));
		s.append("'");
		// The literal text "null", in any letter case, is treated like a missing list and left
		// out.
		if (entries != null && !entries.equalsIgnoreCase("null")) {
			s.append(" forEntries='");
			s.append(com.solsazo.common.XmlUtils.escape(entries));
			s.append("'");
		}
		if (items != null && !items.equalsIgnoreCase("null")) {
			s.append(" forItems='");
			s.append(com.solsazo.common.XmlUtils.escape(items));
			s.append("'");
		}
		if (durationNumber > 0 && durationUnit != null) {
			s.append(" durationNumber='");
			s.append(Integer.toString(durationNumber));
			s.append("' durationUnitOfTime='");
			s.append(durationUnit.name());
			s.append("'");
		}
		// A time of day is written only when both parts are set; a pair with one part at -1 is
		// dropped.
		if (dueHour >= 0 && dueMinute >= 0) {
			s.append(" dueHour='");
			s.append(Integer.toString(dueHour));
			s.append("' dueMinute='");
			s.append(Integer.toString(dueMinute));
			s.append("'");
		}
		s.append(" isReminderSet='");
		s.append(Boolean.toString(isReminderSet()));
		s.append("'");
		if (helper != null && !helper.equalsIgnoreCase("null") && !helper.isEmpty()) {
			s.append(" helper='");
			s.append(com.solsazo.common.XmlUtils.escape(helper));
			s.append("'");
		}
		s.append(" />\n");
		return s.toString();
	}

	/**
	 * The due date must be resolved, or this throws. The key equals the reminder's alarm id.
	 */
	public int getSortKey() {
		return getDueDate().getMinuteKey();
	}

	@Override
	public void fromXml(Node toDoNode) {

		NamedNodeMap itemAttributes = toDoNode.getAttributes();
		// super.fromXml reads the shared PartyItem attributes first; any attribute below that is
		// absent leaves its field as it was.
		super.fromXml(toDoNode);
		if (itemAttributes.getNamedItem("toDueDateNumber") != null) {
			try {
				this.dueDateNumber = Integer.parseInt(itemAttributes.getNamedItem("toDueDateNumber")
						.getNodeValue());
			} catch (NumberFormatException ex) {
				// A value that is not an integer falls back to 0, which toXml then treats as no
				// lead time.
				this.dueDateNumber = 0;
			}
		}
		if (itemAttributes.getNamedItem("toDueDateUnitOfTime") != null
				&& !itemAttributes.getNamedItem("toDueDateUnitOfTime").getNodeValue().equalsIgnoreCase(
						"")) {
			// valueOf is case-sensitive and throws IllegalArgumentException for a name that is not
			// a TimeUnit constant; empty values are already skipped by the check above.
			this.dueDateUnit = TimeUnit.valueOf(itemAttributes.getNamedItem("toDueDateUnitOfTime")
					.getNodeValue());
		}
		if (itemAttributes.getNamedItem("isChecked") != null) {
			setChecked(Boolean
					.parseBoolean(itemAttributes.getNamedItem("isChecked").getNodeValue()));
		}

		if (itemAttributes.getNamedItem("forEntries") != null) {
			setForEntries(normalizeList(com.solsazo.common.XmlUtils
					.unescape(itemAttributes.getNamedItem("forEntries").getNodeValue())));
		}
		if (itemAttributes.getNamedItem("forItems") != null) {
			setForItems(normalizeList(com.solsazo.common.XmlUtils
					.unescape(itemAttributes.getNamedItem("forItems").getNodeValue())));
		}
		if (itemAttributes.getNamedItem("durationNumber") != null) {
			try {
				this.durationNumber = Integer.parseInt(itemAttributes.getNamedItem("durationNumber")
						.getNodeValue());
			} catch (NumberFormatException ex) {
				this.durationNumber = 0;
			}
		}
		if (itemAttributes.getNamedItem("durationUnitOfTime") != null
				&& !itemAttributes.getNamedItem("durationUnitOfTime").getNodeValue().equalsIgnoreCase(
						"")) {
			this.durationUnit = TimeUnit.valueOf(itemAttributes.getNamedItem("durationUnitOfTime")
					.getNodeValue());
		}
		if (itemAttributes.getNamedItem("dueHour") != null) {
			try {
				this.dueHour = Integer.parseInt(itemAttributes.getNamedItem("dueHour").getNodeValue());
			} catch (NumberFormatException ex) {
				// A non-numeric hour or minute falls back to -1, the unset marker.
				this.dueHour = -1;
			}
		}
		if (itemAttributes.getNamedItem("dueMinute") != null) {
			try {
				this.dueMinute = Integer.parseInt(itemAttributes.getNamedItem("dueMinute").getNodeValue());
			} catch (NumberFormatException ex) {
				this.dueMinute = -1;
			}
		}
		if (itemAttributes.getNamedItem("isReminderSet") != null) {
			setReminderSet(Boolean
					.parseBoolean(itemAttributes.getNamedItem("isReminderSet").getNodeValue()));
		}
		if (itemAttributes.getNamedItem("helper") != null) {
			setHelper(com.solsazo.common.XmlUtils
					.unescape(itemAttributes.getNamedItem("helper").getNodeValue()));
		}
	}

	@Override
	public String getForEntries() {
		return entries;
	}

	/**
	 * Returns an empty string when no due date is resolved. The checks run in this order: overdue
	 * and unchecked gives a long date; due today gives the Today label; due tomorrow gives
	 * Tomorrow only when the party is also tomorrow; due on the party day gives a long date with
	 * time; anything else gives a long date.
	 */
	public String describeDue(AppUtils util, Party party) {
		CalendarDate dueDate = getDueDate();
		String dueDateString = "";
		if (dueDate != null) {
			CalendarDate.DateFormatStyle dfs;
			// The overdue test runs first, so a past unchecked task shows its date even if it was
			// due earlier today. Today and Tomorrow get " @" and the time only when both hour and
			// minute are set.
			if (getDueDate().isBefore(CalendarDate.now(), false) && !isChecked())
				dfs = CalendarDate.DateFormatStyle.LongDate;
			else if (getDueDate().isSameDay(CalendarDate.today(), true))
				return util.getString(R.string.labelToday) + (getDueHour() >= 0 && getDueMinute() >= 0 ? 
														" @" + CalendarDate.formatTime(true, getDueDate()) : "");
			else if (party.getDateTime().isSameDay(CalendarDate.tomorrow(), true) && getDueDate().isSameDay(CalendarDate.tomorrow(), true))
				return util.getString(R.string.labelTomorrow) + (getDueHour() >= 0 && getDueMinute() >= 0 ? 
														" @" + CalendarDate.formatTime(true, getDueDate()) : "");
			else if (getDueDate().isSameDay(party.getDateTime(), true))
				dfs = CalendarDate.DateFormatStyle.LongDateTime;
			else
				dfs = CalendarDate.DateFormatStyle.LongDate;
			dueDateString = CalendarDate.format(dfs, getDueDate());
		}
		return dueDateString;
	}

	public void setDueMinute(int dueMinute) {
		this.dueMinute = dueMinute;
	}

	public void setDueDate(CalendarDate dueDate) {
		this.dueDate = dueDate;
	}

	public void setDueDateUnit(TimeUnit days) {
		this.dueDateUnit = days;
	}

	public void setChecked(boolean b) {
		this.checked = b;
	}

	@Override
	public String getForItems() {
		return items;
	}

	public void setDurationNumber(int i) {
		this.durationNumber = i;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setReminderSet(boolean s) {
		this.reminderSet = s;
	}

	public void setDueDateNumber(int i) {
		this.dueDateNumber = i;
	}

	@Override
	public void setForEntries(String entries) {
		this.entries = entries;
	}

	@Override
	public void setForItems(String items) {
		this.items = items;
	}

	public void setHelper(String helper) {
		this.helper = helper;
	}

	public CalendarDate getDueDate() {
		return this.dueDate;
	}

	public int getDueHour() {
		return this.dueHour;
	}

	public int getDueMinute() {
		return this.dueMinute;
	}

	public int getDurationNumber() {
		return this.durationNumber;
	}

	public TimeUnit getDurationUnit() {
		return this.durationUnit;
	}

	public String getHelper() {
		return this.helper;
	}

	public int getDueDateNumber() {
		return this.dueDateNumber;
	}

	public TimeUnit getDueDateUnit() {
		return this.dueDateUnit;
	}

	public boolean isChecked() {
		return this.checked;
	}

	public boolean isReminderSet() {
		return this.reminderSet;
	}

	@Override
	public String toString() {
		String base = super.toString();
		String appendage = "";
		if (getHelper() != null && !getHelper().isEmpty())
			appendage += "(" + getHelper() + ")";
		if (getDueDate() != null)
			appendage += CalendarDate.format(CalendarDate.DateFormatStyle.LongDateTime, getDueDate());
		// Adds the helper in parentheses and the due date as long date-time on a tab-indented
		// line; with neither of them, the PartyItem text is returned unchanged.
		return appendage.isEmpty() ? base : base + "\t\t" + appendage + "\n";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Parcel reads are positional, so the reader must take these values in exactly this order
		// and type after the PartyItem part. Null units and a null dueDate go out as empty
		// strings.
		super.writeToParcel(out, flags);
		out.writeInt(dueDateNumber);
		out.writeString(dueDateUnit == null ? "" : dueDateUnit.name());
		out.writeString(dueDate == null ? "" : CalendarDate.format(CalendarDate.DateFormatStyle.LongDate, dueDate));
		out.writeInt(checked ? 1 : 0);
		out.writeString(entries);
		out.writeString(items);
		out.writeInt(durationNumber);
		out.writeString(durationUnit == null ? "" : durationUnit.name());
		out.writeInt(dueHour);
		out.writeInt(dueMinute);
		out.writeInt(reminderSet ? 1 : 0);
		out.writeString(helper);
	}

	public static final Parcelable.Creator<ToDoItem> CREATOR = new ToDoItemCreator();
}
