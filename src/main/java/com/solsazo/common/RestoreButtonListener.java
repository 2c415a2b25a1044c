/*
 * Asks for a Yes/No confirmation before a restore; the confirm listener gets this object and
 * reaches the browser through its browser field.
 */
package com.solsazo.common;

import android.view.View;

class RestoreButtonListener implements android.view.View.OnClickListener {
  final BackupRestoreFileBrowser browser;

  RestoreButtonListener(BackupRestoreFileBrowser browser) {
    this.browser = browser;
  }
  
  public void onClick(View v) {
    browser.util.showConfirm(R.string.labelRestore, R.string.messageRestorePrompt, AppUtils.ButtonSet.YesNo, 
      new RestoreConfirmListener(this));
  }
}
