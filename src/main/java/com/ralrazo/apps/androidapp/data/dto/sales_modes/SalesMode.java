package com.ralrazo.apps.androidapp.data.dto.sales_modes;

/**
 * A payment mode an order can be placed under; only active ones are offered.
 */
public class SalesMode {
    private String description;
    private boolean active;

    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return active;
    }
}
