/*
 * Handles the button that links a menu or misc item to other party items. onClick first saves an
 * unnamed item: it saves the form fields, appends the activity's item to the Menu or Misc list and
 * shows the party picker. It then builds a pick list of the child type's items, keeping only
 * guests with RSVP Yes and unchecked to-do or shopping items. A non-empty list opens a
 * multi-choice dialog with the linked items pre-checked. An empty list shows an RSVP prompt if
 * guests were dropped, and otherwise opens the editor for a new item.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

class NewItemClickListener
    implements
    View.OnClickListener
{

    final ItemDetailActivity activity;
    final PartyItem          item;
    final boolean            isMenu;
    final PartyItem.ItemType itemType;


    NewItemClickListener(ItemDetailActivity activity, PartyItem item,
                         boolean isMenu, PartyItem.ItemType itemType)
    {
        this.activity = activity;
        this.item = item;
        this.isMenu = isMenu;
        this.itemType = itemType;
    }


    /**
     * Filters the party's items of the child type into sourceList and picks one of three outcomes:
     * the choice dialog, the RSVP prompt, or a new-item editor.
     */
    private void showExistingItemsDialog(final PartyItem child,
                                         final PartyItem.ItemType childItemType)
    {
        ArrayList<PartyItem> partyItems = activity.party
                .getItems(childItemType);
        ArrayList<PartyItem> sourceList = new ArrayList<PartyItem>();
        boolean excludeUnconfirmed = false;

        for (PartyItem item : partyItems)
        {
            // Guests are kept only when their RSVP is Yes. Any dropped guest sets
            // excludeUnconfirmed, which later selects the RSVP prompt over opening a new editor.
            if (childItemType == PartyItem.ItemType.Guest)
            {
                GuestItem g = (GuestItem) item;
                if (g.getRsvp() != GuestItem.RsvpStatus.Yes)
                {
                    excludeUnconfirmed = true;
                    continue;
                }
            }
            //now exclude completed items
            else if (childItemType == PartyItem.ItemType.Action ?
                    ((ToDoItem) item).isChecked() :
                    ((ShoppingItem) item).isChecked()
               )
                continue;

            sourceList.add(item);
        }

        // For example, three guests with none marked Yes leave sourceList empty with
        // excludeUnconfirmed true, so the RSVP prompt is shown.
        if (sourceList.size() > 0)
        {
            // itemNames and checkedFlags are parallel to sourceList, so dialog position i refers
            // to sourceList.get(i) in both listeners.
            CharSequence[] itemNames = new CharSequence[sourceList.size()];
            boolean[] checkedFlags = new boolean[sourceList.size()];
            for (int i = 0; i < sourceList.size(); i++)
            {
                itemNames[i] = sourceList.get(i).getName();
                // Pre-checks items already linked to the child: for-entries of a dish, else for-items.
                if (sourceList.get(i).containsName(isMenu, child.getName()))
                    checkedFlags[i] = true;
            }

            // Three buttons are passed, in the order OK, New and Cancel, along with a handler for
            // unchecking, a save handler, a new-item handler and a cancel handler.
            activity.util
                    .showMultiChoiceDialog(
                                           R.string.labelSelectFromExistingItems,
                                           itemNames,
                                           checkedFlags,
                                           new MenuItemUncheckListener(this,
                                                                       childItemType,
                                                                       sourceList),
                                           R.string.labelOK,
                                           R.string.labelNew,
                                           R.string.labelCancel,
                                           new SelectedItemsSaveListener(this,
                                                                         child,
                                                                         childItemType,
                                                                         sourceList),
                                           new ItemSelectOkListener(this,
                                                                    childItemType),
                                           new ItemSelectCancelListener(this));

        }
        else if (excludeUnconfirmed)
        {
            activity.util.showMessageResource(R.string.messageRSVPPrompt);
        }
        else
            activity.openItemEditor(-1, childItemType);
    }


    @Override
    public void onClick(View v)
    {
        //save first
        if (this.item.getName() == null
                || this.item.getName().equalsIgnoreCase(""))
        {
            // Only an item with no name yet is saved first; the name is read from the form and
            // trimmed, and a blank result makes the click do nothing.
            String itemName = this.activity.itemNameText.getText().toString()
                    .trim();
            if (itemName == null || itemName.equalsIgnoreCase(""))
                return;

            // isMenu chooses between the Menu and Misc lists and their matching field-saving
            // methods.
            if (isMenu)
            {
                this.activity.saveMenuFields();
                this.activity.party.getItems(PartyItem.ItemType.Menu).add(
                                                                           this.activity.item);
                // index becomes the appended item's position, which is size minus 1: a list that
                // grows from 4 to 5 items gives index 4.
                this.activity.index = this.activity.party
                        .getItems(PartyItem.ItemType.Menu).size() - 1;
            }
            else
            {
                this.activity.saveMiscFields();
                this.activity.party.getItems(PartyItem.ItemType.Misc).add(
                                                                           this.activity.item);
                this.activity.index = this.activity.party
                        .getItems(PartyItem.ItemType.Misc).size() - 1;
            }

            // The party picker is shown after saving, and the existing-items dialog below is shown
            // in either case.
            this.activity.showPartyPicker();
        }

        //open existing items dialog
        showExistingItemsDialog(this.item, this.itemType);
    }
}
