/*
 * Holds the state of a share-of-shelf submission screen: the chosen client and its id, a category
 * list, competitor entries, text inputs, server responses, a proximity check result and which task
 * is running. Only clientId is public; the other fields are visible to this package alone.
 */
package com.ralrazo.apps.androidapp.guided_calls.share_of_shelf_tracker;

import android.app.Application;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.CompetitorShareOfShelfSubmissionEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

import java.util.ArrayList;
import java.util.List;

public class SubmitShareOfShelfViewModel extends BaseViewModel {
    public SubmitShareOfShelfViewModel(Application application) {
        super(application);
    }

    ClientEntity selectedClient = null;
    List<ClientFeedbackCategory> shareOfShelfCategories = new ArrayList<>();
    List<CompetitorShareOfShelfSubmissionEntity> competitorsSosList = new ArrayList<>();
    String shareOfShelfCategoryId, clientName, totalShelfSize, filePath, currentOccupancy, notes, submissionResponse, saveResponse;
    Double totalShareOfShelfSetting;
    public int clientId;
    Task currentTask;
    ComplexResponse<Boolean> proximitySuitability;

    /**
     * Names the four jobs that currentTask can mark.
     */
    enum Task {GETCATEGORIES, SUBMITSHAREOFSHELF, GETTOTALSHAREOFSHELFSETTING, UPDATESHAREOFSHELFSIZE}
}
