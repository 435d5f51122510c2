/*
 * A checked exception that getRemoteEfimartClient throws when a lookup fails.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

public class EfimartClientNotFoundException extends Exception {
}
