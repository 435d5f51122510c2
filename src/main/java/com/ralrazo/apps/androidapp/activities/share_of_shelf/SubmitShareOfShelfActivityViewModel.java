/*
 * Keeps the state of the share-of-shelf screen across configuration changes and between the
 * activity and its background tasks. The activity sets currentTask before each network run, and
 * the connector then reads the inputs and stores the results here.
 */
package com.ralrazo.apps.androidapp.activities.share_of_shelf;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.CompetitorShareOfShelfSubmissionEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

import java.util.ArrayList;
import java.util.List;

public class SubmitShareOfShelfActivityViewModel extends BaseViewModel {


    List<ClientFeedbackCategory> shareOfShelfCategories = new ArrayList<>();
    String shareOfShelfCategoryId;
    enum Task{
        GETCATEGORIES,
        SUBMITSHAREOFSHELF,
        GETTOTALSHAREOFSHELFSETTING,
        UPDATESHAREOFSHELFSIZE
    }
    /**
     * The total share-of-shelf setting fetched from the server; it stays null until a fetch
     * returns an entity, and submission is refused while it is null or at most zero.
     */
    Double totalShareOfShelfSetting;
    /**
     * This selects the branch in both phases of MerchandiserConnector, so it must stay unchanged
     * between execute and onPostExecute.
     */
    Task currentTask;
    String filePath;
    String submissionResponse;
    ComplexResponse<Boolean> proximitySuitability;
    String currentOccupancy;
    String notes;
    /**
     * This is cleared and refilled on each submit attempt from the competitor fields, in the same
     * order as those fields.
     */
    List<CompetitorShareOfShelfSubmissionEntity> competitorsSosList=new ArrayList<>();


    public SubmitShareOfShelfActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
