/*
 * Works out two folders for saved list files and stores them in static fields when constructed: an
 * app folder under the external files directory and a Backup folder under the external storage
 * root. It then lists, validates and rewrites the XML list files in the app folder. The static
 * paths are shared with every caller, including BackupRestoreFileBrowser, so a BackupFiles must be
 * constructed before listBackupNames or the browser reads them. Name checks go through
 * listBackupNames, so duplicate detection depends on the files on disk.
 */
package com.solsazo.common;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class BackupFiles {
  /**
   * These three are set only when the external files directory exists and stay null until a
   * constructor gets that far.
   */
  public static String folderName;
  public static String internalFolderPath;
  public static String backupFolderPath;
  
  protected final File externalStorageDir;
  protected final File externalFilesDir;
  protected CompletionCallback helper = null;
  protected AppUtils util;
  protected FileHelper fileStore;

  public BackupFiles(Context context) {
    externalStorageDir = Environment.getExternalStorageDirectory();
    util = new AppUtils(context);
    fileStore = new FileHelper(context);
    externalFilesDir = context.getExternalFilesDir(null);
    
    // getExternalFilesDir returns null when shared storage is unavailable; an Activity context
    // then gets an error message and is closed, and any other context leaves the static paths as
    // they were.
    if (null == externalFilesDir) {
      if (context instanceof Activity) {
        util.showMessageResource(R.string.messageFailToSaveList);
        ((Activity)context).finish();
      }
    }
    else {
      folderName = context.getString(R.string.path);
      // Both paths end in a separator because replaceAttributeValueIn appends file names directly;
      // if the path string is Lists, they are <files dir>/Lists/ and <storage root>/Lists/Backup/.
      internalFolderPath = externalFilesDir.getPath() + File.separator + folderName + File.separator;
      backupFolderPath = externalStorageDir.getPath() + File.separator + folderName + File.separator + "Backup" + File.separator;
    }
  }

  public static ArrayList<String> listBackupNames() {
    return listNamesInDir(internalFolderPath);
  }
  
  /**
   * Returns null, not an empty list, when the folder cannot be listed. Only names containing .xml
   * and not starting with system_ are kept, cut at the first dot, so groceries.xml gives groceries
   * and a.b.xml gives a.
   */
  public static ArrayList<String> listNamesInDir(String folderPath) {
    File folder = new File(folderPath);
    File[] files = folder.listFiles();
    ArrayList<String> entries = null;
    
    if (files != null) {
      entries = new ArrayList<String>();
      
      for(int i=0; i < files.length; i++) {
        String filename = files[i].getName();
        
        if (!filename.startsWith("system_") && filename.length() > 0 && filename.contains(".xml")) {
          entries.add(filename.substring(0, filename.indexOf('.')));
        }
      }
    }
    
    return entries;
  }
  
  public void replaceAttributeValue(String oldValue, String newValue, String attributeName) {
    replaceAttributeValueIn(oldValue, newValue, attributeName, internalFolderPath);
  }
  
  /**
   * folderPath must end with a separator. This is a plain text replacement of the escaped values in
   * both quote styles, e.g. name='A' becomes name='B'. A failure on one file shows a message and
   * moves on to the next.
   */
  public void replaceAttributeValueIn(String oldValue, String newValue, String attributeName, String folderPath) {
    File folder = new File(folderPath);
    File[] listOfFiles = folder.listFiles();
    if (listOfFiles == null) {
      util.showAppMessage(util.getString(R.string.messageFailToSaveList));
      return;
    }
    // Both values are escaped before the search strings are built, so the text searched for and
    // the text written are in escaped form.
    oldValue = XmlUtils.escape(oldValue);
    newValue = XmlUtils.escape(newValue);

    int i;
    
    for (i = 0; i < listOfFiles.length; i++) {
      String fileName = listOfFiles[i].getName();

      // system_ files are skipped as in listNamesInDir, but here files of any extension are
      // rewritten.
      if (!fileName.startsWith("system_")) {    
        try {
          String xml = fileStore.readFile(folderPath + fileName);
          xml = xml.replace(attributeName + "='" + oldValue + "'", attributeName + "='" + newValue + "'");
          xml = xml.replace(attributeName + "=\"" + oldValue + "\"", attributeName + "=\"" + newValue + "\"");
          fileStore.writeFile(xml, folderPath + fileName);
        }
        catch (Exception e) {
          util.showAppMessage(util.getString(R.string.messageFailToSaveList));
        }
      }
    }    
  }
  
  /**
   * Shows a message and returns false for a blank name, for one containing any of * ? \ / ^ . : <
   * > " |, or for one already among the backup names. Rejecting the dot keeps a name intact when
   * listNamesInDir cuts at the first dot. The duplicate check is case-sensitive.
   */
  public boolean isValidListName(String listName) {
    Pattern pattern = Pattern.compile("[*?\\\\/^.:<>\\\"|]");
    
    if (listName.trim().equals("")) {
      util.showAppMessage(util.getString(R.string.messageMissingListName));
    }
    else if (pattern.matcher(listName).find()) {
      util.showAppMessage(util.getString(R.string.messageSpecialCharacterInListName));
    }
    else if (indexOfListName(listName) < 0) {
      return true;
    }
    else {
      util.showAppMessage(util.getString(R.string.messageDuplicateListName));
    }
    
    return false;
  }
  
  /**
   * The index follows listBackupNames order, which is the order File.listFiles returns; -1 also
   * covers a folder that cannot be listed.
   */
  public int indexOfListName(String listName) {
    ArrayList<String> entries = listBackupNames();
    
    if (entries != null && entries.size() > 0) {
      for (int i=0; i < entries.size(); i++) {
        if (entries.get(i).equals(listName)) {
          return i;
        }
      }
    }

    return -1;
  }
}
