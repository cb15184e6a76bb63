/*
 * Maps the two protobuf key-type numbers, 1 and 2, to Device and User, and gives Wire an
 * EnumAdapter that converts between numbers and constants.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum KeyType implements WireEnum {
    Device(1),
    User(2);

    public static final ProtoAdapter<KeyType> ADAPTER = new KeyType.ProtoAdapter_KeyType();

    private final int value;

    private KeyType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number other than 1 or 2, such as 0 or 3, so callers must handle a
     * missing constant.
     */
    public static KeyType fromValue(int value) {
        switch (value) {
            case 1:
                return Device;
            case 2:
                return User;
            default:
                return null;
        }
    }

    public static final class ProtoAdapter_KeyType extends EnumAdapter<KeyType> {
        public ProtoAdapter_KeyType() {
            super(KeyType.class);
        }

        @Override
        public KeyType fromValue(int value) {
            return KeyType.fromValue(value);
        }
    }
}
