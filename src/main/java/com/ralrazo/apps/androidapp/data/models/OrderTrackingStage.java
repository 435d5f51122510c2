package com.ralrazo.apps.androidapp.data.models;

import java.io.Serializable;
import java.util.Map;

/**
 * One stage of an order's tracking: which stage, whether it is open or closed (the ordinal of
 * Status), its place in the order (entry) and what the rep recorded when moving it on.
 */
public class OrderTrackingStage implements Serializable {

    public enum Status {
        OPEN,
        CLOSED
    }

    private Long orderTrackingId;
    private OrderStage orderStage;
    private int status;
    private int entry;
    private boolean canAction;
    private String notes;
    private Map<String, Object> metadata;
    private String updatedAt;

    public void setOrderTrackingId(Long orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }

    public OrderStage getOrderStage() {
        return orderStage;
    }

    public int getStatus() {
        return status;
    }

    public int getEntry() {
        return entry;
    }

    public boolean isCanAction() {
        return canAction;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
