/*
 * Maps radio-type codes 0 to 4 to enum constants for the Wire runtime and back. UNKNOWN is the
 * constant for code 0. ADAPTER decodes a varint through fromValue, and getValue gives the number
 * written on encode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RadioType implements WireEnum {
    UNKNOWN(0),
    GSM(1),
    CDMA(2),
    WCDMA(3),
    LTE(4);

    public static final ProtoAdapter<RadioType> ADAPTER = new ProtoAdapter_RadioType();

    private final int value;

    RadioType(int value) {
        this.value = value;
    }

    /**
     * The codes are contiguous from 0 to 4; any other number, such as 5 or -1, returns null, which
     * Wire's EnumAdapter reports as EnumConstantNotFoundException.
     */
    public static RadioType fromValue(int value) {
        switch (value) {
            case 0: {
                return UNKNOWN;
            }
            case 1: {
                return GSM;
            }
            case 2: {
                return CDMA;
            }
            case 3: {
                return WCDMA;
            }
            case 4: {
                return LTE;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_RadioType extends EnumAdapter<RadioType> {
        public ProtoAdapter_RadioType() {
            super(RadioType.class);
        }

        @Override
        public RadioType fromValue(int value) {
            return RadioType.fromValue(value);
        }
    }
}
