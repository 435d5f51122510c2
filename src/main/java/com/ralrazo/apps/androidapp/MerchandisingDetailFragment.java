/*
 * Fragment that inflates the merchandising detail layout. It passes false for attachToRoot because
 * the fragment manager adds the returned view to the container itself.
 */
package com.ralrazo.apps.androidapp;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MerchandisingDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_merchandising_detail, container, false);
    }

}
