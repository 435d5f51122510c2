/*
 * Mutable holder for one distributor: display name, string distributor id and numeric id.
 */
package com.ralrazo.apps.androidapp.efimart.efimartprofiles;

public class EfimartDistributor {
    public String distributorName;
    public String distributorId;
    public Long id;

    public EfimartDistributor(String distributorName, String distributorId, Long id){
        this.distributorName = distributorName;
        this.distributorId = distributorId;
        this.id = id;
    }

    /**
     * Returns only the name, so views that render items through toString show the distributor
     * name.
     */
    @Override
    public String toString(){
        return distributorName;
    }
}
