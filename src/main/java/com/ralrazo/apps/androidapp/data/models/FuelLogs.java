/*
 * Holds one fuel log record with rep, vehicle, date and reading details, and passes it between
 * components as a Parcelable. Strings are written directly, while each of the three nullable
 * numbers is preceded by a presence byte so that null survives the round trip. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.ralrazo.apps.androidapp.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FuelLogs implements Parcelable {
    public String id;
    public String salesRepId;
    public String salesRep;
    public String numberPlate;
    public String fuelReadingScan;
    public String fuelReadingScanPath;
    public String datePlaced;
    public Float speedometerReading;
    public Double pricePerLitre;
    public Double numberOfLitres;


    /**
     * Leaves every field null, so callers fill the public fields directly.
     */
    public FuelLogs() {
        // Default constructor
    }

    /**
     * Public, unlike the protected Parcel constructors in the other models, so any code can build
     * a FuelLogs from a Parcel.
     */
    public FuelLogs(Parcel in) {
        id = in.readString();
        salesRepId = in.readString();
        salesRep = in.readString();
        numberPlate = in.readString();
        fuelReadingScan = in.readString();
        fuelReadingScanPath = in.readString();
        datePlaced = in.readString();
        // A 0 byte means null and no value follows; 1 means the value follows. For example,
        // speedometerReading 12345.0 is read as byte 1 and then the float 12345.0.
        if (in.readByte() == 0) {
            speedometerReading = null;
        } else {
            speedometerReading = in.readFloat();
        }
        if (in.readByte() == 0) {
            pricePerLitre = null;
        } else {
            pricePerLitre = in.readDouble();
        }
        if (in.readByte() == 0) {
            numberOfLitres = null;
        } else {
            numberOfLitres = in.readDouble();
        }
    }

    public static final Creator<FuelLogs> CREATOR = new Creator<FuelLogs>() {
        @Override
        public FuelLogs createFromParcel(Parcel in) {
            return new FuelLogs(in);
        }

        @Override
        public FuelLogs[] newArray(int size) {
            return new FuelLogs[size];
        }
    };

    /**
     * Numbers print unquoted, so a missing reading shows as null rather than 'null'.
     */
    @Override
    public String toString() {
        return "FuelLogs{" +
                "id='" + id + '\'' +
                ", salesRepId='" + salesRepId + '\'' +
                ", salesRep='" + salesRep + '\'' +
                ", numberPlate='" + numberPlate + '\'' +
                ", fuelReadingScan='" + fuelReadingScan + '\'' +
                ", fuelReadingScanPath='" + fuelReadingScanPath + '\'' +
                ", datePlaced='" + datePlaced + '\'' +
                ", speedometerReading=" + speedometerReading +
                ", pricePerLitre=" + pricePerLitre +
                ", numberOfLitres=" + numberOfLitres +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(salesRepId);
        parcel.writeString(salesRep);
        parcel.writeString(numberPlate);
        parcel.writeString(fuelReadingScan);
        parcel.writeString(fuelReadingScanPath);
        parcel.writeString(datePlaced);
        // The presence byte goes before the value; writing nothing more for null keeps the reader
        // from consuming a value that was never written.
        if (speedometerReading == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(speedometerReading);
        }
        if (pricePerLitre == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(pricePerLitre);
        }
        if (numberOfLitres == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(numberOfLitres);
        }
    }
}
