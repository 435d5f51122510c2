package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The vehicle assigned to the rep, as the server sends it; passed to the log screens in an Intent.
 */
public class Vehicle implements Parcelable {
    public String numberPlate;

    public Vehicle() {
    }

    protected Vehicle(Parcel in) {
        numberPlate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(numberPlate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
