/*
 * A serializable feedback category with share-of-shelf figures and a list of competitors, shown by
 * its category text.
 */
package com.ralrazo.apps.androidapp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClientFeedbackCategory implements Serializable {
    public String category;
    public String description;
    public String datePlaced;
    public String Id;
    public String displayBrand;
    public Double totalShareOfShelf;
    public Double targetShareOfShelf;
    public boolean isShareOfShelf;
    public List<Competitor> competitors= new ArrayList<>();

    @Override
    public String toString() {
        return this.category;
    }

    /**
     * Compares every field except competitors, and hashCode hashes the same set, so two categories
     * that differ only in their competitor lists are equal and hash alike. The boxed Double fields
     * compare through Objects.equals, so two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientFeedbackCategory)) return false;
        ClientFeedbackCategory that = (ClientFeedbackCategory) o;
        return isShareOfShelf == that.isShareOfShelf &&
                Objects.equals(category, that.category) &&
                Objects.equals(description, that.description) &&
                Objects.equals(datePlaced, that.datePlaced) &&
                Objects.equals(Id, that.Id) &&
                Objects.equals(displayBrand, that.displayBrand) &&
                Objects.equals(totalShareOfShelf, that.totalShareOfShelf) &&
                Objects.equals(targetShareOfShelf, that.targetShareOfShelf);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, description, datePlaced, Id, displayBrand, totalShareOfShelf, targetShareOfShelf, isShareOfShelf);
    }


}
