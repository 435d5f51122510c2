/*
 * Generic fragment that inflates a data-binding layout chosen by the subclass and tied to the view
 * lifecycle. When the host is a MainActivity, title, back arrow, back-press and network-error
 * handling are forwarded to it. onCreateView sets binding, appContext and viewModel in that order,
 * then registers this fragment as the host's back listener, so the fragment that created its view
 * last receives back presses. Under any other activity those host calls are skipped.
 */
package com.ralrazo.apps.androidapp.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.interfaces.OnBackPressedListener;
import com.ralrazo.apps.androidapp.util.Utility;

public abstract class BaseFragment<ViewModelInstance extends BaseViewModel, BindingInstance extends ViewDataBinding> extends Fragment implements OnBackPressedListener {
    public BindingInstance binding;
    public ViewModelInstance viewModel;
    public RalrazoApplication  appContext;
    public ProgressDialog pDialog;
    public Handler handler = new Handler();




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getRootLayout(), container, false);
        // With the view lifecycle owner, bound LiveData stops updating when the fragment's view is
        // destroyed, even if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        appContext = (RalrazoApplication) requireActivity().getApplication();
        // Runs after appContext is set, so getViewModel implementations may use it.
        viewModel = getViewModel();

        showBackArrow(true);

        return binding.getRoot();
    }

    public abstract int getRootLayout();

    public abstract ViewModelInstance getViewModel();

    /**
     * Each call also resets the host title to the app name, so a fragment that wants its own title
     * must call setTitle after onCreateView.
     */
    public void showBackArrow(Boolean show) {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setShowBackArrow(show);
            ((MainActivity) requireActivity()).setOnBackPressedListener(this);
            //loop back to the app name
            ((MainActivity) requireActivity()).setTitle(getTitle());
        }
    }

    private String getTitle(){
        return requireContext().getResources().getString(R.string.app_name);
    }

    public void setTitle(final String title) {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setTitle(title);
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so this is only
     * usable while attached.
     */
    public Context ctx() {
        return requireActivity();
    }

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


    /**
     * Returns the child manager under the activity's method name, so code written for activities
     * places nested fragments inside this fragment.
     */
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public void onSearch(String query) {}

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Posts to the looper of the thread that constructed the fragment, and always queues the
     * runnable, even when called on that thread.
     */
    public void runOnUiThread(Runnable runnable){
        handler.post(runnable);
    }

    public void toast(String m){
        Utility.showToasty(requireContext(), m);
    }

    /**
     * The banner goes to MainActivity and a toast is posted as well. The posted toast checks
     * getActivity again because the fragment may have been detached by then. An
     * IllegalStateException from requireActivity while detached is caught and printed.
     */
    public void showNetworkError(String m){
        try {

            if (requireActivity() instanceof MainActivity) {
                ((MainActivity)requireActivity()).showNetworkError(m);
            }
            runOnUiThread(() -> {
                if (getActivity() != null) Utility.showToasty(getActivity(), m);
            });
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }



    /**
     * Must be called while attached; requireActivity throws here and nothing catches it.
     */
    public void hideNetworkError(){
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity)requireActivity()).hideNetworkError();
        }
    }

    public void startBaseActivity(Class<?> c){
        startActivity(new Intent(requireContext(), c));
    }

}
