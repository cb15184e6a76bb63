package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum DiggActionType {
    @b_2("1")
	Digg(1),
    @b_2("3")
	UnDigg(3);

    private final int value;

    private DiggActionType(int value) {
        this.value = value;
    }

    /**
     * Value 2 has no constant; it and any other unlisted value return null.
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
