/*
 * Back-press hook returning a boolean to its caller.
 */
package com.ralrazo.apps.androidapp.interfaces;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
