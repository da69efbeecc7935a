/*
 * Records which pages are opened.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import android.app.Activity;
import android.util.Log;

/**
 * Logs that a page was opened.
 */
public final class ActivityTracker {

  static final String TAG = "ActivityTracker";

  private ActivityTracker() {
  }

  public static void track(Activity activity) {
    Log.i(TAG, "opened " + activity.getClass().getSimpleName());
  }
}
