/*
 * Closes the browser it was built with, so nothing runs when this button is clicked.
 */
package com.solsazo.common;

import android.view.View;

class CancelButtonListener implements android.view.View.OnClickListener {
  final BackupRestoreFileBrowser browser;

  CancelButtonListener(BackupRestoreFileBrowser browser) {
    this.browser = browser;
    
  }  
  
  public void onClick(View v) {
    browser.finish();
  }
}
