/*
 * An empty public class with no fields or methods.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

public class EfimartResult  {
    }
