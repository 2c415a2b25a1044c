/*
 * Settings screen that loads the preference layout, then binds the theme list and the color and
 * text-size preferences to their defaults. The six list and item color entries are enabled only
 * while a custom theme is active. The static key strings name stored preferences that other
 * screens read, such as showBoughtItemsKey in the shopping adapter.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;

import com.solsazo.common.SettingsActivity;
import com.solsazo.mypartyplannerlite.R;

public class PreferencesActivity extends SettingsActivity
{
	/**
	 * Keys under which each setting is stored; changing a string means values already saved under
	 * the old key are no longer read.
	 */
	public static String listBackgroundColorKey = "listBackgroundColorPref", 
			listTextColorKey = "listTextColorPref", 
			itemBackgroundColorKey = "itemBackgroundColorPref", 
			itemTextColorKey = "itemTextColorPref", 
			rightSideTextColorKey = "rightSideTextColorPref", 
			underItemTextColorKey = "underItemTextColorPref", 
			overdueBackgroundColorKey = "overdueBackgroundColorPref",
			overdueTextColorKey =  "overdueTextColorPref", 
			checkedBackgroundColorKey = "checkedBackgroundColorPref", 
			checkedTextColorKey =  "checkedTextColorPref",
			itemTextSizeKey = "itemTextSizePref",
			rightSideTextSizeKey = "rightSideTextSizePref",
			underItemTextSizeKey = "underItemTextSizePref",
			selectedFileNameKey = "selectedFileName",
			showCompletedToDoKey = "showCompletedToDoPref",
			showBoughtItemsKey = "showBoughtItemsPref",
			sortShoppingItemsByStoresKey = "sortShoppingItemsByStoresPref",
			notificationBarTextColorKey = "notificationBarTextColorPref",
			ringtoneKey = "ringtonePref",
			reminderSoundKey = "reminderSoundPref",
			reminderVibrateKey = "reminderVibratePref";


	@Override
	public void onBackPressed() {
		// Sets RESULT_OK with the launching intent before finishing, so the caller gets a result
		// when the screen is closed with Back.
		this.setResult(RESULT_OK, this.getIntent());
		super.onBackPressed();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        
        // Loaded before the bind and enable calls below, which address entries by these keys.
        addPreferencesFromResource(R.xml.preference);

        this.bindListPreference(THEME_PREF_KEY, CUSTOM_THEME_TITLE, true);
        // Read after the theme list is bound; when false, the six color entries below are
        // disabled.
        boolean isCustom = this.helper.isCustomTheme();
        
        // Only these six depend on the custom theme; the overdue, checked and notification colors
        // are not switched here.
        this.setPreferenceEnabled(itemBackgroundColorKey, isCustom);
        this.setPreferenceEnabled(itemTextColorKey, isCustom);
        this.setPreferenceEnabled(listBackgroundColorKey, isCustom);
        this.setPreferenceEnabled(listTextColorKey, isCustom);
        this.setPreferenceEnabled(rightSideTextColorKey, isCustom);
        this.setPreferenceEnabled(underItemTextColorKey, isCustom);
        
        // Each color entry gets a default color resource, e.g. right-side and under-item text fall
        // back to lighter_text.
        super.bindColorPreference(listBackgroundColorKey, R.color.group_background);
        this.bindColorPreference(listTextColorKey, R.color.normal_text);
        this.bindColorPreference(itemBackgroundColorKey, R.color.group_background);
        this.bindColorPreference(itemTextColorKey, R.color.normal_text);
        this.bindColorPreference(rightSideTextColorKey, R.color.lighter_text);
        this.bindColorPreference(underItemTextColorKey, R.color.lighter_text);
        this.bindColorPreference(overdueBackgroundColorKey, R.color.group_background);
        this.bindColorPreference(overdueTextColorKey, R.color.normal_text);
        this.bindColorPreference(checkedBackgroundColorKey, R.color.group_background);
        this.bindColorPreference(checkedTextColorKey, R.color.normal_text);
        this.bindColorPreference(notificationBarTextColorKey, R.color.overdue_text);
        // Text sizes default to 18 for the item name and 12 for each of the two smaller lines.
        this.bindFloatPreferenceWithoutRefresh(itemTextSizeKey, 18);
        this.bindFloatPreferenceWithoutRefresh(rightSideTextSizeKey, 12);
        this.bindFloatPreferenceWithoutRefresh(underItemTextSizeKey, 12);
    }
		
	
}
