/*
 * Test helper: finds what the tests look at on a page.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import org.robolectric.shadows.ShadowWebView;

final class Pages {

  /** Family B, then family A: the two are different code. */
  static final String[] IDS = {
      "352217", "352222", "352224", "352227", "352232", "352252", "352259", "352267"};

  private Pages() {
  }

  static Class<? extends Activity> page(String id) throws ClassNotFoundException {
    return Class.forName(Pages.class.getPackage().getName() + ".Custompage" + id)
        .asSubclass(Activity.class);
  }

  static String asset(String id, String file) {
    return "file:///android_asset/Custompage" + id + "/" + file;
  }

  static ShadowWebView webView(Activity activity) {
    return shadowOf((WebView) activity.findViewById(R.id.webView1));
  }

  /** The action bar's drop-down list of pages. */
  static Spinner navigationList(Activity activity) {
    return find(activity.getWindow().getDecorView(), Spinner.class);
  }

  /** The first view of the given type on the page's screen, action bar included. */
  static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
