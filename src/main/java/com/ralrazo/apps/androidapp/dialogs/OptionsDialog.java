/*
 * Holds a list of option maps and an integer-selection listener, supplied through the static init
 * or the package constructor. This class shows no content of its own, and the no-argument
 * constructor leaves both fields null.
 */
package com.ralrazo.apps.androidapp.dialogs;

import androidx.fragment.app.DialogFragment;

import com.ralrazo.apps.androidapp.interfaces.ObjectSelectedListener;

import java.util.List;
import java.util.Map;

public class OptionsDialog extends DialogFragment {
    List<Map<String, Object>> items;
    ObjectSelectedListener<Integer> listener;

    public static OptionsDialog init(List<Map<String, Object>> items, ObjectSelectedListener<Integer> listener) {
        return new OptionsDialog(items, listener);
    }

    public OptionsDialog() {
    }

    OptionsDialog(List<Map<String, Object>> items, ObjectSelectedListener<Integer> listener) {
        this.listener = listener;
        this.items = items;
    }

}
