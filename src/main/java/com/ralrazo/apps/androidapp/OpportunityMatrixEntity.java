/*
 * Holds summary figures for one sales stage and can travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order.
 * totalValue is a nullable Double, so it is written as a flag byte, followed by the double only
 * when one is present, and null survives the round trip.
 */
package com.ralrazo.apps.androidapp;

import android.os.Parcel;
import android.os.Parcelable;

public class OpportunityMatrixEntity implements Parcelable {
    public String salesStage;
    public String opportunityId;
    public String numberOfClientsInStage;
    public String numberOfOpportunities;
    public String opportunityType;
    public Double totalValue;

    public OpportunityMatrixEntity(final String salesStage, final String opportunityId, final String numberOfClientsInStage, final String numberOfOpportunities, final String opportunityType, final Double totalValue) {
        this.salesStage = salesStage;
        this.opportunityId = opportunityId;
        this.numberOfClientsInStage = numberOfClientsInStage;
        this.numberOfOpportunities = numberOfOpportunities;
        this.opportunityType = opportunityType;
        this.totalValue = totalValue;
    }

    /**
     * Leaves every field null, so callers set the fields directly afterwards.
     */
    public OpportunityMatrixEntity() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods, or every later value would be misread.
     */
    protected OpportunityMatrixEntity(Parcel in) {
        salesStage = in.readString();
        opportunityId = in.readString();
        numberOfClientsInStage = in.readString();
        numberOfOpportunities = in.readString();
        opportunityType = in.readString();
        // A flag of 0 means no double follows, so nothing more is read.
        if (in.readByte() == 0) {
            totalValue = null;
        } else {
            totalValue = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(salesStage);
        dest.writeString(opportunityId);
        dest.writeString(numberOfClientsInStage);
        dest.writeString(numberOfOpportunities);
        dest.writeString(opportunityType);
        // For example, 1500.0 is written as byte 1 then 1500.0, while null is written as byte 0
        // alone. This keeps the reader in step with the stream.
        if (totalValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalValue);
        }
    }

    @Override
    public int describeContents() {
        // 0 tells the platform that the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild objects and typed arrays from a Parcel.
     */
    public static final Creator<OpportunityMatrixEntity> CREATOR = new Creator<OpportunityMatrixEntity>() {
        @Override
        public OpportunityMatrixEntity createFromParcel(Parcel in) {
            return new OpportunityMatrixEntity(in);
        }

        @Override
        public OpportunityMatrixEntity[] newArray(int size) {
            return new OpportunityMatrixEntity[size];
        }
    };
}
