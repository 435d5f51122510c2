/*
 * Result holder with a success flag, a message and a string payload.
 */
package com.ralrazo.apps.androidapp.data.dto.all_products;

public class ProductDetailingResponse {
    public Boolean successful;
    public String message;
    public String data;
}
