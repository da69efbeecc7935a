/*
 * Checks the helpers both page families share, on one page of each: the action bar list of eight
 * titles with the page's own entry selected and another entry replacing the page, the About dialog
 * and unhandled menu items, and the log the lifecycle hooks and ActivityTracker write. Each test
 * loops over PAGES, builds a fresh activity per id, and reads what Robolectric records for the
 * activity, dialog, WebView and log.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

  /** One page of each family: 352224 is the third entry, 352259 the seventh. */
  private static final String[] PAGES = {"352224", "352259"};

  @Test
  public void listShowsThePagesAndPickingOneReplacesThisPage() throws Exception {
    for (String id : PAGES) {
      // The page's index in IDS, which matches its index in ActionBarHelper.PAGES: 2 for 352224
      // and 6 for 352259.
      int own = Arrays.asList(Pages.IDS).indexOf(id);
      Activity activity = Robolectric.buildActivity(Pages.page(id)).setup().get();
      Spinner list = Pages.navigationList(activity);
      List<Object> titles = new ArrayList<>();
      for (int i = 0; i < list.getCount(); i++) {
        titles.add(list.getItemAtPosition(i).toString());
      }
      // The titles come from the string-array resource loaded by NavigationHelper, not from the
      // page classes.
      assertEquals(Arrays.asList("Page 1", "Page 2", "Page 3", "Page 4", "Page 5", "Page 6",
          "Page 7", "Page 8"), titles);
      // applyNavigationMode selects the entry at the page's own index, so the list opens on this
      // page.
      assertEquals(id, own, list.getSelectedItemPosition());
      // Picking the page's own entry, as the list also reports it on its first layout.
      list.getOnItemSelectedListener().onItemSelected(list, null, own, own);
      // The listener returns false for the page's own entry, so no page is started and this one
      // keeps running.
      assertNull(id, shadowOf(activity).getNextStartedActivity());
      assertFalse(id, activity.isFinishing());

      // Entry 0 is 352217; the page starts it and finishes itself, so it is replaced rather than
      // stacked beneath.
      list.getOnItemSelectedListener().onItemSelected(list, null, 0, 0);
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(id, Pages.page("352217").getName(), started.getComponent().getClassName());
      assertTrue(id, activity.isFinishing());
    }
  }

  @Test
  public void aboutShowsTheDialogAndOtherItemsAreNotHandled() throws Exception {
    for (String id : PAGES) {
      Activity activity = Robolectric.buildActivity(Pages.page(id)).setup().get();
      // true because handleMenuItem claims the About id and shows dialog 0.
      assertTrue(id, shadowOf(activity).clickMenuItem(R.id.about));
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(id, dialog.isShowing());
      // The title comes from app_name, so this pins that string's text.
      assertEquals(id, "Tutorial Makeup", shadowOf(dialog).getTitle().toString());
      assertEquals(id, activity.getString(R.string.about_message),
          shadowOf(dialog).getMessage().toString());
      // The OK button has no listener of its own, so pressing it only closes the dialog.
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Closing the dialog is posted to the main looper, so the queue must run before isShowing is
      // checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(id, dialog.isShowing());

      // An id that is not the About item is left unhandled, so clickMenuItem reports false.
      assertFalse(id, shadowOf(activity).clickMenuItem(R.id.contentLayout));
      // Only dialog 0 is built; any other id gives null.
      assertNull(id, onCreateDialog(activity, 1));
    }
  }

  @Test
  public void pauseAndResumeReachTheWebViewAndTheHooksLogThePage() throws Exception {
    for (String id : PAGES) {
      ShadowLog.clear();
      // Stops short of resume so the WebView can be seen untouched before the page's onResume
      // runs.
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(Pages.page(id)).create().start();
      assertFalse(id, Pages.webView(controller.get()).wasOnResumeCalled());
      controller.resume();
      // The page passes its own resume and pause on to the WebView.
      assertTrue(id, Pages.webView(controller.get()).wasOnResumeCalled());
      assertFalse(id, Pages.webView(controller.get()).wasOnPauseCalled());
      controller.pause();
      assertTrue(id, Pages.webView(controller.get()).wasOnPauseCalled());
      // A second resume, then stop and destroy, give the full sequence the log check below
      // expects.
      controller.resume().stop().destroy();

      String page = " Custompage" + id;
      List<String> events = new ArrayList<>();
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LifecycleHooks.TAG)) {
        events.add(item.msg);
      }
      // The list must match exactly, so the hooks log nothing else under this tag, onCreate
      // included, and each event names the page.
      assertEquals(Arrays.asList("onStart" + page, "onResume" + page, "onPause" + page,
          "onResume" + page, "onStop" + page, "onDestroy" + page), events);
      // ShadowLog was cleared at the top of this iteration, so entry 0 is this page's own "opened"
      // line.
      assertEquals(id, "opened" + page, ShadowLog.getLogsForTag(ActivityTracker.TAG).get(0).msg);
    }
  }

  private static Object onCreateDialog(Activity activity, int id) throws Exception {
    // getDeclaredMethod looks only at the page's own class, so the page itself must declare
    // onCreateDialog.
    Method method = activity.getClass().getDeclaredMethod("onCreateDialog", int.class);
    return method.invoke(activity, id);
  }
}
