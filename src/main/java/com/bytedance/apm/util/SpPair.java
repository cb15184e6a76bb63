/*
 * Pairs a string key with a value of any type and lets the pair be written into an Android Parcel
 * and rebuilt from one through the CREATOR field.
 */
package com.bytedance.apm.util;

import android.os.Parcel;
import android.os.Parcelable;

public class SpPair implements Parcelable {
    public static final Creator<SpPair> CREATOR = new Creator<SpPair>() {
        public SpPair createFromParcel(Parcel parcel) {
            return new SpPair(parcel);
        }

        public SpPair[] newArray(int size) {
            return new SpPair[size];
        }
    };
    public String key;
    public Object value;

    public int describeContents() {
        return 0;
    }

    public SpPair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The key is written before the value, and the Parcel constructor must read them back in that
     * same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeValue(this.value);
    }

    public SpPair(Parcel parcel) {
        this.key = parcel.readString();
        // This class's loader is passed so readValue can resolve the value's class when the Parcel
        // is read back.
        this.value = parcel.readValue(getClass().getClassLoader());
    }
}
