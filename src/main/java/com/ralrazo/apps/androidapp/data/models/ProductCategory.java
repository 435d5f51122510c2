/*
 * Represents a product category that can be picked from a list: getTitle gives the display name,
 * search matches text without regard to case, and equality and hashing depend on the numeric id
 * alone.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.interfaces.Pickable;
import com.google.gson.annotations.SerializedName;

public class ProductCategory implements Pickable {
    /**
     * The alternate name lets Gson accept either "id" or "productCategoryID" when reading JSON,
     * while writing always uses "id"; name and categoryName below work the same way.
     */
    @SerializedName(value = "id", alternate = "productCategoryID")
    private long id;

    @SerializedName(value = "name", alternate = "categoryName")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("salesUnitId")
    private Long salesUnitId;

    @SerializedName("displayOrder")
    private int displayOrder;

    public ProductCategory() {
    }

    public ProductCategory(long id, String name, String description, Long salesUnitId, int displayOrder) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.salesUnitId = salesUnitId;
        this.displayOrder = displayOrder;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(Long salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public boolean search(String searchTerm) {
        // Matches when the term appears anywhere in the name or, failing that, in the description,
        // ignoring case; for example "BEV" matches the name "Beverages". searchTerm must not be
        // null whenever either field is non-null, since its toLowerCase is called.
        if (this.name != null && this.name.toLowerCase().contains(searchTerm.toLowerCase())) return true;
        return this.description != null && this.description.toLowerCase().contains(searchTerm.toLowerCase());
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two categories are equal when their ids match, whatever their names or descriptions.
        if (!(obj instanceof ProductCategory)) {
            return false;
        }
        if (obj == null) return false;
        return ((ProductCategory) obj).getId() == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits as Long.hashCode does: for id 0x100000002 the high word
        // 1 XOR the low word 2 gives 3.
        return (int) (id ^ (id >>> 32));
    }
}
