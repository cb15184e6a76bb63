package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum I18nNovelGenre implements WireEnum {
    NOVEL(0),
    COMIC(1),
    AUDIO(2),
    CP_SHORT_PLAY(3);
    public static final ProtoAdapter<I18nNovelGenre> ADAPTER = new ProtoAdapter_I18nNovelGenre();
    private final int value;

    private I18nNovelGenre(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static I18nNovelGenre fromValue(int value) {
        switch (value) {
            case 0: return NOVEL;
            case 1: return COMIC;
            case 2: return AUDIO;
            case 3: return CP_SHORT_PLAY;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_I18nNovelGenre extends EnumAdapter<I18nNovelGenre> {
        public ProtoAdapter_I18nNovelGenre() {
            super(I18nNovelGenre.class);
        }

        @Override public I18nNovelGenre fromValue(int value) {
            return I18nNovelGenre.fromValue(value);
        }
    }
}
