package com.ralrazo.apps.androidapp.data.dto;

/**
 * Body of the sales rep dashboard request: the rep's e-mail and the date range ("dd/MM/yyyy"),
 * sent in the same shape as the targets request.
 */
public class SalesRepDashboardDTO extends OverallSalesRepTargetModel {

    public SalesRepDashboardDTO(String userEmail, String start, String end) {
        super(userEmail, start, end);
    }
}
