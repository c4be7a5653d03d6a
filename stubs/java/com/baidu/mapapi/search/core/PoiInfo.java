// Stand-in for the Baidu search SDK (not served): one place of a search result.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * A place found by a search; parcelable, as the screens pass it in Intents.
 */
public class PoiInfo implements Parcelable {
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
    PoiDetailInfo poiDetailInfo;

    public PoiInfo() {
    }

    public String getName() {
        return name;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public PoiDetailInfo getPoiDetailInfo() {
        return poiDetailInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This stub parcels only name, address, city, phone, location and the detail values, each
     * behind a 0/1 presence flag, in the order createFromParcel reads them back; the SDK's PoiInfo
     * has more fields, such as uid.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(phoneNum);
        dest.writeInt(location == null ? 0 : 1);
        if (location != null) {
            location.writeToParcel(dest, flags);
        }
        dest.writeInt(poiDetailInfo == null ? 0 : 1);
        if (poiDetailInfo != null) {
            dest.writeDouble(poiDetailInfo.getOverallRating());
            dest.writeDouble(poiDetailInfo.getPrice());
            dest.writeString(poiDetailInfo.getTag());
            dest.writeInt(poiDetailInfo.getDistance());
        }
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            PoiInfo info = new PoiInfo();
            info.name = source.readString();
            info.address = source.readString();
            info.city = source.readString();
            info.phoneNum = source.readString();
            if (source.readInt() == 1) {
                info.location = LatLng.CREATOR.createFromParcel(source);
            }
            if (source.readInt() == 1) {
                info.poiDetailInfo = new PoiDetailInfo(source.readDouble(), source.readDouble(),
                        source.readString(), source.readInt());
            }
            return info;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
