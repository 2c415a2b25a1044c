/*
 * Reads and writes party lists and attribute lists as XML files in BackupFiles.internalFolderPath.
 * Each attribute type has a file named "system_" plus its category key plus ".xml", loaded
 * statically into AttributeItem lists. Each party is one XML file whose root element Party.fromXml
 * reads, and after reading or before writing bindActions is called on it. Saving a party also
 * rebuilds the app's alarms and, when asked, notifies the helper and the registered CancelCallback
 * listeners; listItemLists builds a Party for each .xml file in a folder that does not start with
 * "system_".
 */
package com.solsazo.mypartyplanner;

import android.content.Context;

import com.solsazo.common.BackupFiles;
import com.solsazo.common.BaseApplication;
import com.solsazo.common.CancelCallback;
import com.solsazo.common.FileHelper;
import com.solsazo.mypartyplannerlite.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ListStorage extends BackupFiles {

    /**
     * Returns the index of the first entry whose name matches without case, or -1 when none does;
     * searching "RED" in [Blue, Red] gives 1.
     */
    public static int indexOfAttribute(ArrayList<AttributeItem> values, String searchFor)  {
        for(int i = 0; i < values.size(); i++) {
            if(values.get(i).getName().equalsIgnoreCase(searchFor))
                return i;
        }

        return -1;
    }

    public ListStorage(Context context) {
        super(context);
        fileHelper = new FileHelper(context);
    }

    /**
     * Returns null, not an empty list, when the file is missing or cannot be parsed; the exception
     * is only printed.
     */
    public static ArrayList<AttributeItem> loadAttributes(int attributeType)  {
        ArrayList<AttributeItem> list = null;
        File file;

        try {
            file = new File(BackupFiles.internalFolderPath + "system_" + AttributeItem.categoryKey(attributeType) + ".xml");
            Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);

            dom.getDocumentElement().normalize();
            // Every item element in the document is read, whatever the root element is named.
            NodeList nl = dom.getElementsByTagName("item");
            list = parseAttributes(attributeType, nl);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return list;
    }

    private static ArrayList<AttributeItem> parseAttributes(int attributeType, NodeList nl) {
        ArrayList<AttributeItem> list = new ArrayList<AttributeItem>();

        for(int i = 0; i < nl.getLength(); i ++) {
            Node node = nl.item(i);

            if(node.getNodeType() == Node.ELEMENT_NODE) {
                AttributeItem item = new AttributeItem();
                item.loadFromXml(node);
                list.add(item);
            }  // end if
        } // end for

        return list;
    }

    /**
     * The list is created on first use and duplicates are not checked, so a listener added twice
     * is called twice.
     */
    public void addListener(CancelCallback listener) {
        if(listeners == null)
            listeners = new ArrayList<>();

        listeners.add(listener);
    }

    /**
     * Adds ".xml" when missing, so "bday" and "bday.xml" open the same file.
     */
    public void loadItemList(String filename, Party model) {
        if(!filename.endsWith(".xml"))
            filename += ".xml";

        if(model.getCategories() == null)
            model.setCategories(new ArrayList<Category>());

        // Categories are cleared before parsing, so a failed load leaves the party with none and
        // shows a message instead of throwing.
        model.getCategories().clear();

        try {
            File file = new File(BackupFiles.internalFolderPath + File.separator + filename);
            Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);

            dom.getDocumentElement().normalize();
            model.fromXml(dom.getDocumentElement());
            model.bindActions();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            util.showMessageResource(R.string.messageFailToLoadList);
        }
    }

    public void saveAttributes(ArrayList<AttributeItem> attributes, int attributeType) {
        // A null or empty list returns at once, without touching the file or calling the change
        // listener.
        if(attributes == null || attributes.size() <= 0)
            return;

        try {
            StringBuilder builder = new StringBuilder();
            String key =  AttributeItem.categoryKey(attributeType);

            // For key k the file is system_k.xml with root element kList wrapping each item's XML.
            builder.append("<" + key + "List>");

            for(AttributeItem item : attributes) {
                builder.append(item.toXml());
            }

            builder.append("</" + key + "List>");
            // Writing is skipped when externalFilesDir is not writable, yet the change listener
            // below is still called.
            if(externalFilesDir.canWrite()) {
                File file = new File(BackupFiles.internalFolderPath, "system_" + key + ".xml");
                FileWriter writer = new FileWriter(file);
                BufferedWriter out = new BufferedWriter(writer);
                try {
                    out.write(builder.toString());
                } finally {
                    out.close();
                }
            }

            if(changeListener != null)
                changeListener.onSelected(attributeType);
        }
        catch(Exception ex) {
            util.showMessageResource(R.string.messageFailToSaveList);
        }
    }

    /**
     * Returns true once the model is written or the write is skipped for an unwritable folder; any
     * exception returns false, with a message only when showErrors is set.
     */
    public boolean saveItemList(String filename, Party model, boolean notify, boolean showErrors) {
        try {
            // bindActions runs before toXml, so the saved XML reflects its result.
            model.bindActions();

            if(!filename.endsWith(".xml"))
                filename += ".xml";

            StringBuilder builder = new StringBuilder();
            builder.append(model.toXml());

            if(externalFilesDir.canWrite()) {
                File file = new File(BackupFiles.internalFolderPath, filename);
                FileWriter writer = new FileWriter(file);
                BufferedWriter out = new BufferedWriter(writer);
                try {
                    out.write(builder.toString());
                } finally {
                    out.close();
                }
            }

            ((MyPartyPlannerApplication) BaseApplication.getInstance()).rebuildAlarms();

            // With notify set, the helper's onComplete runs first, then each listener's onCancel
            // in the order they were added.
            if(notify) {
                if(helper != null)
                    helper.onComplete();

                if(listeners != null && listeners.size() > 0) {
                    for (CancelCallback listener : listeners)
                        listener.onCancel();
                }
            }

            return true;
        }
        catch(Exception ex) {
            if(showErrors)
                util.showMessageResource(R.string.messageFailToSaveList);
        }

        return false;
    }

    /**
     * Saves with notifications and error messages both on.
     */
    public boolean saveItemListNotified(String filename, Party model) {
        return saveItemList(filename, model, true, true);
    }

    public ArrayList<Party> listItemLists(String folder)  {
        File dir = new File(externalFilesDir.getPath() + File.separator + folder);
        File[] files = dir.listFiles();
        ArrayList<Party> lists = new ArrayList<>();

        // listFiles returns null when the folder is missing or unreadable; an empty list is then
        // returned after the message.
        if(files == null) {
            util.showMessageResource(R.string.messageFailToSaveList);
            return lists;
        }

        for(int i = 0; i < files.length; i ++) {
            String filename = files[i].getName();

            if(filename.startsWith("system_"))
                continue;

            // A name containing ".xml" anywhere passes this check.
            if(filename.length() <= 0 || !filename.contains(".xml"))
                continue;

            // The name runs up to the last dot, so "bday.v2.xml" loads as "bday.v2".
            String name = filename.substring(0, filename.lastIndexOf('.'));
            // The party gets the name without its extension, and loadItemList adds ".xml" back to
            // find the file.
            Party model = new Party(name);
            loadItemList(name, model);
            lists.add(model);
        }

        return lists;
    }

    private PositionCallback changeListener = null;
    /**
     * Told through onCancel after each notified save.
     */
    protected ArrayList<CancelCallback> listeners = null;
    FileHelper fileHelper;
}
