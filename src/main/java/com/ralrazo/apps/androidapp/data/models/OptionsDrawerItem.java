/*
 * Builds options-drawer entries from features or feature options, each with a display title, its
 * index in the source list and a sort order. Items can be passed through a Parcel and sort by
 * order. Position therefore keeps the original list index even after sorting changes the sequence.
 */
package com.ralrazo.apps.androidapp.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class OptionsDrawerItem implements Parcelable,Comparable<OptionsDrawerItem> {
    public String title;
    int position, order;


    /**
     * Reads title, position and order in the same sequence writeToParcel writes them.
     */
    protected OptionsDrawerItem(Parcel in) {
        title = in.readString();
        position = in.readInt();
        order = in.readInt();
    }

    /**
     * The title is the alias when it is non-null and non-empty, otherwise the name. For example, a
     * feature with alias "" and name "Sales" gets the title "Sales". Position counts from 0 in
     * list order.
     */
    public static ArrayList<OptionsDrawerItem> getFromFeatures(List<Feature> moduleFeatures){
        ArrayList<OptionsDrawerItem> optionsDrawerItems = new ArrayList<>();
        int i=0;
        for(Feature feature:moduleFeatures){
            optionsDrawerItems.add(new OptionsDrawerItem(feature.getAlias() != null && !feature.getAlias().isEmpty() ? feature.getAlias():feature.getName(), i,feature.getOrder()));
            i++;
        }
        return optionsDrawerItems;
    }
    /**
     * Uses the same title and position rules as getFromFeatures, applied to feature options.
     */
    public static ArrayList<OptionsDrawerItem> getFromFeatureOptions(List<FeatureOption> featureOptions){
        ArrayList<OptionsDrawerItem> optionsDrawerItems = new ArrayList<>();
        int i=0;
        for(FeatureOption option:featureOptions){
            optionsDrawerItems.add(new OptionsDrawerItem(option.getAlias() != null && !option.getAlias().isEmpty() ? option.getAlias():option.getName(), i,option.getOrder()));
            i++;
        }
        return optionsDrawerItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(position);
        dest.writeInt(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OptionsDrawerItem> CREATOR = new Creator<OptionsDrawerItem>() {
        @Override
        public OptionsDrawerItem createFromParcel(Parcel in) {
            return new OptionsDrawerItem(in);
        }

        @Override
        public OptionsDrawerItem[] newArray(int size) {
            return new OptionsDrawerItem[size];
        }
    };

    @Override
    public int compareTo(OptionsDrawerItem o) {
        // Sorts in ascending order; position plays no part in the comparison.
        return Integer.compare(this.getOrder(),o.getOrder());
    }
}
