/*
 * Holds, for one OrderStage, a count of orders and their estimated total value. All three fields
 * are boxed and start as null.
 */
package com.ralrazo.apps.androidapp.data.dto;

import com.ralrazo.apps.androidapp.data.models.OrderStage;

import java.io.Serializable;

/**
 * For Java serialization to succeed with a non-null orderStage, OrderStage must also be
 * serializable at runtime.
 */
public class OrderMatrixDto implements Serializable {
    private OrderStage orderStage;
    private Integer ordersCount;
    private Double estimatedOrdersValue;

    public OrderStage getOrderStage() {
        return orderStage;
    }

    public void setOrderStage(OrderStage orderStage) {
        this.orderStage = orderStage;
    }

    public Integer getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(Integer ordersCount) {
        this.ordersCount = ordersCount;
    }

    public Double getEstimatedOrdersValue() {
        return estimatedOrdersValue;
    }

    public void setEstimatedOrdersValue(Double estimatedOrdersValue) {
        this.estimatedOrdersValue = estimatedOrdersValue;
    }
}
