/*
 * Response wrapper pairing a message with the list of aging rows.
 */
package com.ralrazo.apps.androidapp.data.entities;

import java.util.List;

public class ClientAgingsEntity {
    public String message;
    public List<ClientAgings> customerageings;
}
