/*
 * Activity that edits the list of named AttributeItem entries for one attribute type. The list and
 * type come from the saved state or, on a fresh start, from the launching intent's extras, and are
 * shown in a ListView through AttributeAdapter. The add button and the EditText's key listener are
 * wired to helper listener classes, and a long press offers Edit, through dialog 1 and
 * AttributeRenameListener, or Delete, through a confirm prompt and AttributeRemoveListener. On
 * finish the list and type are put back on the intent with RESULT_OK, so the caller receives the
 * edited list.
 */
package com.solsazo.mypartyplanner;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BaseApplication;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

public class AttributeList extends AppCompatActivity {
    ArrayList<AttributeItem> attributes;
    int attributeType;
    AttributeItem selectedAttribute;
    AttributeAdapter adapter;
    ListStorage storage;
    AppUtils helper;
    MyPartyPlannerApplication application;

    /** Called when the activity is first created. */
    @Override
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState) {
        helper = new AppUtils(this);
        super.onCreate(savedInstanceState);
        // The theme is applied before any layout is set below.
        helper.applyTheme(this);
        application = (MyPartyPlannerApplication) BaseApplication.getInstance();

        // On a fresh start the state is read from the intent extras; with no intent the method
        // stops here and every later field stays null.
        if(savedInstanceState == null) {
            if(getIntent() == null)
                return;
            savedInstanceState = getIntent().getExtras();
        }

        // These keys match the ones written by onSaveInstanceState and finish, so one path reads
        // either a restored state or the caller's extras.
        attributes = savedInstanceState.getParcelableArrayList("attributes");
        attributeType = savedInstanceState.getInt("attributeType");
        // The title names the list, so it is set once attributeType is known.
        application.updateActionBar(this, helper.getString(R.string.labelEdit) + " "  +
                AttributeItem.categoryLabel(attributeType, helper), "", R.mipmap.mypartyplanner, 1 == 1);

        storage = new ListStorage(this);
        setContentView(R.layout.attribute_list);
        helper.applyBackground(this);

        // listView and editText are the private fields declared at the end of the class.
        listView = (ListView) findViewById(R.id.attributeListView);
        editText = (EditText) findViewById(R.id.attributeEditText);

        helper.hideSoftInput(this);

        adapter = new AttributeAdapter(this, R.layout.attribute, attributes);
        listView.setAdapter(adapter);

        Button addButton = (Button) findViewById(R.id.addButton);
        addButton.setOnClickListener(new AttributeListClickListener(this));

        editText.setOnKeyListener(new AttributeListKeyListener(this));
        registerForContextMenu(listView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
    		ContextMenu.ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);

	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        AttributeItem item = attributes.get(info.position);

        // Only entries with a non-empty name get Edit (id 1) and Delete (id 2); for an empty name
        // no items are added.
        if(!item.getName().equalsIgnoreCase("")) {
            menu.add(0, 1, 0, helper.getString(R.string.labelEdit));
            menu.add(0, 2, 0, helper.getString(R.string.labelDelete));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        super.onContextItemSelected(item);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = info.position;

        if(position >= 0) {
            // Edit keeps the entry in selectedAttribute before opening dialog 1, because
            // onPrepareDialog reads it to fill the edit box.
            if(item.getItemId() == 1) {
                selectedAttribute = attributes.get(position);
                showDialog(1);
                return true;
            }
            else if(item.getItemId() == 2) {
                // The position is handed to AttributeRemoveListener, so the entry is removed only
                // after the user confirms.
                helper.showDeleteConfirm(helper.getString(R.string.labelDelete), attributes.get(position).getName(), new AttributeRemoveListener(this, position));
                return true;
            }
        }

        // Unknown ids and negative positions also return true, so the event is always treated as
        // handled.
        return true;
    }

    /**
     * Adds the EditText's text as a new entry: empty text shows a prompt and adds nothing; on
     * success the box is cleared and the adapter redrawn.
     */
    final void addAttribute() {
        if(editText.getText().toString().equals("")) {
            helper.showMessageResource(R.string.messageEnterNameOnLeft);
            return;
        }

        // Names match without case: with "Red" listed, typing "red" returns here with no message
        // and leaves the text in the box.
        for(AttributeItem item : attributes) {
            if(item.getName().equalsIgnoreCase(editText.getText().toString()))
                return;
        }

        AttributeItem item = null;

        // Types 1 to 5 build a new AttributeItem from the text.
        if(attributeType == 1
		|| attributeType == 2
		|| attributeType == 3
                   || attributeType == 4
                  || attributeType == 5) {
            item = new AttributeItem(editText.getText().toString());
        }
        else
            item = null;

        attributes.add(item);
        editText.setText("");
        adapter.notifyDataSetChanged();
    }

    /**
     * Every close, including Back and the action-bar home button, goes through here, so the caller
     * always gets the current list with RESULT_OK.
     */
    @Override
    public void finish() {
        Intent intent = getIntent();
        Bundle objBundle = new Bundle();
        objBundle.putParcelableArrayList("attributes", attributes);
        objBundle.putInt("attributeType", attributeType);
        intent.putExtras(objBundle);
        setResult(RESULT_OK, intent);

        super.finish();
    }

    /**
     * Only id 1 gets a dialog, an edit box from simple_edit with OK and Cancel; any other id
     * returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder;

		switch(id) {
            case 1:
                LayoutInflater factory = LayoutInflater.from(this);
			    final View textEntryView = factory.inflate(R.layout.simple_edit, null);
			    builder = new AlertDialog.Builder(this);
			    builder.setTitle(R.string.labelEdit);
			    builder.setView(textEntryView);

			    dialog = builder.create();
			    ((AlertDialog) dialog).setButton(DialogInterface.BUTTON_POSITIVE, helper.getString(R.string.labelOK),
					    new AttributeRenameListener(this));
			    ((AlertDialog) dialog).setButton(DialogInterface.BUTTON_NEGATIVE, helper.getString(R.string.labelCancel),
					    new AttributeCancelListener(this));
			 break;
		 }

		return dialog;
	}

    /**
     * Runs each time the dialog is shown, so the box shows the name of the entry chosen last; this
     * local editText is the dialog's, not the activity's field.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 1:
                EditText editText = (EditText) ((AlertDialog) dialog).findViewById(R.id.simpleEditText);
                if(selectedAttribute == null) return;
                editText.setText(selectedAttribute.getName());
                break;
            default:
                break;
        }
	}

    /**
     * Saves the same two keys onCreate reads, so a recreated activity keeps additions not yet
     * returned to the caller.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("attributes", attributes);
        outState.putInt("attributeType", attributeType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts as Back, which ends in finish and returns the list.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private ListView listView;
    private EditText editText;
}
