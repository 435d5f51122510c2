/*
 * Holds one option of a feature and passes it between components as a Parcelable. Every
 * constructor sets active and enabled to true and order to 0 before any other assignment.
 * writeToParcel writes the fields in the order the Parcel constructor reads them, and options sort
 * in ascending order by order.
 */
package com.ralrazo.apps.androidapp.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class FeatureOption implements Parcelable, Comparable<FeatureOption>{
    String id;
    String alias;
    String code;
    String name;
    String featureId;
    /**
     * The initializers give these defaults, and the no-arg constructor sets the same values again.
     */
    boolean active = true;
    boolean enabled = true;
    int order = 0;

    public FeatureOption(final String id, final String alias, final String code, final String name, final String featureId, final boolean active, final boolean enabled, final int order) {
        this.id = id;
        this.alias = alias;
        this.code = code;
        this.name = name;
        this.featureId = featureId;
        this.active = active;
        this.enabled = enabled;
        this.order = order;
    }

    public FeatureOption() {
        this.active = true;
        this.enabled = true;
        this.order = 0;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setFeatureId(final String featureId) {
        this.featureId = featureId;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    public String getAlias() {
        return alias;
    }

    public String getCode() {
        return code;
    }

    public String getFeatureId() {
        return featureId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The three default assignments are overwritten by the reads below, so only the parcel's
     * values remain.
     */
    protected FeatureOption(Parcel in) {
        active = true;
        enabled = true;
        order = 0;
        id = in.readString();
        alias = in.readString();
        code = in.readString();
        name = in.readString();
        featureId = in.readString();
        // Each boolean is one byte, 1 for true and 0 for false, and any nonzero byte reads back as
        // true. Because the fields are primitives, no null state is stored, unlike in Feature.
        active = in.readByte() != 0;
        enabled = in.readByte() != 0;
        order = in.readInt();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getOrder() {
        return order;
    }

    /**
     * String fields are quoted, so a null name prints as 'null'. equals is not overridden, so two
     * options with identical fields are still distinct keys in a set or map.
     */
    @Override
    public String toString() {
        return "FeatureOption{" +
                "id='" + id + '\'' +
                ", alias='" + alias + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", featureId='" + featureId + '\'' +
                ", active=" + active +
                ", enabled=" + enabled +
                ", order=" + order +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(alias);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(featureId);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeatureOption> CREATOR = new Creator<FeatureOption>() {
        @Override
        public FeatureOption createFromParcel(Parcel in) {
            return new FeatureOption(in);
        }

        @Override
        public FeatureOption[] newArray(int size) {
            return new FeatureOption[size];
        }
    };

    @Override
    public int compareTo(@NonNull FeatureOption o) {
        // For example, orders 3 and 1 give a positive result, so the option with order 1 sorts
        // first.
        return Integer.compare(this.getOrder(), o.getOrder());
    }
}
