/*
 * Holds the fetched promotions and their title maps for PromotionsActivity; being obtained through
 * ViewModelProviders, it outlives activity recreation, so both lists can be reused.
 */
package com.ralrazo.apps.androidapp.activities.promotions;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.PromotionView;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionsActivityViewModel extends BaseViewModel {
    List<PromotionView> promotions = new ArrayList<>();
    /**
     * One map per promotion, keyed "promo_title", in the order of promotions.
     */
    List<Map<String, String>> items = new ArrayList<>();
    public PromotionsActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
