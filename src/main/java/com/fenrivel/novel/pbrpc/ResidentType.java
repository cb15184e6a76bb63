/*
 * Numbers three resident kinds 1 to 3 for Wire protobuf coding; getValue gives the encoded number
 * and the nested adapter decodes by delegating to fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's ResidentType, with the same numbers.
 */
public enum ResidentType implements WireEnum {
    Main(1),
    Home(2),
    Work(3);
    public static final ProtoAdapter<ResidentType> ADAPTER = new ProtoAdapter_ResidentType();
    /**
     * Wire number, one more than the ordinal: Work is ordinal 2, value 3.
     */
    private final int value;

    private ResidentType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ResidentType fromValue(int value) {
        // Covers exactly 1 to 3, so 0 or 4 returns null.
        switch (value) {
            case 1: return Main;
            case 2: return Home;
            case 3: return Work;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_ResidentType extends EnumAdapter<ResidentType> {
        public ProtoAdapter_ResidentType() {
            super(ResidentType.class);
        }

        /**
         * Shares the lookup with the static method so both resolve numbers alike.
         */
        @Override public ResidentType fromValue(int value) {
            return ResidentType.fromValue(value);
        }
    }
}
