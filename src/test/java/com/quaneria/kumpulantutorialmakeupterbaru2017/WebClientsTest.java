/*
 * Checks the WebView clients both page families install, on one page of each: the action bar
 * spinner shown while a page loads, downloads handed on as a VIEW intent, and geolocation prompts
 * answered from the page's geolocationEnabled field. The tests fetch each client from the shadow
 * WebView and call its callbacks directly, so no real loading takes place.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.internal.view.menu.ActionMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {

  /** One page of each family. */
  private static final String[] PAGES = {"352222", "352267"};

  @Test
  public void loadStartedBeforeTheMenuShowsTheSpinnerUntilItFinishes() throws Exception {
    for (String id : PAGES) {
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(Pages.page(id)).create();
      WebView webView = (WebView) controller.get().findViewById(R.id.webView1);
      ShadowWebView shadow = shadowOf(webView);
      View screen = controller.get().getWindow().getDecorView();
      // Reports a load start before the menu exists; nothing can show a spinner yet.
      shadow.getWebViewClient().onPageStarted(webView, shadow.getLastLoadedUrl(), null);
      assertNull(id, Pages.find(screen, ProgressBar.class));

      // The rest of the lifecycle builds the menu, and the load still in progress must now show
      // the spinner.
      controller.start().postCreate(null).resume().visible();
      assertNotNull(id, Pages.find(screen, ProgressBar.class));

      shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
      // Runs the menu update posted when loading finishes before the screen is checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(id, Pages.find(screen, ProgressBar.class));
      // Once loading ends the spinner is gone and the Refresh item shows its text again.
      assertEquals(id, "Refresh", Pages.find(screen, ActionMenuItemView.class).getText().toString());
    }
  }

  @Test
  public void downloadHandsTheUrlToTheSystem() throws Exception {
    for (String id : PAGES) {
      Activity activity = Robolectric.buildActivity(Pages.page(id)).setup().get();
      String url = "https://example.com/tutorial.pdf";
      // Calls the listener as a WebView would: URL, user agent, content disposition, MIME type,
      // and a length of 100.
      Pages.webView(activity).getDownloadListener()
          .onDownloadStart(url, "agent", "attachment", "application/pdf", 100);
      Intent intent = shadowOf(activity).getNextStartedActivity();
      // The page does not download the file itself; it starts a VIEW intent carrying the URL.
      assertEquals(id, Intent.ACTION_VIEW, intent.getAction());
      assertEquals(id, url, intent.getDataString());
    }
  }

  @Test
  public void locationRequestFollowsGeolocationEnabled() throws Exception {
    for (String id : PAGES) {
      Activity activity = Robolectric.buildActivity(Pages.page(id)).setup().get();
      // A two-slot array lets the anonymous callback write back the allow and retain answers.
      final boolean[] answer = new boolean[2];
      GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
        @Override
        public void invoke(String origin, boolean allow, boolean retain) {
          answer[0] = allow;
          answer[1] = retain;
        }
      };
      Pages.webView(activity).getWebChromeClient()
          .onGeolocationPermissionsShowPrompt("https://example.com", callback);
      // With geolocationEnabled left at its default the request is denied.
      assertFalse(id, answer[0]);

      // Flips the page's field directly; the chrome client reads it on each prompt, so the next
      // answer changes without rebuilding the page.
      activity.getClass().getDeclaredField("geolocationEnabled").setBoolean(activity, true);
      Pages.webView(activity).getWebChromeClient()
          .onGeolocationPermissionsShowPrompt("https://example.com", callback);
      assertTrue(id, answer[0]);
      // Location is allowed but not retained, so the grant is not kept for later requests.
      assertFalse(id, answer[1]);
    }
  }
}
