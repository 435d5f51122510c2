/*
 * A price option; toString returns its comment, which the product spinner displays.
 */
package com.ralrazo.apps.androidapp;

import java.io.Serializable;

public class ProductPriceEntity implements Serializable {
    public Double price;
    public String comment;

    @Override
    public String toString() {
        return  comment;
    }
}
