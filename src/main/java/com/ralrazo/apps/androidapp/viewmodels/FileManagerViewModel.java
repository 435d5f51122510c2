/*
 * A view model scoped to the Application, offering uploadFile and downloadFile calls, each keyed
 * by a URL string.
 */
package com.ralrazo.apps.androidapp.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class FileManagerViewModel extends AndroidViewModel {
    public FileManagerViewModel(Application application) {
        super(application);
    }

    public void uploadFile(String url) {

    }

    public String downloadFile(String url) {
        return null;
    }


}
