package com.ralrazo.apps.androidapp.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torlarex.common.ProgressDialogFragment;

/**
 * One static dialog is shared app-wide, so only one is tracked at a time.
 */
public class ProgressDialogUtil {
    private static ProgressDialogFragment progressDialog;

    public static void showProgressDialog(@NonNull FragmentManager fragmentManager, String text) {
        // A second call while one is shown or about to be shown is ignored and keeps the first text.
        if(progressDialog != null && progressDialog.getFragmentManager() != null) {
            return;
        }
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(text);
        dialog.show(fragmentManager, "progress");
        progressDialog = dialog;
    }

    public static void dismissProgressDialog() {
        // The dialog is dismissed even if its show transaction has not run yet.
        if(progressDialog != null && progressDialog.getFragmentManager() != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Safely dismiss the progress dialog using the provided FragmentManager.
     * 
     * Checks if the fragment manager's state has been saved (activity may be paused/stopped/destroyed)
     * and calls dismiss() when safe, or dismissAllowingStateLoss() when the state is already saved to
     * avoid IllegalStateException.
     *
     * @param fragmentManager the fragment manager to use for dismissing the dialog; when null, only
     *                        the dialog reference is cleared
     */
    public static void dismissProgressDialog(FragmentManager fragmentManager) {
        // A turn of the phone re-creates the shown dialog on the new screen, where the one held
        // here is gone: such copies are dismissed too.
        if (fragmentManager != null) {
            for (Fragment shown : fragmentManager.getFragments()) {
                if (shown instanceof ProgressDialogFragment && shown != progressDialog) {
                    ((ProgressDialogFragment) shown).dismissAllowingStateLoss();
                }
            }
        }
        if (progressDialog == null || progressDialog.getFragmentManager() == null) {
            return;
        }

        try {
            // With a null manager nothing is dismissed, but the reference is still cleared below.
            if (fragmentManager != null) {
                if (fragmentManager.isStateSaved()) {
                    // State has been saved, use allowing state loss variant
                    progressDialog.dismissAllowingStateLoss();
                } else {
                    progressDialog.dismiss();
                }
            }
        } catch (IllegalStateException ise) {
            // State may have been saved concurrently; log and clear reference
            Log.e("ProgressDialogUtil", "Failed to dismiss progress dialog: " + ise.getMessage());
        } finally {
            // Cleared even after an exception, so the next show builds a fresh dialog.
            progressDialog = null;
        }
    }
}
