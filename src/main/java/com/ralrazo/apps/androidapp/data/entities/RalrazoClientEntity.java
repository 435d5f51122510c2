/*
 * Client record with public fields, most of them strings that start empty, plus coordinates, an
 * approval flag and a list of contacts. Identity combines Id and salesRepId, so the same client
 * under two sales reps counts as two entries. hashCode uses Id alone, which keeps equal objects in
 * the same hash bucket.
 */
package com.ralrazo.apps.androidapp.data.entities;

import java.util.List;
import java.util.Objects;

public class RalrazoClientEntity {
    /**
     * String fields default to empty strings, so a fresh instance has no null text; equals relies
     * on Id and salesRepId being non-null.
     */
    public String Id = "";
    public String OwnerName = "";
    public String Name = "";
    public String Designation = "";
    public String ClientType = "";
    public String Country = "";
    public String City = "";
    public String PlaceId = "";
    public String Website = "";
    public String CustomerId = "";
    public String Industry = "";
    public String Category = "";
    public String Size = "";
    public String Email = "";
    public String SalesUnitId = "";
    public String SalesUnitName = "";
    public String salesRepId = "";
    public String telephone = "";
    public String physicalAddress = "";
    public String DatePlaced = "";
    public String DateUpdated = "";
    public String SalesRep = "";
    public String Status = "";
    public String isStockist = "";
    public String clientMarkerUrl = "";
    public String clientCode = "";
    public String salesunitCode = "";
    public String userCode = "";
    public String CreationDate = "";
    /**
     * The primitive flag and coordinates default to false and 0.0 when not set.
     */
    public boolean approved;
    public double Longitude;

    public double Latitude;

    /**
     * No initializer, so contacts is null until assigned.
     */
    public List<RalrazoClientEntity.Contact> contacts;

    @Override
    public boolean equals(Object clientEntity) {
        if (clientEntity == null || clientEntity.getClass() != getClass())
            return false;
        RalrazoClientEntity entity = (RalrazoClientEntity) clientEntity;
        return (entity.Id.equals(this.Id) && entity.salesRepId.equals(this.salesRepId));
    }

    @Override
    public int hashCode() {
        // Only Id feeds the hash, which stays consistent with equals because equal objects share
        // Id; "C1"/"R1" and "C1"/"R2" collide but remain unequal. Objects.hashCode gives 0 for a
        // null Id, yielding 155.
        return 155 + Objects.hashCode(Id);
    }


    @Override
    public String toString() {
        return "RalrazoClientEntity{" +
                "Id='" + Id + '\'' +
                ", OwnerName='" + OwnerName + '\'' +
                ", Name='" + Name + '\'' +
                ", ClientType='" + ClientType + '\'' +
                ", Country='" + Country + '\'' +
                ", City='" + City + '\'' +
                ", PlaceId='" + PlaceId + '\'' +
                ", Website='" + Website + '\'' +
                ", CustomerId='" + CustomerId + '\'' +
                ", Industry='" + Industry + '\'' +
                ", Category='" + Category + '\'' +
                ", Size='" + Size + '\'' +
                ", Email='" + Email + '\'' +
                ", SalesUnitId='" + SalesUnitId + '\'' +
                ", SalesUnitName='" + SalesUnitName + '\'' +
                ", salesRepId='" + salesRepId + '\'' +
                ", telephone='" + telephone + '\'' +
                ", physicalAddress='" + physicalAddress + '\'' +
                ", DatePlaced='" + DatePlaced + '\'' +
                ", DateUpdated='" + DateUpdated + '\'' +
                ", SalesRep='" + SalesRep + '\'' +
                ", Status='" + Status + '\'' +
                ", isStockist='" + isStockist + '\'' +
                ", clientMarkerUrl='" + clientMarkerUrl + '\'' +
                ", clientCode='" + clientCode + '\'' +
                ", salesunitCode='" + salesunitCode + '\'' +
                ", userCode='" + userCode + '\'' +
                ", CreationDate='" + CreationDate + '\'' +
                ", approved=" + approved +
                ", Longitude=" + Longitude +
                ", Latitude=" + Latitude +
                ", contacts=" + contacts +
                '}';
    }

    /**
     * Contact detail entry whose fields start as empty strings.
     */
    public static class Contact {
        public String firstName = "";
        public String email = "";
        public String mobileNumber = "";
    }
}
