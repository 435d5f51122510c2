/*
 * One page of client sales results, with a code, a message, the client rows and the paging
 * counters.
 */
package com.ralrazo.apps.androidapp.data.entities;

import java.util.List;

public class ClientSalesAnalysisEntity {
    public int code;
    public String message;
    public List<ClientSalesEntity> clientSales;
    public int totalPages;
    public int currentPage;
}
