/*
 * Invoice record with a card name, date, number and line items. It is Parcelable so it can be
 * passed between Android components, and it carries a DiffUtil callback for RecyclerView lists.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, with the
 * lines nested through ClientInvoiceHistoryLinesEntity.CREATOR.
 */
package com.ralrazo.apps.androidapp.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class ClientInvoiceHistoryEntity implements Parcelable {
    public String CardName, InvoiceDate;
    public int InvoiceNumber;
    public List<ClientInvoiceHistoryLinesEntity> InvoiceHistoryLines;

    /**
     * Reads fields in the order writeToParcel writes them: two strings, an int, then the typed
     * list. Reordering either side would shift every later value.
     */
    protected ClientInvoiceHistoryEntity(Parcel in) {
        CardName = in.readString();
        InvoiceDate = in.readString();
        InvoiceNumber = in.readInt();
        InvoiceHistoryLines = in.createTypedArrayList(ClientInvoiceHistoryLinesEntity.CREATOR);
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ClientInvoiceHistoryEntity> CREATOR = new Creator<ClientInvoiceHistoryEntity>() {
        @Override
        public ClientInvoiceHistoryEntity createFromParcel(Parcel in) {
            return new ClientInvoiceHistoryEntity(in);
        }

        @Override
        public ClientInvoiceHistoryEntity[] newArray(int size) {
            return new ClientInvoiceHistoryEntity[size];
        }
    };

    @Override
    public String toString() {
        return "ClientInvoiceHistoryEntity{" +
                "CardName='" + CardName + '\'' +
                ", InvoiceDate='" + InvoiceDate + '\'' +
                ", InvoiceNumber=" + InvoiceNumber +
                ", InvoiceHistoryLines=" + InvoiceHistoryLines +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(CardName);
        parcel.writeString(InvoiceDate);
        parcel.writeInt(InvoiceNumber);
        // writeTypedList writes each line through its own writeToParcel; a null list is recorded
        // as null and read back as null by createTypedArrayList.
        parcel.writeTypedList(InvoiceHistoryLines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shared DiffUtil callback. Two items are the same invoice when their numbers match, so a
     * changed date or line keeps the row and only rebinds it.
     */
    public static  DiffUtil.ItemCallback<ClientInvoiceHistoryEntity> sCallback = new DiffUtil.ItemCallback<ClientInvoiceHistoryEntity>() {
        @Override
        public boolean areItemsTheSame(ClientInvoiceHistoryEntity oldItem, ClientInvoiceHistoryEntity newItem) {
            return oldItem.InvoiceNumber == newItem.InvoiceNumber;
        }

        @Override
        public boolean areContentsTheSame(ClientInvoiceHistoryEntity oldItem, ClientInvoiceHistoryEntity newItem) {
            // Contents compare every field, so an item whose fields change is rebound.
            return oldItem.InvoiceNumber == newItem.InvoiceNumber
                    && Objects.equals(oldItem.CardName, newItem.CardName)
                    && Objects.equals(oldItem.InvoiceDate, newItem.InvoiceDate)
                    && Objects.equals(oldItem.InvoiceHistoryLines, newItem.InvoiceHistoryLines);
        }
    };

}
