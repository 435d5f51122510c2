/*
 * Carries product entries in msls with client, sales rep, sales unit and record ids held as
 * strings, plus a message.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;

public class ClientMslEntity {
    public ArrayList<ProductEntity> msls = new ArrayList<>();

    public String message;

    public String ClientId;

    public String SalesRepId;

    public String SalesUnitId;

    public String Id;
    public String Products;

    public ClientMslEntity() {
    }

    /**
     * success starts as true.
     */
    public boolean success=true;
}
