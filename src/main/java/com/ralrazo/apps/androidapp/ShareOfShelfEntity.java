/*
 * Holds a client's total share-of-shelf value as a single double.
 */
package com.ralrazo.apps.androidapp;

public class ShareOfShelfEntity {
    public double totalClientShareOfShelf;
}
