/*
 * Carries one indexed host parameter (its param id, the entry's index and the raw bytes) as a
 * Parcelable so it can be passed between Android components; the id and index stay fixed while the
 * bytes can be replaced.
 */
package com.jaldano.wisetech.AV29protocol.property;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an indexed parameter of the host (e.g. the type of area 3), as raw bytes.
 */
public class DeviceMultipleParam implements Parcelable {
    private final int paramId;
    private final int index;
    private byte[] paramVal;

    public DeviceMultipleParam(int paramId, int index, byte[] paramVal) {
        this.paramId = paramId;
        this.index = index;
        this.paramVal = paramVal;
    }

    public int getParamId() {
        return paramId;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getParamVal() {
        return paramVal;
    }

    /**
     * Varargs lets callers pass single bytes, as in setParamVal((byte) 1), as well as a whole
     * array, which is stored without a copy.
     */
    public void setParamVal(byte... paramVal) {
        this.paramVal = paramVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, index, bytes; createFromParcel reads them back in the same order, so the
        // two must change together.
        dest.writeInt(paramId);
        dest.writeInt(index);
        dest.writeByteArray(paramVal);
    }

    public static final Creator<DeviceMultipleParam> CREATOR = new Creator<DeviceMultipleParam>() {
        @Override
        public DeviceMultipleParam createFromParcel(Parcel in) {
            return new DeviceMultipleParam(in.readInt(), in.readInt(), in.createByteArray());
        }

        @Override
        public DeviceMultipleParam[] newArray(int size) {
            return new DeviceMultipleParam[size];
        }
    };
}
