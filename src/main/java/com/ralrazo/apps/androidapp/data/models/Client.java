/*
 * Describes a client row in the local ActiveAndroid store: each field is a persisted column, and
 * the Gson Expose marks let the same object be serialised. Every field is paired with a plain
 * getter and setter and nothing else runs, so the row holds exactly what callers set. Only
 * server_id carries a constraint, a unique index with replace on conflict; all other columns take
 * the field name.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

/**
 * A client as stored on the device (ActiveAndroid table "clients"); ClientEntity.toModel and
 * fromModel map it to and from the client the server sends. Saving a client whose server id is
 * already stored replaces that row.
 */
@Table(name = "clients")
public class Client extends Model {

    /**
     * Every field here is marked, so a Gson set to skip unmarked fields still handles all of them.
     */
    @Expose
    @Column
    private String category;

    @Expose
    @Column
    private String name;

    @Expose
    @Column
    private String country;

    @Expose
    @Column
    private String city;

    @Expose
    @Column
    private String website;

    @Expose
    @Column
    private String industry;

    /**
     * Size is stored as a string, not a number.
     */
    @Expose
    @Column
    private String size;

    @Expose
    @Column
    private String email;

    @Expose
    @Column
    private String clientType;

    @Expose
    @Column
    private String physicalAddress;

    @Expose
    @Column
    private String telephone;

    /**
     * Placed and updated dates are stored as the strings given, with no parsing or ordering in
     * this class.
     */
    @Expose
    @Column
    private String datePlaced;

    @Expose
    @Column
    private String dateUpdated;

    /**
     * The three ids are primitive ints, so an unset id reads 0 rather than null.
     */
    @Expose
    @Column
    private int customerId;

    @Expose
    @Column
    private int salesUnitId;

    @Expose
    @Column
    private int salesRepId;

    /**
     * Unique with REPLACE: SQLite removes the stored row with the same server_id before inserting.
     * Because the field is a primitive that starts at 0, clients saved without a server id all
     * share 0, so saving a second such client replaces the first.
     */
    @Expose
    @Column(name = "server_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private int serverId;

    /**
     * Coordinates default to 0.0 when unset, which is a real point, so 0/0 cannot be told apart
     * from a missing location here.
     */
    @Expose
    @Column
    private double longitude;

    @Expose
    @Column
    private double latitude;

    /**
     * Owner name and designation are plain text columns with no checks.
     */
    @Expose
    @Column
    private String ownerName;

    @Expose
    @Column
    private String designation;

    @Expose
    @Column
    private boolean stockist;

    /**
     * Client code is a free string column with no uniqueness, unlike server_id.
     */
    @Expose
    @Column
    private String clientCode;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDatePlaced() {
        return datePlaced;
    }

    public void setDatePlaced(String datePlaced) {
        this.datePlaced = datePlaced;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(int salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public int getSalesRepId() {
        return salesRepId;
    }

    public void setSalesRepId(int salesRepId) {
        this.salesRepId = salesRepId;
    }

    /**
     * This is the key that matches the row with the client the server knows, as enforced by the
     * unique column above.
     */
    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public boolean isStockist() {
        return stockist;
    }

    public void setStockist(boolean stockist) {
        this.stockist = stockist;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }
}
