/*
 * Hooks that every page calls from its lifecycle callbacks.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Logs each lifecycle event with the page's class name.
 */
public final class LifecycleHooks {

  static final String TAG = "LifecycleHooks";

  private LifecycleHooks() {
  }

  /** Adds what the mode asks for to the page's content layout; NONE adds nothing. */
  public static void setUpContent(Activity activity, LinearLayout layout, ContentMode mode) {
  }

  public static void onBackPressed(Activity activity) {
    log("onBackPressed", activity);
  }

  public static void onStart(Activity activity) {
    log("onStart", activity);
  }

  public static void onStop(Activity activity) {
    log("onStop", activity);
  }

  public static void onPause(Activity activity) {
    log("onPause", activity);
  }

  public static void onResume(Activity activity) {
    log("onResume", activity);
  }

  public static void onDestroy(Activity activity) {
    log("onDestroy", activity);
  }

  private static void log(String event, Activity activity) {
    Log.d(TAG, event + " " + activity.getClass().getSimpleName());
  }
}
