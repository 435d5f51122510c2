/*
 * A plain industry record whose toString shows its name, which may be null.
 */
package com.ralrazo.apps.androidapp;

public class ClientIndustryEntity {
    public Long id;
    public String name;
    public String description;


    public ClientIndustryEntity(){


    }

    @Override
    public String toString() {
        return this.name;
    }
}
