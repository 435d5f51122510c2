/*
 * Holds a route plan as parsed by getSalesRepRoutePlans, made Parcelable so it can pass between
 * Android components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: seven strings, then a presence byte with an optional int, then the approved byte.
 */
package com.ralrazo.apps.androidapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RouteplanView implements Parcelable {
    public String name;
    public String description;
    public String date;
    public String startTime;
    public String endTime;
    public String Id;
    public String salesRep;
    public Integer salesRepId;
    public List<RouteplanOutletView> routeplanOutlets = new ArrayList<>();
    public boolean approved;

    /**
     * routeplanOutlets is neither written nor read, so an instance rebuilt from a parcel holds
     * only the empty list from the field initializer.
     */
    protected RouteplanView(Parcel in) {
        name = in.readString();
        description = in.readString();
        date = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        Id = in.readString();
        salesRep = in.readString();
        // A zero byte marks a null salesRepId; otherwise the int follows, e.g. 42 is stored as
        // byte 1 then int 42.
        if (in.readByte() == 0) {
            salesRepId = null;
        } else {
            salesRepId = in.readInt();
        }
        approved = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "RouteplanView{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", date='" + date + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", Id='" + Id + '\'' +
                ", salesRep='" + salesRep + '\'' +
                ", salesRepId=" + salesRepId +
                ", routeplanOutlets=" + routeplanOutlets +
                ", approved=" + approved +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(date);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(Id);
        dest.writeString(salesRep);
        if (salesRepId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(salesRepId);
        }
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        dest.writeByte((byte) (approved ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single objects and typed
     * arrays.
     */
    public static final Creator<RouteplanView> CREATOR = new Creator<RouteplanView>() {
        @Override
        public RouteplanView createFromParcel(Parcel in) {
            return new RouteplanView(in);
        }

        @Override
        public RouteplanView[] newArray(int size) {
            return new RouteplanView[size];
        }
    };
}
