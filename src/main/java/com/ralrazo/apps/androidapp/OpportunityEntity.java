/*
 * Carries one sales opportunity between the server and the screens. Gson fills it through the
 * SerializedName names, accepting camelCase or capitalized keys, while Opportunity's org.json
 * parsers set fields directly. It implements Parcelable, writing and reading its eighteen fields
 * in one fixed order, and it is also Serializable.
 */
package com.ralrazo.apps.androidapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class OpportunityEntity implements Parcelable, Serializable {

    /**
     * Either spelling of the key is accepted on input; on output Gson writes the first name.
     */
    @SerializedName(value = "status", alternate = "Status")
    public String status;
    @SerializedName(value = "closureDate", alternate = "ClosureDate")
    public String closureDate;
    @SerializedName(value = "estimatedValue", alternate = "EstimatedValue")
    public String estimatedValue;
    /**
     * Initializers like this one survive Gson parsing when a key is absent, because Gson uses the
     * no-argument constructor. So target reads "0.0" and salesStage reads "UnNamed" unless the
     * reply sends them.
     */
    @SerializedName(value = "target", alternate = "Target")
    public String target = "0.0";
    @SerializedName(value = "salesStage", alternate = "SalesStage")
    public String salesStage = "UnNamed";
    @SerializedName(value = "details", alternate = "Details")
    public String details;
    @SerializedName(value = "datePlaced", alternate = "DatePlaced")
    public String datePlaced;
    @SerializedName(value = "clientName", alternate = "ClientName")
    public String clientName;
    @SerializedName(value = "clientId", alternate = "ClientId")
    public String clientId;
    @SerializedName(value = "salesRepName", alternate = "SalesRepName")
    public String SalesRepName;
    /**
     * Here the capitalized "Id" is the main name and lowercase "id" the alternate, the reverse of
     * the other fields.
     */
    @SerializedName(value = "Id", alternate = "id")
    public String opportunityId;
    @SerializedName(value = "dateEdited", alternate = "DateEdited")
    public String dateEdited;
    @SerializedName(value = "opportunityType", alternate = "OpportunityType")
    public String opportunityType = "";
    /**
     * Parceled as a string array; a null array is read back as null.
     */
    @SerializedName(value = "resources", alternate = "Resources")
    public String[] resources;
    @SerializedName(value = "targetAlias", alternate = "TargetAlias")
    public String targetAlias = "Target";
    @SerializedName(value = "clientContactName", alternate = "ClientContactName")
    public String clientContactName = "";
    @SerializedName(value = "clientContactId", alternate = "ClientContactId")
    public String clientContactId = "";
    /**
     * Has no SerializedName, so Gson matches it by its own field name.
     */
    public String alia = "";

    /**
     * Sets every field from its argument and overrides all initializers, so passing null leaves
     * that field null.
     */
    public OpportunityEntity(String status, String closureDate, String estimatedValue, String target, String salesStage, String details, String datePlaced, String clientName, String clientId, String salesRepName, String opportunityId, String dateEdited, String opportunityType, String[] resources, String targetAlias, String clientContactName, String clientContactId, String alia) {
        this.status = status;
        this.closureDate = closureDate;
        this.estimatedValue = estimatedValue;
        this.target = target;
        this.salesStage = salesStage;
        this.details = details;
        this.datePlaced = datePlaced;
        this.clientName = clientName;
        this.clientId = clientId;
        // No "this." is needed because the parameter salesRepName differs in case from the field.
        SalesRepName = salesRepName;
        this.opportunityId = opportunityId;
        this.dateEdited = dateEdited;
        this.opportunityType = opportunityType;
        this.resources = resources;
        this.targetAlias = targetAlias;
        this.clientContactName = clientContactName;
        this.clientContactId = clientContactId;
        this.alia = alia;
    }

    /**
     * Keeps the field initializers; Gson and the field-by-field parsers start from this.
     */
    public OpportunityEntity() {
    }

    /**
     * Reads must follow writeToParcel's order exactly.
     */
    protected OpportunityEntity(Parcel in) {
        status = in.readString();
        closureDate = in.readString();
        estimatedValue = in.readString();
        target = in.readString();
        salesStage = in.readString();
        details = in.readString();
        datePlaced = in.readString();
        clientName = in.readString();
        clientId = in.readString();
        SalesRepName = in.readString();
        opportunityId = in.readString();
        dateEdited = in.readString();
        opportunityType = in.readString();
        resources = in.createStringArray();
        targetAlias = in.readString();
        clientContactName = in.readString();
        clientContactId = in.readString();
        alia = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor when they are read back from a Parcel, and
     * sizes typed arrays for parcelled lists.
     */
    public static final Creator<OpportunityEntity> CREATOR = new Creator<OpportunityEntity>() {
        @Override
        public OpportunityEntity createFromParcel(Parcel in) {
            return new OpportunityEntity(in);
        }

        @Override
        public OpportunityEntity[] newArray(int size) {
            return new OpportunityEntity[size];
        }
    };

    /**
     * status is also public, so these accessors and direct field access are interchangeable.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Lists every field, including resources through Arrays.toString, for logging.
     */
    @Override
    public String toString() {
        return "OpportunityEntity{" +
                "status='" + status + '\'' +
                ", closureDate='" + closureDate + '\'' +
                ", estimatedValue='" + estimatedValue + '\'' +
                ", target='" + target + '\'' +
                ", salesStage='" + salesStage + '\'' +
                ", details='" + details + '\'' +
                ", datePlaced='" + datePlaced + '\'' +
                ", clientName='" + clientName + '\'' +
                ", clientId='" + clientId + '\'' +
                ", SalesRepName='" + SalesRepName + '\'' +
                ", opportunityId='" + opportunityId + '\'' +
                ", dateEdited='" + dateEdited + '\'' +
                ", opportunityType='" + opportunityType + '\'' +
                ", resources=" + Arrays.toString(resources) +
                ", targetAlias='" + targetAlias + '\'' +
                ", clientContactName='" + clientContactName + '\'' +
                ", clientContactId='" + clientContactId + '\'' +
                ", alia='" + alia + '\'' +
                '}';
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding or reordering a field means changing this method and the Parcel constructor together,
     * field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(closureDate);
        dest.writeString(estimatedValue);
        dest.writeString(target);
        dest.writeString(salesStage);
        dest.writeString(details);
        dest.writeString(datePlaced);
        dest.writeString(clientName);
        dest.writeString(clientId);
        dest.writeString(SalesRepName);
        dest.writeString(opportunityId);
        dest.writeString(dateEdited);
        dest.writeString(opportunityType);
        dest.writeStringArray(resources);
        dest.writeString(targetAlias);
        dest.writeString(clientContactName);
        dest.writeString(clientContactId);
        dest.writeString(alia);
    }
}
