/*
 * Holds one reason an opportunity was lost; toString returns only the reason text.
 */
package com.ralrazo.apps.androidapp.data.models;

import lombok.Data;

@Data
public class OpportunityLostReason {
    String id;
    String reason;
    String salesUnit;
    String datePlaced;

    @Override
    public String toString() {
        return reason;
    }
}
