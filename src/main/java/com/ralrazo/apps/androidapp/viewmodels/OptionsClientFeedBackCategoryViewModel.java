/*
 * Shares feedback categories between observers. It holds one LiveData for the category list and
 * one for a single category in categoryToRoom. Both setters use postValue, so they work from
 * background threads and deliver later on the main thread.
 */
package com.ralrazo.apps.androidapp.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.List;

public class OptionsClientFeedBackCategoryViewModel extends BaseViewModel {
    public OptionsClientFeedBackCategoryViewModel(Application application) {
        super(application);
    }

    /**
     * A field initializer, so it exists before any setter is called.
     */
    MutableLiveData<List<ClientFeedbackCategory>> mData = new MutableLiveData<>();

    public void setData(List<ClientFeedbackCategory> data) {
        mData.postValue(data);
    }

    public MutableLiveData<List<ClientFeedbackCategory>> getData() {
        return mData;
    }

    MutableLiveData<ClientFeedbackCategory> categoryToRoom = new MutableLiveData<>();

    public void setCategoryToRoom(ClientFeedbackCategory category) {
        categoryToRoom.postValue(category);
    }

    public MutableLiveData<ClientFeedbackCategory> getCategoryToRoom() {
        return categoryToRoom;
    }
}
