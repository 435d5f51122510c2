/*
 * One page of invoice history: a message, the invoices on this page, and the totalPages and
 * currentPage counters for paging; toString prints all four.
 */
package com.ralrazo.apps.androidapp.data.entities;

import java.util.List;

public class ClientInvoiceEntity {
    public String message;
    public List<ClientInvoiceHistoryEntity> invoiceHistory;
    public int totalPages;
    public int currentPage;

    @Override
    public String toString() {
        return "ClientInvoiceEntity{" +
                "message='" + message + '\'' +
                ", invoiceHistory=" + invoiceHistory +
                ", totalPages=" + totalPages +
                ", currentPage=" + currentPage +
                '}';
    }
}
