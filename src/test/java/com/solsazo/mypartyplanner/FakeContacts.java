/*
 * Answers contact queries from the fixed PEOPLE table. A query on the contacts URI returns people
 * filtered by whether they have a phone. Any other URI returns one person's phone or email,
 * depending on whether it is the phone URI. The write operations and getType do nothing.
 */
package com.solsazo.mypartyplanner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** A contacts provider with two people, answering the three queries the guest import makes. */
public class FakeContacts extends ContentProvider {
    /**
     * Each row holds id, display name, phone and email; a null phone means the person has no
     * number, as with the second person.
     */
    static final String[][] PEOPLE = {{"1", "Carla Diaz", "555-0199", "carla@example.com"}, {"2", "Dan Evans", null, "dan@example.com"}};

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The id is the last space-separated token of the selection, so a selection ending in "2"
        // gives "2". The selection must be non-null even for the contacts query, which ignores the
        // id.
        String id = selection.substring(selection.lastIndexOf(' ') + 1);
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] person : PEOPLE) {
                // HAS_PHONE_NUMBER is derived as "1" or "0" and compared with args[0]. For
                // example, args {"1"} returns only Carla Diaz, and args {"0"} returns only Dan
                // Evans.
                String hasPhone = person[2] == null ? "0" : "1";
                if (hasPhone.equals(args[0])) cursor.addRow(new Object[] {person[0], person[1], hasPhone});
            }
            return cursor;
        }
        // Any URI other than the phone URI is read as the email lookup, column 3. Both cases name
        // the single result column NUMBER. For id "2", the phone URI gives an empty cursor because
        // that phone is null.
        int column = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) ? 2 : 3;
        MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String[] person : PEOPLE) {
            if (person[0].equals(id) && person[column] != null) cursor.addRow(new Object[] {person[column]});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
