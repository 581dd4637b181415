/*
 * Carries one host parameter as an id with a list of int values, made Parcelable so it can be put
 * in an Intent or Bundle.
 */
package com.jaldano.wisetech.AV29protocol.property;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parameter of the host read as a list of values.
 */
public class DeviceSingleParam implements Parcelable {
    private final int paramId;
    private final int[] paramVal;

    public DeviceSingleParam(int paramId, int[] paramVal) {
        this.paramId = paramId;
        // The array is stored as given, not copied, and getParamVal returns that same array, so
        // changes by a caller show here.
        this.paramVal = paramVal;
    }

    public int getParamId() {
        return paramId;
    }

    public int[] getParamVal() {
        return paramVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id first, then the array: createFromParcel reads them in this order, so both sides must
        // change together.
        dest.writeInt(paramId);
        dest.writeIntArray(paramVal);
    }

    public static final Creator<DeviceSingleParam> CREATOR = new Creator<DeviceSingleParam>() {
        @Override
        public DeviceSingleParam createFromParcel(Parcel in) {
            return new DeviceSingleParam(in.readInt(), in.createIntArray());
        }

        @Override
        public DeviceSingleParam[] newArray(int size) {
            return new DeviceSingleParam[size];
        }
    };
}
