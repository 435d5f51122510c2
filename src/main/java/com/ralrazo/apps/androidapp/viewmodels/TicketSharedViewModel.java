/*
 * Shares ticket state across screens bound to one ViewModel: the ticket, a client list of string
 * maps, an activity title, a flag to hide the bottom navigation bar, and products. Getters expose
 * read-only LiveData, so only these setters write. Each setter uses setValue, which must run on
 * the main thread, otherwise LiveData throws IllegalStateException. It updates synchronously, so
 * observers are notified before the setter returns.
 */
package com.ralrazo.apps.androidapp.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.apps.androidapp.data.dto.EfideskProductDTO;
import com.ralrazo.apps.androidapp.data.dto.SalesRepDTO;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TicketSharedViewModel extends ViewModel {
    private final MutableLiveData<TicketsDTO> ticket = new MutableLiveData<>();
    private final MutableLiveData<List<Map<String, String>>> clientList = new MutableLiveData<>();
    private final MutableLiveData<String> ticketActivityTitle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hideBottomNavBar = new MutableLiveData<>();
    private final MutableLiveData<List<EfideskProductDTO>> products = new MutableLiveData<>();
    /**
     * The sales rep fields are plain public fields, null until assigned and not observable.
     * Whoever fills them must keep the spinner labels and the rep list in step themselves.
     */
    public ArrayList<String> salesRepSpinnerList;
    public List<SalesRepDTO> salesRepList;

    public LiveData<TicketsDTO> getTicket() {
        return ticket;
    }

    public void setTicket(TicketsDTO mTicket) {
        ticket.setValue(mTicket);
    }

    public LiveData<List<Map<String, String>>> getClientList() {
        return clientList;
    }

    public LiveData<List<EfideskProductDTO>> getProducts() {
        return products;
    }

    public void setProducts(List<EfideskProductDTO> products) {
        this.products.setValue(products);
    }

    public LiveData<String> getTicketActivityTitle() {
        return ticketActivityTitle;
    }

    public LiveData<Boolean> getHideBottomNavBar() {
        return hideBottomNavBar;
    }

    /**
     * A null Boolean is stored as given, so observers must check for null before unboxing.
     */
    public void setHideBottomNavBar(Boolean hideBottomNavBar) {
        this.hideBottomNavBar.setValue(hideBottomNavBar);
    }

    public void setTicketActivityTitle(String title) {
        this.ticketActivityTitle.setValue(title);
    }

    public void setClientList(List<Map<String, String>> clientList) {
        this.clientList.setValue(clientList);
    }


}
