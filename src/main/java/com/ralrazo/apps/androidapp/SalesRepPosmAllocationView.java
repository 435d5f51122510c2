package com.ralrazo.apps.androidapp;

import java.io.Serializable;

/**
 * Every field is a String, including quantity, so callers parse it before doing arithmetic.
 * Serializable, so the POSM tracker can keep it in its arguments.
 */
public class SalesRepPosmAllocationView implements Serializable {
    public String quantity;
    public String posm;
    public String id;
    public String posmId;
}
