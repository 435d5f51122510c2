package com.ralrazo.apps.androidapp;

/**
 * Every field is a String, including quantity, so callers parse it before doing arithmetic.
 */
public class SalesRepPosmAllocationView {
    public String quantity;
    public String posm;
    public String id;
    public String posmId;
}
