/*
 * Describes a feature with its nested sub-features and options, and lets it pass between Android
 * components as a Parcelable. Lombok's @Data generates getters, equals, hashCode, toString and
 * setters for the non-final fields, so code has no setter and is fixed at construction.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, or every
 * later read gets the wrong value.
 */
package com.ralrazo.apps.androidapp.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Feature implements Parcelable, Comparable<Feature>{

    private String id;
    private String featureId;
    private String name;
    private String alias;
    private final String code;
    private String url;
    private int order;
    private Boolean active;
    private Boolean isMobile;
    private List<Feature> subFeaturesInmoduleFeatures = new ArrayList<>();
    private List<FeatureOption> featureOptions = new ArrayList<>();

    protected Feature(Parcel in) {
        id = in.readString();
        featureId = in.readString();
        name = in.readString();
        alias = in.readString();
        code = in.readString();
        url = in.readString();
        order = in.readInt();
        byte tmpActive = in.readByte();
        // Each Boolean is packed into one byte: 0 for null, 1 for true and 2 for false. On
        // reading, 2 gives false because it is not 1, so all three states survive the round trip.
        active = tmpActive == 0 ? null : tmpActive == 1;
        byte tmpIsMobile = in.readByte();
        isMobile = tmpIsMobile == 0 ? null : tmpIsMobile == 1;
        // Nested sub-features are rebuilt recursively with this class's own CREATOR, and options
        // with FeatureOption's.
        subFeaturesInmoduleFeatures = in.createTypedArrayList(Feature.CREATOR);
        featureOptions = in.createTypedArrayList(FeatureOption.CREATOR);
    }

    public Feature(String code){
        this.code = code;
    }
    public Feature(String name, String code){
        this.code = code;
        this.name  = name;
    }
    public Feature(String name, String code, List<FeatureOption> options){
        this.code = code;
        this.featureOptions = options;
        this.name  = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Feature> CREATOR = new Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            return new Feature(in);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(featureId);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeString(code);
        dest.writeString(url);
        dest.writeInt(order);
        dest.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
        dest.writeByte((byte) (isMobile == null ? 0 : isMobile ? 1 : 2));
        dest.writeTypedList(subFeaturesInmoduleFeatures);
        dest.writeTypedList(featureOptions);
    }


    @Override
    public int compareTo(@NonNull Feature o) {
        // Sorts in ascending order; two features with the same order compare as 0 regardless of
        // their other fields.
        return Integer.compare(getOrder(), o.getOrder());
    }
}
