/*
 * Copies every entry of a PersistentStore into SharedPreferences while holding the store's lock,
 * replacing whatever the preferences held before. Each value is written according to its recorded
 * type: String, Long, Integer or Boolean. Entries of any other type are left out. The finished
 * editor is passed to the store's applyEditor.
 */
package com.amazon.device.ads;

import android.content.SharedPreferences;

import java.util.Map;

class PreferencesSaveTask implements Runnable {
	final PersistentStore store;
	final SharedPreferences preferences;

	PreferencesSaveTask(PersistentStore store, SharedPreferences preferences) {
		this.store = store;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		// Holding the lock keeps the entries from changing while they are copied; it is released
		// after applyEditor.
		this.store.lock.lock();

		SharedPreferences.Editor preferencesEditor =
				this.preferences.edit();
		// Clearing first means that keys removed from the store also disappear from the saved
		// preferences.
		preferencesEditor.clear();

		for (Map.Entry<String, PersistentStore.StoredValue> storeEntry : this.store.entries
				.entrySet()) {
			PersistentStore.StoredValue storeValue = storeEntry.getValue();
			Class<?> classType = storeValue.type;

			if (classType == String.class) {
				preferencesEditor.putString(storeEntry.getKey(),
						(String) storeValue.value);
			} else if (classType == Long.class) {
				preferencesEditor.putLong(storeEntry.getKey(),
						(Long) storeValue.value);
			} else if (classType == Integer.class) {
				preferencesEditor.putInt(storeEntry.getKey(),
						(Integer) storeValue.value);
			} else if (classType == Boolean.class) {
				preferencesEditor.putBoolean(storeEntry.getKey(),
						(Boolean) storeValue.value);
			}
		}
		this.store.applyEditor(preferencesEditor);

		this.store.lock.unlock();
	}
}
