/*
 * Models a party to-do task: a lead time before the party, an optional due hour and minute, a done
 * flag, a helper, a duration and a list of names it is for. loadFromNode and toXml carry these as
 * attributes of one XML item element, using the same attribute names in both directions.
 * computeDueDate turns the lead time and hour into dueDate, which describeDueDate, toString and
 * getDueDateKey then read. The name list is a single string that addEntry, replaceEntry and
 * hasEntry edit or search by name.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.DateFormatStyle;
import com.solsazo.common.DateValue;
import com.solsazo.common.Localizer;
import com.solsazo.common.XmlEscaper;
import com.solsazo.mypartyplannerlite.R;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ActionItem extends Item {
	
	public static final Parcelable.Creator CREATOR = new ActionItemCreator();
	
	private int dueDateNumber;
	TimeUnit dueDateUnit;
	DateValue dueDate;
	boolean done;
	private String helper;	
	String entries;	
	private int durationNumber;
	TimeUnit durationUnit;
	/**
	 * -1 marks no time; a time counts only when both hour and minute are 0 or more.
	 */
	private int dueHour = -1;
	private int dueMinute = -1;
	boolean reminderSet;
	
	public String describeDueDate(Localizer localizer, Party party) {
		// Steps are tried in order and the first match wins. No date gives "". An overdue task not
		// yet done shows its long date before any today label. Next come today, then tomorrow
		// (only when the party itself is tomorrow), then the party's own day with its time, and
		// otherwise the long date.
		if (getDueDate() == null) {
			return "";
		}
		if (getDueDate().isBefore(DateValue.startOfToday(), false) && !isDone()) {
			return DateValue.format(DateFormatStyle.LongDate, getDueDate());
		}
		if (getDueDate().isSameDay(DateValue.now(), true)) {
			// The time is appended only when both hour and minute are set; hour 18 and minute 30
			// gives the label, " @" and the formatted time.
			return localizer.getString(R.string.labelToday)
					+ (getDueHour() >= 0 && getDueMinute() >= 0 ? " @" + DateValue.formatTime(true, getDueDate()) : "");
		}
		if (party.getDate().isSameDay(DateValue.tomorrow(), true)
				&& getDueDate().isSameDay(DateValue.tomorrow(), true)) {
			return localizer.getString(R.string.labelTomorrow)
					+ (getDueHour() >= 0 && getDueMinute() >= 0 ? " @" + DateValue.formatTime(true, getDueDate()) : "");
		}
		if (getDueDate().isSameDay(party.getDate(), true)) {
			return DateValue.format(DateFormatStyle.LongDateTime, getDueDate());
		}
		return DateValue.format(DateFormatStyle.LongDate, getDueDate());
	}
	
	@Override
	protected void copyFrom(Item item) {
		super.copyFrom(item);
		// The cast requires the source to be an ActionItem; anything else throws
		// ClassCastException.
		ActionItem source = (ActionItem) item;
		setDueDateNumber(source.getDueDateNumber());
		setDueDateUnit(source.getDueDateUnit());
		setDone(source.isDone());
		setEntries(source.getEntries());
		setDurationNumber(source.getDurationNumber());
		setDurationUnit(source.getDurationUnit());
		setDueHour(source.getDueHour());
		setDueMinute(source.getDueMinute());
		setReminderSet(source.isReminderSet());
		setHelper(source.getHelper());
	}
	
	@Override
	public void replaceEntry(Item item, String replacement) {
		// Pattern.quote makes characters such as . or ( in the name literal, and
		// Matcher.quoteReplacement does the same for $ and \ in the replacement, which must be
		// non-null. Removing Bob from "Ann; Bob;Cy" matches "Bob;" and gives "Ann; Cy". Renaming
		// Bob to Rob keeps the ";" through the lookahead and gives "Ann; Rob;Cy".
		if (getEntries() != null) {
			// An empty replacement removes the name. The separator after the name is removed with
			// it unless the name is last in the list. Only whole names match.
			String replaced = getEntries().replaceAll(
					"(?<=^|;|; )" + Pattern.quote(item.getName()) + (replacement.equalsIgnoreCase("")
							? "(; ?|$)" : "(?=;|$)"),
					Matcher.quoteReplacement(replacement));
			// Removing the last name leaves the separator that stood before it; when the result
			// ends with Item.ENTRY_SEPARATOR, its final two characters are cut off.
			setEntries(replaced.endsWith(Item.ENTRY_SEPARATOR)
					? replaced.substring(0, replaced.length() - 2) : replaced);
		}
	}
	
	@Override
	public void loadFromNode(Node item) {
		NamedNodeMap attributes = item.getAttributes();
		// Item's fields are read first. Each attribute below is optional, and an absent one leaves
		// the field's current value.
		super.loadFromNode(item);
		
		if (attributes.getNamedItem("toDueDateNumber") != null) {
			try {
				// An unparsable number falls back to 0, which toXml treats as no lead time.
				dueDateNumber = Integer.parseInt(attributes.getNamedItem("toDueDateNumber").getNodeValue());
			} catch (NumberFormatException e) {
				dueDateNumber = 0;
			}
		}
		if (attributes.getNamedItem("toDueDateUnitOfTime") != null
				&& !attributes.getNamedItem("toDueDateUnitOfTime").getNodeValue().equalsIgnoreCase("")) {
			// An empty value keeps the current unit; a name that is not a TimeUnit constant makes
			// valueOf throw IllegalArgumentException.
			dueDateUnit = TimeUnit.valueOf(attributes.getNamedItem("toDueDateUnitOfTime").getNodeValue());
		}
		if (attributes.getNamedItem("isChecked") != null) {
			// The XML stores the done flag under isChecked.
			setDone(Boolean.parseBoolean(attributes.getNamedItem("isChecked").getNodeValue()));
		}
		if (attributes.getNamedItem("forEntries") != null) {
			setEntries(normalizeEntries(XmlEscaper.unescape(attributes.getNamedItem("forEntries").getNodeValue())));
		}
		if (attributes.getNamedItem("durationNumber") != null) {
			try {
				durationNumber = Integer.parseInt(attributes.getNamedItem("durationNumber").getNodeValue());
			} catch (NumberFormatException e) {
				durationNumber = 0;
			}
		}
		if (attributes.getNamedItem("durationUnitOfTime") != null
				&& !attributes.getNamedItem("durationUnitOfTime").getNodeValue().equalsIgnoreCase("")) {
			durationUnit = TimeUnit.valueOf(attributes.getNamedItem("durationUnitOfTime").getNodeValue());
		}
		if (attributes.getNamedItem("dueHour") != null) {
			try {
				// An unparsable hour or minute resets to -1, meaning no time.
				dueHour = Integer.parseInt(attributes.getNamedItem("dueHour").getNodeValue());
			} catch (NumberFormatException e) {
				dueHour = -1;
			}
		}
		if (attributes.getNamedItem("dueMinute") != null) {
			try {
				dueMinute = Integer.parseInt(attributes.getNamedItem("dueMinute").getNodeValue());
			} catch (NumberFormatException e) {
				dueMinute = -1;
			}
		}
		if (attributes.getNamedItem("isReminderSet") != null) {
			setReminderSet(Boolean.parseBoolean(attributes.getNamedItem("isReminderSet").getNodeValue()));
		}
		if (attributes.getNamedItem("helper") != null) {
			setHelper(XmlEscaper.unescape(attributes.getNamedItem("helper").getNodeValue()));
		}
	}
	
	// Moves the given date back by the lead time and applies the due hour and minute
	public void computeDueDate(DateValue partyDate) {
		// adjusted records whether a lead time or a time was applied; if neither was, dueDate is
		// cleared rather than set to the party date.
		boolean adjusted = false;
		DateValue date;
		// Without a party date the lead time counts back from now. Otherwise a new DateValue is
		// built from the party date's value, so the add and setTime calls below act on that new
		// object.
		if (partyDate == null) {
			date = DateValue.now();
		} else {
			date = new DateValue(partyDate.getValue());
		}
		// Only a positive lead time with a unit moves the date; the number is negated to count
		// backward, so 2 with Weeks calls addWeeks(-2).
		if (getDueDateNumber() > 0 && getDueDateUnit() != null) {
			switch (getDueDateUnit()) {
				case Years:
					date.addYears(getDueDateNumber() * -1);
					break;
				case Months:
					date.addMonths(getDueDateNumber() * -1);
					break;
				case Weeks:
					date.addWeeks(getDueDateNumber() * -1);
					break;
				case Days:
					date.addDays(getDueDateNumber() * -1);
					break;
				case Hours:
					date.addHours(getDueDateNumber() * -1);
					break;
				case Minutes:
					date.addMinutes(getDueDateNumber() * -1);
					break;
				default:
					break;
			}
			adjusted = true;
		}
		// The time of day is set after the shift, so 3 Days with hour 18 and minute 0 gives three
		// days before the party at 18:00.
		if (getDueHour() >= 0 && getDueMinute() >= 0) {
			date.setTime(getDueHour(), getDueMinute());
			adjusted = true;
		}
		if (adjusted) {
			setDueDate(date);
		} else {
			setDueDate((DateValue) null);
		}
	}
	
	@Override
	public void addEntry(Item item) {
		// The separator is added only between names: adding Bob to null or "" gives "Bob", and
		// adding it to "Ann" gives Ann, the separator, then Bob. Duplicates are not checked.
		setEntries((getEntries() != null && !getEntries().equalsIgnoreCase("")
				? getEntries() + Item.ENTRY_SEPARATOR : "") + item.getName());
	}
	
	@Override
	public String toXml() {
		StringBuilder output = new StringBuilder();
		
		output.append("\t\t<item ");
		output.append(super.attributesXml());
		// Each optional attribute is written only when loadFromNode would use it. Lead time and
		// duration need a positive number and a unit, and the time needs both parts at 0 or more.
		if (dueDateNumber > 0 && dueDateUnit != null) {
			output.append(" toDueDateNumber='");
			output.append(Integer.toString(dueDateNumber));
			output.append("' toDueDateUnitOfTime='");
			output.append(dueDateUnit.name());
			output.append("'");
		}
		output.append(" isChecked='");
		output.append(Boolean.toString(isDone()));
		output.append("'");
		// Entries and helper are skipped when null or the literal text "null"; helper is also
		// skipped when empty.
		if (entries != null && !entries.equalsIgnoreCase("null")) {
			output.append(" forEntries='");
			output.append(XmlEscaper.escape(entries));
			output.append("'");
		}
		if (durationNumber > 0 && durationUnit != null) {
			output.append(" durationNumber='");
			output.append(Integer.toString(durationNumber));
			output.append("' durationUnitOfTime='");
			output.append(durationUnit.name());
			output.append("'");
		}
		if (dueHour >= 0 && dueMinute >= 0) {
			output.append(" dueHour='");
			output.append(Integer.toString(dueHour));
			output.append("' dueMinute='");
			output.append(Integer.toString(dueMinute));
			output.append("'");
		}
		output.append(" isReminderSet='");
		output.append(Boolean.toString(isReminderSet()));
		output.append("'");
		if (helper != null && !helper.equalsIgnoreCase("null") && !helper.isEmpty()) {
			output.append(" helper='");
			output.append(XmlEscaper.escape(helper));
			output.append("'");
		}
		output.append(" />\n");
		
		return output.toString();
	}
	
	@Override
	boolean hasEntry(String entry) {
		// Names are split on ";" and compared trimmed and ignoring case, so " bob" matches "Bob;
		// Ann"; null or blank entries give false.
		if (entries != null && !entries.trim().isEmpty()) {
			String[] parts = entries.split(";");
			if (parts.length > 0) {
				for (String part : parts) {
					if (part.trim().equalsIgnoreCase(entry.trim())) {
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}
	
	// The due date's parts, each counted in units of the next smaller one
	public int getDueDateKey() {
		// dueDate must be non-null. Year 1, month 2, day 3, hour 4, minute 5 gives
		// ((1*12+2)*31+3)*24+4 = 10492, then 10492*60+5 = 629525. Each year adds 535680, so the
		// int result stays in range only for years below about 4009.
		return (((getDueDate().getYear() * 12 + getDueDate().getMonth()) * 31 + getDueDate().getDay()) * 24
				+ getDueDate().getHour()) * 60 + getDueDate().getMinute();
	}
	
	@Override
	public String toString() {
		// The helper in parentheses and the due date are joined with no space between them. When
		// either exists, they follow the base text after two tabs and end with a newline.
		String text = super.toString();
		String details = "";
		if (getHelper() != null && !getHelper().isEmpty()) {
			details = "(" + getHelper() + ")";
		}
		if (getDueDate() != null) {
			details = details + DateValue.format(DateFormatStyle.LongDateTime, getDueDate());
		}
		return !details.isEmpty() ? text + "\t\t" + details + "\n" : text;
	}
	
	//////////////// Parcelable implementation ////////////////
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Item's fields come first, then these in this exact order, which whatever reads the
		// parcel must follow. Null units become "", dueDate is sent as LongDate text or "", and
		// flags are sent as 1 or 0.
		super.writeToParcel(dest, flags);
		dest.writeInt(dueDateNumber);
		dest.writeString(dueDateUnit == null ? "" : dueDateUnit.name());
		dest.writeString(dueDate != null ? DateValue.format(DateFormatStyle.LongDate, dueDate) : "");
		dest.writeInt(done ? 1 : 0);
		dest.writeString(entries);
		dest.writeInt(durationNumber);
		dest.writeString(durationUnit == null ? "" : durationUnit.name());
		dest.writeInt(dueHour);
		dest.writeInt(dueMinute);
		dest.writeInt(reminderSet ? 1 : 0);
		dest.writeString(helper);
	}
	
	//////////////// End Parcelable implementation ////////////////
	
	public int getDueDateNumber() {
		return dueDateNumber;
	}
	
	public void setDueDateNumber(int dueDateNumber) {
		this.dueDateNumber = dueDateNumber;
	}
	
	public TimeUnit getDueDateUnit() {
		return dueDateUnit;
	}
	
	public void setDueDateUnit(TimeUnit dueDateUnit) {
		this.dueDateUnit = dueDateUnit;
	}
	
	public DateValue getDueDate() {
		return dueDate;
	}
	
	public void setDueDate(DateValue dueDate) {
		this.dueDate = dueDate;
	}
	
	public boolean isDone() {
		return done;
	}
	
	public void setDone(boolean done) {
		this.done = done;
	}
	
	@Override
	public String getEntries() {
		return entries;
	}
	
	@Override
	public void setEntries(String entries) {
		this.entries = entries;
	}
	
	public int getDurationNumber() {
		return durationNumber;
	}
	
	public void setDurationNumber(int durationNumber) {
		this.durationNumber = durationNumber;
	}
	
	public TimeUnit getDurationUnit() {
		return durationUnit;
	}
	
	public void setDurationUnit(TimeUnit durationUnit) {
		this.durationUnit = durationUnit;
	}
	
	public int getDueHour() {
		return dueHour;
	}
	
	public void setDueHour(int dueHour) {
		this.dueHour = dueHour;
	}
	
	public int getDueMinute() {
		return dueMinute;
	}
	
	public void setDueMinute(int dueMinute) {
		this.dueMinute = dueMinute;
	}
	
	public boolean isReminderSet() {
		return reminderSet;
	}
	
	public void setReminderSet(boolean reminderSet) {
		this.reminderSet = reminderSet;
	}
	
	public String getHelper() {
		return helper;
	}
	
	public void setHelper(String helper) {
		this.helper = helper;
	}
}
