/*
 * Shows one party event in a tabbed pager and lets the user add, copy and email its items.
 * onCreate takes the event name from the "listName" extra or, failing that, from the saved
 * selected-file preference. It loads the event through ListStorage, links its Action, Shopping and
 * Guest items, and builds a home tab plus one tab per page flagged visible. tabTypes runs parallel
 * to the tabs shifted by one, so tab position p maps to tabTypes.get(p - 1) and the home tab at
 * position 0 has no type. An OK result from another screen reloads the event and calls every
 * registered refresh listener; back press saves home-page edits first.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BackupFiles;
import com.solsazo.common.BaseApplication;
import com.solsazo.common.CalendarDate;
import com.solsazo.common.CancelCallback;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

public class PartyDetailActivity extends AppCompatActivity {
	public ListStorage dataStore;
	public Party event;
	AppUtils helper;
	MyPartyPlannerApplication app;
	private TabLayout tabLayout;
	ViewPager pager;
	private PartyPagerAdapter pagerAdapter;
	/**
	 * Item type of each non-home tab in tab order; it is filled in onCreate alongside the tabs, so
	 * index i belongs to tab position i + 1.
	 */
	ArrayList<PartyItem.ItemType> tabTypes = new ArrayList<PartyItem.ItemType>();

	/**
	 * Emails one list of the event with the event name as subject and an empty attachment path: a
	 * bracketed label line, each item's describe text, then a blank line. For example, label Guest
	 * with two guests gives "[Guest]\n", both descriptions, then "\n"; a null or empty list still
	 * sends the label line alone.
	 */
	private void sendItemsByType(int labelId, PartyItem.ItemType listType) {
		StringBuilder builder = new StringBuilder();

		builder.append("[" + helper.getString(labelId) + "]\n");
		ArrayList<PartyItem> items = event.getItems(listType);

		if (items != null && items.size() > 0) {
			for (PartyItem partyItem : items) {
				builder.append(partyItem.describe(helper, event));
			}
		}
		builder.append("\n");

		helper.sendEmail(null, event.getName(), builder.toString(), "");
	}

	/**
	 * Adds to the event each dish item of the given type whose trimmed name matches no event item
	 * ignoring case, so "Salt " and "salt" count as one. A new item is made by app.createAttribute
	 * and filled by copyFrom, and Action and Shopping copies get their check cleared. Existing
	 * matches are left untouched, and a dish with no items of that type changes nothing.
	 */
	final void mergeItems(Dish dish, Party event, PartyItem.ItemType itemType) {
		// Merge the dish's items of the given type into the event's list
		if (!dish.getItems(itemType).isEmpty()) {
			// load the list of items from the event
			ArrayList<PartyItem> items = event.getItems(itemType);

			for (PartyItem partyItem : dish.getItems(itemType)) {
				// for each item of the dish, check if the item already exists in the event's list
				boolean exists = false;
				for (PartyItem item : items) {
					// compare the item names
					if (partyItem.getName().trim().equalsIgnoreCase(item.getName().trim())) {
						// matched item found, treat the item as exists
						exists = true;
						break;
					}
				}
				if (!exists) {
					// item not found in the event's list, create a new item copied from it
					PartyItem item = app.createAttribute(itemType);
					item.copyFrom(partyItem);
					switch (itemType) {
						case Action:
							((ToDoItem)item).setChecked(false);
							break;
						case Shopping:
							((ShoppingItem)item).setChecked(false);
							break;
						default:
							break;
					}
					items.add(item);
				}
			}
		}
	}

	/**
	 * Request code 22 is the one onActivityResult checks to recreate this screen.
	 */
	private void openSettings() {
		Intent intent = new Intent(getBaseContext(), PreferencesActivity.class);
		startActivityForResult(intent, 22);
	}

	/**
	 * The subtitle is the long date-time, or empty when the event has no date.
	 */
	public void updateTitle() {
		String subText = "";
		if (event.getDateTime() != null) {
			subText = CalendarDate.format(CalendarDate.DateFormatStyle.LongDateTime, event.getDateTime());
		}
		app.updateActionBar(this, event.getName(), subText, R.mipmap.mypartyplanner, true);
	}

	/**
	 * Stays null until the first registration, which is why onActivityResult checks it before
	 * notifying.
	 */
	protected ArrayList<CancelCallback> refreshListeners = null;
	public void addRefreshListener(CancelCallback listener) {
		if (refreshListeners == null) {
			refreshListeners = new ArrayList<CancelCallback>();
		}
		refreshListeners.add(listener);
	}

	/**
	 * Offers every item of the given type in a multi-choice dialog with none preselected, since a
	 * new boolean array is all false; the items and type go to CopyItemsListener.
	 */
	protected void copyItemsToEvent(PartyItem.ItemType listType) {
		final ArrayList<PartyItem> items = event.getItems(listType);
		CharSequence[] itemsArray = new CharSequence[items.size()];
		boolean[] selectArray = new boolean[items.size()];
		for(int i = 0; i < items.size(); i++) {
			itemsArray[i] = items.get(i).getName();
		}
		helper.showMultiChoiceDialog(R.string.titleSelectItemsForMassCopy, itemsArray, selectArray, null,
				R.string.labelCopyToEvent, R.string.labelCancel,
				new CopyItemsListener(this, items, listType),
				new PartyDetailDialogListener(this));
	}

	public void refreshEvent() {
		dataStore.saveItemList(event.getName(), event, true, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		helper.hideSoftInputAlways(this);

		// Coming back from settings rebuilds the activity on Honeycomb and later, whatever the
		// result code; the reload below still depends on RESULT_OK.
		if (requestCode == 22 && AppUtils.isAtLeastHoneycomb()) {
			recreate();
		}
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		// The reload relinks in the same order as onCreate, then each refresh listener's onCancel
		// is called so listeners can react to the new data.
		dataStore.loadItemList(event.getName(), event);
		event.linkAllItems(PartyItem.ItemType.Action);
		event.linkAllItems(PartyItem.ItemType.Shopping);
		event.linkAllItems(PartyItem.ItemType.Guest);

		if (refreshListeners != null && refreshListeners.size() > 0) {
			for (CancelCallback w : refreshListeners) {
				w.onCancel();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The first fragment known to the manager is taken as the home page, and the event is
		// written only when its saveChanges reports true.
		Fragment f = (Fragment) getSupportFragmentManager().getFragments().get(0);
		if (f != null && f instanceof PartyDetailHomeFragment) {
			if(((PartyDetailHomeFragment)f).saveChanges()) {
				refreshEvent();
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// helper exists before super.onCreate so it is ready for applyTheme, which runs before
		// setContentView.
		helper = new AppUtils(this);
		super.onCreate(savedInstanceState);
		helper.applyTheme(this);
		setContentView(R.layout.party_detail);

		boolean fireChanged = false;

		app = (MyPartyPlannerApplication) BaseApplication.getInstance();
		dataStore = new ListStorage(this);

		Bundle extras;
		String fileName = "";
		if (getIntent() != null) {
			extras = getIntent().getExtras();
			// An explicit listName sets fireChanged, which makes the pager start on page 1 instead
			// of the home page.
			if (extras != null && extras.containsKey("listName")) {
				fileName = extras.getString("listName");
				fireChanged = true;
			}
		}

		if (fileName == null || fileName.isEmpty()) {
			fileName = helper.getPreferences().getString(PreferencesActivity.selectedFileNameKey, "");
		}

		event = new Party(fileName);

		dataStore.loadItemList(fileName, event);
		event.linkAllItems(PartyItem.ItemType.Action);
		event.linkAllItems(PartyItem.ItemType.Shopping);
		event.linkAllItems(PartyItem.ItemType.Guest);

		updateTitle();

		tabLayout = (TabLayout)findViewById(R.id.partyDetailTabLayout);
		TabLayout.Tab homeTab = tabLayout.newTab();
		homeTab.setIcon(R.drawable.home);
		tabLayout.addTab(homeTab);

		ArrayList<Fragment> tabFragments = new ArrayList<>();
		// tabIcons, tabItemTypes and fragments are parallel arrays in page-flag order: Action,
		// Guest, Menu, Shopping, Budget, Misc.
		int[] tabIcons = new int[]{R.drawable.add_todo, R.drawable.add_guest, R.drawable.add_menu,
				R.drawable.add_shopping, R.drawable.add_budget, R.drawable.add_misc};
		PartyItem.ItemType[] tabItemTypes = new PartyItem.ItemType[]{
				PartyItem.ItemType.Action, PartyItem.ItemType.Guest, PartyItem.ItemType.Menu,
				PartyItem.ItemType.Shopping, PartyItem.ItemType.Budget, PartyItem.ItemType.Misc};
		Fragment[] fragments = new Fragment[] {
				new ActionListFragment(), new GuestFragment(), new PartyDetailMenuFragment(),
				new ShoppingFragment(), new BudgetFragment(), new MiscFragment()};

		// one "1"/"0" flag per page, all pages shown by default
		String visiblePages = event.getVisiblePages();
		if (visiblePages == null || visiblePages.isEmpty()) {
			visiblePages = "111111";
		}
		// Each '1' at position i adds icon, fragment and type i; for example, "101000" yields
		// home, Action and Menu tabs with tabTypes [Action, Menu].
		for(int i = 0; i < 6; i++) {
			if (visiblePages.substring(i, i + 1).equalsIgnoreCase("1")) {
				TabLayout.Tab tab = tabLayout.newTab();
				tab.setIcon(tabIcons[i]);
				tabLayout.addTab(tab);
				tabFragments.add(fragments[i]);
				tabTypes.add(tabItemTypes[i]);
			}
		}

		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		if (helper.isLightTheme()) {
			tabLayout.setBackgroundColor(getResources().getColor(android.R.color.background_light));
		}

		pager = (ViewPager) findViewById(R.id.partyDetailPager);
		// An offscreen limit of tab count minus one keeps every page alive while swiping.
		pager.setOffscreenPageLimit(tabLayout.getTabCount() - 1);
		pagerAdapter = new PartyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), tabFragments);
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new PartyTabListener(this));

		if(fireChanged) {
			pager.setCurrentItem(1);
		}

		helper.hideSoftInput(this);
		helper.loadAds(this);
		helper.disableMenuKey();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.partydetail_options, menu);
		// The lite build empties the send submenu, and choosing send there shows the purchase
		// prompt instead.
		if (helper.isLiteVersion()) {
			menu.findItem(R.id.sendEvent).getSubMenu().clear();
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		// Position 0 is the home tab, so type lookups subtract one; onPrepareOptionsMenu hides add
		// and mass copy at position 0, which keeps tabIndex - 1 from going negative.
		int tabIndex = tabLayout.getSelectedTabPosition();
		PartyItem.ItemType listType;

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == R.id.add) {
			pager.setCurrentItem(tabIndex);
			Fragment f = (Fragment) getSupportFragmentManager().getFragments().get(tabIndex);
			if (f != null) {
				((ItemListFragment) f).addItem(tabTypes.get(tabIndex - 1));
			}
		} else if (item.getItemId() == R.id.sendEvent) {
			if (helper.isLiteVersion()) {
				helper.showChangeLog(R.raw.purchaseprompt);
				return true;
			}
		} else if (item.getItemId() == R.id.sendEventAll) {
			// Full summary: name, optional date and location, guest summary and budget total, then
			// each category in brackets with its items' descriptions; a category stored as
			// "Action" gets the localized label.
			StringBuilder builder = new StringBuilder();

			builder.append(event.getName() + "\n");

			if (event.getDateTime() != null) {
				builder.append(helper.getString(R.string.labelDateTime) + ":\n\t" + CalendarDate.format(CalendarDate.DateFormatStyle.LongDateTime, event.getDateTime()) + "\n");
			}

			if (event.getLocation() != null) {
				builder.append(helper.getString(R.string.labelLocation) + ":\n\t" + event.getLocation() + "\n");
			}

			builder.append(helper.getString(R.string.labelWho) + ":\n\t" + event.getGuestSummary(helper, true) + "\n");
			builder.append(helper.getString(R.string.labelCost) + ":\n\t" + event.getBudgetTotalText(helper) + "\n");
			builder.append("\n");

			if (event.getCategories() != null && event.getCategories().size() > 0) {
				for (Category subCat : event.getCategories()) {
					builder.append("[" + (subCat.getName().equalsIgnoreCase("Action") ? helper.getString(R.string.labelAction) : subCat.getName()) + "]\n");

					if (subCat.getItems() != null && subCat.getItems().size() > 0) {
						for (PartyItem partyItem : subCat.getItems()) {
							builder.append(partyItem.describe(helper, event));
						}
					}

					builder.append("\n");
				}

				// Mail goes out only when the event has categories, with the event's xml file in
				// the internal folder as the attachment.
				String filePath = BackupFiles.internalFolderPath;
				filePath += event.getName() + ".xml";
				helper.sendEmail(null, event.getName(), builder.toString(), filePath);
			}
		} else if (item.getItemId() == R.id.sendEventAction) {
			listType = PartyItem.ItemType.Action;
			sendItemsByType(R.string.labelAction, listType);
		} else if (item.getItemId() == R.id.sendEventGuest) {
			listType = PartyItem.ItemType.Guest;
			sendItemsByType(R.string.labelGuest, listType);
		} else if (item.getItemId() == R.id.sendEventMenu) {
			listType = PartyItem.ItemType.Menu;
			sendItemsByType(R.string.labelMenu, listType);
		} else if (item.getItemId() == R.id.sendEventShopping) {
			listType = PartyItem.ItemType.Shopping;
			sendItemsByType(R.string.labelShopping, listType);
		} else if (item.getItemId() == R.id.sendEventBudget) {
			listType = PartyItem.ItemType.Budget;
			sendItemsByType(R.string.labelBudget, listType);
		} else if (item.getItemId() == R.id.sendMisc) {
			listType = PartyItem.ItemType.Misc;
			sendItemsByType(R.string.labelMisc, listType);
		} else if (item.getItemId() == R.id.massCopy) {
			copyItemsToEvent(tabTypes.get(tabIndex - 1));
			return true;
		} else if (item.getItemId() == R.id.settings) {
			openSettings();
			return true;
		} else if (item.getItemId() == R.id.about) {
			helper.showAboutDialog();
			return true;
		} else if (item.getItemId() == R.id.help) {
			helper.showChangeLog(R.raw.help);
			return true;
		} else if (item.getItemId() == R.id.releaseNotes) {
			helper.showChangeLog(R.raw.releasenotes);
			return true;
		} else {
			return false;
		}

		return true;
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Action-only entries show just on an Action tab, and shopping hide and sort just on a
		// Shopping tab; the tabIndex > 0 test short-circuits before tabTypes.get, so the home tab
		// never indexes -1.
		int tabIndex = tabLayout.getSelectedTabPosition();
		MenuItem itemAdd = menu.findItem(R.id.hideAction);
		MenuItem itemStartTime = menu.findItem(R.id.changeStartTime);
		MenuItem itemSetReminder = menu.findItem(R.id.setReminder);
		itemAdd.setVisible(tabIndex > 0 && tabTypes.get(tabIndex - 1) == PartyItem.ItemType.Action);
		itemStartTime.setVisible(itemAdd.isVisible());
		itemSetReminder.setVisible(itemAdd.isVisible());
		itemAdd = menu.findItem(R.id.hideShopping);
		MenuItem itemSort = menu.findItem(R.id.sortShopping);
		itemAdd.setVisible(tabIndex > 0 && tabTypes.get(tabIndex - 1) == PartyItem.ItemType.Shopping);
		itemSort.setVisible(itemAdd.isVisible());
		itemSort.setChecked(helper.getPreferences().getBoolean(PreferencesActivity.sortShoppingItemsByStoresKey, false));
		itemAdd = menu.findItem(R.id.add);
		itemAdd.setVisible(tabIndex > 0);
		itemAdd = menu.findItem(R.id.massCopy);
		itemAdd.setVisible(tabIndex > 0);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
