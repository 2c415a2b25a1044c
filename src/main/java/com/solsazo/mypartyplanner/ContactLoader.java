/*
 * Fills activity.guests from the device contacts, queried by HAS_PHONE_NUMBER with the caller's
 * selectionArgs and sorted by display name. Each contact gets at most its first phone number and
 * first e-mail address. The list acts as a cache: once it holds anyone, execute returns without
 * querying again.
 */
package com.solsazo.mypartyplanner;

import android.database.Cursor;
import android.provider.ContactsContract;

class ContactLoader implements com.solsazo.common.TaskAction {
	final ItemDetailActivity activity;
	final String[] selectionArgs;

	ContactLoader(ItemDetailActivity activity, String[] selectionArgs) {
		this.activity = activity;
		this.selectionArgs = selectionArgs;
	}

	@Override
	public void execute() {
		// Guests loaded by an earlier run are reused, so only an empty list causes a new query.
		if (activity.guests.size() > 0)
			return;
		final Cursor cur = activity.getContentResolver().query(
				ContactsContract.Contacts.CONTENT_URI, null,
				ContactsContract.Contacts.HAS_PHONE_NUMBER + "= ? ",
				selectionArgs, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
		if (cur != null) {
			while (cur.moveToNext()) {
				final GuestItem guest = new GuestItem();
				// A column missing from the cursor gives index -1, so a row is skipped unless all
				// three columns exist.
				if (cur.getColumnIndex(ContactsContract.Contacts._ID) >= 0
						&& cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME) >= 0
						&& cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER) >= 0) {
					final String id = cur.getString(cur
							.getColumnIndex(ContactsContract.Contacts._ID));
					// Rows without an id or a display name are dropped, so every added guest has a
					// name.
					if (id != null
							&& cur.getString(cur
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) != null) {
						String name = cur.getString(cur
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
						guest.setName(name);
						String phone = null;

						// The flag column is read as text and parsed; only the value 1 triggers
						// the per-contact phone query.
						if (Integer
								.parseInt(cur.getString(cur
										.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) == 1) {
							final Cursor pCur = activity
									.getContentResolver()
									.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
											null,
											ContactsContract.CommonDataKinds.Phone.CONTACT_ID
													+ " = " + id, null, null);

							if (pCur != null) {
								// only the first phone number is used
								while (pCur.moveToNext()) {
									if (pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER) >= 0
											&& pCur.getString(pCur
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) != null) {
										phone = pCur
												.getString(pCur
														.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
										guest.setPhone(phone);
									}
									// The break after the first row means at most one number is
									// read; when that row's number is null, the guest gets no
									// phone.
									break;
								}
								pCur.close();
							}

						}
						String email = null;
						final Cursor eCur = activity
								.getContentResolver()
								.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id,
										null, null);

						if (eCur != null) {
							// only the first e-mail address is used
							while (eCur.moveToNext()) {
								if (eCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA) >= 0
										&& eCur.getString(eCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)) != null) {
									email = eCur
											.getString(eCur
													.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
									guest.setEmail(email);
								}
								break;
							}
							eCur.close();
						}
						// Guests are added in cursor order, so the list stays sorted by display
						// name.
						activity.guests.add(guest);
					}
				}
			}
			cur.close();
		}
	}
}
