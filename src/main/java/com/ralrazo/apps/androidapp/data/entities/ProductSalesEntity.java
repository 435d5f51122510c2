/*
 * Parcelable per-product sales total with a per-client breakdown and a DiffUtil callback for list
 * updates. DiffUtil uses sCallback to match rows by product code and to decide whether a matched
 * row needs rebinding. The Parcel carries the code, name, value and quantity in a fixed order,
 * which the protected constructor reads back.
 */
package com.ralrazo.apps.androidapp.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class ProductSalesEntity implements Parcelable {
    public String productCode;
    public String productName;
    public double value;
    public double quantity;

    /**
     * Static and shared; items with the same productCode, including two null codes, count as the
     * same row.
     */
    public static DiffUtil.ItemCallback<ProductSalesEntity> sCallback = new
            DiffUtil.ItemCallback<ProductSalesEntity>() {
                @Override
                public boolean areItemsTheSame(@NonNull ProductSalesEntity oldItem, @NonNull ProductSalesEntity newItem) {
                    return Objects.equals(oldItem.productCode, newItem.productCode);
                }

                // Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0, so a value
                // moving from 0.0 to -0.0 rebinds the row.
                @Override
                public boolean areContentsTheSame(@NonNull ProductSalesEntity oldItem, @NonNull ProductSalesEntity newItem) {
                    // Compares the displayed scalar fields; codes and names may be null.
                    return Objects.equals(oldItem.productCode, newItem.productCode)
                            && Objects.equals(oldItem.productName, newItem.productName)
                            && Double.compare(oldItem.value, newItem.value) == 0
                            && Double.compare(oldItem.quantity, newItem.quantity) == 0;
                }
            };

    /**
     * Per-client breakdown; in this class only toString reads it.
     */
    public List<ProductSalesClientSales> clientSales;

    /**
     * Read order must mirror writeToParcel: code, name, value, quantity; swapping value and
     * quantity on one side would silently exchange them.
     */
    protected ProductSalesEntity(Parcel in) {
        productCode = in.readString();
        productName = in.readString();
        value = in.readDouble();
        quantity = in.readDouble();
    }

    public static final Creator<ProductSalesEntity> CREATOR = new Creator<ProductSalesEntity>() {
        @Override
        public ProductSalesEntity createFromParcel(Parcel in) {
            return new ProductSalesEntity(in);
        }

        @Override
        public ProductSalesEntity[] newArray(int size) {
            return new ProductSalesEntity[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "ProductSalesEntity{" +
                "productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", value=" + value +
                ", quantity=" + quantity +
                ", clientSales=" + clientSales +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productCode);
        parcel.writeString(productName);
        parcel.writeDouble(value);
        parcel.writeDouble(quantity);
    }
}
