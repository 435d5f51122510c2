/*
 * Parcelable record of one client's quantity and value for a product, so it can travel between
 * Android components in a Parcel.
 */
package com.ralrazo.apps.androidapp.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductSalesClientSales implements Parcelable {
    public String clientCode;
    public String clientName;
    public double quantity;
    public double value;

    /**
     * Reads fields in the same order writeToParcel writes them: two strings, then quantity, then
     * value; changing either side alone would misread the doubles.
     */
    protected ProductSalesClientSales(Parcel in) {
        clientCode = in.readString();
        clientName = in.readString();
        quantity = in.readDouble();
        value = in.readDouble();
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ProductSalesClientSales> CREATOR = new Creator<ProductSalesClientSales>() {
        @Override
        public ProductSalesClientSales createFromParcel(Parcel in) {
            return new ProductSalesClientSales(in);
        }

        @Override
        public ProductSalesClientSales[] newArray(int size) {
            return new ProductSalesClientSales[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(clientCode);
        parcel.writeString(clientName);
        parcel.writeDouble(quantity);
        parcel.writeDouble(value);
    }
}
