/*
 * Holds one mileage-log trip and lets it travel between Android components as a Parcelable. A trip
 * has its start and end places, two speedometer readings with their scan paths on the server and
 * on the phone, a GPS position and trip flags. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. Each Double field goes through a presence byte so that
 * null survives the trip. numberPlate appears in toString but is neither written to nor read from
 * the parcel, so a copy received through an Intent has numberPlate null.
 */
package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesRepMileageLogEntity implements Parcelable {
    public String from;
    public String destination;
    public String scan1path;
    public String scan2path;
    public String scan1PhonePath;
    public String scan2PhonePath;
    public String id;
    public String postAddress;
    public String roundTrip;
    public String details;
    public String datePlaced;
    public String numberPlate;
    /**
     * These are boxed so a value can be absent in a parcel, although getMileageLogs always fills
     * all four from getDouble.
     */
    public Double reading1, reading2, latitude, longitude;

    /**
     * Used by getMileageLogs, which then assigns the public fields directly.
     */
    public SalesRepMileageLogEntity() {
    }

    @Override
    public String toString() {
        return "SalesRepMileageLogEntity{" +
                "from='" + from + '\'' +
                ", destination='" + destination + '\'' +
                ", scan1path='" + scan1path + '\'' +
                ", scan2path='" + scan2path + '\'' +
                ", scan1PhonePath='" + scan1PhonePath + '\'' +
                ", scan2PhonePath='" + scan2PhonePath + '\'' +
                ", id='" + id + '\'' +
                ", postAddress='" + postAddress + '\'' +
                ", roundTrip='" + roundTrip + '\'' +
                ", details='" + details + '\'' +
                ", datePlaced='" + datePlaced + '\'' +
                ", numberPlate='" + numberPlate + '\'' +
                ", reading1=" + reading1 +
                ", reading2=" + reading2 +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Then, for each Double, it
     * reads a marker byte: 0 means null, and any other value means a double follows. For example,
     * if reading2 was null only a 0 byte was written, so the next byte read is latitude's marker.
     */
    protected SalesRepMileageLogEntity(Parcel in) {
        from = in.readString();
        destination = in.readString();
        scan1path = in.readString();
        scan2path = in.readString();
        scan1PhonePath = in.readString();
        scan2PhonePath = in.readString();
        id = in.readString();
        postAddress = in.readString();
        roundTrip = in.readString();
        details = in.readString();
        datePlaced = in.readString();
        if (in.readByte() == 0) {
            reading1 = null;
        } else {
            reading1 = in.readDouble();
        }
        if (in.readByte() == 0) {
            reading2 = null;
        } else {
            reading2 = in.readDouble();
        }
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
    }

    /**
     * The platform uses CREATOR to rebuild instances from a parcel, for example the one the list
     * screen puts in the "previousMileage" extra.
     */
    public static final Creator<SalesRepMileageLogEntity> CREATOR = new Creator<SalesRepMileageLogEntity>() {
        @Override
        public SalesRepMileageLogEntity createFromParcel(Parcel in) {
            return new SalesRepMileageLogEntity(in);
        }

        @Override
        public SalesRepMileageLogEntity[] newArray(int size) {
            return new SalesRepMileageLogEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Any field added here must be added at the same position in the Parcel constructor, or every
     * later read is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(destination);
        dest.writeString(scan1path);
        dest.writeString(scan2path);
        dest.writeString(scan1PhonePath);
        dest.writeString(scan2PhonePath);
        dest.writeString(id);
        dest.writeString(postAddress);
        dest.writeString(roundTrip);
        dest.writeString(details);
        dest.writeString(datePlaced);
        // The marker byte written here is what the constructor checks to decide whether a double
        // follows.
        if (reading1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(reading1);
        }
        if (reading2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(reading2);
        }
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
    }
}
