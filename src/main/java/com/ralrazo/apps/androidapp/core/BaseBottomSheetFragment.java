/*
 * Generic bottom sheet that inflates a data-binding layout chosen by the subclass, pairs it with
 * the subclass's view model, and hands both to bindBindables before returning the root view.
 * appContext is assigned only in onResume, so it is still null during onCreateView and
 * bindBindables.
 */
package com.ralrazo.apps.androidapp.core;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetFragment<ViewModelInstance extends BaseViewModel, BindingInstance extends ViewDataBinding> extends BottomSheetDialogFragment {
    public BindingInstance binding;
    public ViewModelInstance viewModel;
    public RalrazoApplication  appContext;
    public ProgressDialog pDialog;
    public Handler handler = new Handler();




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, getRootLayout(), container, false);
        viewModel = getViewModel();

        // Called after binding and viewModel are both set, so overrides can use them together; the
        // default does nothing.
        bindBindables();
        return binding.getRoot();
    }

    public abstract int getRootLayout();
    public abstract ViewModelInstance getViewModel();


    @Override
    public void onResume(){
        super.onResume();
        appContext = (RalrazoApplication) getActivity().getApplication();
    }
    /**
     * Searches only inside this sheet's binding root, so it works only after onCreateView has set
     * binding.
     */
    public <T extends View> T findViewById(int id){
        return binding.getRoot().findViewById(id);
    }




    //ShowProgressDialog
    public void showLoadingDialog(String m){
        // One dialog is reused; dismissing before showing keeps repeated calls from stacking
        // dialogs.
        if (pDialog == null) pDialog = new ProgressDialog(getContext());
        pDialog.dismiss();
        Utility.showProgressDialog(m, pDialog);
    }

    public void hideLoadingDialog(){
         Utility.hideProgressDialog(pDialog);
    }

    public void bindBindables(){

    }


}
