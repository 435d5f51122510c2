/*
 * Holds this screen's state across activity recreation: the fetched damage types, the two photo
 * paths and the flag for which one a camera result fills, the submission being built, the API path
 * "damages", and the fetch retry count.
 */
package com.ralrazo.apps.androidapp.activities.damages_tracker;

import android.app.Application;
import android.app.ProgressDialog;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.dto.DamagesSubmission;
import com.ralrazo.apps.androidapp.data.dto.ProductDamagesDto;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

import java.util.List;

public class ProductDamagesSubmissionReportViewModel extends BaseViewModel {
    String respone;
    ComplexResponse<Boolean> proximitySuitability;
    List<ProductDamagesDto> productDamagesDtos;
    ProgressDialog pDialog;
    String filePath, filePathGNRImage;
    boolean isGNRImage;
    DamagesSubmission damagesSubmission;
    String path;
    /**
     * Starts at 0 and is raised after each failed damage-type fetch; the activity gives up when a
     * failure arrives with this at 2.
     */
    int retries;


    public ProductDamagesSubmissionReportViewModel(@NonNull Application application) {
        super(application);
        path = "damages";
        isGNRImage = false;
        retries = 0;
    }
}
