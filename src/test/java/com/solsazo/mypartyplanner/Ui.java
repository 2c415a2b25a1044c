package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen under Robolectric: menus, dialogs, list rows. */
final class Ui {
    private Ui() {
    }

    /** The context menu entry id, chosen on the row at position. */
    static MenuItem contextItem(int id, final int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while the app's worker threads finish. */
    static void settle(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the screen did not settle");
    }

    /** The dialog on top, if it is showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static AlertDialog alert() {
        return (AlertDialog) dialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Types into the dialog's text field and presses OK. */
    static void enter(AlertDialog dialog, int fieldId, String text) {
        ((EditText) dialog.findViewById(fieldId)).setText(text);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Ticks or unticks the rows of a multi-choice dialog so that row i ends as checked[i]. */
    static void check(AlertDialog dialog, boolean... checked) {
        idle();
        ListView list = dialog.getListView();
        for (int i = 0; i < checked.length; i++) {
            if (list.isItemChecked(i) != checked[i]) shadowOf(list).performItemClick(i);
        }
    }

    /** The visible texts of a view tree, and the HTML given to its web views, as text. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " | ";
        if (view instanceof WebView) {
            String html = shadowOf((WebView) view).getLastLoadData().data;
            return html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim() + " | ";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The intent as Android hands it to the started activity: marshalled, as a copy. */
    static Intent marshal(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        copy.setExtrasClassLoader(Ui.class.getClassLoader());
        parcel.recycle();
        return copy;
    }

    /** The event as its file holds it. */
    static Party load(String name) {
        Party party = new Party(name);
        new ListStorage(RuntimeEnvironment.getApplication()).loadItemList(name, party);
        return party;
    }

    /** The named item of the sample event, as its file holds it, or null. */
    static PartyItem saved(PartyItem.ItemType type, String name) {
        return PartyItem.findByName(load("sample event").getItems(type), name);
    }

    /** The row at position as the list shows it, scrolled into view. */
    static View row(ListView list, int position) {
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts of each row of a list, one string a row. */
    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return sb.toString();
    }
}
