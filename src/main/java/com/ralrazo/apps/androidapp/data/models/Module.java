/*
 * Holds one app module's settings and its feature list, can be passed between Android components
 * through a Parcel, and sorts by its order field. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same sequence, because a Parcel stores values by position, not
 * by name.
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
public class Module implements Parcelable, Comparable<Module> {
    public String id;
    public String moduleId;
    public String name;
    public String url;
    public int order;
    public String alias;
    /**
     * Defaults apply to the no-argument constructor and to field initialisation: code starts as an
     * empty string, the module counts as mobile and active but not default, and features start as
     * an empty list.
     */
    public String code="";
    public String iconUrl;
    public Boolean isMobileModule=true;
    public Boolean active = true;
    public Boolean isDefault=false;
    public List<Feature> moduleFeatures = new ArrayList<>();

    /**
     * Reads values back in the order writeToParcel wrote them. A new field must go in the same
     * position in both methods, or every later value is read from the wrong place.
     */
    protected Module(Parcel in) {
        id = in.readString();
        moduleId = in.readString();
        name = in.readString();
        url = in.readString();
        order = in.readInt();
        alias = in.readString();
        code = in.readString();
        iconUrl = in.readString();
        // Nullable booleans are stored as a byte: 0 = null, 1 = true, 2 = false
        byte tmpIsMobileModule = in.readByte();
        isMobileModule = tmpIsMobileModule == 0 ? null : tmpIsMobileModule == 1;
        byte tmpActive = in.readByte();
        active = tmpActive == 0 ? null : tmpActive == 1;
        byte tmpIsDefault = in.readByte();
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
        // A null list was written as a null marker by writeTypedList, so it comes back as null
        // here, not as an empty list.
        moduleFeatures = in.createTypedArrayList(Feature.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(moduleId);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(order);
        dest.writeString(alias);
        dest.writeString(code);
        dest.writeString(iconUrl);
        // Example: isDefault false is written as byte 2, so the constructor's test tmpIsDefault ==
        // 1 yields false; a null field writes 0 and reads back as null.
        dest.writeByte((byte) (isMobileModule == null ? 0 : isMobileModule ? 1 : 2));
        dest.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
        dest.writeTypedList(moduleFeatures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Module> CREATOR = new Creator<Module>() {
        @Override
        public Module createFromParcel(Parcel in) {
            return new Module(in);
        }

        @Override
        public Module[] newArray(int size) {
            return new Module[size];
        }
    };

    @Override
    public int compareTo(Module o) {
        // Sorts in ascending order, so orders 3 and 1 sort as 1, 3; Integer.compare gives the sign
        // without the overflow a plain subtraction could hit.
        return Integer.compare(this.order, o.order);
    }
}
