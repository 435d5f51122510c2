/*
 * Holds one client category, its display name and numeric id, as parsed from the categories
 * response.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclientcategory.efimartclientcategory;

public record EfimartClientCategory (String name, long id){}
