/*
 * Pairs each permission-state constant with a protobuf enum number and supplies that number
 * through getValue for encoding. It maps numbers back through fromValue, which the nested adapter
 * calls when decoding and which returns null for any number it does not list.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's PermissionStatus, with the same numbers.
 */
public enum PermissionStatus implements WireEnum {
    EIOSWhenInUse(10),
    EIOSAlways(20),
    EIOSNotDetermined(30),
    EIOSDenied(40),
    EIOSRestricted(50),
    EIOSDisabled(60),
    /**
     * Declaration order is not numeric order: the EIOS numbers 10 to 60 come before 1, 3, 5 and
     * 71, and no ordinal() equals its wire number. Code must use getValue.
     */
    EAndroidOK(1),
    EAndroidWhenInUse(3),
    EAndroidAlways(5),
    EAndroidNO(71);
    public static final ProtoAdapter<PermissionStatus> ADAPTER = new ProtoAdapter_PermissionStatus();
    private final int value;

    private PermissionStatus(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static PermissionStatus fromValue(int value) {
        switch (value) {
            case 10: return EIOSWhenInUse;
            case 20: return EIOSAlways;
            case 30: return EIOSNotDetermined;
            case 40: return EIOSDenied;
            case 50: return EIOSRestricted;
            case 60: return EIOSDisabled;
            case 1: return EAndroidOK;
            case 3: return EAndroidWhenInUse;
            case 5: return EAndroidAlways;
            case 71: return EAndroidNO;
            // Numbers between the listed ones, such as 2 or 15, have no constant and give null.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_PermissionStatus extends EnumAdapter<PermissionStatus> {
        public ProtoAdapter_PermissionStatus() {
            super(PermissionStatus.class);
        }

        @Override public PermissionStatus fromValue(int value) {
            return PermissionStatus.fromValue(value);
        }
    }
}
