/*
 * Holds one client record as public fields, all strings except the boolean approved, and builds a
 * list of such records from JSON array text. mapToManagerClient creates one entity per array
 * element, in array order, and copies each value by its JSON key. The fragments read fields such
 * as Id directly off the objects. The getters return the same fields unchanged, and toString
 * prints every field in a single line.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no constructor logic. A new instance has every string field null and approved false until
 * mapToManagerClient or a caller sets them.
 */
public class ManagerClientsEntity {

    public String category;
    public String city;
    public String clientType;
    public String country;
    public String creationDate;
    public String customerId;
    public String datePlaced;
    public String dateUpdated;
    public String designation;
    public String email;
    /**
     * Capitalised unlike the other fields; the appointment fragments read clientsEntity.Id
     * directly to get the client id for their requests.
     */
    public String Id;
    public String industry;
    /**
     * Latitude and longitude stay as the text taken from the JSON. Nothing here parses or
     * range-checks them.
     */
    public String latitude;
    public String longitude;
    public String name;
    public String ownerName;
    public String placedId;
    public String salesrep;
    public String salesUnitId;
    public String salesUnitName;
    public String size;
    public String status;
    public String telephone;
    public String website;
    /**
     * Is the only non-string field, so it is read with getBoolean rather than getString.
     */
    public boolean approved;
    public String clientCode;
    public String isStockList;
    public String physicalAddress;
    public String salesRepId;
    /**
     * Filled from the JSON key clientMarkerUrl, whose spelling differs from this field's name.
     */
    public String clientMakerUrl;

    @Override
    public String toString() {
        // Fields appear in a different order from their declarations. String values are wrapped in
        // single quotes, a null value prints as null inside the quotes, and approved is printed
        // bare as true or false.
        return "ManagerClientsEntity{" +
                "category='" + category + '\'' +
                ", city='" + city + '\'' +
                ", clientType='" + clientType + '\'' +
                ", country='" + country + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", customerId='" + customerId + '\'' +
                ", datePlaced='" + datePlaced + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                ", designation='" + designation + '\'' +
                ", email='" + email + '\'' +
                ", Id='" + Id + '\'' +
                ", industry='" + industry + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", name='" + name + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", placedId='" + placedId + '\'' +
                ", salesrep='" + salesrep + '\'' +
                ", salesUnitId='" + salesUnitId + '\'' +
                ", salesUnitName='" + salesUnitName + '\'' +
                ", size='" + size + '\'' +
                ", status='" + status + '\'' +
                ", website='" + website + '\'' +
                ", clientCode='" + clientCode + '\'' +
                ", clientMakerUrl='" + clientMakerUrl + '\'' +
                ", isStockList='" + isStockList + '\'' +
                ", physicalAddress='" + physicalAddress + '\'' +
                ", salesRepId='" + salesRepId + '\'' +
                ", telephone='" + telephone + '\'' +
                ", approved=" + approved +
                '}';
    }

    /**
     * Each getter returns its field as is, so the results are null wherever the parser or a caller
     * left the field unset.
     */
    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCountry() {
        return country;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDatePlaced() {
        return datePlaced;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return Id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlacedId() {
        return placedId;
    }

    public String getSalesrep() {
        return salesrep;
    }

    public String getSalesUnitId() {
        return salesUnitId;
    }

    public String getSalesUnitName() {
        return salesUnitName;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public String getWebsite() {
        return website;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getClientMakerUrl() {
        return clientMakerUrl;
    }

    public String getIsStockList() {
        return isStockList;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public String getSalesRepId() {
        return salesRepId;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean isApproved() {
        return approved;
    }

    /**
     * Parses the whole payload or fails as a whole. Any problem in any element throws
     * JSONException, and no partial list is returned.
     */
    public static List<ManagerClientsEntity> mapToManagerClient(String data) throws JSONException {
        ManagerClientsEntity clientsEntity;

        List<ManagerClientsEntity> clientsEntityList = new ArrayList<>();

        // Throws JSONException unless data is the text of a JSON array. An empty array gives an
        // empty list.
        JSONArray clientsArray = new JSONArray(data);
        for (int i = 0; i < clientsArray.length(); i++) {
            // Throws if the element at index i is not a JSON object.
            JSONObject jsonObject = clientsArray.getJSONObject(i);
            clientsEntity = new ManagerClientsEntity();

            // Every key below must be present in each object, or getString throws. The keys mix
            // leading capitals and lower case, so they must match the payload exactly, not the
            // field names.
            clientsEntity.clientCode = jsonObject.getString("clientCode");
            clientsEntity.category = jsonObject.getString("Category");
            clientsEntity.city = jsonObject.getString("City");
            clientsEntity.clientType = jsonObject.getString("ClientType");
            clientsEntity.country = jsonObject.getString("Country");
            clientsEntity.creationDate = jsonObject.getString("CreationDate");
            clientsEntity.customerId = jsonObject.getString("CustomerId");
            clientsEntity.datePlaced = jsonObject.getString("DatePlaced");
            clientsEntity.dateUpdated = jsonObject.getString("DateUpdated");
            clientsEntity.designation = jsonObject.getString("Designation");
            clientsEntity.email = jsonObject.getString("Email");
            clientsEntity.Id = jsonObject.getString("Id");
            clientsEntity.industry = jsonObject.getString("Industry");
            clientsEntity.latitude = jsonObject.getString("Latitude");
            clientsEntity.longitude = jsonObject.getString("Longitude");
            clientsEntity.name = jsonObject.getString("Name");
            clientsEntity.ownerName = jsonObject.getString("OwnerName");
            // Read from the key PlaceId into the field placedId.
            clientsEntity.placedId = jsonObject.getString("PlaceId");
            clientsEntity.salesrep = jsonObject.getString("SalesRep");
            clientsEntity.salesUnitId = jsonObject.getString("SalesUnitId");
            clientsEntity.salesUnitName = jsonObject.getString("SalesUnitName");
            clientsEntity.size = jsonObject.getString("Size");
            clientsEntity.status = jsonObject.getString("Status");
            clientsEntity.website = jsonObject.getString("Website");
            // getBoolean accepts a JSON boolean or the strings true or false; any other value
            // throws.
            clientsEntity.approved = jsonObject.getBoolean("approved");
            clientsEntity.clientMakerUrl = jsonObject.getString("clientMarkerUrl");
            // Read from the key isStockist into the field isStockList, kept as a string.
            clientsEntity.isStockList = jsonObject.getString("isStockist");
            clientsEntity.physicalAddress = jsonObject.getString("physicalAddress");
            clientsEntity.salesRepId = jsonObject.getString("salesRepId");
            clientsEntity.telephone = jsonObject.getString("telephone");

            clientsEntityList.add(clientsEntity);
        }
        return clientsEntityList;
    }

}
