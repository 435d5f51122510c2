/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrazo.apps.androidapp;

public class DataBindingTriggerClass {
}
