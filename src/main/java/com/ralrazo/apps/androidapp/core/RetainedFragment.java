package com.ralrazo.apps.androidapp.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

/**
 * A fragment without a view that is retained across configuration changes, so the data it holds
 * outlives the activity that set it.
 */
public class RetainedFragment extends Fragment {

    private List<Map<String, String>> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public void setData(List<Map<String, String>> data) {
        this.data = data;
    }

    public List<Map<String, String>> getData() {
        return data;
    }
}
