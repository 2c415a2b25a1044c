/*
 * A list screen for walking folders, starting in the Backup folder or at the storage root when
 * that folder is missing, and then running a backup or restore through button listeners. Backup
 * mode lists folders only; restore mode lists files as well. Each listDirectory call rebuilds the
 * rows, and a row click opens the path at the same position. The listeners receive this activity
 * and use its package fields util and progressDialog.
 */
package com.solsazo.common;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackupRestoreFileBrowser extends ListActivity {

  /**
   * Parallel lists: entry i of displayNames is shown and entry i of filePaths is opened;
   * listDirectory replaces both together.
   */
  private List<String> displayNames = null;
  private List<String> filePaths = null;
  TextView pathView;
  /**
   * No ../ row is offered at this path, which also avoids the null parent of the root.
   */
  private String rootPath = "/";
  private boolean isBackup;
  private Button actionButton;
  private Button cancelButton;
  private String actionLabel;
  AppUtils util;
  FileHelper storage;
  String copyError;
  String backupFolder;
  ProgressDialog progressDialog;
  
  private void listDirectory(String path) {
    pathView.setText(path);
    
    displayNames = new ArrayList<String>();
    filePaths = new ArrayList<String>();
    
    File folder = new File(path);
    // The names are sorted once, before both lists are built, so row i always opens path i.
    String[] names = folder.list();
    // A folder that cannot be listed shows as empty.
    if (names == null) {
      names = new String[0];
    }
    Arrays.sort(names, new CaseInsensitiveComparator());

    if (!path.equals(rootPath)) {
      displayNames.add("../");
      // The ../ row comes first, so position 0 opens the parent folder.
      filePaths.add(folder.getParent());
    }
  
    for (int i=0; i < names.length; i++) {
      File file = new File(folder, names[i]);
      
      if (file.isDirectory()) {
        filePaths.add(file.getPath());
        displayNames.add(file.getName() + "/");// append a slash for folders
      }
      else if (!isBackup) {
        filePaths.add(file.getPath());
        displayNames.add(file.getName());
      }
    }
    
    setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, displayNames));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    util = new AppUtils(this);
    
    if (AppUtils.isAtLeastHoneycomb()) {
      super.onCreate(savedInstanceState);      
      util.applyTheme(this);
    }
    else {
      util.applyTheme(this);
      super.onCreate(savedInstanceState);
    }
    
    setTitle(R.string.labelSelectFolder);
    
    setContentView(R.layout.file_browser);

    storage = new FileHelper(this);

    Bundle extras = savedInstanceState;
      
    // With neither a saved state nor an intent, onCreate returns before the buttons, path view and
    // list are set up.
    if (extras == null) {
      if (getIntent() == null) {
        return;
      }
      
      extras = getIntent().getExtras();
    }

    isBackup = extras.getBoolean("isBackup");
    actionButton = (Button) findViewById(R.id.buttonBackup);
    cancelButton = (Button) findViewById(R.id.buttonCancel);
    pathView = (TextView) findViewById(R.id.path);
    actionLabel = isBackup ? util.getString(R.string.labelBackup) : util.getString(R.string.labelRestore);
        
    // backupFolderPath is the static field set by a BackupFiles constructor.
    File dir = new File(BackupFiles.backupFolderPath);
    
    if (!dir.exists()) {
      dir = Environment.getExternalStorageDirectory();
    }
    
    listDirectory(dir.getPath());
    
    BackupClickListener backupClick = new BackupClickListener(this);
    RestoreButtonListener restoreClick = new RestoreButtonListener(this);
    CancelButtonListener cancelClick = new CancelButtonListener(this);
    
    // On Ice Cream Sandwich and later the two buttons swap roles: buttonBackup gets the Cancel
    // label and handler, and buttonCancel gets the action label and handler.
    if (AppUtils.isAtLeastIceCreamSandwich()) {
      actionButton.setText(R.string.labelCancel);
      cancelButton.setText(actionLabel);
      actionButton.setOnClickListener(cancelClick);
      cancelButton.setOnClickListener(isBackup ? backupClick : restoreClick);
    }
    else {
      actionButton.setText(actionLabel);
      actionButton.setOnClickListener(isBackup ? backupClick : restoreClick);
      cancelButton.setOnClickListener(cancelClick);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // onCreate reads the mode back from the saved state, so a recreated browser keeps it.
    outState.putBoolean("isBackup", isBackup);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    // Clicks on file rows do nothing; only readable folders, including the ../ row, are opened.
    File file = new File(filePaths.get(position));
    
    if (file.isDirectory()) {
      if (file.canRead()) {
        listDirectory(filePaths.get(position));
      }
    }
  }
}
