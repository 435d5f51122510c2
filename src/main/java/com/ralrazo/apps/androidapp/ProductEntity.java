/*
 * Extends the stored product model with server fields and device-side cart state, and flattens all
 * of it into a Parcel. writeToParcel and the Parcel constructor must list the same fields in the
 * same order with matching read and write calls, because Parcel data carries no field names; a new
 * field has to be added at the same position in both. CREATOR is the entry point Android uses to
 * rebuild instances from a Parcel.
 */
package com.ralrazo.apps.androidapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrazo.apps.androidapp.data.models.ProductModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the server sends it: the fields ProductModel stores, plus its prices and focus-brand
 * flag, and the selection state a product list keeps while the rep fills a cart. Parcelable so
 * lists of products travel in Bundles.
 */
public class ProductEntity extends ProductModel implements Parcelable {
    /**
     * Gson fills this from either key, "isFocusedBrand" or "isFocusBrand", and writes it back
     * under "isFocusedBrand".
     */
    @SerializedName(value = "isFocusedBrand", alternate = {"isFocusBrand"})
    public boolean isFocusedBrand;
    /**
     * Empty by default, so a product with no prices still has a list to iterate and to parcel.
     */
    public List<ProductPriceEntity> prices = new ArrayList<>();

    // Local selection state, filled in on the device.
    private boolean selected;
    private boolean introducing;
    /**
     * quantityToCart and customPrice are kept as strings; parsing them is left to the code that
     * reads them.
     */
    private String quantityToCart;
    private String customPrice;
    private double stockLevel;

    public ProductEntity() {
        quantity = 0;
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected ProductEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        productCode = in.readString();
        originalPrice = in.readString();
        // quantity goes through writeValue and readValue, which store a type tag with the value,
        // so the cast to Integer matches what was written.
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        salesUnit = in.readString();
        store = in.readString();
        category = in.readString();
        isFocusedBrand = in.readByte() != 0;
        // readList appends into the existing list, which the field initialiser has already created
        // when this constructor body runs.
        in.readList(prices, ProductPriceEntity.class.getClassLoader());
        selected = in.readByte() != 0;
        introducing = in.readByte() != 0;
        quantityToCart = in.readString();
        customPrice = in.readString();
        stockLevel = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(productCode);
        dest.writeString(originalPrice);
        // Written with writeValue rather than writeInt so the constructor's readValue reads it
        // back; changing only one side misreads every field after it.
        dest.writeValue(quantity);
        dest.writeString(salesUnit);
        dest.writeString(store);
        dest.writeString(category);
        dest.writeByte((byte) (isFocusedBrand ? 1 : 0));
        dest.writeList(prices);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (introducing ? 1 : 0));
        dest.writeString(quantityToCart);
        dest.writeString(customPrice);
        dest.writeDouble(stockLevel);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel in) {
            return new ProductEntity(in);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isIntroducing() {
        return introducing;
    }

    public void setIntroducing(boolean introducing) {
        this.introducing = introducing;
    }

    /** The quantity typed for the cart, as typed (null until the rep types one). */
    public String getQuantityToCart() {
        return quantityToCart;
    }

    public void setQuantityToCart(String quantityToCart) {
        this.quantityToCart = quantityToCart;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    public double getStockLevel() {
        return stockLevel;
    }

    public void setStockLevel(double stockLevel) {
        this.stockLevel = stockLevel;
    }
}
