/*
 * One entry of the user mapping response, pointing to a manufacturer.
 */
package com.ralrazo.apps.androidapp.efimart.efimartprofiles;

public class EfimartUserMapping {
    public EfimartManufacturer efimartManufacturerResponse;
}
