/*
 * Application object that caches the four user-edited attribute lists, builds spinner adapters
 * from them and creates the item subclass for each item type. An attribute list is edited in
 * AttributeList, started by openAttributeList; the result comes back through handleResult, which
 * updates the cache and saves the list. The four list getters load a list from storage when its
 * cache is empty and sort it on every call. rebuildAlarms cancels all alarms and schedules them
 * again from the saved parties' to-do reminders. onCreate must run first, because it creates the
 * storage that handleResult and rebuildAlarms use.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;

import com.solsazo.common.BackupFiles;
import com.solsazo.common.BaseApplication;
import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplanneralarm.AlarmScheduler;
import com.solsazo.mypartyplanneralarm.AlarmSettings;

public class MyPartyPlannerApplication extends BaseApplication {
	/**
	 * Caches by attribute type code: units 3, stores 2, helpers 4, misc 5. They stay null until
	 * first read or set.
	 */
	private ArrayList<AttributeItem> unitEntries = null;
	private ArrayList<AttributeItem> storeEntries = null;
	private ArrayList<AttributeItem> helperEntries = null;
	private ArrayList<AttributeItem> miscEntries = null;
	private ListStorage attributeStore;
	public AttributeChangeCallback attributeChangeCallback;

	/**
	 * Reads the "attributes" list and "attributeType" code that openAttributeList put into the
	 * intent. An unknown type code updates no cache, but the list is still saved under that code.
	 * The code is returned so the caller can tell which list changed.
	 */
	public int handleResult(Intent intent) {
		Bundle extras = intent.getExtras();
		ArrayList<AttributeItem> values = extras.getParcelableArrayList("attributes");
		int attributeType = extras.getInt("attributeType");

		switch (attributeType) {
			case 4:
				setHelperEntries(values);
				break;

			case 2:
				setStoreEntries(values);
				break;

			case 5:
				setMiscEntries(values);
				break;

			case 3:
				setUnitEntries(values);
				break;
		}
		attributeStore.saveAttributes(values, attributeType);
		return attributeType;
	}

	/**
	 * A spinner adapter whose entries are the names of the attributes of the given type, in the
	 * sorted order the getter returns.
	 */
	public ArrayAdapter<CharSequence> createAdapter(Context context, int attributeType) {
		ArrayAdapter<CharSequence> result = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item);
		fillAdapter(attributeType, result);
		result.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return result;
	}

	/**
	 * Any item type not listed here gives a plain PartyItem.
	 */
	public PartyItem createAttribute(PartyItem.ItemType type) {
		if (type == PartyItem.ItemType.Action) {
			return new ToDoItem();
		} else if (type == PartyItem.ItemType.Guest) {
			return new GuestItem();
		} else if (type == PartyItem.ItemType.Menu) {
			return new Dish();
		} else if (type == PartyItem.ItemType.Shopping) {
			return new ShoppingItem();
		} else if (type == PartyItem.ItemType.Budget) {
			return new CostedItem();
		} else if (type == PartyItem.ItemType.Misc) {
			return new MiscAttribute();
		} else {
			return new PartyItem();
		}
	}

	/**
	 * An unknown type code leaves the freshly cleared adapter empty.
	 */
	public void fillAdapter(int attributeType, ArrayAdapter<CharSequence> adapter) {
		adapter.clear();
		ArrayList<AttributeItem> list = new ArrayList<AttributeItem>();

		switch (attributeType) {
			case 4:
				list = getHelperEntries();
				break;

			case 2:
				list = getStoreEntries();
				break;

			case 5:
				list = getMiscEntries();
				break;

			case 3:
				list = getUnitEntries();
				break;
		}

		for (AttributeItem item : list) {
			adapter.add(item.getName());
		}
	}

	/**
	 * Request code 24 identifies the result. It should be passed to handleResult, which reads back
	 * the same two extras keys.
	 */
	public void openAttributeList(Activity mainActivity, int type, ArrayList<AttributeItem> items) {
		Intent intent = new Intent(mainActivity, AttributeList.class);
		Bundle extras = new Bundle();
		extras.putParcelableArrayList("attributes", items);
		intent.putExtras(extras);
		intent.putExtra("attributeType", type);
		mainActivity.startActivityForResult(intent, 24);
	}

	public void setHelperEntries(ArrayList<AttributeItem> helperEntries) {
		this.helperEntries = helperEntries;
	}

	/**
	 * An empty list counts as unloaded, so an empty list that was set is replaced by whatever
	 * storage holds for type 4. The cached list is sorted in place with AttributeItem's natural
	 * ordering on every call. The other three getters below work the same way for their own type
	 * codes.
	 */
	public ArrayList<AttributeItem> getHelperEntries() {
		if (helperEntries == null || helperEntries.size() <= 0) {
			this.helperEntries = ListStorage.loadAttributes(4);
		}
		if (this.helperEntries != null) {
			Collections.sort(this.helperEntries);
		}
		return helperEntries;
	}

	public void setStoreEntries(ArrayList<AttributeItem> storeEntries) {
		this.storeEntries = storeEntries;
	}

	public ArrayList<AttributeItem> getStoreEntries() {
		if (storeEntries == null || storeEntries.size() <= 0) {
			this.storeEntries = ListStorage.loadAttributes(2);
		}
		if (this.storeEntries != null) {
			Collections.sort(this.storeEntries);
		}
		return storeEntries;
	}

	public void setMiscEntries(ArrayList<AttributeItem> miscEntries) {
		this.miscEntries = miscEntries;
	}

	public ArrayList<AttributeItem> getMiscEntries() {
		if (miscEntries == null || miscEntries.size() <= 0) {
			this.miscEntries = ListStorage.loadAttributes(5);
		}
		if (this.miscEntries != null) {
			Collections.sort(this.miscEntries);
		}
		return miscEntries;
	}

	public void setUnitEntries(ArrayList<AttributeItem> unitEntries) {
		this.unitEntries = unitEntries;
	}

	public ArrayList<AttributeItem> getUnitEntries() {
		if (unitEntries == null || unitEntries.size() <= 0) {
			this.unitEntries = ListStorage.loadAttributes(3);
		}
		if (this.unitEntries != null) {
			Collections.sort(this.unitEntries);
		}
		return unitEntries;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// attributeStore is null until this runs, and handleResult and rebuildAlarms depend on it.
		attributeStore = new ListStorage(this.appContext);
	}

	public void rebuildAlarms() {
		// The lite version schedules no alarms and does not cancel existing ones either.
		if(helper.isLiteVersion()) return;

		AlarmScheduler schedule = new AlarmScheduler(appContext);
		try {
			// Every alarm is cancelled first, so an alarm whose to-do was removed or completed
			// since the last run does not linger.
			schedule.cancelAll();
			
			ArrayList<Party> parties = attributeStore.listItemLists(BackupFiles.folderName);
			if (parties != null) {
				// Parties are handled in date order, so when to-dos from several parties land on
				// the same day, their lines are appended in that order.
				Collections.sort(parties, new PartyDateComparator());
				ArrayList<AlarmSettings> alarmSettingsList = new ArrayList<AlarmSettings>();
				for (Party p : parties) {
					addActionAlarms(alarmSettingsList, p);
				}

				if (!alarmSettingsList.isEmpty()) {
					for (AlarmSettings alarmSettings : alarmSettingsList) {
						schedule.scheduleAlarm(alarmSettings);
					}
				}
			}
		} finally {
			// The scheduler is closed even if loading parties or scheduling throws.
			schedule.close();
		}
	}

	/**
	 * Skips parties with no date, no action items, or a date before today. Adds one alarm per
	 * due time of the to-dos with a reminder that is not yet due.
	 */
	private void addActionAlarms(ArrayList<AlarmSettings> alarmSettingsList, Party party) {
		if (party == null || party.getDateTime() == null || party.getItems(PartyItem.ItemType.Action) == null || party.getItems(PartyItem.ItemType.Action).size() <= 0) {
			return;
		}

		if (party.getDateTime().isBefore(CalendarDate.today(), true)) {
			return;
		}

		ArrayList<ToDoItem> toDoItems = (ArrayList<ToDoItem>) (ArrayList) party.getItems(PartyItem.ItemType.Action);
		for (ToDoItem toDo : toDoItems) {
			if (toDo.isReminderSet()) {
				CalendarDate alarmDueDt = toDo.getDueDate();
				// To-dos with no due date, or due before the current moment, get no alarm.
				if (alarmDueDt == null || alarmDueDt.isBefore(CalendarDate.now(), false)) {
					continue;
				}

				// append this to-do to alarms already set for the same date time
				boolean merged = false;
				for (AlarmSettings alarmSettings : alarmSettingsList) {
					// The match is by day, not exact time, and the list is shared by all parties.
					// Since a new alarm is only added when no alarm for that day exists, the list
					// holds at most one alarm per day, and each to-do joins at most one. The
					// appended line shows the existing alarm's time: an alarm "18:00  Cake" with a
					// to-do "Pizza" due at 20:00 the same day becomes "18:00  Cake\n18:00  Pizza".
					// The list name becomes the current party's name.
					if (alarmSettings.getDateTime().isSameDay(alarmDueDt, false)) {
						String timeString = CalendarDate.formatTime(false, alarmSettings.getDateTime());
						String message = alarmSettings.getMessage() + "\n" + timeString + "  " + toDo.getName();
						alarmSettings.setMessage(message);
						alarmSettings.setListName(party.getName());
						merged = true;
					}
				}
				// A to-do merged into an alarm gets no alarm of its own, which would share that
				// alarm's id and replace its message.
				if (merged) {
					continue;
				}

				// create new alarm and add to list
				AlarmSettings alarm = new AlarmSettings();
				String timeString = CalendarDate.formatTime(false, alarmDueDt);
				String message = timeString + "  " + toDo.getName();
				alarm.setMessage(message);
				alarm.setListName(party.getName());
				alarm.setDateTime(alarmDueDt);
				// Sound and vibration follow the reminder preferences and are off when those were
				// never set.
				alarm.setUseSound(helper.getPreferences().getBoolean(PreferencesActivity.reminderSoundKey, false));
				alarm.setUseVibrate(helper.getPreferences().getBoolean(PreferencesActivity.reminderVibrateKey, false));
				// With no stored ringtone, the system's default ringtone is used.
				Uri reminderUri = Uri.parse(helper.getPreferences().getString(PreferencesActivity.ringtoneKey, Settings.System.DEFAULT_RINGTONE_URI.toString()));
				alarm.setSoundUri(reminderUri);
				alarmSettingsList.add(alarm);
			}
		}
	}
}
