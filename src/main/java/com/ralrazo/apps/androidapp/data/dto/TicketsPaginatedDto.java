package com.ralrazo.apps.androidapp.data.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of tickets: the tickets, this page's number and how many pages there are.
 */
public class TicketsPaginatedDto {
    private List<TicketsDTO> inputModel = new ArrayList<>();
    private int page;
    private int totalPages;

    public List<TicketsDTO> getInputModel() {
        return inputModel;
    }

    public int getPage() {
        return page;
    }

    public int geTtotalPages() {
        return totalPages;
    }
}
