/*
 * Holds one opportunity type with its sales stages and owning unit, as parsed from the server
 * list.
 */
package com.ralrazo.apps.androidapp;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.data.entities.OpportunitySalesStageEntity;

import java.util.ArrayList;
import java.util.List;

public class OpportunityCategoryEntity {

    public String id;
    public String description;
    public List<OpportunitySalesStageEntity> opportunityTypeSalesStages = new ArrayList<>();
    public Integer salesUnitId;
    public Integer customerId;
    public String unitName;
    public boolean active;

    /**
     * Returns the description, so views that render items by toString show that text.
     */
    @NonNull
    @Override
    public String toString() {
        return this.description;
    }
}
