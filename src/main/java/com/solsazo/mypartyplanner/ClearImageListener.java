/*
 * Clears an item's attached image after the user confirms: it blanks the image view, deletes the
 * file at the stored path, then drops the path.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

import com.solsazo.common.FileHelper;

class ClearImageListener
    implements android.content.DialogInterface.OnClickListener
{

    final DeleteImageClickListener owner;

    ClearImageListener(DeleteImageClickListener imageclicklistener)
    {
        owner = imageclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.activity.attachedImageView.setImageBitmap(null);
        // The file must be deleted before the path is set to null, because the delete reads that
        // path.
        FileHelper.deleteFile(owner.attribute.getImagePath());
        owner.attribute.setImagePath(null);
    }

}
