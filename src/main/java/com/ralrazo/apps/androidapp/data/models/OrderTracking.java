/*
 * Holds one tracked sales order as a plain mutable bean: ids for the order, client and sales rep,
 * an estimated value and closing date, the current stage and its status, the list of tracking
 * stages and the product order. Callers fill it through setters or a reflection-based mapper and
 * read it back through getters. No method derives one field from another, so each value is exactly
 * what was last stored.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.activities.ordertrackings.ProductOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java serialization, but that succeeds only
 * if every non-null referenced object (client, stages, product order) is serializable too;
 * otherwise a NotSerializableException is thrown.
 */
public class OrderTracking implements Serializable {
    private Long id;
    private Long clientId;
    /**
     * Public as well as reachable through a getter and setter, so it can be changed directly;
     * nothing keeps it consistent with clientId, which is stored separately.
     */
    public ClientEntity client;
    private Long salesRepId;
    private Double estimatedOrderValue;
    private String estimatedClosingDate;
    /**
     * A primitive int, so an instance never given a status reads 0 rather than null, unlike the
     * boxed id fields.
     */
    private int currentOrderStageStatus;
    private OrderStage currentOrderStage;
    private OrderTrackingStage currentOrderTrackingStage;
    /**
     * Stored and returned by reference, so a caller changing the returned list changes this
     * object's stages as well.
     */
    private List<OrderTrackingStage> orderTrackingStages;
    private ProductOrder productOrder;
    private String createdAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public ClientEntity getClient() {
        return client;
    }

    public void setClient(ClientEntity client) {
        this.client = client;
    }

    public Long getSalesRepId() {
        return salesRepId;
    }

    public void setSalesRepId(Long salesRepId) {
        this.salesRepId = salesRepId;
    }

    public Double getEstimatedOrderValue() {
        return estimatedOrderValue;
    }

    public void setEstimatedOrderValue(Double estimatedOrderValue) {
        this.estimatedOrderValue = estimatedOrderValue;
    }

    public String getEstimatedClosingDate() {
        return estimatedClosingDate;
    }

    public void setEstimatedClosingDate(String estimatedClosingDate) {
        this.estimatedClosingDate = estimatedClosingDate;
    }

    public OrderStage getCurrentOrderStage() {
        return currentOrderStage;
    }

    public int getCurrentOrderStageStatus() {
        return currentOrderStageStatus;
    }

    public void setCurrentOrderStageStatus(int currentOrderStageStatus) {
        this.currentOrderStageStatus = currentOrderStageStatus;
    }

    public void setCurrentOrderStage(OrderStage currentOrderStage) {
        this.currentOrderStage = currentOrderStage;
    }

    public OrderTrackingStage getCurrentOrderTrackingStage() {
        return currentOrderTrackingStage;
    }

    public void setCurrentOrderTrackingStage(OrderTrackingStage currentOrderTrackingStage) {
        this.currentOrderTrackingStage = currentOrderTrackingStage;
    }

    public List<OrderTrackingStage> getOrderTrackingStages() {
        return orderTrackingStages;
    }

    public void setOrderTrackingStages(List<OrderTrackingStage> orderTrackingStages) {
        this.orderTrackingStages = orderTrackingStages;
    }

    public ProductOrder getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(ProductOrder productOrder) {
        this.productOrder = productOrder;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        // Built by concatenation, so null fields print as null and nested objects and the stage
        // list add their own toString output; the two date strings are wrapped in single quotes.
        return "OrderTracking{" +
                "id=" + id +
                ", clientId=" + clientId +
                ", client=" + client +
                ", salesRepId=" + salesRepId +
                ", estimatedOrderValue=" + estimatedOrderValue +
                ", estimatedClosingDate='" + estimatedClosingDate + '\'' +
                ", currentOrderStageStatus=" + currentOrderStageStatus +
                ", currentOrderStage=" + currentOrderStage +
                ", currentOrderTrackingStage=" + currentOrderTrackingStage +
                ", orderTrackingStages=" + orderTrackingStages +
                ", productOrder=" + productOrder +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
