/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrazo.apps.androidapp.recycler;

public class TicketsRecycler {
}
