/*
 * Sets up the action bar of every page: the drop-down list of pages that switches between them,
 * and the About item of the options menu.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * Static helpers shared by the pages' action bars.
 */
public final class ActionBarHelper {

  /** The pages in the order of the "list" titles. */
  static final List<Class<? extends Activity>> PAGES = Arrays.asList(
      Custompage352217.class, Custompage352222.class, Custompage352224.class,
      Custompage352227.class, Custompage352232.class, Custompage352252.class,
      Custompage352259.class, Custompage352267.class);

  private ActionBarHelper() {
  }

  public static int getNavigationMode(Activity activity) {
    return ActionBar.NAVIGATION_MODE_LIST;
  }

  /**
   * Shows the list in place of the title. Picking an entry other than the page that made the list
   * opens that page in place of this one; the list also reports its first selection, the page's
   * own entry, which does nothing.
   */
  public static void configureActionBar(ActionBar actionBar, boolean homeAsUp,
      final ArrayAdapter<CharSequence> list) {
    actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setListNavigationCallbacks(list, new ActionBar.OnNavigationListener() {
      @Override
      public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        Context page = list.getContext();
        Class<? extends Activity> target = PAGES.get(itemPosition);
        if (target == page.getClass()) {
          return false;
        }
        page.startActivity(new Intent(page, target));
        ((Activity) page).finish();
        return true;
      }
    });
  }

  public static void applyNavigationMode(Activity activity, ActionBar actionBar, int mode) {
    actionBar.setNavigationMode(mode);
    if (mode == ActionBar.NAVIGATION_MODE_LIST) {
      actionBar.setSelectedNavigationItem(PAGES.indexOf(activity.getClass()));
    }
  }

  public static void refreshNavigationMode(ActionBar actionBar, int mode) {
    actionBar.setNavigationMode(mode);
  }

  public static void addMenuItems(MenuInflater inflater, Menu menu) {
    inflater.inflate(R.menu.about_menu, menu);
  }

  /** The About item shows dialog 0; any other item is left to the caller. */
  public static boolean handleMenuItem(Activity activity, MenuItem item) {
    if (item.getItemId() == R.id.about) {
      activity.showDialog(0);
      return true;
    }
    return false;
  }
}
