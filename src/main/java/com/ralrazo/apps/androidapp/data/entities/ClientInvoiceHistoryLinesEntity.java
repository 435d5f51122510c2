/*
 * Single invoice line with an item code, item name, quantity and value. It is Parcelable so it can
 * travel inside invoice and client-sales records, which both nest it through CREATOR.
 */
package com.ralrazo.apps.androidapp.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientInvoiceHistoryLinesEntity implements Parcelable {
    public String ItemCode,
            ItemName;
    public double
            Qty,
            Value;

    /**
     * Reads back in write order: two strings, then Qty and Value as doubles.
     */
    protected ClientInvoiceHistoryLinesEntity(Parcel in) {
        ItemCode = in.readString();
        ItemName = in.readString();
        Qty = in.readDouble();
        Value = in.readDouble();
    }

    /**
     * Used by createTypedArrayList in the parent records to rebuild each line.
     */
    public static final Creator<ClientInvoiceHistoryLinesEntity> CREATOR = new Creator<ClientInvoiceHistoryLinesEntity>() {
        @Override
        public ClientInvoiceHistoryLinesEntity createFromParcel(Parcel in) {
            return new ClientInvoiceHistoryLinesEntity(in);
        }

        @Override
        public ClientInvoiceHistoryLinesEntity[] newArray(int size) {
            return new ClientInvoiceHistoryLinesEntity[size];
        }
    };

    @Override
    public String toString() {
        return "ClientInvoiceHistoryLinesEntity{" +
                "ItemCode='" + ItemCode + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", Qty=" + Qty +
                ", Value=" + Value +
                '}';
    }

    /**
     * Must mirror the Parcel constructor's order; swapping Qty and Value here would exchange their
     * values on the reading side without any error.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ItemCode);
        parcel.writeString(ItemName);
        parcel.writeDouble(Qty);
        parcel.writeDouble(Value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
