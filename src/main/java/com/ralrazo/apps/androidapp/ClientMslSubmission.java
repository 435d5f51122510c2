/*
 * Collects MSL products together with the client and sales rep they are submitted for.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class ClientMslSubmission {
    public List<MslProduct> products= new ArrayList<>();

    public Integer clientId;

    public Integer salesRepId;

    public String salesRepEmail;

    public ClientMslSubmission() {
    }

    /**
     * Prints every field, the email in single quotes; products appear through the list's toString
     * of each MslProduct.
     */
    @Override
    public String toString() {
        return "ClientMslSubmission{" +
                "products=" + products +
                ", clientId=" + clientId +
                ", salesRepId=" + salesRepId +
                ", salesRepEmail='" + salesRepEmail + '\'' +
                '}';
    }
}
