/*
 * Sales totals for one client: code, name, quantities, value and the product lines sold, which
 * reuse the invoice line type. It is Parcelable, and the constructor and writeToParcel share one
 * field order. It also carries a DiffUtil callback keyed on client code for RecyclerView updates.
 */
package com.ralrazo.apps.androidapp.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class ClientSalesEntity implements Parcelable {
    public String clientCode, clientName;
    public double quantities, value;
    public List<ClientInvoiceHistoryLinesEntity> productsSold;

    /**
     * Order here matches writeToParcel: two strings, two doubles, then the product list.
     */
    protected ClientSalesEntity(Parcel in) {
        clientCode = in.readString();
        clientName = in.readString();
        quantities = in.readDouble();
        value = in.readDouble();
        productsSold = in.createTypedArrayList(ClientInvoiceHistoryLinesEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(clientCode);
        parcel.writeString(clientName);
        parcel.writeDouble(quantities);
        parcel.writeDouble(value);
        // Each product line goes through ClientInvoiceHistoryLinesEntity.writeToParcel, and a null
        // list comes back as null.
        parcel.writeTypedList(productsSold);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClientSalesEntity> CREATOR = new Creator<ClientSalesEntity>() {
        @Override
        public ClientSalesEntity createFromParcel(Parcel in) {
            return new ClientSalesEntity(in);
        }

        @Override
        public ClientSalesEntity[] newArray(int size) {
            return new ClientSalesEntity[size];
        }
    };

    /**
     * Two rows are the same client when their codes are equal, including when both are null.
     * Double.compare in the content check counts NaN as equal to NaN.
     */
    public static  DiffUtil.ItemCallback<ClientSalesEntity> sCallback = new DiffUtil.ItemCallback<ClientSalesEntity>() {
        @Override
        public boolean areItemsTheSame(ClientSalesEntity oldItem, ClientSalesEntity newItem) {
            return Objects.equals(oldItem.clientCode, newItem.clientCode);
        }

        @Override
        public boolean areContentsTheSame(ClientSalesEntity oldItem, ClientSalesEntity newItem) {
            // Contents compare the code, name, totals and products sold.
            return Objects.equals(oldItem.clientCode, newItem.clientCode)
                    && Objects.equals(oldItem.clientName, newItem.clientName)
                    && Double.compare(oldItem.quantities, newItem.quantities) == 0
                    && Double.compare(oldItem.value, newItem.value) == 0
                    && Objects.equals(oldItem.productsSold, newItem.productsSold);
        }
    };

}
