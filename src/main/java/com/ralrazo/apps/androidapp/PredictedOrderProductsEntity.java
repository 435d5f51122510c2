/*
 * Plain record of one product's predicted-order figures, client id and sales rep email.
 */
package com.ralrazo.apps.androidapp;

public class PredictedOrderProductsEntity {
   public Double suggestedOrder, quantityOrdered, previousOrder, otherPurchases, stockBeforeOrder;
   public ProductEntity product;
   public Integer clientId;
   public String salesRepEmail;
}
