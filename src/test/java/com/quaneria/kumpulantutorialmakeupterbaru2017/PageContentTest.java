/*
 * Checks, under Robolectric, that each page in Pages.IDS loads its own asset content, opens the
 * asset file named by a navigation extra, keeps its WebView history across being recreated,
 * reloads from the Refresh item, and lets Back walk the history before leaving. Each test builds a
 * fresh activity per id through Pages.page, and the shadow WebView records the loaded URL, reloads
 * and pushed history that the assertions read.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PageContentTest {

  private static final String EXTRA = "com.quaneria.kumpulantutorialmakeupterbaru2017.NAVIGATION_PAGE";

  @Test
  public void launcherOpensFirstPageWithItsContent() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

    // The manifest's launcher entry must be the first page, 352217, and it starts on its
    // index.html.
    assertEquals(Pages.page("352217"), activity.getClass());
    assertEquals(Pages.asset("352217", "index.html"), Pages.webView(activity).getLastLoadedUrl());
  }

  @Test
  public void everyPageLoadsItsOwnContent() throws Exception {
    for (String id : Pages.IDS) {
      // setup() runs create, start, postCreate, resume and visible, so the WebView has made its
      // first load before the URL is read.
      Activity activity = Robolectric.buildActivity(Pages.page(id)).setup().get();
      assertEquals(Pages.asset(id, "index.html"), Pages.webView(activity).getLastLoadedUrl());
    }
  }

  @Test
  public void navigationExtraOpensAssetPageAndEmptyExtraFallsBack() throws Exception {
    for (String id : Pages.IDS) {
      // Each page gets the same relative path and must turn it into a URL inside its own folder,
      // not a shared one.
      Intent extra = new Intent().putExtra(EXTRA, "/x.html");
      Activity activity = Robolectric.buildActivity(Pages.page(id), extra).setup().get();
      assertEquals(id, Pages.asset(id, "x.html"), Pages.webView(activity).getLastLoadedUrl());

      // An extra that is present but empty must behave like no extra and fall back to index.html.
      Intent empty = new Intent().putExtra(EXTRA, "");
      activity = Robolectric.buildActivity(Pages.page(id), empty).setup().get();
      assertEquals(id, Pages.asset(id, "index.html"), Pages.webView(activity).getLastLoadedUrl());
    }
  }

  @Test
  public void recreatedPageRestoresItsHistory() throws Exception {
    for (String id : Pages.IDS) {
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(Pages.page(id)).setup();
      // Gives the WebView two history entries so there is something beyond the first page to save
      // and restore.
      followLink(controller.get(), id);
      // The framework's own part (views, managed dialogs, action bar) is saved beside the history.
      Bundle saved = new Bundle();
      // Fills the bundle as the system would before tearing the page down; the view hierarchy key
      // shows the framework's own state was saved too.
      controller.saveInstanceState(saved);
      assertTrue(id, saved.containsKey("android:viewHierarchyState"));

      // recreate() builds a new activity from the saved state, so the WebView is looked up again
      // on it rather than reusing the old reference.
      WebView restored = (WebView) controller.recreate().get().findViewById(R.id.webView1);
      assertEquals(id, Pages.asset(id, "x.html"), restored.getUrl());
      // Both the current URL and the ability to go back must survive, proving the whole history
      // was restored, not just the last URL.
      assertTrue(id, restored.canGoBack());
    }
  }

  @Test
  public void refreshReloadsThePage() throws Exception {
    for (String id : Pages.IDS) {
      Activity activity = Robolectric.buildActivity(Pages.page(id)).setup().get();
      // clickMenuItem returns true only if the page handled Refresh, and exactly one reload is
      // expected for one click.
      assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
      assertEquals(id, 1, Pages.webView(activity).getReloadInvocations());
    }
  }

  @Test
  public void backStepsThroughHistoryThenLeaves() throws Exception {
    for (String id : Pages.IDS) {
      Activity activity = Robolectric.buildActivity(Pages.page(id)).setup().get();
      // A plain WebView here, since getUrl and canGoBack follow the history that followLink
      // pushes.
      WebView webView = (WebView) activity.findViewById(R.id.webView1);
      followLink(activity, id);

      // With x.html current, the first Back steps to index.html and the page stays open.
      pressBack(activity);
      assertEquals(id, Pages.asset(id, "index.html"), webView.getUrl());
      assertFalse(id, activity.isFinishing());

      // Clearing the log makes entry 0 below the message written during the second Back.
      ShadowLog.clear();
      pressBack(activity);
      // With no history left, Back leaves the page and LifecycleHooks logs onBackPressed with the
      // page's class name.
      assertTrue(id, activity.isFinishing());
      assertEquals(id, "onBackPressed Custompage" + id,
          ShadowLog.getLogsForTag(LifecycleHooks.TAG).get(0).msg);
    }
  }

  /** The page's content was shown, then a link on it was followed. */
  private static void followLink(Activity activity, String id) {
    // Order matters: index.html first and x.html last, so x.html is current and index.html is one
    // step back.
    Pages.webView(activity).pushEntryToHistory(Pages.asset(id, "index.html"));
    Pages.webView(activity).pushEntryToHistory(Pages.asset(id, "x.html"));
  }

  private static void pressBack(Activity activity) {
    // A down and an up event are both sent, as a real key press would send them.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }
}
