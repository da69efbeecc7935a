/*
 * Builds the pages' dialogs.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds dialog 0, the About dialog.
 */
public final class DialogFactory {

  private DialogFactory() {
  }

  /** The app's name over about_message, with an OK button that closes the dialog. */
  public static Dialog create(Activity activity) {
    return new AlertDialog.Builder(activity)
        .setTitle(R.string.app_name)
        .setMessage(R.string.about_message)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
