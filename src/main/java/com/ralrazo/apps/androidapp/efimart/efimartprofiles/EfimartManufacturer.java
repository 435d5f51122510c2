/*
 * One manufacturer entry in the mapping response, holding its distributor list.
 */
package com.ralrazo.apps.androidapp.efimart.efimartprofiles;

import java.util.List;

public class EfimartManufacturer {
    public List<EfimartDistributor> efimartDistributorsResponse;
}
