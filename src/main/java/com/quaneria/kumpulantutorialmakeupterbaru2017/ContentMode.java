/*
 * What LifecycleHooks.setUpContent adds to a page's content layout.
 */
package com.quaneria.kumpulantutorialmakeupterbaru2017;

/** The content a page adds around its WebView; every page passes NONE. */
public enum ContentMode {
  NONE
}
