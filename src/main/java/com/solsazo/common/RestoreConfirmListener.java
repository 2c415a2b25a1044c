/*
 * Starts the restore once the confirm dialog reports a click. It shows an indeterminate progress
 * dialog on the browser, then runs RestoreTask on a CallbackThread with RestoreDoneCallback.
 */
package com.solsazo.common;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class RestoreConfirmListener implements android.content.DialogInterface.OnClickListener {
  final RestoreButtonListener owner;
  
  RestoreConfirmListener(RestoreButtonListener owner) {
    this.owner = owner;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    // The dialog is kept in the browser's progressDialog field, where any holder of the browser
    // reference can reach it.
    owner.browser.progressDialog = ProgressDialog.show(owner.browser, owner.browser.util.getString(R.string.labelRestore), 
      owner.browser.util.getString(R.string.messagePleaseWait), true);
    
    new CallbackThread(new RestoreTask(this), new RestoreDoneCallback(this)).start();
  }
}
