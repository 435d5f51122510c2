/*
 * Names plus cart items for printing; the instance initializer gives every instance an empty,
 * non-null products list.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.CartItem;

import java.util.ArrayList;
import java.util.List;

public class PrintingModel {
    public String clientName;
    public String customerName;
    public String salesRep;
    List<CartItem> products;

    {
        products = new ArrayList<>();
    }
}
