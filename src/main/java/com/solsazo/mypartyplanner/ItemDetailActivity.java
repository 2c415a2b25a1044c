/*
 * Edits one party item (an action, budget entry, guest, menu dish, shopping item or misc entry) on
 * one screen and writes the edits back into the item objects of a parcelled Party. onCreate reads
 * the party, item type and index from saved state or from the launch extras, then picks the
 * existing item or creates a new one. It then calls the bind method for that type, which inflates
 * its layout and fills the widgets; the save methods later read those widgets back into the same
 * item. Dishes and misc entries own child lists of actions, shopping items and guests, shown as
 * rows. Editing a child starts a nested copy of this activity with the child type's ordinal as
 * request code, and onActivityResult merges the returned child. onActivityResult tests the image
 * codes and the attribute-list code 24 before it treats a code as an ordinal.
 */
package com.solsazo.mypartyplanner;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BackupFiles;
import com.solsazo.common.BaseApplication;
import com.solsazo.common.CalendarDate;
import com.solsazo.common.CallbackThread;
import com.solsazo.common.FileHelper;
import com.solsazo.mypartyplanner.GuestItem.RsvpStatus;
import com.solsazo.mypartyplanner.PartyItem.ItemType;
import com.solsazo.mypartyplannerlite.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ItemDetailActivity extends AppCompatActivity {

    EditText itemNameText;
    private EditText noteText;
    private ImageButton addImageButton;
    private ImageButton deleteImageButton;
    private ImageButton rotateImageButton;
    private EditText entriesText;
    private EditText itemsText;
    private EditText quantityText;

    Spinner dueUnitSpinner;
    private Spinner durationUnitSpinner;
    private Spinner unitSpinner;
    private Spinner storeSpinner;
    private Spinner entryTypeSpinner;
    private Spinner typeSpinner;
    private Spinner helperSpinner;
    EditText dueDateNumberText;
    private EditText durationNumberText;
    private TextView dueDateHelpView;

    private ImageButton editHelperButton;
    private ImageButton helpButton;
    private ImageButton addItemButton;
    private ImageButton addEntryButton;
    private ImageButton newItemButton;
    private ImageButton importButton;
    private ImageButton callButton;
    private ImageButton sendButton;
    EditText emailText;
    EditText phoneText;
    Button dueTimeButton;
    private ImageButton dueTimeClearButton;
    private ImageButton editStoreButton;
    private ImageButton editUnitButton;
    private ImageButton editTypeButton;

    CheckBox storeBoughtCheck;
    EditText urlText;

    private EditText adultsText;
    private EditText kidsText;
    RadioButton yesButton;
    RadioButton noButton;
    RadioButton noResponseButton;

    private TextView adultsInvitedView;
    private TextView kidsInvitedView;
    private TextView adultsComingView;
    private TextView kidsComingView;
    RadioButton totalRadio;
    RadioButton perAdultRadio;
    EditText estimatedTotalText;
    EditText estimatedPerAdultText;
    EditText estimatedPerKidText;
    EditText actualTotalText;
    EditText actualPerAdultText;
    EditText actualPerKidText;

    private Button doneButton;
    private Button cancelButton;
    MyPartyPlannerApplication app;
    AppUtils util;
      Party party;
	/**
	 * item is the entry this screen edits. When a child editor returns an existing child,
	 * addItemFromResult copies the child's values into originalItem.
	 */
	PartyItem item, originalItem;
	PartyItem.ItemType itemType;
	/**
	 * Position of item in the party's list for itemType; a negative value means onCreate built a
	 * new item that is not in that list.
	 */
	int index;
	/**
	 * Reassigned by refreshItemList and bindNewItemButton, so it points at whichever child list
	 * was rebuilt last.
	 */
	private LinearLayout itemsLayout;
    ArrayList<GuestItem> guests = new ArrayList<>();

    /**
     * Builds one row of a child list: the child's name takes all width the delete button leaves
     * (weight 1) and opens the child when tapped, and the trailing button deletes it. The text
     * size comes from the preferences, 16 when unset.
     */
    private LinearLayout createItemRow(final PartyItem child, final ItemType childType) {
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setBackgroundResource(util.isLightTheme() ? R.drawable.childitem_background_light : R.drawable.childitem_background);

        final TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        textView.setText(child.getName());
        float textSize = util.getPreferences().getFloat(PreferencesActivity.itemTextSizeKey, 16);
        textView.setTextSize(textSize);
        textView.setOnClickListener(new ItemSelectClickListener(this, child, childType));
        layout.addView(textView);

        ImageButton deleteButton = new ImageButton(this);
        deleteButton.setBackgroundResource(android.R.drawable.ic_menu_delete);
        deleteButton.setOnClickListener(new ItemDeleteClickListener(this, child, childType));
        layout.addView(deleteButton);
        return layout;
    }

    /**
     * Starts a nested editor for child i of type at. It passes isFromPartyDetail false, so the
     * nested screen hides its image controls and its for-entries and for-items rows. The request
     * code is the type's ordinal, which onActivityResult uses to tell which list to update. The
     * whole party travels along so the index can be resolved in the nested copy.
     */
    void openItemEditor(int i, ItemType at) {
        Intent intent = new Intent(this, ItemDetailActivity.class);
        intent.putExtra("index", i);
        intent.putExtra("itemType", at.ordinal());
        intent.putExtra("isFromPartyDetail", false);
        intent.putExtra("party", party);
        startActivityForResult(intent, at.ordinal());
    }

    /**
     * Picks the container by type: Action and Shopping have their own layouts, and every other
     * type falls through to the guests layout. The list is rebuilt from scratch each time. Walking
     * from the last index down puts the most recently appended child on top, so children [A, B, C]
     * are shown as C, B, A.
     */
    void refreshItemList(ItemType at) {
		int listViewId = at == ItemType.Action ? R.id.linearLayoutActions : at == ItemType.Shopping ? R.id.linearLayoutShoppingItems : R.id.linearLayoutGuests;
		itemsLayout = (LinearLayout) findViewById(listViewId);
		itemsLayout.removeAllViews();
    	ArrayList<PartyItem> childItems = item.getItems(at);
		if (childItems != null && childItems.size() > 0) {
			int count = childItems.size();
			for (int i = count - 1; i >= 0; i--) {
				PartyItem child = childItems.get(i);
				itemsLayout.addView(createItemRow(child, at));
			}
		}
	}

    /**
     * An intent without an "item" extra leaves everything unchanged. An existing child is updated
     * in place through copyFrom, so the object already held by both lists keeps its identity. A
     * new child is first linked to this item by name, then added to both the item's list and the
     * party's list, so the two lists share one object.
     */
    private void addItemFromResult(ItemType at, Intent data) {
        Bundle extra = data.getExtras();
        if (data.hasExtra("item")) {
            PartyItem child = (PartyItem) extra.getParcelable("item");
            boolean isNew = extra.getBoolean("isNew");
            if (!isNew) {
                originalItem.copyFrom(child);
            } else {
                // The first argument is true only when the parent is a Dish, the same flag
                // updateLinkedItems and removeItem use to choose the entries side rather than the
                // items side.
                child.appendName(item instanceof Dish, item);
                item.getItems(at).add(child);
                party.getItems(at).add(child);
            }
            refreshItemList(at);
        }
    }

	/**
	 * addEntry is true for the for-entries field and false for the for-items field; the listener
	 * writes its pick into the given text field.
	 */
	private void bindAddButton(PartyItem.ItemType itemType, ImageButton button, EditText text, boolean addEntry) {
		button.setOnClickListener(new ItemPickerListener(this, addEntry, text));
	}

    /**
     * Unlinks a child: it drops the child from the parent's list, then blanks the parent's name in
     * the child's entries field (Dish parent) or items field (other parents). When that field is
     * left blank, the child is also removed from the party's shopping list. A null field never
     * counts as blank, so the child stays.
     */
    void removeItem(PartyItem.ItemType at, PartyItem childItem, PartyItem parentItem) {
        parentItem.getItems(at).remove(childItem);

        if (parentItem instanceof Dish) {
            childItem.replaceName(true, parentItem, "");
            if (childItem.getForEntries() != null && childItem.getForEntries().trim().equalsIgnoreCase("")) {
                party.getItems(PartyItem.ItemType.Shopping).remove(childItem);
            }
        } else {
            childItem.replaceName(false, parentItem, "");
            if (childItem.getForItems() != null && childItem.getForItems().trim().equalsIgnoreCase("")) {
                party.getItems(PartyItem.ItemType.Shopping).remove(childItem);
            }
        }
    }

    /**
     * Taken from the isFromPartyDetail extra. It decides whether the image controls and the
     * for-entries/for-items pickers are shown.
     */
    boolean fromPartyDetail = false;
    /**
     * Image chosen or captured but not yet stored. saveCommonFields writes it to disk only when
     * the item is saved.
     */
    Bitmap pendingBitmap;
    /**
     * Request codes for image results; onActivityResult checks them before treating a code as an
     * ItemType ordinal. They differ from every ordinal and from 24, the attribute list's code.
     */
    private int pickImageRequest = 31;
    private int captureImageRequest = 32;
    ImageView attachedImageView;

    /**
     * Only the action and shopping screens call this. In a nested editor it hides the whole image
     * area and returns before wiring any listener. Otherwise each button is wired only if the
     * current layout contains it, because findViewById returns null for ids the inflated layout
     * lacks.
     */
    private void bindImageControls(PartyItem partyItem) {
        if (!fromPartyDetail) {
            LinearLayout imageLayout = (LinearLayout) findViewById(R.id.linearLayoutAddImages);
            attachedImageView = (ImageView) findViewById(R.id.imageViewAttachedImage);
            if (imageLayout != null) {
                imageLayout.setVisibility(View.GONE);
            }

            if (attachedImageView != null) {
                attachedImageView.setVisibility(View.GONE);
            }
            return;
        }

        addImageButton = (ImageButton) findViewById(R.id.imageButtonAddImage);
        deleteImageButton = (ImageButton) findViewById(R.id.imageButtonDeleteImage);
        rotateImageButton = (ImageButton) findViewById(R.id.imageButtonRotateImage);

        if (addImageButton != null) {
            addImageButton.setOnClickListener(new AddImageClickListener(this));
        }

        if (deleteImageButton != null) {
            deleteImageButton.setOnClickListener(new DeleteImageClickListener(this, partyItem));
        }

        if (rotateImageButton != null) {
            rotateImageButton.setOnClickListener(new RotateImageClickListener(this, partyItem));
        }
    }

    /**
     * The number passed to createAdapter names the attribute list: 5 here, 2 for stores, 3 for
     * units, 4 for helpers. onActivityResult matches these same numbers to rebuild a spinner. A
     * null value selects the first entry; otherwise the selection is the value's position in the
     * matching list, looked up by ListStorage.indexOfAttribute.
     */
    private void setupTypeSpinner(MiscAttribute partyItem) {
        ArrayAdapter<CharSequence> adapter = app.createAdapter(this, 5);
        typeSpinner.setAdapter(adapter);

        if (partyItem.getType() == null) {
            typeSpinner.setSelection(0);
        } else {
            typeSpinner.setSelection(ListStorage.indexOfAttribute(app.getMiscEntries(), partyItem.getType()));
        }
    }

    private void setupStoreSpinner(ShoppingItem partyItem) {
        ArrayAdapter<CharSequence> adapter = app.createAdapter(this, 2);
        storeSpinner.setAdapter(adapter);

        if (partyItem.getStore() == null) {
            storeSpinner.setSelection(0);
        } else {
            storeSpinner.setSelection(ListStorage.indexOfAttribute(app.getStoreEntries(), partyItem.getStore()));
        }
    }

    private void setupHelperSpinner(ToDoItem partyItem) {
        ArrayAdapter<CharSequence> adapter = app.createAdapter(this, 4);
        helperSpinner.setAdapter(adapter);

        if (partyItem.getHelper() == null) {
            helperSpinner.setSelection(0);
        } else {
            helperSpinner.setSelection(ListStorage.indexOfAttribute(app.getHelperEntries(), partyItem.getHelper()));
        }
    }

    /**
     * Keeps the name links on each child in step with a renamed parent. A child whose field
     * already contains the parent's stored name has that name replaced by the trimmed text now in
     * the name box; any other child gets the parent's name appended. Callers run this before
     * saveCommonFields, so menuItem.getName() is still the old name. Example: a dish stored as
     * "Salad" and typed as "Green Salad" gets "Green Salad" written into every child that lists
     * "Salad". The loop variable hides the item field.
     */
    private void updateLinkedItems(boolean forEntries, ArrayList<PartyItem> items, PartyItem menuItem) {
        if (items != null && items.size() > 0) {
            for (PartyItem item : items) {
                if (item.containsName(forEntries, menuItem.getName())) {
                    item.replaceName(forEntries, menuItem, itemNameText.getText().toString().trim());
                } else {
                    item.appendName(forEntries, menuItem);
                }
            }
        }
    }

    /**
     * A missing due or duration unit selects spinner position 1. saveActionFields maps spinner
     * positions straight back to TimeUnit.values(), so the spinner entries must follow the enum's
     * order.
     */
    private void bindActionView(PartyItem partyItem) {
        setContentView(R.layout.actionitem_detail);
        bindCommonFields(partyItem);
        ToDoItem action = (ToDoItem) partyItem;
        dueDateNumberText = (EditText) findViewById(R.id.editTextToDueDateNumber);
        dueDateNumberText.setText(Integer.toString(action.getDueDateNumber()));
        dueDateNumberText.setOnFocusChangeListener(util.getFocusChangeListener());
        dueUnitSpinner = (Spinner) findViewById(R.id.spinnerToDueDateUnitOfTime);
        dueUnitSpinner.setSelection(action.getDueDateUnit() != null ? action.getDueDateUnit().ordinal() : 1);

        durationNumberText = (EditText) findViewById(R.id.editTextDurationNumber);
        durationNumberText.setText(Integer.toString(action.getDurationNumber()));
        durationNumberText.setOnFocusChangeListener(util.getFocusChangeListener());
        durationUnitSpinner = (Spinner) findViewById(R.id.spinnerDurationUnitOfTime);
        durationUnitSpinner.setSelection(action.getDurationUnit() != null ? action.getDurationUnit().ordinal() : 1);

        entriesText = (EditText) findViewById(R.id.editTextForEntries);
        entriesText.setText(action.getForEntries());

        itemsText = (EditText) findViewById(R.id.editTextForItems);
        itemsText.setText(action.getForItems());

        dueTimeButton = (Button) findViewById(R.id.buttonDueTime);
        dueTimeClearButton = (ImageButton) findViewById(R.id.buttonDueTimeClear);
        dueDateHelpView = (TextView) findViewById(R.id.textViewDueDateHelp);
        helperSpinner = (Spinner) findViewById(R.id.spinnerHelper);

        setupHelperSpinner(action);
        helpButton = (ImageButton) findViewById(R.id.imageButtonHelp);
        editHelperButton = (ImageButton) findViewById(R.id.imageButtonEditHelper);

        // A negative hour or minute means no due time is set, and the button shows the "HH:mm"
        // placeholder instead.
        dueTimeButton.setText((action.getDueHour() < 0 || action.getDueMinute() < 0) ? "HH:mm" : CalendarDate.formatTime(false, new CalendarDate(action.getDueHour(), action.getDueMinute())));

        // Only an editor opened from the party detail lets the user pick the entries and items
        // this action belongs to. Nested editors hide those rows.
        if (fromPartyDetail) {
            addEntryButton = (ImageButton) findViewById(R.id.imageButtonAddEntry);
            addItemButton = (ImageButton) findViewById(R.id.imageButtonAddItem);

            bindAddButton(itemType, addEntryButton, entriesText, true);
            bindAddButton(itemType, addItemButton, itemsText, false);
        } else {
            ((TextView) findViewById(R.id.textViewForEntries)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.linearLayoutAddForEntries)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.textViewForItems)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.linearLayoutAddForItems)).setVisibility(View.GONE);
        }

        dueTimeClearButton.setOnClickListener(new ResetDueTimeClickListener(this, action));
        dueTimeButton.setOnClickListener(new DueTimeClickListener(this, action));
        // Registers the listener that receives the time chosen for this action through util.
        util.setTimeListener(new DueTimeSetListener(this, action));
        dueDateHelpView.setOnClickListener(new DueDateHelpClickListener(this));
        helpButton.setOnClickListener(new HelpClickListener(this));
        editHelperButton.setOnClickListener(new HelperListClickListener(this));
        bindImageControls(partyItem);
    }

    /**
     * Fills one of the three child lists of a dish or misc entry and wires its "new" button.
     * isFromMenu tells the listener whether the parent is a Dish. Callers pass only Action, Guest
     * or Shopping, the only types either switch handles.
     */
    private void bindNewItemButton(PartyItem partyItem, PartyItem.ItemType childType) {
        final boolean isFromMenu = partyItem instanceof Dish;

        switch (childType) {
            case Action:
                itemsLayout = (LinearLayout) findViewById(R.id.linearLayoutActions);
                break;
            case Guest:
                itemsLayout = (LinearLayout) findViewById(R.id.linearLayoutGuests);
                break;
            case Shopping:
                itemsLayout = (LinearLayout) findViewById(R.id.linearLayoutShoppingItems);
                break;
        }

        refreshItemList(childType);

        switch (childType) {
            case Action:
                newItemButton = (ImageButton) findViewById(R.id.buttonNewAction);
                break;
            case Guest:
                newItemButton = (ImageButton) findViewById(R.id.buttonNewGuest);
                break;
            case Shopping:
                newItemButton = (ImageButton) findViewById(R.id.buttonNewShopping);
                break;
        }

        newItemButton.setOnClickListener(new NewItemClickListener(this, partyItem, isFromMenu, childType));
    }

    private void setupUnitSpinner(ShoppingItem partyItem) {
        ArrayAdapter<CharSequence> adapter = app.createAdapter(this, 3);
        unitSpinner.setAdapter(adapter);

        if (partyItem.getUnit() == null) {
            unitSpinner.setSelection(0);
        } else {
            unitSpinner.setSelection(ListStorage.indexOfAttribute(app.getUnitEntries(), partyItem.getUnit()));
        }

    }

    /**
     * Request code for the CALL_PHONE permission. onRequestPermissionsResult tells it apart from
     * READ_CONTACTS_PERMISSION (100).
     */
    static final int CALL_PHONE_PERMISSION = 101;

    /**
     * Only an exactly empty field is rejected with a message; spaces alone pass through into the
     * tel: URI. Without the CALL_PHONE permission the method returns quietly.
     * onRequestPermissionsResult calls it again once the permission is granted.
     */
    final void callPhone() {
        if (phoneText.getText().toString().equalsIgnoreCase("")) {
            util.showMessageResource(R.string.messageEmptyPhoneNumber);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneText.getText().toString()));

            if (ContextCompat.checkSelfPermission(ItemDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            startActivity(intent);
        }
    }

    /**
     * Binds the item field rather than partyItem; onCreate passes the same object, so the two are
     * equal here. countGuests runs first so the invited and coming counts are current before they
     * are displayed.
     */
    private void bindBudgetView(PartyItem partyItem) {
        setContentView(R.layout.budgetitem_detail);
        bindCommonFields(item);

        party.countGuests();

        CostedItem costedItem = (CostedItem) item;

        estimatedTotalText = (EditText) findViewById(R.id.editTextEstimatedCostTotal);
        estimatedTotalText.setOnFocusChangeListener(util.getFocusChangeListener());

        estimatedPerAdultText = (EditText) findViewById(R.id.editTextEstimatedCostPerAdult);
        estimatedPerAdultText.setOnFocusChangeListener(util.getFocusChangeListener());

        estimatedPerKidText = (EditText) findViewById(R.id.editTextEstimatedCostPerKid);
        estimatedPerKidText.setOnFocusChangeListener(util.getFocusChangeListener());

        actualTotalText = (EditText) findViewById(R.id.editTextActualCostTotal);
        actualTotalText.setOnFocusChangeListener(util.getFocusChangeListener());

        actualPerAdultText = (EditText) findViewById(R.id.editTextActualCostPerAdult);
        actualPerAdultText.setOnFocusChangeListener(util.getFocusChangeListener());

        actualPerKidText = (EditText) findViewById(R.id.editTextActualCostPerKid);
        actualPerKidText.setOnFocusChangeListener(util.getFocusChangeListener());

        adultsInvitedView = (TextView) findViewById(R.id.textViewNumberOfAdultsInvited);
        adultsComingView = (TextView) findViewById(R.id.textViewNumberOfAdultsComing);
        kidsInvitedView = (TextView) findViewById(R.id.textViewNumberOfKidsInvited);
        kidsComingView = (TextView) findViewById(R.id.textViewNumberOfKidsComing);
        totalRadio = (RadioButton) findViewById(R.id.radioButtonTotal);
        perAdultRadio = (RadioButton) findViewById(R.id.radioButtonPerAdult);

        // The listeners are attached before setChecked, so they can run during binding when the
        // checked state changes.
        totalRadio.setOnCheckedChangeListener(new TotalRadioCheckedListener(this));
        perAdultRadio.setOnCheckedChangeListener(new PerPersonRadioCheckedListener(this));
        perAdultRadio.setChecked(costedItem.isCostPerPerson());
        totalRadio.setChecked(!costedItem.isCostPerPerson());

        // Total mode shows only the two totals and blanks the per-person boxes. Per-person mode
        // shows the four rates and fills each total from the party's guest counts. A computed
        // total of zero or less leaves its box empty.
        if (!costedItem.isCostPerPerson()) {
            estimatedTotalText.setText(AppUtils.formatShort(costedItem.getEstimatedTotal()));
            actualTotalText.setText(AppUtils.formatShort(costedItem.getActualTotal()));
            estimatedPerAdultText.setText("");
            estimatedPerKidText.setText("");
            actualPerAdultText.setText("");
            actualPerKidText.setText("");
        } else {
            estimatedTotalText.setText("");
            actualTotalText.setText("");
            estimatedPerAdultText.setText(AppUtils.formatShort(costedItem.getEstimatedPerAdult()));
            actualPerAdultText.setText(AppUtils.formatShort(costedItem.getActualPerAdult()));
            estimatedPerKidText.setText(AppUtils.formatShort(costedItem.getEstimatedPerKid()));
            actualPerKidText.setText(AppUtils.formatShort(costedItem.getActualPerKid()));

            double estimatedCost = costedItem.estimatedCost(party);
            if (estimatedCost > 0) {
                estimatedTotalText.setText(AppUtils.formatShort(estimatedCost));
            }

            double actualCost = costedItem.actualCost(party);
            if (actualCost > 0) {
                actualTotalText.setText(AppUtils.formatShort(actualCost));
            }
        }

        // A count is written as "x N" only when positive; a zero count leaves the layout's own
        // text in place.
        if (party.invitedAdults > 0) {
            adultsInvitedView.setText("x " + party.invitedAdults);
        }

        if (party.invitedKids > 0) {
            kidsInvitedView.setText("x " + party.invitedKids);
        }

        if (party.comingAdults > 0) {
            adultsComingView.setText("x " + party.comingAdults);
        }

        if (party.comingKids > 0) {
            kidsComingView.setText("x " + party.comingKids);
        }

        CostKeyListener keyListener = new CostKeyListener(this);
        estimatedPerAdultText.setOnKeyListener(keyListener);
        estimatedPerKidText.setOnKeyListener(keyListener);
        actualPerAdultText.setOnKeyListener(keyListener);
        actualPerKidText.setOnKeyListener(keyListener);
        estimatedTotalText.setOnKeyListener(keyListener);
        actualTotalText.setOnKeyListener(keyListener);

        // A view holds one focus listener, so these replace the util focus listeners set above on
        // the same six fields.
        CostFocusListener focusListener = new CostFocusListener(this);
        estimatedPerAdultText.setOnFocusChangeListener(focusListener);
        estimatedPerKidText.setOnFocusChangeListener(focusListener);
        actualPerAdultText.setOnFocusChangeListener(focusListener);
        actualPerKidText.setOnFocusChangeListener(focusListener);
        estimatedTotalText.setOnFocusChangeListener(focusListener);
        actualTotalText.setOnFocusChangeListener(focusListener);
    }

    static final int READ_CONTACTS_PERMISSION = 100;

    /**
     * ProgressDialog.show with these four arguments gives an indeterminate dialog that the user
     * cannot cancel. The contact load runs on a CallbackThread, and the callback receives the
     * dialog along with the activity.
     */
    final void importContact() {
        ProgressDialog progressDialog = ProgressDialog.show(this, "", util.getString(R.string.messageLoadingPleaseWait), true);
        String[] args = { "1" };
        CallbackThread cb = new CallbackThread(new ContactLoader(this, args), new ContactImportCallback(this, progressDialog));
        cb.start();
    }

    /**
     * The Yes listener is attached after its setChecked call, so the initial state does not
     * trigger it. The No and No-response listeners are attached after all three setChecked calls.
     */
    private void bindGuestView(PartyItem partyItem) {
        setContentView(R.layout.guestitem_detail);
        bindCommonFields(partyItem);
        GuestItem guest = (GuestItem) partyItem;

        phoneText = (EditText) findViewById(R.id.editTextPhone);
        phoneText.setText(guest.getPhone());
        emailText = (EditText) findViewById(R.id.editTextEmail);
        emailText.setText(guest.getEmail());

        adultsText = (EditText) findViewById(R.id.editTextNumberOfAdult);
        adultsText.setText(Integer.toString(guest.getAdults()));
        adultsText.setOnFocusChangeListener(util.getFocusChangeListener());

        kidsText = (EditText) findViewById(R.id.editTextNumberOfKids);
        kidsText.setText(Integer.toString(guest.getKids()));
        kidsText.setOnFocusChangeListener(util.getFocusChangeListener());

        yesButton = (RadioButton) findViewById(R.id.radioButtonYes);
        noButton = (RadioButton) findViewById(R.id.radioButtonNo);
        noResponseButton = (RadioButton) findViewById(R.id.radioButtonNoResponse);

        yesButton.setChecked(guest.getRsvp() == RsvpStatus.Yes);
        noButton.setChecked(guest.getRsvp() == RsvpStatus.No);
        // A guest with no stored RSVP shows as not yet replied.
        noResponseButton.setChecked(guest.getRsvp() == RsvpStatus.NotYetReplied || guest.getRsvp() == null);
        yesButton.setOnCheckedChangeListener(new YesCheckedListener(this));

        noButton.setOnCheckedChangeListener(new NoCheckedListener(this));
        noResponseButton.setOnCheckedChangeListener(new NoResponseCheckedListener(this));
        importButton = (ImageButton) findViewById(R.id.imageButtonImport);
        importButton.setOnClickListener(new ReadContactsPermissionClickListener(this));

        callButton = (ImageButton) findViewById(R.id.imageButtonCall);
        callButton.setOnClickListener(new CallPhonePermissionClickListener(this));
        sendButton = (ImageButton) findViewById( R.id.imageButtonSend);
        sendButton.setOnClickListener(new SendEmailClickListener(this));
    }

    /**
     * Each parseInt call takes a label from resources, the raw text and a fallback of 0. The unit
     * spinners map by position onto PartyItem.TimeUnit.values(), so position 2 becomes the third
     * TimeUnit constant.
     */
    final void saveActionFields() {
        saveCommonFields();

        ToDoItem action = (ToDoItem) item;
        action.setDueDateNumber(util.parseInt(util.getString(R.string.labelNumber), dueDateNumberText.getText().toString(), 0));
        action.setDueDateUnit(PartyItem.TimeUnit.values()[dueUnitSpinner.getSelectedItemPosition()]);

        action.setDurationNumber(util.parseInt(util.getString(R.string.labelNumber), durationNumberText.getText().toString(), 0));
        action.setDurationUnit(PartyItem.TimeUnit.values()[durationUnitSpinner.getSelectedItemPosition()]);

        action.setHelper(helperSpinner.getSelectedItem().toString());
    }

    final void saveGuestFields() {
        saveCommonFields();

        GuestItem guest = (GuestItem) item;
        guest.setEmail(emailText.getText().toString());
        guest.setPhone(phoneText.getText().toString());
        guest.setAdults(util.parseInt(util.getString(R.string.labelNumberOfAdults), adultsText.getText().toString(), 0));
        guest.setKids(util.parseInt(util.getString(R.string.labelNumberOfKids), kidsText.getText().toString(), 0));
        // The result is null only when none of the three buttons is checked.
        guest.setRsvp(yesButton.isChecked() ? RsvpStatus.Yes : noButton.isChecked() ? RsvpStatus.No : noResponseButton.isChecked() ? RsvpStatus.NotYetReplied : null);
    }

    /**
     * Shared by every bind method. The attached image is loaded only when the layout has an image
     * view and the item has a non-empty path. A bitmap that fails to load leaves the view
     * unchanged.
     */
    private void bindCommonFields(PartyItem partyItem) {
        itemNameText = (EditText) findViewById(R.id.editTextItem);
        noteText = (EditText) findViewById(R.id.editTextNote);
        attachedImageView = (ImageView) findViewById(R.id.imageViewAttachedImage);
        itemNameText.setText(partyItem.getName());
        noteText.setText(partyItem.getNote());
        if (attachedImageView != null && partyItem.getImagePath() != null && !partyItem.getImagePath().equalsIgnoreCase("")) {
            Bitmap bm = util.loadBitmap(partyItem.getImagePath());
            if (bm != null) {
                attachedImageView.setImageBitmap(bm);
            }
        }
    }

    /**
     * A missing dish type selects spinner position 0. saveMenuFields maps the position back
     * through Dish.DishType.values(). All three child lists are bound, so the dish screen shows
     * its linked actions, shopping items and guests.
     */
    private void bindMenuView(PartyItem partyItem) {
        setContentView(R.layout.menuitem_detail);
        bindCommonFields(partyItem);
        Dish dish = (Dish) partyItem;
        entryTypeSpinner = (Spinner) findViewById(R.id.spinnerTypeOfEntry);
        entryTypeSpinner.setSelection(dish.getDishType() != null ? dish.getDishType().ordinal() : 0);
        urlText = (EditText) findViewById(R.id.editTextUrl);
        urlText.setText(dish.getUrl());
        ((ImageButton) findViewById(R.id.imageButtonBrowser)).setOnClickListener(new SearchRecipeClickListener(this, dish));
        bindNewItemButton(dish, PartyItem.ItemType.Action);
        bindNewItemButton(dish, PartyItem.ItemType.Shopping);
        bindNewItemButton(dish, PartyItem.ItemType.Guest);
        storeBoughtCheck = (CheckBox) findViewById(R.id.checkBoxStoreBought);
        storeBoughtCheck.setChecked(dish.isInShoppingList());
        storeBoughtCheck.setOnClickListener(new ShoppingCheckListener(this, dish, partyItem));
    }

    /**
     * Name and note are trimmed before storing. A pending image is written under the internal
     * backup folder's images directory. The old image file is deleted only when the save returns a
     * non-empty path, so a failed save keeps the previous image.
     */
    private void saveCommonFields() {
        item.setName(itemNameText.getText().toString().trim());
        item.setNote(noteText.getText().toString().trim());

        if (attachedImageView != null && pendingBitmap != null) {
            String path = util.saveBitmap(pendingBitmap, BackupFiles.internalFolderPath + File.separator + "images");
            if (!path.equalsIgnoreCase("")) {
                FileHelper.deleteFile(item.getImagePath());
                item.setImagePath(path);
            }
        }
    }

    private void bindMiscView(PartyItem partyItem) {
        setContentView(R.layout.miscitem_detail);
        bindCommonFields(partyItem);

        MiscAttribute misc = (MiscAttribute) partyItem;
        typeSpinner = (Spinner) findViewById(R.id.spinnerType);
        setupTypeSpinner(misc);

        bindNewItemButton(misc, PartyItem.ItemType.Action);
        bindNewItemButton(misc, PartyItem.ItemType.Shopping);
        bindNewItemButton(misc, PartyItem.ItemType.Guest);
        editTypeButton = (ImageButton) findViewById(R.id.imageButtonEditType);
        editTypeButton.setOnClickListener(new TypeListClickListener(this));
    }

    /**
     * Created in onCreate; used only to write the party back to storage.
     */
    private ListStorage dataStore;

    /**
     * Writes the whole party through ListStorage under the party's name.
     */
    final void showPartyPicker() {
        dataStore.saveItemList(party.getName(), party, true, true);
    }

    /**
     * The shopping screen combines quantity, unit and store with the same for-entries/for-items
     * rows as the action screen. It also carries the image controls, which bindImageControls shows
     * or hides depending on fromPartyDetail.
     */
    private void bindShoppingView(final PartyItem partyItem) {
        setContentView(R.layout.shoppingitem_detail);
        bindCommonFields(partyItem);

        final ShoppingItem shopping = (ShoppingItem) partyItem;
        quantityText = (EditText) findViewById(R.id.editTextQuantity);
        quantityText.setOnFocusChangeListener(util.getFocusChangeListener());
        quantityText.setText(AppUtils.formatShort(shopping.getQuantity()));
        unitSpinner = (Spinner) findViewById(R.id.spinnerUnit);
        storeSpinner = (Spinner) findViewById(R.id.spinnerStore);
        editUnitButton = (ImageButton) findViewById(R.id.imageButtonEditUnit);
        editStoreButton = (ImageButton) findViewById(R.id.imageButtonEditStore);
        setupUnitSpinner(shopping);
        setupStoreSpinner(shopping);

        entriesText = (EditText) findViewById(R.id.editTextForEntries);
        entriesText.setText(shopping.getForEntries());
        itemsText = (EditText) findViewById(R.id.editTextForItems);
        itemsText.setText(shopping.getForItems());

        if (fromPartyDetail) {
            addEntryButton = (ImageButton) findViewById(R.id.imageButtonAddEntry);
            addItemButton = (ImageButton) findViewById(R.id.imageButtonAddItem);
            bindAddButton(itemType, addEntryButton, entriesText, true);
            bindAddButton(itemType, addItemButton, itemsText, false);
        } else {
            ((TextView) findViewById(R.id.textViewForEntries)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.linearLayoutAddForEntries)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.textViewForItems)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.linearLayoutAddForItems)).setVisibility(View.GONE);
        }

        editUnitButton.setOnClickListener(new UnitListClickListener(this));
        editStoreButton.setOnClickListener(new StoreListClickListener(this));
        bindImageControls(partyItem);
    }

    /**
     * The children are relinked before saveCommonFields on purpose. updateLinkedItems searches the
     * children for the dish's old stored name, and after the rename that name would already be
     * gone. True selects the entries side of each child, the side tied to dishes.
     */
    final void saveMenuFields() {
        Dish menu = (Dish) item;
        updateLinkedItems(true, menu.getItems(ItemType.Action), menu);
        updateLinkedItems(true, menu.getItems(ItemType.Shopping), menu);
        updateLinkedItems(true, menu.getItems(ItemType.Guest), menu);

        menu.setDishType(Dish.DishType.values()[this.entryTypeSpinner.getSelectedItemPosition()]);
        menu.setUrl(urlText.getText().toString().trim());
        saveCommonFields();
    }

    /**
     * Same ordering as saveMenuFields. False relinks the items side, the side tied to non-dish
     * parents.
     */
    final void saveMiscFields() {
        MiscAttribute misc = (MiscAttribute) item;
        updateLinkedItems(false, misc.getItems(ItemType.Action), misc);
        updateLinkedItems(false, misc.getItems(ItemType.Shopping), misc);
        updateLinkedItems(false, misc.getItems(ItemType.Guest), misc);
        misc.setType(this.typeSpinner.getSelectedItem().toString());
        saveCommonFields();
    }

    final void saveShoppingFields() {
        saveCommonFields();

        ShoppingItem shopping = (ShoppingItem) item;
        // An empty or invalid quantity falls back to 1.0, not 0.
        shopping.setQuantity(util.parseDouble(util.getString(R.string.labelQuantity), this.quantityText.getText().toString(), 1.0));
        shopping.setUnit(unitSpinner.getSelectedItem().toString());
        shopping.setStore(storeSpinner.getSelectedItem().toString());
    }

    /**
     * Shows the two choices in this order; ImageSourceListener receives the tapped index.
     */
    final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Action");
        builder.setItems(new String[]{"Select photo from gallery", "Capture photo from camera"}, new ImageSourceListener(this));
        builder.show();
    }

    /**
     * Without an output URI, Android's camera intent returns only a small thumbnail in the "data"
     * extra, which onActivityResult reads.
     */
    final void captureImage() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(imageCaptureIntent, captureImageRequest);
    }

    public void pickImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, pickImageRequest);
    }

    /**
     * Only the boxes of the checked mode are parsed, each falling back to 0.0. Values from the
     * other mode are left unchanged on the item. The first argument to parseDouble is a label
     * joined from string resources, for example estimated + cost + total.
     */
    protected void saveBudgetFields() {
        saveCommonFields();

        CostedItem costItem = (CostedItem) item;
        costItem.setCostPerPerson(perAdultRadio.isChecked());

        if (totalRadio.isChecked()) {
            costItem.setEstimatedTotal(util.parseDouble(util.getString(R.string.labelEstimated) + " " + util.getString(R.string.labelCost) + " " + util.getString(R.string.labelTotal),
                    estimatedTotalText.getText().toString(), 0.0));
            costItem.setActualTotal(util.parseDouble(util.getString(R.string.labelActual) + " " + util.getString(R.string.labelCost) + " " + util.getString(R.string.labelTotal),
                    actualTotalText.getText().toString(), 0.0));
        } else {
            costItem.setEstimatedPerAdult(util.parseDouble(util.getString(R.string.labelEstimated) + " " + util.getString(R.string.labelCost) + " " + util.getString(R.string.labelPerAdult),
                    estimatedPerAdultText.getText().toString(), 0.0));
            costItem.setActualPerAdult(util.parseDouble(util.getString(R.string.labelActual) + " " + util.getString(R.string.labelCost) + " " + util.getString(R.string.labelPerAdult),
                    actualPerAdultText.getText().toString(), 0.0));
            costItem.setEstimatedPerKid(util.parseDouble(util.getString(R.string.labelEstimated) + " " + util.getString(R.string.labelCost) + " " + util.getString(R.string.labelPerKid),
                    estimatedPerKidText.getText().toString(), 0.0));
            costItem.setActualPerKid(util.parseDouble(util.getString(R.string.labelActual) + " " + util.getString(R.string.labelCost) + " " + util.getString(R.string.labelPerKid),
                    actualPerKidText.getText().toString(), 0.0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result ends here, including a cancelled child editor, a cancelled picker or a
        // cancelled camera.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == pickImageRequest) {
            if (data != null) {
                // The picked image is decoded from its content URI. An IOException shows a message
                // and leaves pendingBitmap as it was.
                Uri selectedImage = data.getData();

                try {
                    pendingBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                    attachedImageView.setImageBitmap(pendingBitmap);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    util.showAppMessage("Failed to load image.");
                }
            }
        } else if (requestCode == captureImageRequest) {
            // Reads the camera's thumbnail from the "data" extra.
            pendingBitmap = (Bitmap) data.getExtras().get("data");
            attachedImageView.setImageBitmap(pendingBitmap);
        } else if (requestCode == 24) {
            // the returned value tells which attribute list was edited
            int index = app.handleResult(data);
            // The cases match the list numbers used with createAdapter: 2 store, 3 unit, 4 helper,
            // 5 type. The spinner is rebuilt so the edited entries appear and the item's value is
            // looked up again. Each cast assumes the current item is of the type that owns that
            // spinner.
            switch (index) {
                case 2:
                    setupStoreSpinner((ShoppingItem) this.item);
                    break;
                case 3:
                    setupUnitSpinner((ShoppingItem) this.item);
                    break;
                case 4:
                    setupHelperSpinner((ToDoItem) this.item);
                    break;
                case 5:
                    setupTypeSpinner((MiscAttribute) this.item);
                    break;
            }
        } else {
            // Any other code is the ordinal openItemEditor sent. For example, a shopping child
            // returns ItemType.Shopping.ordinal() and lands in the shopping list.
            addItemFromResult(PartyItem.ItemType.values()[requestCode], data);
        }
    }

    /**
     * The theme is applied before any bind method calls setContentView. Saved state, when present,
     * takes precedence over the launch extras, so a recreated screen reloads the party parcelled
     * by onSaveInstanceState.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        util = new AppUtils(this);
        super.onCreate(bundle);
        util.applyTheme(this);
        app = (MyPartyPlannerApplication) BaseApplication.getInstance();
        dataStore = new ListStorage(this);

        if (bundle == null) {
            if (getIntent() == null) {
                return;
            }

            bundle = getIntent().getExtras();
        }

        party = bundle.getParcelable("party");
		// Called for the three child types right after the party is unparcelled, before any item
		// is bound.
		party.linkAllItems(PartyItem.ItemType.Action);
		party.linkAllItems(PartyItem.ItemType.Shopping);
		party.linkAllItems(PartyItem.ItemType.Guest);
		fromPartyDetail = bundle.getBoolean("isFromPartyDetail");
		itemType = ItemType.values()[bundle.getInt("itemType")];
		index = bundle.getInt("index");

        // A negative index makes a fresh item of this type. It is not added to the party's list
        // here.
        if (index >= 0) {
            item = party.getItems(itemType).get(index);
        } else {
            item = app.createAttribute(itemType);
        }

        switch (itemType) {
            case Action:
                bindActionView(item);
                break;
            case Budget:
                bindBudgetView(item);
                break;
            case Guest:
                bindGuestView(item);
                break;
            case Menu:
                bindMenuView(item);
                break;
            case Shopping:
                bindShoppingView(item);
                break;
            case Misc:
                bindMiscView(item);
                break;
        }

        util.applyBackground(this);
        doneButton = (Button) findViewById(R.id.ButtonDone);
        cancelButton = (Button) findViewById(R.id.ButtonCancel);
        SaveItemClickListener saveListener = new SaveItemClickListener(this);
        CancelClickListener cancelListener = new CancelClickListener(this);
        // Only Action uses a localized label; every other type shows its enum name as is.
        String itemTypeName = itemType.name().equalsIgnoreCase("Action") ? util.getString(R.string.labelAction) : itemType.name();

        // On these versions the labels and listeners are swapped: the view with id ButtonDone
        // cancels and ButtonCancel saves, so Done and Cancel trade places on screen.
        if (AppUtils.isAtLeastIceCreamSandwich()) {
            doneButton.setText(R.string.labelCancel);
            cancelButton.setText(R.string.labelDone);
            doneButton.setOnClickListener(cancelListener);
            cancelButton.setOnClickListener(saveListener);
        } else {
            doneButton.setOnClickListener(saveListener);
            cancelButton.setOnClickListener(cancelListener);
        }

        // Registers this activity on the application object as the receiver of attribute-change
        // callbacks.
        app.attributeChangeCallback = new ItemDetailUpdater(this);
        app.updateActionBar(this, party.getName(), itemTypeName, R.mipmap.mypartyplanner, false);

        // The keyboard is hidden only for an item that already has a name. A new, unnamed item
        // keeps the keyboard up.
        if (!itemNameText.getText().toString().equalsIgnoreCase("")) {
            util.hideSoftInput(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == READ_CONTACTS_PERMISSION) {
            // Each request asks for one permission, so only the first result is read. An
            // interrupted request gives no result and counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                importContact();
            } else {
                util.showAppMessage("You cannot import contact until you grant the permission.");
            }
        } else if (requestCode == CALL_PHONE_PERMISSION) {
            // A grant retries callPhone, which reads the phone field again at that point.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                util.showAppMessage("You cannot make a call from this app until you grant the permission.");
            }
        }
    }

    /**
     * Writes the same four keys onCreate reads from the launch extras. The party carries only what
     * has already been written into its items. Text still sitting in the widgets is not part of
     * the parcel, and for a new item (index -1) onCreate builds a fresh one again after
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("index", index);
        outState.putInt("itemType", itemType.ordinal());
        outState.putBoolean("isFromPartyDetail", fromPartyDetail);
        outState.putParcelable("party", party);
        super.onSaveInstanceState(outState);
    }
}
