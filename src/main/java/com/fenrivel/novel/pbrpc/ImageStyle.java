/*
 * Maps four image styles to the numbers 0 to 3 and back. The nested adapter decodes through
 * fromValue and encodes with getValue, so both directions share one table.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's ImageStyle, with the same numbers.
 */
public enum ImageStyle implements WireEnum {
    /**
     * Number 0 is the origin style, so a zero on the wire reads as ImageStyle_Origin.
     */
    ImageStyle_Origin(0),
    Vertical(1),
    Square(2),
    Horizontal(3);
    public static final ProtoAdapter<ImageStyle> ADAPTER = new ProtoAdapter_ImageStyle();
    private final int value;

    private ImageStyle(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ImageStyle fromValue(int value) {
        switch (value) {
            case 0: return ImageStyle_Origin;
            case 1: return Vertical;
            case 2: return Square;
            case 3: return Horizontal;
            // Numbers above 3 or below 0 give null, which Wire's EnumAdapter treats as an unknown
            // constant when decoding.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_ImageStyle extends EnumAdapter<ImageStyle> {
        public ProtoAdapter_ImageStyle() {
            super(ImageStyle.class);
        }

        @Override public ImageStyle fromValue(int value) {
            return ImageStyle.fromValue(value);
        }
    }
}
