/*
 * Two action codes, 1 for Digg and 3 for UnDigg. Gson uses the quoted annotated names, and callers
 * use findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum DiggActionType {
    @SerializedName("1")
	Digg(1),
    @SerializedName("3")
	UnDigg(3);

    private final int value;

    private DiggActionType(int value) {
        this.value = value;
    }

    /**
     * There is no code 2, so findByValue(2) returns null, as does any other unknown code.
     */
    public static DiggActionType findByValue(int value) {
        switch (value) {
	    
	        case 1:
	            return Digg;
	        case 3:
	            return UnDigg;
	        default:
	            return null;
	    }
    }

    public int getValue() {
        return value;
    }
}
