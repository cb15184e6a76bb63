/*
 * Lists client platforms with integer codes 1 to 4. Gson uses the quoted annotated names, and
 * callers use findByValue and getValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum DevicePlatform {
    @SerializedName("1")
	IOS(1),
    @SerializedName("2")
	ANDROID(2),
    @SerializedName("3")
	IOS_AND_ANDROID(3),
    @SerializedName("4")
	WEB(4);

    private final int value;

    private DevicePlatform(int value) {
        this.value = value;
    }

    /**
     * IOS_AND_ANDROID is a constant of its own; although 3 equals 1 | 2, no bit test is made, so
     * findByValue(3) returns it, while 0 or 5 return null.
     */
    public static DevicePlatform findByValue(int value) {
        switch (value) {
	    
	        case 1:
	            return IOS;
	        case 2:
	            return ANDROID;
	        case 3:
	            return IOS_AND_ANDROID;
	        case 4:
	            return WEB;
	        default:
	            return null;
	    }
    }

    public int getValue() {
        return value;
    }
}
