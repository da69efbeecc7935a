/*
 * Loads the entries of the action bar's drop-down list.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Builds the adapter that the pages hand to the action bar's list navigation.
 */
public class NavigationHelper {

  /**
   * Returns the string-array resource called name as an adapter for the action bar's list; the
   * context is the page, which the list's listener reads back to know which entry is its own.
   */
  public ArrayAdapter<CharSequence> load(Context context, String name) {
    int arrayId = context.getResources().getIdentifier(name, "array", context.getPackageName());
    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(context, arrayId, R.layout.sherlock_spinner_item);
    adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
    return adapter;
  }
}
