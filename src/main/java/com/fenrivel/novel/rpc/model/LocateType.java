/*
 * Location source codes; apart from 0, each is a single power of two from 1 up to 32768, with 2, 4
 * and 8192 left unused.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum LocateType {
    /**
     * Auto is 0, so it has no bit of its own: testing (value & 0) is always 0, and Auto can only
     * be matched as an exact value.
     */
    @SerializedName("0")
    Auto(0),
    @SerializedName("1")
    Complex(1),
    @SerializedName("8")
    IPGeoIP2(8),
    @SerializedName("16")
    Profile(16),
    @SerializedName("32")
    GPSCache(32),
    @SerializedName("64")
    UserSelectCity(64),
    @SerializedName("128")
    GPSInTime(128),
    @SerializedName("256")
    IP2Location(256),
    @SerializedName("512")
    IPAdUnion(512),
    @SerializedName("1024")
    WiFi(1024),
    @SerializedName("2048")
    BSS(2048),
    @SerializedName("4096")
    SelfIP(4096),
    @SerializedName("16384")
    IPProfile(16384),
    @SerializedName("32768")
    Aiwen(32768);

    private final int value;

    LocateType(int value) {
        this.value = value;
    }

    /**
     * Resolves only exact codes: 48, which is Profile (16) OR GPSCache (32), returns null, as do
     * the unused 2, 4 and 8192; to read a combined value, test each bit separately and look up
     * each set bit on its own.
     */
    public static LocateType findByValue(int value) {
        switch (value) {
            case 0:
                return Auto;
            case 1:
                return Complex;
            case 8:
                return IPGeoIP2;
            case 16:
                return Profile;
            case 32:
                return GPSCache;
            case 64:
                return UserSelectCity;
            case 128:
                return GPSInTime;
            case 256:
                return IP2Location;
            case 512:
                return IPAdUnion;
            case 1024:
                return WiFi;
            case 2048:
                return BSS;
            case 4096:
                return SelfIP;
            case 16384:
                return IPProfile;
            case 32768:
                return Aiwen;
            default:
                return null;
        }
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }
}
