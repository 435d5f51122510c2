/*
 * Holds one promotion product row; value starts as an empty string, not null.
 */
package com.ralrazo.apps.androidapp;

public class PromotionProductView {
    public String id;
    public String value = "";
    public String productName;
    public String productCode;
    public Integer quantity;
}
