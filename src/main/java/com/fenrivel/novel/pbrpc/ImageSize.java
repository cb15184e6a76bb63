/*
 * Lists image sizes as protobuf enum constants numbered 0 to 4, mapping each number to its
 * constant through fromValue. The nested adapter uses that lookup to read the enum from wire
 * varints and write it back.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImageSize implements WireEnum {
    ImageSize_Origin(0),

    Large(1),

    Medium(2),

    Small(3),

    Thumb(4);

    public static final ProtoAdapter<ImageSize> ADAPTER = new ProtoAdapter_ImageSize();

    private final int value;

    ImageSize(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ImageSize fromValue(int value) {
        switch (value) {
            case 0:
                return ImageSize_Origin;
            case 1:
                return Large;
            case 2:
                return Medium;
            case 3:
                return Small;
            case 4:
                return Thumb;
            default:
                // Numbers outside 0 to 4 yield null, which the enum adapter reports as an unknown
                // constant; ImageOption's decoder catches that and keeps the number as an unknown
                // field.
                return null;
        }
    }

    public static final class ProtoAdapter_ImageSize extends EnumAdapter<ImageSize> {
        public ProtoAdapter_ImageSize() {
            super(ImageSize.class);
        }

        @Override
        public ImageSize fromValue(int value) {
            return ImageSize.fromValue(value);
        }
    }
}
