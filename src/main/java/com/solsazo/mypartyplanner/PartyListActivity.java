/*
 * Lists the saved events sorted by date and manages creating, renaming, copying, deleting and page
 * hiding for them. On first start it seeds a sample event when the internal folder has no xml
 * files, and it copies whichever of the four system xml files are missing. A context-menu choice
 * first records selectedPosition and selectedName, which the name dialogs, their listeners and
 * renameEvent then read. onPrepareDialog copies selectedName into originalName each time a dialog
 * opens. Opening an event stores its name in the selected-file preference for the detail screen,
 * and every activity result refreshes the list.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BackupFiles;
import com.solsazo.common.BaseApplication;
import com.solsazo.common.CalendarDate;
import com.solsazo.common.CallbackThread;
import com.solsazo.common.FileHelper;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;
import java.util.Collections;

public class PartyListActivity extends AppCompatActivity {
	private AppUtils helper;
	PartyListAdapter adapter;
	ArrayList<Party> events;
	FileHelper fileHelper;
	private MyPartyPlannerApplication app;

	private ListView listView;
	/**
	 * -1 means no row has been chosen; renameEvent does nothing until a context menu sets it.
	 */
	int selectedPosition = -1;
	String selectedName; 			// currently selected/editing item
	String originalName;			// used to save the original file name prior to rename
	static ListStorage dataStore;


	/**
	 * One builder serves three name dialogs: the id picks the title and is handed to
	 * EventNameListener for the OK button, while cancel goes to PartyListDialogListener.
	 */
	private AlertDialog createEventDialog(int eventNameRequest) {
		AlertDialog.Builder builder;
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.simple_edit, null);
		builder = new AlertDialog.Builder(this);
		if (eventNameRequest == R.id.newEvent) {
			builder.setTitle(helper.getString(R.string.labelNewEvent));
		} else if (eventNameRequest == R.id.renameEvent) {
			builder.setTitle(helper.getString(R.string.labelRenameEvent));
		} else if (eventNameRequest == R.id.copyEvent) {
			builder.setTitle(helper.getString(R.string.labelCopyEvent));
		}
		builder.setView(layout);
		AlertDialog d = builder.create();
		d.setButton(DialogInterface.BUTTON_POSITIVE, helper.getString(R.string.labelOK), new EventNameListener(this, eventNameRequest));
		d.setButton(DialogInterface.BUTTON_NEGATIVE, helper.getString(R.string.labelCancel), new PartyListDialogListener(this));

		return d;
	}

	/**
	 * Creates an empty event by that name, saves it with notification, and makes it the current
	 * selection.
	 */
	void addEvent(String eventName) {
		selectedName = eventName;
		Party event = new Party(eventName);

		dataStore.saveItemListNotified(eventName, event);
	}

	/**
	 * Shows an indeterminate progress dialog, then starts a CallbackThread built from
	 * OpenDetailTask and a DismissProgressCallback that holds that dialog.
	 */
	final void loadEvents() {
		ProgressDialog progress = ProgressDialog.show(this, "", helper.getString(R.string.messageLoadingPleaseWait), true);
		CallbackThread task = new CallbackThread(new OpenDetailTask(this),
				new DismissProgressCallback(this, progress));
		task.start();
	}

	/**
	 * The event name travels through the selectedFileNameKey preference rather than an extra; the
	 * detail screen reads it when no listName extra is given.
	 */
	final void openDetail() {
		Intent intent = new Intent(this, PartyDetailActivity.class);
		helper.putString(PreferencesActivity.selectedFileNameKey, selectedName);
		startActivityForResult(intent, 21);
	}

	/**
	 * A null result leaves the previous adapter and list in place; otherwise the list is sorted by
	 * PartyDateComparator and gets a fresh adapter and click listener.
	 */
	private void refreshList() {
		events = dataStore.listItemLists(BackupFiles.folderName);

		if (events != null) {
			Collections.sort(events, new PartyDateComparator());
			adapter = new PartyListAdapter(this, R.layout.list, events);

			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			listView.setOnItemClickListener(new PartySelectListener(this));
		}
	}

	/**
	 * The renamed event is saved under originalName first, then originalName.xml is renamed, so
	 * the file ends up with the new name both outside and inside. If the remembered selected file
	 * matched the old name ignoring case, the preference follows the rename.
	 */
	final void renameEvent() {
		if (selectedPosition >= 0) {
			events.get(selectedPosition).setName(selectedName);
			// rename xml file when we rename the event
			dataStore.saveItemListNotified(originalName, (events.get(selectedPosition)));
			fileHelper.renameXmlFile(BackupFiles.internalFolderPath, originalName + ".xml",
									selectedName + ".xml");
			String tmpName;
			tmpName = helper.getPreferences().getString(PreferencesActivity.selectedFileNameKey, "");
			if (tmpName.equalsIgnoreCase(originalName)) {
				helper.putString(PreferencesActivity.selectedFileNameKey, selectedName);
			}
			adapter.notifyDataSetChanged();
		}
	}

	private void openSettingsScreen() {
		Intent intent = new Intent(getBaseContext(), PreferencesActivity.class);
		startActivityForResult(intent, 22);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		helper.hideSoftInput(this);
		super.onActivityResult(requestCode, resultCode, data);
		// Code 24 with OK goes to app.handleResult, and settings (22) recreates on Honeycomb and
		// later; any code, including the detail screen's 21, ends with a list refresh.
		switch(requestCode) {
			case 24:
				if (resultCode == Activity.RESULT_OK) {
					app.handleResult(data);
				}
				break;
			case 22:
				if (AppUtils.isAtLeastHoneycomb()) {
					recreate();
				}
		}

		refreshList();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		super.onContextItemSelected(item);

		// The row position picks the event, and the selection is recorded before dispatch because
		// the dialogs and listeners read selectedName and selectedPosition.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int itemIndex = info.position;

		if (itemIndex < 0) return true;

		selectedPosition = itemIndex;
		selectedName = events.get(itemIndex).getName();

		if (item.getItemId() == R.id.renameEvent) {
			showDialog(R.id.renameEvent);
		} else if(item.getItemId() == R.id.deleteEvent) {
			if (selectedPosition >= 0) {
				helper.showDeleteConfirm(helper.getString(R.string.labelEvent), selectedName,
						new DeleteEventListener(this, itemIndex));
			}
		} else if(item.getItemId() == R.id.copyEvent) {
			showDialog(R.id.copyEvent);
		} else if(item.getItemId() == R.id.hideUnusedPages) {
			// Labels follow the detail screen's page-flag order, so check i maps to character i of
			// the visible-pages string; for example, "110000" checks Action and Guest only, and an
			// unset string checks all six.
			CharSequence[] itemsArray = new CharSequence[6];
			itemsArray[0] = helper.getString(R.string.labelAction);
			itemsArray[1] = helper.getString(R.string.labelGuest);
			itemsArray[2] = helper.getString(R.string.labelMenu);
			itemsArray[3] = helper.getString(R.string.labelShopping);
			itemsArray[4] = helper.getString(R.string.labelBudget);
			itemsArray[5] = helper.getString(R.string.labelMisc);

			Party event = events.get(itemIndex);
			String visibleStr = "";
			if (event.getVisiblePages() == null || event.getVisiblePages().isEmpty()) {
				visibleStr = "111111";
			} else {
				visibleStr = event.getVisiblePages();
			}
			boolean[] selectArray = new boolean[itemsArray.length];
			for(int i = 0; i < 6; i++) {
				selectArray[i] = visibleStr.substring(i, i + 1).equalsIgnoreCase("1");
			}

			helper.showMultiChoiceDialog(R.string.labelHideUnusedTabs, itemsArray, selectArray,
					new EmptyMultiChoiceListener(this),
					new ChecklistConfirmListener(this, event));
		}

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		helper = new AppUtils(this);
		super.onCreate(savedInstanceState);
		helper.applyTheme(this);
		setContentView(R.layout.main);
		helper.applyBackground(this);

		// Help is shown on a first run; otherwise release notes are shown when an upgrade is
		// detected.
		boolean firstRun = helper.showChangeLogOnFirstRun(R.raw.help);
		if (!firstRun) {
			helper.showChangeLogOnUpgrade(R.raw.releasenotes);
		}

		app = (MyPartyPlannerApplication) BaseApplication.getInstance();
		app.updateActionBar(this, helper.getString(R.string.appName), "", R.mipmap.mypartyplanner, false);
		dataStore = new ListStorage(this);

		this.listView = (ListView) findViewById(R.id.list);

		fileHelper = new FileHelper(this);

		fileHelper.createDirectory(BackupFiles.internalFolderPath);
		// Seeding runs only when the folder holds no xml files: the bundled sample is written,
		// loaded, dated one month from today at 18:00, and saved back.
		boolean isDirEmpty = !fileHelper.hasXmlFiles(BackupFiles.internalFolderPath);
		if (isDirEmpty) {
			fileHelper.writeRawResource(BackupFiles.internalFolderPath, "sample event.xml", R.raw.sampleevent, true);
			Party event = new Party();
			dataStore.loadItemList("sample event.xml", event);
			CalendarDate today = CalendarDate.today();
			today.addMonths(1);
			today.setHourMinute(18, 0);
			event.setDateTime(today);
			dataStore.saveItemListNotified("sample event.xml", event);
		}

		// copy system xml files from the raw resources
		if (!fileHelper.fileExists(BackupFiles.internalFolderPath, "system_unit.xml")) {
			fileHelper.writeRawResource(BackupFiles.internalFolderPath, "system_unit.xml", R.raw.system_unit, true);
		}
		if (!fileHelper.fileExists(BackupFiles.internalFolderPath, "system_helper.xml")) {
			fileHelper.writeRawResource(BackupFiles.internalFolderPath, "system_helper.xml", R.raw.system_helper, true);
		}
		if (!fileHelper.fileExists(BackupFiles.internalFolderPath, "system_store.xml")) {
			fileHelper.writeRawResource(BackupFiles.internalFolderPath, "system_store.xml", R.raw.system_store, true);
		}
		if (!fileHelper.fileExists(BackupFiles.internalFolderPath, "system_type.xml")) {
			fileHelper.writeRawResource(BackupFiles.internalFolderPath, "system_type.xml", R.raw.system_type, true);
		}

		// The list is built after seeding, so the sample event appears on the first run.
		refreshList();
		registerForContextMenu(listView);

		helper.loadAds(this);
		helper.disableMenuKey();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.partylist_contextmenu, menu);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == R.id.newEvent) {
			return createEventDialog(R.id.newEvent);
		} else if (id == R.id.renameEvent) {
			return createEventDialog(R.id.renameEvent);
		} else  if (id == R.id.copyEvent) {
			return createEventDialog(R.id.copyEvent);
		}

		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu_options, menu);
		return true;

    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		if (item.getItemId() == R.id.newEvent) {
			showDialog(R.id.newEvent);
		} else if (item.getItemId() == R.id.sortEvent) {
			// Re-sorts the loaded list in place by date and tells the adapter to redraw.
			Collections.sort(this.events, new PartyDateComparator());
			adapter.notifyDataSetChanged();
        } else if (item.getItemId() == R.id.backup) {
			this.app.showBackupDialog(this);
		} else if (item.getItemId() == R.id.restore) {
			this.app.openRestoreBrowser(this);
        } else if (item.getItemId() == R.id.settings) {
			openSettingsScreen();
        } else if (item.getItemId() == R.id.about) {
			this.helper.showAboutDialog();
		} else if (item.getItemId() == R.id.help) {
			helper.showChangeLog(R.raw.help);
		} else if (item.getItemId() == R.id.releaseNotes) {
			helper.showChangeLog(R.raw.releasenotes);
		} else if (item.getItemId() == R.id.editUnit) {
			// Each attribute editor passes the same code number to both openAttributeList and
			// ListStorage.loadAttributes.
			this.app.openAttributeList(this, 3,
					ListStorage.loadAttributes(3));
		} else if (item.getItemId() == R.id.editStore) {
			this.app.openAttributeList(this, 2,
					ListStorage.loadAttributes(2));
		} else if (item.getItemId() == R.id.editHelper) {
			this.app.openAttributeList(this, 4,
					ListStorage.loadAttributes(4));
		} else if (item.getItemId() == R.id.editType) {
			this.app.openAttributeList(this, 5,
					ListStorage.loadAttributes(5));
		}

		// Every choice, including an unknown id, reports the event as handled.
		return true;

	}

	@Override
	protected void onPrepareDialog(int id, Dialog d) {
		// The selection is captured as the pre-rename name every time a dialog opens; renameEvent
		// uses it for the old file.
		originalName = selectedName;

		EditText editName;
		String tempName;

		// Dialogs are reused between shows, so rename fills in the current name and new or copy
		// clears the field.
		if (id == R.id.renameEvent) {
			editName = (EditText)((AlertDialog)d).findViewById(R.id.simpleEditText);
			tempName = selectedName;
			editName.setText(tempName);
		} else if (id == R.id.newEvent || id == R.id.copyEvent) {
			editName = (EditText)((AlertDialog)d).findViewById(R.id.simpleEditText);
			editName.setText("");
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// an interrupted request delivers empty results
		if (grantResults.length > 0) {
			// Only the first grant result is passed on to the helper.
			helper.onStoragePermissionResult(grantResults[0]);
		}
	}
}
