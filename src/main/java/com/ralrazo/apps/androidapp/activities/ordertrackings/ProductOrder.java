/*
 * Holds one order as read from or written to JSON by Gson. Each field is bound to a JSON key
 * through @SerializedName, two of them with alternate keys accepted on input. The line items are a
 * list of OrderDetail. It has plain getters and setters and a toString that prints every field.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an order be put into an Intent extra or Bundle as a whole, including its
 * products list.
 */
public class ProductOrder implements Serializable {

    /**
     * Gson reads the id from either "id" or "orderId" but writes it under "id"; as a boxed Long it
     * stays null when neither key is present.
     */
    @SerializedName(alternate = {"orderId"}, value = "id")
    private Long id;
    /**
     * Input may use "status" or "orderStatus"; output always uses "orderStatus".
     */
    @SerializedName(alternate = "status", value = "orderStatus")
    private String orderStatus;
    @SerializedName("salesRepId")
    private String salesRepId;
    @SerializedName("datePlaced")
    private String datePlaced;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("ourRef")
    private String ourRef;
    /**
     * Paid and delivery flags are kept as strings, so any value the JSON carries is held without
     * conversion to boolean.
     */
    @SerializedName("paid")
    private String paid;
    @SerializedName("saleType")
    private String saleType;
    @SerializedName("store")
    private String store;
    @SerializedName("isDelivered")
    private String isDelivered;
    @SerializedName("clientRef")
    private String clientRef;
    @SerializedName("clientContact")
    private String clientContact;
    /**
     * Without an annotation Gson maps this to the "products" key by field name, reading each
     * element as an OrderDetail.
     */
    private List<OrderDetail> products;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSalesRepId() {
        return salesRepId;
    }

    public void setSalesRepId(String salesRepId) {
        this.salesRepId = salesRepId;
    }

    public String getDatePlaced() {
        return datePlaced;
    }

    public void setDatePlaced(String datePlaced) {
        this.datePlaced = datePlaced;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getIsDelivered() {
        return isDelivered;
    }

    public void setIsDelivered(String isDelivered) {
        this.isDelivered = isDelivered;
    }

    public String getClientRef() {
        return clientRef;
    }

    public void setClientRef(String clientRef) {
        this.clientRef = clientRef;
    }

    public String getClientContact() {
        return clientContact;
    }

    public void setClientContact(String clientContact) {
        this.clientContact = clientContact;
    }

    public List<OrderDetail> getProducts() {
        return products;
    }

    public void setProducts(List<OrderDetail> products) {
        this.products = products;
    }

    /**
     * String fields are printed in quotes except datePlaced. The products list is printed through
     * List.toString, which calls each OrderDetail's toString.
     */
    @Override
    public String toString() {
        return "ProductOrder{" +
                "id=" + id +
                ", orderStatus='" + orderStatus + '\'' +
                ", salesRepId='" + salesRepId + '\'' +
                ", datePlaced=" + datePlaced +
                ", orderNo='" + orderNo + '\'' +
                ", ourRef='" + ourRef + '\'' +
                ", paid='" + paid + '\'' +
                ", saleType='" + saleType + '\'' +
                ", store='" + store + '\'' +
                ", isDelivered='" + isDelivered + '\'' +
                ", clientRef='" + clientRef + '\'' +
                ", clientContact='" + clientContact + '\'' +
                ", products=" + products +
                '}';
    }
}
