/*
 * Carries one sku expiry record and lets Android move it through a Parcel. writeToParcel writes
 * the thirteen String fields in a fixed order, then each of the two nullable Integers as a
 * presence byte, 0 for null or 1 followed by the int. The Parcel constructor reads them back in
 * exactly that order, so adding or reordering a field needs the same change in both. CREATOR is
 * how Android rebuilds single instances and arrays.
 */
package com.ralrazo.apps.androidapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and read directly, as the expiry list screen does with clientName and
 * quantity.
 */
public class SkuExpiryView implements Parcelable {
    public String id;
    public String productCode;
    public String productName;
    public String clientName;
    public String clientId;
    public String batchNo;
    /**
     * Nullable, so the parcel code needs a presence byte before the int.
     */
    public Integer quantity;
    public String expiryDate;
    public String comments;
    public String status;
    public String salesRep;
    public String salesRepId;
    public String DatePlaced;
    public Integer daysToExpiry;
    public String timeToExpiry;

    /**
     * The read order must mirror writeToParcel field for field, or values land in the wrong
     * fields.
     */
    protected SkuExpiryView(Parcel in) {
        id = in.readString();
        productCode = in.readString();
        productName = in.readString();
        clientName = in.readString();
        clientId = in.readString();
        batchNo = in.readString();
        expiryDate = in.readString();
        comments = in.readString();
        status = in.readString();
        salesRep = in.readString();
        salesRepId = in.readString();
        DatePlaced = in.readString();
        timeToExpiry = in.readString();
        // A 0 byte means the writer had null and no int follows.
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        if (in.readByte() == 0) {
            daysToExpiry = null;
        } else {
            daysToExpiry = in.readInt();
        }
    }

    public static final Creator<SkuExpiryView> CREATOR = new Creator<SkuExpiryView>() {
        @Override
        public SkuExpiryView createFromParcel(Parcel in) {
            return new SkuExpiryView(in);
        }

        @Override
        public SkuExpiryView[] newArray(int size) {
            return new SkuExpiryView[size];
        }
    };

    @Override
    public int describeContents() {
        // The value 0 declares no file descriptors in the flattened object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(productCode);
        parcel.writeString(productName);
        parcel.writeString(clientName);
        parcel.writeString(clientId);
        parcel.writeString(batchNo);
        parcel.writeString(expiryDate);
        parcel.writeString(comments);
        parcel.writeString(status);
        parcel.writeString(salesRep);
        parcel.writeString(salesRepId);
        parcel.writeString(DatePlaced);
        parcel.writeString(timeToExpiry);
        // For example, quantity 12 writes byte 1 then int 12, while null writes byte 0 alone.
        if (quantity == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(quantity);
        }
        if (daysToExpiry == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(daysToExpiry);
        }
    }
}
