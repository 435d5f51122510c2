/*
 * Holds SubmitPromotionActivity's state across recreation in public fields, which the activity and
 * its worker read and write directly.
 */
package com.ralrazo.apps.androidapp.activities.submit_promotions;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.PromotionGiveAwayView;
import com.ralrazo.apps.androidapp.PromotionProductView;
import com.ralrazo.apps.androidapp.PromotionSubmissionInputModel;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitPromotionActivityViewModel extends BaseViewModel {

    /**
     * Keys are field tags, and values are the text typed into those fields.
     */
    public Map<String, String> valuesAndIds;
    public List<PromotionProductView> promotionProducts;
    public List<PromotionGiveAwayView> promotionGiveAways;
    public String promotionId;
    public Integer clientId;
    public PromotionSubmissionInputModel promoSubmissionInstance;
    /**
     * False makes the worker fetch the lists; true makes it post promoSubmissionInstance.
     */
    public boolean submitting = false;
    public String submitResponse;


    public SubmitPromotionActivityViewModel(@NonNull Application application) {
        super(application);

        // The lists start empty, so isEmpty checks made before a fetch see no items.
        valuesAndIds = new HashMap<>();
        promotionProducts = new ArrayList<>();
        promotionGiveAways = new ArrayList<>();
    }
}
