/*
 * Plain holder for the result of saving a client: success flag, message, file details and the
 * client data.
 */
package com.ralrazo.apps.androidapp.activities.new_client;

import com.ralrazo.apps.androidapp.ClientEntity;

public class ClientResponse {
    public boolean successful;
    public String message;
    public String filename;
    public String url;
    public ClientEntity data;
}
