/*
 * Holds one client as a Room row in client_table and as the JSON shape Gson reads and writes,
 * where each field accepts its lowercase name or a capitalised alternate on input. The same fields
 * travel four other ways: through a Parcel (the Parcel constructor and writeToParcel, which must
 * stay in step), to and from the Client model (toModel, fromModel), and to and from a string map
 * (toMap, fromMap). The name serves as display text, picker title and search text. checkInStatus
 * is carried by none of the parcel, model or map conversions.
 */
package com.ralrazo.apps.androidapp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.torlarex.common.Searchables.Searchable;
import com.ralrazo.apps.androidapp.data.models.Client;
import com.ralrazo.apps.androidapp.interfaces.Pickable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Entity(tableName = "client_table")
public class ClientEntity implements Serializable, Pickable, Parcelable, Searchable {
    /**
     * Primary key of the table, with no auto-generation, so rows are keyed by the value read from
     * JSON ("id", "Id" or "clientID") or taken from the model's server id in fromModel.
     */
    @Expose
    @SerializedName(value = "id", alternate = {"Id", "clientID"})
    @PrimaryKey
    public int id;
    @Expose
    @SerializedName(value = "name", alternate = {
            "Name"})
    public String name;
    @Expose
    @SerializedName(value = "country", alternate = {
            "Country"
    })
    public String country;
    @Expose
    @SerializedName(value = "city", alternate = {
            "City"
    })
    public String city;
    @Expose
    @SerializedName(value = "website", alternate = {"Website"
    })
    public String website;
    @Expose
    @SerializedName(value = "industry", alternate = {"Industry"
    })
    public String industry;
    @Expose
    @SerializedName(value = "category", alternate = {"Category"
    })
    public String category;
    @Expose
    @SerializedName(value = "size", alternate = {"Size"
    })
    public String size;
    @Expose
    @SerializedName(value = "email", alternate = {
            "Email"})
    public String email;
    @Expose
    @SerializedName(value = "clientType", alternate = {
            "ClientType"})
    public String clientType;
    @Expose
    @SerializedName(value = "physicalAddress", alternate = {
            "PhysicalAddress"
    })
    public String physicalAddress;
    @Expose
    @SerializedName(value = "telephone", alternate = {"Telephone"
    })
    public String telephone;
    @Expose
    @SerializedName(value = "datePlaced", alternate = {
            "DatePlaced"})
    public String DatePlaced;
    @Expose
    @SerializedName(value = "dateUpdated", alternate = {
            "DateUpdated"})
    public String DateUpdated;
    @Expose
    @SerializedName(value = "customerId", alternate = {
            "CustomerId"
    })
    public int customerId;
    @Expose
    @SerializedName(value = "salesUnitId",  alternate = {
            "SalesUnitId"})
    public int salesUnitId;
    @Expose
    @SerializedName(value ="salesRepId", alternate = {
            "SalesRepId"
    })
    public int salesRepId;
    /**
     * Both coordinates stay 0 when the input omits them.
     */
    @Expose
    @SerializedName(value = "longitude", alternate = {
            "Longitude"})
    public double longitude=0;
    @Expose
    @SerializedName(value = "latitude", alternate = {
            "Latitude"})
    public double latitude=0;

    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false, and any non-zero byte
     * reads back as true.
     */
    @Expose
    @SerializedName(value ="isStockist", alternate = {
            "IsStockist"
    })
    public boolean isStockist;
    @Expose
    @SerializedName(value ="ownerName", alternate = {
            "OwnerName"
    })
    public String ownerName;
    @Expose
    @SerializedName(value ="designation", alternate = {
            "Designation"
    })
    public String designation;

    @Expose
    @SerializedName(value ="clientCode", alternate = {
            "ClientCode"
    })
    public String clientCode;
    /** 1 while the rep is checked in at this client; such rows survive ClientsDao.deleteAllClients. */
    public Integer checkInStatus;
    public ClientEntity() {}

    /**
     * Reads fields in exactly the order and types that writeToParcel writes them; adding, removing
     * or reordering a field in one without the other shifts every later read. checkInStatus is not
     * read, so an unparcelled entity has it null.
     */
    protected ClientEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        country = in.readString();
        city = in.readString();
        website = in.readString();
        industry = in.readString();
        category = in.readString();
        size = in.readString();
        email = in.readString();
        clientType = in.readString();
        physicalAddress = in.readString();
        telephone = in.readString();
        DatePlaced = in.readString();
        DateUpdated = in.readString();
        customerId = in.readInt();
        salesUnitId = in.readInt();
        salesRepId = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        isStockist= in.readByte()!=0;
        this.ownerName= in.readString();
        this.designation=in.readString();
        this.clientCode = in.readString();
    }

    /**
     * A new field must be written here and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(website);
        dest.writeString(industry);
        dest.writeString(category);
        dest.writeString(size);
        dest.writeString(email);
        dest.writeString(clientType);
        dest.writeString(physicalAddress);
        dest.writeString(telephone);
        dest.writeString(DatePlaced);
        dest.writeString(DateUpdated);
        dest.writeInt(customerId);
        dest.writeInt(salesUnitId);
        dest.writeInt(salesRepId);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeByte((byte)(isStockist? 1:0));
        dest.writeString(ownerName);
        dest.writeString(designation);
        dest.writeString(clientCode);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild ClientEntity instances and arrays from a Parcel, for example when one
     * is passed in an Intent extra or Bundle.
     */
    public static final Creator<ClientEntity> CREATOR = new Creator<ClientEntity>() {
        @Override
        public ClientEntity createFromParcel(Parcel in) {
            return new ClientEntity(in);
        }

        @Override
        public ClientEntity[] newArray(int size) {
            return new ClientEntity[size];
        }
    };

    /**
     * Copies every field except checkInStatus into a new Client as is, nulls included; the
     * entity's id becomes the model's server id.
     */
    public Client toModel() {
        Client client = new Client();
        client.setCategory(this.category);
        client.setName(this.name);
        client.setCountry(this.country);
        client.setCity(this.city);
        client.setWebsite(this.website);
        client.setIndustry(this.industry);
        client.setSize(this.size);
        client.setEmail(this.email);
        client.setClientType(this.clientType);
        client.setPhysicalAddress(this.physicalAddress);
        client.setTelephone(this.telephone);
        client.setDatePlaced(this.DatePlaced);
        client.setDateUpdated(this.DateUpdated);
        client.setCustomerId(this.customerId);
        client.setSalesUnitId(this.salesUnitId);
        client.setSalesRepId(this.salesRepId);
        client.setServerId(this.id);
        client.setLongitude(this.longitude);
        client.setLatitude(this.latitude);
        client.setOwnerName(this.ownerName);
        client.setDesignation(this.designation);
        client.setStockist(this.isStockist);
        client.setClientCode(this.clientCode);
        return client;
    }

    /**
     * Inverse of toModel: builds a new entity from the model's getters and takes the primary key
     * from getServerId, leaving checkInStatus null. The client must not be null.
     */
    public static ClientEntity fromModel(Client client) {
        ClientEntity clientEntity = new ClientEntity();
        clientEntity.category = client.getCategory();
        clientEntity.name= client.getName();
        clientEntity.country = client.getCountry();
        clientEntity.city = client.getCity();
        clientEntity.website = client.getWebsite();
        clientEntity.industry = client.getIndustry();
        clientEntity.size = client.getSize();
        clientEntity.email = client.getEmail();
        clientEntity.clientType = client.getClientType();
        clientEntity.physicalAddress = client.getPhysicalAddress();
        clientEntity.telephone = client.getTelephone();
        clientEntity.DatePlaced = client.getDatePlaced();
        clientEntity.DateUpdated = client.getDateUpdated();
        clientEntity.customerId = client.getCustomerId();
        clientEntity.salesUnitId = client.getSalesUnitId();
        clientEntity.salesRepId = client.getSalesRepId();
        clientEntity.id = client.getServerId();
        clientEntity.longitude = client.getLongitude();
        clientEntity.latitude = client.getLatitude();
        clientEntity.isStockist = client.isStockist();
        clientEntity.designation = client.getDesignation();
        clientEntity.ownerName = client.getOwnerName();
        clientEntity.clientCode = client.getClientCode();
        return clientEntity;
    }

    /**
     * Returns the name, which may be null; getTitle and getSearchCriteria give the same text.
     */
    @Override
    public String toString() {
        return name;
    }

    /* --------------- Pickable Methods-----------------*/
    @Override
    public String getTitle() {
        return name;
    }

    /**
     * Case-insensitive substring match on the name: with name "Acme Stores", the query "store"
     * matches and "mart" does not. A null name never matches, and the query must not be null
     * because it is lower-cased.
     */
    @Override
    public boolean search(String query) {
        return this.name != null && this.name.toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Flattens the fields into strings under the keys fromMap reads, plus a "clientname" copy of
     * the name that fromMap ignores. Numbers go through String.valueOf and the flag through
     * Boolean.toString, so id 7 and latitude 0 become "7" and "0.0", which fromMap parses back.
     * Null strings are stored as null values, and checkInStatus is left out.
     */
    public Map<String,String> toMap(){
        Map<String, String> clientEntityMap = new HashMap<>();
        clientEntityMap.put("name",this.name);
        clientEntityMap.put("clientname", this.name);
        clientEntityMap.put("telephone", this.telephone);
        clientEntityMap.put("physicalAddress", this.physicalAddress);
        clientEntityMap.put("category", this.category);
        clientEntityMap.put("country", this.country);
        clientEntityMap.put("city", this.city);
        clientEntityMap.put("website", this.website);
        clientEntityMap.put("industry", this.industry);
        clientEntityMap.put("size", this.size);
        clientEntityMap.put("email", this.email);
        clientEntityMap.put("clientType", this.clientType);
        clientEntityMap.put("DatePlaced", this.DatePlaced);
        clientEntityMap.put("DateUpdated", this.DateUpdated);
        clientEntityMap.put("customerId", String.valueOf(this.customerId));
        clientEntityMap.put("salesUnitId", String.valueOf(this.salesUnitId));
        clientEntityMap.put("salesRepId", String.valueOf(this.salesRepId));
        clientEntityMap.put("id", String.valueOf(this.id));
        clientEntityMap.put("longitude", String.valueOf(this.longitude));
        clientEntityMap.put("latitude", String.valueOf(this.latitude));
        clientEntityMap.put("isStockist", Boolean.toString(this.isStockist));
        clientEntityMap.put("designation", this.designation);
        clientEntityMap.put("ownerName", this.ownerName);
        clientEntityMap.put("clientCode", this.clientCode);
        return  clientEntityMap;
    }

    /**
     * Rebuilds an entity from a map shaped like toMap's output. The keys customerId, salesUnitId,
     * salesRepId, id, longitude and latitude must be present and numeric: a missing or non-numeric
     * int value throws NumberFormatException, and a missing double value throws
     * NullPointerException. A missing or unrecognised "isStockist" gives false, and missing string
     * keys leave nulls.
     */
    public static ClientEntity fromMap(Map<String,String> clientEntityMap){
        ClientEntity clientEntity = new ClientEntity();
        clientEntity.name = clientEntityMap.get("name");
        clientEntity.telephone = clientEntityMap.get("telephone");
        clientEntity.physicalAddress = clientEntityMap.get("physicalAddress");
        clientEntity.category = clientEntityMap.get("category");
        clientEntity.country = clientEntityMap.get("country");
        clientEntity.city = clientEntityMap.get("city");
        clientEntity.website = clientEntityMap.get("website");
        clientEntity.industry = clientEntityMap.get("industry");
        clientEntity.size = clientEntityMap.get("size");
        clientEntity.email =clientEntityMap.get("email");
        clientEntity.clientType = clientEntityMap.get("clientType");
        clientEntity.DatePlaced = clientEntityMap.get("DatePlaced");
        clientEntity.DateUpdated = clientEntityMap.get("DateUpdated");
        clientEntity.customerId = Integer.parseInt(clientEntityMap.get("customerId"));
        clientEntity.salesUnitId = Integer.parseInt(clientEntityMap.get("salesUnitId"));
        clientEntity.salesRepId = Integer.parseInt(clientEntityMap.get("salesRepId"));
        clientEntity.id = Integer.parseInt(clientEntityMap.get("id"));
        clientEntity.longitude = Double.parseDouble(clientEntityMap.get("longitude"));
        clientEntity.latitude = Double.parseDouble(clientEntityMap.get("latitude"));
        clientEntity.designation = clientEntityMap.get("designation");
        clientEntity.ownerName =clientEntityMap.get("ownerName");
        clientEntity.isStockist = Boolean.parseBoolean(clientEntityMap.get("isStockist"));
        clientEntity.clientCode = clientEntityMap.get("clientCode");
        return clientEntity;
    }

    /**
     * The searchable text is the name, through toString.
     */
    @Override
    public String getSearchCriteria() {
        return toString();
    }


}
