/*
 * The app's start under Robolectric, the Android host: opens the launcher activity that the
 * manifest names and prints what its screen shows. Run: mvn -B -q test -Dtest=AppLauncher
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The launch intent comes from the manifest's launcher entry for this package, and its
    // component names the activity class to build.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws ClassCastException if the named class is not an Activity.
    Class<? extends Activity> page =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs the page through create, start and resume, so its action bar and WebView exist
    // before they are read; the cast expects a SherlockActivity.
    SherlockActivity activity =
        (SherlockActivity) Robolectric.buildActivity(page, launch).setup().get();

    System.out.println("Page: " + page.getSimpleName());
    // The search covers the whole decor view, so it reaches the action bar's spinner as well as
    // the content.
    Spinner list = Pages.navigationList(activity);
    System.out.println("Action bar list:");
    int selected = activity.getSupportActionBar().getSelectedNavigationIndex();
    for (int i = 0; i < list.getCount(); i++) {
      System.out.println("  " + list.getItemAtPosition(i) + (i == selected ? " (selected)" : ""));
    }
    // The shadow reports the URL of the most recent loadUrl call.
    System.out.println("WebView URL: " + Pages.webView(activity).getLastLoadedUrl());
  }
}
