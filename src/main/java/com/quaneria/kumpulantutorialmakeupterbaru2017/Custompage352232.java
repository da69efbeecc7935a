/*
 * Shows one web page inside a WebView with an action-bar refresh item that turns into a spinner
 * while a page loads. onCreate sets up the action bar through ActionBarHelper, configures the
 * WebView and its three nested callbacks, then loads a page from the starting intent's extra, the
 * saved instance state or a string resource, in that order of precedence. The nested view client
 * and onCreateOptionsMenu share showProgressOnCreate and refreshItem, so a load that starts before
 * the menu exists still shows its spinner once the menu is built. Lifecycle callbacks forward to
 * LifecycleHooks and pause or resume the WebView and cookie syncing.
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

public class Custompage352232 extends SherlockActivity {

    
    
    /* User Defined Variables */
            
    int navigationMode = -1;
    private int pendingValue = -1;
    boolean enabledFlag = true;
    /**
     * Set true by the view client when a page starts loading and false when it finishes;
     * onCreateOptionsMenu reads it so a load that began before refreshItem existed still gets its
     * spinner.
     */
    boolean showProgressOnCreate = false;
    WebView webView; // webView object
    /**
     * Read in onCreate to turn on the WebView geolocation setting, and by the chrome client to
     * answer every permission prompt; with the default false, each page request for the location
     * is refused.
     */
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Null until onCreateOptionsMenu runs, which is why showActionProgress and hideActionProgress
     * check it first.
     */
    private MenuItem refreshItem;
    
    private static NavigationHelper navigationHelper = new NavigationHelper();
    
    
    // Method to allow a webView method to run
    private void invokeWebViewMethod(String name) {
        if (webView == null) {
            return;
        }
        
        try {
            // Looks up a public no-argument method of that name by reflection and runs it on the
            // view; if the method is missing, inaccessible or throws, the exception is swallowed
            // and the call has no effect.
            WebView.class.getMethod(name).invoke(webView);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }
    
    

    // Display activity spinner in action bar
    protected final void showActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }    
    
    
    // Overridden Android methods
    
    @Override
    public void onBackPressed() { 
        // Hooks run before super, because the default back handling may finish the activity.
        LifecycleHooks.onBackPressed(this);
            super.onBackPressed();
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.custompage352232);
        
        // Check for custom navigation mode
        if (navigationMode == -1) {
            // -1 means no navigation mode has been chosen yet, so the helper picks one. Any other
            // value set earlier is kept.
            navigationMode = ActionBarHelper.getNavigationMode(this);
        }
        
        ActionBar actionBar = getSupportActionBar();
        
        if (actionBar != null) {
            ActionBarHelper.configureActionBar(actionBar, false, navigationHelper.load(this, "list"));

            ActionBarHelper.applyNavigationMode(this, actionBar, navigationMode);
        }
        
        // Initialize the webview object
        CookieSyncManager.createInstance(this);
        // The layout must contain webView1; every settings call below, and the key, save and pause
        // handlers, assume it was found.
        webView = (WebView) findViewById(R.id.webView1);
   
        // Sets the chrome client
        webView.setWebChromeClient(new Page1ChromeClient(this));
        
        // Call for JavaScript geolocation if need be
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        
        // Sets the view client
        webView.setWebViewClient(new Page1ViewClient(this));

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        
        // allow window.open() for HTML
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        // Allow light touches on the page
        webView.getSettings().setLightTouchEnabled(true);
        
        // Enable local storage plus set the db path
        webView.getSettings().setDatabaseEnabled(true);
        // Database storage goes under the app's private data folder; for a package named a.b the
        // path is /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName()
                + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
                
        // Custom Download Listener
        webView.setDownloadListener(new Page1DownloadListener(this));
        
        // Get any intent data
        String navPageUrl = "";
        Intent startingIntent = getIntent();
        if (startingIntent != null) {
            navPageUrl = startingIntent.getStringExtra("com.quaneria.kumpulantutorialmakeupterbaru2017.NAVIGATION_PAGE");
        }
        
        // The intent extra takes precedence: only when it is null or empty do the saved state or
        // the default page apply, so an activity started with an extra reloads that asset even
        // after being recreated.
        if (navPageUrl == null || navPageUrl.equals("")) {
            // Check for instance state
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage352232_webview_content));
            }
        } else {
            webView.loadUrl("file:///android_asset/Custompage352232" + navPageUrl);
        }
        
        // Handle GUI elements
        LifecycleHooks.setUpContent(this, (LinearLayout) findViewById(R.id.contentLayout), ContentMode.NONE);
   
        
        ActivityTracker.track(this);
        
    }
    
    
    
    // Called to create a user defined dialog
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        
        switch (id) {
            case 0: 
                dialog = DialogFactory.create(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
        
    }
    
    
    // Create an options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        MenuInflater menuInflator = getSupportMenuInflater();
        
        menuInflator.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addMenuItems(menuInflator, menu);
        
        refreshItem = menu.findItem(R.id.refresh);
        // A page may already be loading when the menu is built; the flag set in onPageStarted
        // brings the spinner up now.
        if (showProgressOnCreate) {
            showActionProgress();
        }
        
        return super.onCreateOptionsMenu(menu);
        
    }
    
    
    // Called when the activity is terminated
    @Override
    protected void onDestroy() {
        
        LifecycleHooks.onDestroy(this);
                
        super.onDestroy();
        
    }
    
    
    // Handle the device keyboard back key for webview
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the page history; only when there is none left
        // does it reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    
    // Handle the options menu when selected by the user
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for refresh; for other items it turns false only when neither ActionBarHelper
        // nor the superclass handles the item, and the superclass is not asked if the helper
        // already did.
        boolean handledInChild = true;

        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default: {
                if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
                    handledInChild = false;
                }
                break;
            }
        }
        
        return handledInChild; 
        
    }
    
    
    // Called when the activity is paused
    @Override
    protected void onPause() {
        
        // Runs hooks first, then super, then pauses the WebView and cookie syncing; onResume does
        // the same steps in reverse order.
        LifecycleHooks.onPause(this);
        
        super.onPause();
        
        invokeWebViewMethod("onPause");

        // getInstance relies on the createInstance call in onCreate, which always runs before
        // onPause.
        CookieSyncManager.getInstance().stopSync();
        
    }
    
    
    // Called before a managed dialog is shown
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        
    }
    
    
    // Called during (re)start of the activity
    @Override
    protected void onResume() {
        
        super.onResume();
        
        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
        
        LifecycleHooks.onResume(this);
        
    }
    
    
    // Called for saving webView state
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the bundle that onCreate later hands to restoreState.
        webView.saveState(outState);
    }
    
    
    @Override
    protected void onStart() {
        
        super.onStart();
        
        LifecycleHooks.onStart(this);
        
        ActionBarHelper.refreshNavigationMode(getSupportActionBar(), navigationMode);
        
    }
    
    
    @Override
    protected void onStop() {
        
        super.onStop();
        
        LifecycleHooks.onStop(this);
        
    }

    /** Answers the page's request for the location with its geolocationEnabled flag. */
    private static class Page1ChromeClient extends WebChromeClient {
        private final Custompage352232 page;

        Page1ChromeClient(Custompage352232 page) {
            this.page = page;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                GeolocationPermissions.Callback callback) {
            // Allows or refuses by geolocationEnabled; the false third argument means the answer
            // is not retained, so each later request asks again.
            callback.invoke(origin, page.geolocationEnabled, false);
        }
    }

    /** Shows the refresh item's spinner while a page loads. */
    private static class Page1ViewClient extends WebViewClient {
        private final Custompage352232 page;

        Page1ViewClient(Custompage352232 page) {
            this.page = page;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The flag is set before the spinner is shown, so if refreshItem is still null the
            // menu picks the spinner up when it is built.
            page.showProgressOnCreate = true;
            page.showActionProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            page.showProgressOnCreate = false;
            page.hideActionProgress();
        }
    }

    /** Hands a download's URL to the system. */
    private static class Page1DownloadListener implements DownloadListener {
        private final Custompage352232 page;

        Page1DownloadListener(Custompage352232 page) {
            this.page = page;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                String mimetype, long contentLength) {
            // Only the URL is used: it is handed to any app that can view it, and the user agent,
            // content disposition, type and length are ignored.
            page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
