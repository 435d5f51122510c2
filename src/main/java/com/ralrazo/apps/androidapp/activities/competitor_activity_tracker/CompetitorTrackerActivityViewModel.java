/*
 * Holds the competitor tracker screen's form state: the submission being built, the chosen client
 * and product category, the dd/MM/yyyy format for labels and posted dates, and the last proximity
 * check result. The fields are package-private, so the activity reads and writes them directly.
 */
package com.ralrazo.apps.androidapp.activities.competitor_activity_tracker;

import android.app.Application;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.models.CompetitorActivitySubmission;
import com.ralrazo.apps.androidapp.data.models.ProductCategory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CompetitorTrackerActivityViewModel extends BaseViewModel {
	CompetitorActivitySubmission competitorActivitySubmission = new CompetitorActivitySubmission();
	ClientEntity client;
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	ProductCategory mSelectedProductCategory = null;
	ComplexResponse<Boolean> proximitySuitability;

	public CompetitorTrackerActivityViewModel(Application application) {
		super(application);
	}
}
