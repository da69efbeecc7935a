/*
 * Shows one page in a WebView hosted by an ActionBarSherlock activity, with action-bar navigation,
 * menu items and lifecycle events handed to shared helpers. onCreate first sets up the action bar.
 * It then attaches the chrome, web and download clients and applies the WebView settings. Last, it
 * picks what to show: an asset page named by the intent extra, else the saved WebView state, else
 * the URL in the string resource. Lifecycle callbacks forward to LifecycleHooks and pause or
 * resume the WebView and cookie sync. The back key walks WebView history before leaving, and
 * showProgress and hideProgress swap the refresh item's action view.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

/**
 * Activity showing a custom page in a WebView.
 */
public class Custompage352217 extends SherlockActivity {

  /**
   * Assigned in onCreate from R.id.webView1; onKeyDown and onSaveInstanceState use it without a
   * null check, so they rely on onCreate having run first.
   */
  WebView webView;
  /**
   * Null until onCreateOptionsMenu runs; showProgress and hideProgress do nothing while it is
   * null.
   */
  private MenuItem refreshItem;
  /**
   * Static, so every instance of this activity shares one NavigationHelper; onCreate uses it to
   * load the "list" value passed to the action bar setup.
   */
  private static NavigationHelper navigationHelper = new NavigationHelper();

  /**
   * -1 means no mode chosen yet, so onCreate asks ActionBarHelper for one; onStart then passes the
   * final value to refreshNavigationMode.
   */
  int navigationMode = -1;
  private int savedIndex = -1;
  boolean showTitle = true;
  /** Flag for loading state - shows the progress indicator when the menu is created. */
  boolean loadingVisible = false;
  /** Flag to indicate if this WebView uses Geolocation. */
  boolean geolocationEnabled = false;
  /** Flag to indicate if page zoom is enabled. */
  private boolean zoomEnabled = true;

  /** Calls a no-argument WebView method by name, ignoring it if unavailable. */
  private void invokeWebViewMethod(String name) {
    if (webView != null) {
      try {
        // Looks up a public no-argument method by name; if it is missing or the call throws, the
        // exception is swallowed and the lifecycle callback carries on.
        WebView.class.getMethod(name).invoke(webView);
      } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        // Do nothing
      }
    }
  }

  protected final void showProgress() {
    if (refreshItem != null) {
      // Replaces the refresh icon with the indeterminate progress layout; hideProgress brings the
      // icon back by clearing the action view.
      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }
  protected final void hideProgress() {
    if (refreshItem != null) {
      refreshItem.setActionView(null);
    }
  }

  @Override
  public void onBackPressed() {
    // The hook runs before super, because super.onBackPressed normally finishes the activity.
    LifecycleHooks.onBackPressed(this);
    super.onBackPressed();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custompage352217);
    
    // Check for custom navigation mode
    if (navigationMode == -1) navigationMode = ActionBarHelper.getNavigationMode(this);

    // Custom action bar
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
    	// Passes false plus whatever navigationHelper returns for "list" in this context, then applies
    	// the navigation mode resolved above.
    	ActionBarHelper.configureActionBar(actionBar, false, navigationHelper.load(this, "list"));
    	ActionBarHelper.applyNavigationMode(this, actionBar, navigationMode);
    }
    
    // The cookie sync manager is created here so that onPause and onResume can later call
    // getInstance on it.
    CookieSyncManager.createInstance(this);
    webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new Custompage352217ChromeClient(this));
    // Geolocation is turned on only when geolocationEnabled is true; its initializer is false.
    if (geolocationEnabled) {
    	webView.getSettings().setGeolocationEnabled(true);
    }
    webView.setWebViewClient(new Custompage352217WebViewClient(this));

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    
    webView.getSettings().setLightTouchEnabled(true);
    
    webView.getSettings().setDatabaseEnabled(true);
    // Built from the package name, so a package "a.b" gives "/data/data/a.b/databases/".
    webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
    webView.getSettings().setDomStorageEnabled(true);
    
    // The plugin state is set only on API levels above 7.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }
    // All four zoom settings follow zoomEnabled, which starts true, so pages get zoom controls, a
    // wide viewport and overview fit.
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);
    webView.setDownloadListener(new Custompage352217DownloadListener(this));

    // Starts empty, and getStringExtra returns null when the extra is absent; the check below
    // treats null and empty alike.
    String pageContent = "";
    Intent intent = getIntent();
    if (intent != null) {
      pageContent = intent.getStringExtra("com.quaneria.kumpulantutorialmakeupterbaru2017.NAVIGATION_PAGE");
    }
    
    if (pageContent != null && !pageContent.equals("")) {
    	pageContent = "file:///android_asset/Custompage352217" + pageContent;
        webView.loadUrl(pageContent);
      } else if (savedInstanceState != null) {
        // Reached only when there is no extra, so a recreated activity whose intent carries the
        // extra reloads that page rather than restoring state.
        webView.restoreState(savedInstanceState);
      } else {
        webView.loadUrl(getString(R.string.Custompage352217_webview_content));
    }
    
    // Content setup and tracking run last, after the WebView has already started loading.
    LifecycleHooks.setUpContent(this, (LinearLayout) findViewById(R.id.contentLayout), ContentMode.NONE);
    ActivityTracker.track(this);

  }

  @Override
  protected Dialog onCreateDialog(int id) {
    final Dialog dialog;
    switch (id) {
    // Dialog id 0 is built by DialogFactory; every other id is left to the framework.
    case 0:
      dialog = DialogFactory.create(this);
      break;
    default:
      dialog = super.onCreateDialog(id);
      break;
    }
    return dialog;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.addMenuItems(inflater, menu);
    // Kept so the progress methods can change it later; it stays null if the inflated menu has no
    // refresh item.
    refreshItem = menu.findItem(R.id.refresh);

    // Lets a loading state that began before the menu existed still show the spinner once the menu
    // is built.
    if (loadingVisible) showProgress();

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    LifecycleHooks.onDestroy(this);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;
    // Back first steps through WebView history and consumes the key; only with no history does it
    // fall through to the framework and so to onBackPressed.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      result = true;
    } else {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }

  @Override     
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    // Reloads the current page; this case always returns true.
    case R.id.refresh:
      if (webView != null) {
        webView.reload();
      }
      break;
    default:
    	// Other items try ActionBarHelper first, then the superclass; if neither handles the item,
    	// false is returned, otherwise true.
    	if (ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item)) {
    		// Menu item handled.
    	} else {
    		return false;
    	}
    	break;
    }
    return true;
  }

  @Override
  protected void onPause() {
    // On pause the hook runs before super and the WebView and cookie sync are stopped after it;
    // onResume uses the reverse order.
    LifecycleHooks.onPause(this);
    super.onPause();
    invokeWebViewMethod("onPause");
    CookieSyncManager.getInstance().stopSync();
  }

  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
    super.onPrepareDialog(id, dialog);
  }

  @Override
  protected void onResume() {
    super.onResume();
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
    LifecycleHooks.onResume(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Writes the WebView history and page state into the bundle that onCreate may later pass to
    // restoreState.
    super.onSaveInstanceState(outState);
    webView.saveState(outState);
  }
  
  @Override
  protected void onStart() {
    super.onStart();

    LifecycleHooks.onStart(this);

    // Reapplies the navigation mode chosen in onCreate each time the activity becomes visible.
    ActionBarHelper.refreshNavigationMode(getSupportActionBar(), navigationMode);

  }
  @Override
  protected void onStop() {
    super.onStop();
    LifecycleHooks.onStop(this);
  }

  /** Answers the page's request for the location with its geolocationEnabled flag. */
  private static class Custompage352217ChromeClient extends WebChromeClient {
    private final Custompage352217 page;

    Custompage352217ChromeClient(Custompage352217 page) {
      this.page = page;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
        GeolocationPermissions.Callback callback) {
      callback.invoke(origin, page.geolocationEnabled, false);
    }
  }

  /** Shows the refresh item's spinner while a page loads. */
  private static class Custompage352217WebViewClient extends WebViewClient {
    private final Custompage352217 page;

    Custompage352217WebViewClient(Custompage352217 page) {
      this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      page.loadingVisible = true;
      page.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      page.loadingVisible = false;
      page.hideProgress();
    }
  }

  /** Hands a download's URL to the system. */
  private static class Custompage352217DownloadListener implements DownloadListener {
    private final Custompage352217 page;

    Custompage352217DownloadListener(Custompage352217 page) {
      this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
        String mimetype, long contentLength) {
      page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
  }
}
