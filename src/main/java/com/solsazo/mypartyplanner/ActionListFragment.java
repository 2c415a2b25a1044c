package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

public class ActionListFragment extends ItemListFragment {
    private ActionItemAdapter adapter;
    private ListView actionListView;

    /**
     * These are fields because showAlarmSettings fills them and onActivityResult updates them
     * after a ringtone pick (request code 21), so both assume the alarm dialog was opened first.
     */
    Button soundButton;
    CheckBox soundCheckBox;

    /**
     * Rows as shown, in list order: party items with header rows between them. Positions reported
     * by the ListView index straight into this list.
     */
    ArrayList<PartyItem> displayItems;

    /**
     * Maps a list position to the index of the same item in the party's Action list by subtracting
     * every header row at or before it. Example: rows [SEP, A, B, SEP, C] and position 4 count two
     * headers, giving 2, which is the index of C.
     */
    int toItemIndex(int index)
    {
        int itemIndex = index;

        for (int i = 0; i <= index; i++)
        {
            if (displayItems.get(i).getName().equalsIgnoreCase("[SEPARATOR]"))
            {
                itemIndex--;
            }
        }
        return itemIndex;
    }

    private void updateHideMenuItem(MenuItem hideItem)
    {
        // Defaults to true, so completed items count as shown until the user toggles; the title
        // then offers the opposite action.
        boolean hidden = settings.getPreferences().getBoolean(PreferencesActivity.showCompletedToDoKey, true);
        hideItem.setTitle(settings.getString(hidden ? R.string.labelHideAction : R.string.labelShowAction));
    }

    /**
     * Builds the start time dialog from move_start_time. ChangeStartTimeDialogListener reads the
     * number, unit and offset controls and applies them to selectedItems when OK is pressed. Only
     * a positive button is set.
     */
    void showStartTimeDialog(ArrayList<PartyItem> selectedItems)
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.move_start_time, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setView(v);
        android.app.AlertDialog dialog = builder.create();
        dialog.setTitle(settings.getString(R.string.labelChangeStartTime));

        EditText numberInput = (EditText)v.findViewById(R.id.editTextNumber);
        Spinner unitSpinner = (Spinner)v.findViewById(R.id.spinnerUnitOfTime);
        Spinner offsetSpinner = (Spinner)v.findViewById(R.id.spinnerOffset);

        ChangeStartTimeDialogListener listener = new ChangeStartTimeDialogListener(this, numberInput, unitSpinner, offsetSpinner, selectedItems);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, settings.getString(R.string.labelOK), listener);
        dialog.show();
    }

    private void showChangeStartTimeDialog()
    {
        ArrayList<PartyItem> items = party.getItems(PartyItem.ItemType.Action);
        // This local list shadows the field, so the rows on screen stay untouched. Dialog
        // positions match this list, which CheckedItemsDialogListener receives.
        ArrayList<PartyItem>  displayItems = new ArrayList<PartyItem>();

        for (int i=0; i < items.size(); i++)
        {
            // A negative hour or minute means no due time is set.
            if (((ToDoItem)items.get(i)).getDueHour() >= 0 && ((ToDoItem)items.get(i)).getDueMinute() >= 0)
            {
                // Only items with given due time are eligible to change start time
                displayItems.add(items.get(i));
            }
        }

        CharSequence[] displayNames = new CharSequence[displayItems.size()];
        // All entries start unticked.
        boolean[] selections = new boolean[displayItems.size()];

        for (int i=0; i < displayItems.size(); i++)
        {
            // The label is the name with its formatted due time appended in parentheses, with no
            // space between them.
            displayNames[i] = displayItems.get(i).getName() + "(" +
                    CalendarDate.formatTime(true, ((ToDoItem) displayItems.get(i)).getDueDate()) + ")";
        }

        settings.showMultiChoiceDialog(R.string.titleSelectItemsForStartTime, displayNames, selections,
                null,
                R.string.labelChangeStartTime, R.string.labelCancel,
                new CheckedItemsDialogListener(this, displayItems),
                new NoOpDialogClickListener(this));
    }

    /**
     * Flips the preference and rebuilds the list; the menu label follows the next time the menu is
     * prepared, through updateHideMenuItem.
     */
    private void toggleHidden()
    {
        // Toggle completed item display
        boolean hidden = settings.getPreferences().getBoolean(PreferencesActivity.showCompletedToDoKey, true);
        settings.putBoolean(PreferencesActivity.showCompletedToDoKey, !hidden);
        refreshList();
    }

    private void showReminderDialog()
    {
        // Present multi-select list of to-do items to select for reminder
        ArrayList<PartyItem> items = party.getItems(PartyItem.ItemType.Action);
        // This local list shadows the field. Dialog positions index into it, and both the set and
        // the clear listeners receive it.
        ArrayList<PartyItem>  displayItems = new ArrayList<PartyItem>();

        for (int i=0; i < items.size(); i++)
        {
            if (!((ToDoItem)items.get(i)).isChecked())
            {
                // Only to-dos that are not marked completed are eligible for reminder
                displayItems.add(items.get(i));
            }
        }

        CharSequence[] displayNames = new CharSequence[displayItems.size()];
        boolean[] selections = new boolean[displayItems.size()];

        for (int i=0; i < displayItems.size(); i++)
        {
            displayNames[i] = displayItems.get(i).getName();
            // Items that already have a reminder start ticked, so the dialog opens showing the
            // current state.
            if (((ToDoItem)displayItems.get(i)).isReminderSet()) selections[i] = true;
        }

        settings.showMultiChoiceDialog(R.string.titleSelectItemsForReminder, displayNames, selections,
                null,
                R.string.labelSetReminder, R.string.labelClearReminder, R.string.labelCancel,
                new ApplyCheckedItemsDialogListener(this, displayItems),
                new ClearReminderClickListener(this, displayItems),
                new NoOpClickListener(this));
    }

    @Override
    protected void refreshItems() {
        refreshList();
    }

    /**
     * Rebuilds displayItems and the adapter from the party's current Action items. The first
     * visible position is saved in pendingIndex before the new adapter resets the scroll, then
     * restored at the end so the view stays in place.
     */
    public void refreshList()
    {
        pendingIndex = actionListView.getFirstVisiblePosition();

        ArrayList<PartyItem> items = party.getItems(PartyItem.ItemType.Action);
        displayItems = new ArrayList<PartyItem>();

        // Sentinel start date: the first dated item gets a header unless it falls on that same
        // day.
        CalendarDate currentDate = new CalendarDate(1900, 1 , 1);

        boolean showCompleted = settings.getPreferences().getBoolean(PreferencesActivity.showCompletedToDoKey, true);

        for (ToDoItem item : (ArrayList<ToDoItem>) (ArrayList) items)
        {
            if (showCompleted || !((ToDoItem) item).isChecked())
            {
                // Null means the No Due Date header has already been added. After that no more
                // headers are inserted, so any dated items later in the list fall under it.
                if (currentDate != null)
                {
                    if (item.getDueDate() == null)
                    {
                        ToDoItem divider = new ToDoItem();
                        divider.setName("[SEPARATOR]");
                        // The header text packs two parts joined by '|'.
                        divider.setNote("To Do|No Due Date");
                        displayItems.add(divider);
                        currentDate = null;
                    }
                    else if (!currentDate.isSameDay(item.getDueDate(), true))
                    {
                        ToDoItem divider = new ToDoItem();
                        divider.setName("[SEPARATOR]");

                        // Builds '<long date>|' and then a second part. For example, a due number
                        // of 3 gives '3 <unit name> Before', while a date on the party's own day
                        // gives 'Event Day' instead.
                        String noteText =
                                CalendarDate.format(CalendarDate.DateFormatStyle.LongDate,
                                        item.getDueDate()) + "|";

                        if (item.getDueDate().isSameDay(party.getDateTime(), true))
                        {
                            noteText += "Event Day";
                        }
                        else
                        {
                            noteText += (((ToDoItem)item).getDueDateNumber() + " " +
                                    ((ToDoItem)item).getDueDateUnit().name() + " Before");
                        }

                        divider.setNote(noteText);

                        displayItems.add(divider);
                        // Later items on the same day compare equal and get no new header.
                        currentDate = item.getDueDate();
                    }
                }
            }

            // Each party item follows any header, in party order, which toItemIndex relies on.
            displayItems.add(item);
        }
        // A fresh adapter is created on each refresh, bound to the new displayItems.
        adapter = new ActionItemAdapter(getActivity(), R.layout.action_list,
                displayItems, dataSource, party);
        actionListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Hide the "to do list is empty" message while there are items to show
        TextView emptyMessage = (TextView) getActivity().findViewById(R.id.textViewEmptyActionList);
        // displayItems was just assigned, so the null test never fails; the message appears only
        // for an empty list.
        emptyMessage.setVisibility(displayItems != null && displayItems.size() > 0 ? View.GONE : View.VISIBLE);

        actionListView.setSelection(pendingIndex);
    }

    /**
     * Opens the reminder settings dialog, prefilled from preferences: sound and vibrate default to
     * off, and the ringtone defaults to the system default. The sound button's tag carries the
     * selected ringtone URI string, and its text shows the ringtone title when RingtoneManager can
     * resolve it. PreferencesSaveClickListener handles OK.
     */
    protected void showAlarmSettings()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.alarm_settings, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setView(v);
        android.app.AlertDialog dialog = builder.create();
        dialog.setTitle(settings.getString(R.string.labelSetReminder));

        soundButton = (Button)v.findViewById(R.id.ButtonSound);
        soundCheckBox = (CheckBox)v.findViewById(R.id.CheckBoxSound);
        CheckBox vibrateCheckBox = (CheckBox)v.findViewById(R.id.CheckBoxVibrate);

        soundCheckBox.setChecked(settings.getPreferences().getBoolean(PreferencesActivity.reminderSoundKey, false));
        vibrateCheckBox.setChecked(settings.getPreferences().getBoolean(PreferencesActivity.reminderVibrateKey, false));
        Uri ringtone = Uri.parse(settings.getPreferences().getString(PreferencesActivity.ringtoneKey, Settings.System.DEFAULT_RINGTONE_URI.toString()));
        soundButton.setTag(ringtone.toString());
        Ringtone tone = RingtoneManager.getRingtone(getActivity(), ringtone);
        // getRingtone returns null for a URI it cannot open; the button then keeps its layout
        // text.
        if (tone != null) soundButton.setText(tone.getTitle(getActivity()));

        soundCheckBox.setOnCheckedChangeListener(new ReminderToneListener(this));

        soundButton.setOnClickListener(new SoundButtonClickListener(this));

        PreferencesSaveClickListener listener = new PreferencesSaveClickListener(this, vibrateCheckBox);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, settings.getString(R.string.labelOK),
                listener);

        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be looked up before refreshList, which reads and fills this view.
        actionListView = (ListView) getActivity().findViewById(R.id.actionList);
        registerForContextMenu(actionListView);

        refreshList();

        actionListView.setOnItemClickListener(new ActionItemClickListener(this));

        // lightTheme comes from the parent class; only the light theme repaints the layout
        // background.
        if (lightTheme)
        {
            View layout = getActivity().findViewById(R.id.actionListLayout);
            layout.setBackgroundColor(getActivity().getResources().getColor(android.R.color.background_light));
        }
    }

    /**
     * Request code 21 with RESULT_OK carries the ringtone picker's result; any other result only
     * hides the keyboard.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        settings.hideSoftInputAlways(getActivity());

        switch (resultCode)
        {
            case Activity.RESULT_OK:
            {
                if (requestCode==21)
                {
                    // The extra is null when the user picks silent, in which case the sound
                    // button's tag and text are cleared.
                    Uri tone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

                    if (tone != null)
                    {
                        soundButton.setTag(tone.toString());
                        // Picking a tone turns sound on.
                        soundCheckBox.setChecked(true);
                        if (RingtoneManager.getRingtone(getActivity(), tone) != null &&
                                RingtoneManager.getRingtone(getActivity(), tone).getTitle(getActivity()) != null) {
                            soundButton.setText(RingtoneManager.getRingtone(getActivity(), tone).getTitle(getActivity()));
                        }
                    }
                    else
                    {
                        soundButton.setTag(null);
                        soundButton.setText("");
                    }
                }
                break;
            }
            default:
            {
                break;
            }
        }

    }

    /**
     * Header rows never get this menu, so the position always names a real item. toItemIndex
     * converts it to the party index that editItem and confirmDelete expect. A negative position
     * is consumed without any action.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        if (acmi.position < 0) return true;

        if (item.getItemId()==R.id.newAction)
        {
            addItem(PartyItem.ItemType.Action);
        }
        else if (item.getItemId()==R.id.editAction)
        {
            editItem(toItemIndex(acmi.position), PartyItem.ItemType.Action);
        }
        else if (item.getItemId()==R.id.deleteAction)
        {
            confirmDelete(toItemIndex(acmi.position), PartyItem.ItemType.Action,
                    settings.getString(R.string.labelAction));
        }
        else if (item.getItemId()==R.id.hideAction)
        {
            toggleHidden();
        }
        // Handled commands still go to the parent, whose result is returned.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getActivity().getMenuInflater();

        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;

        if (acmi.position >= 0)
        {
            PartyItem item =  (PartyItem)displayItems.get(acmi.position);
            if (item != null && item.getName().equalsIgnoreCase("[SEPARATOR]"))
            {
                // No context menu for date separators
                return;
            }
        }

        inflater.inflate(R.menu.action_menu, menu);

        // Sets the hide/show label from the current preference each time the menu opens.
        updateHideMenuItem(menu.findItem(R.id.hideAction));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.party_detail_action, container, false);
    }

    /**
     * Returns true for the ids handled here and false otherwise, ignoring the parent's result. In
     * the lite version, the start time and reminder commands show the purchase prompt instead of
     * their dialogs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean handled = true;

        if (item.getItemId()== R.id.add || item.getItemId()==R.id.newAction) {
            addItem(PartyItem.ItemType.Action);
        }
        // Handle item selection
        else if (item.getItemId()==R.id.hideAction)
        {
            toggleHidden();
        }
        else if (item.getItemId()==R.id.changeStartTime)
        {
            if (!settings.isLiteVersion())
            {
                showChangeStartTimeDialog();
            }
            else
            {
                settings.showChangeLog(R.raw.purchaseprompt);
            }
        }
        else if (item.getItemId()==R.id.setReminder)
        {
            if (!settings.isLiteVersion())
            {
                showReminderDialog();
            }
            else
            {
                settings.showChangeLog(R.raw.purchaseprompt);
            }
        }
        else
        {
            handled=false;
        }
        return handled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Refreshes the hide/show label before the options menu shows.
        updateHideMenuItem(menu.findItem(R.id.hideAction));
    }
}
