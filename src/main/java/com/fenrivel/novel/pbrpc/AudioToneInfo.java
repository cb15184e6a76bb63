/*
 * Wire protobuf message with final fields, carrying four optional values: strings on tags 1 to 3
 * and a bool on tag 4. Instances come from the constructors, from Builder, or from ADAPTER.decode.
 * ADAPTER.decode fills a Builder tag by tag and keeps unrecognized tags as unknown fields.
 * ADAPTER.encode writes the four tags in order and then those unknown bytes, and redact works on a
 * copy made by newBuilder. equals, hashCode and toString treat a null field as absent.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class AudioToneInfo extends Message<AudioToneInfo, AudioToneInfo.Builder> {
    public static final ProtoAdapter<AudioToneInfo> ADAPTER = new ProtoAdapter_AudioToneInfo();

    private static final long serialVersionUID = 0L;

    /**
     * One default per field; the constructors and build() keep a null field as null and do not
     * replace it with these constants.
     */
    public static final String DEFAULT_BOOK_ID = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_REALTED_ITEM_ID = "";

    public static final Boolean DEFAULT_IS_GRAY = false;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String book_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String title;

    /**
     * related item_id
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String realted_item_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 4
    )
    public final Boolean is_gray;

    /**
     * For values built in code there is no unrecognized wire data, so ByteString.EMPTY is passed
     * on.
     */
    public AudioToneInfo(String book_id, String title, String realted_item_id, Boolean is_gray) {
        this(book_id, title, realted_item_id, is_gray, ByteString.EMPTY);
    }

    public AudioToneInfo(String book_id, String title, String realted_item_id, Boolean is_gray,
                         ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.book_id = book_id;
        this.title = title;
        this.realted_item_id = realted_item_id;
        this.is_gray = is_gray;
    }

    @Override
    public Builder newBuilder() {
        // Copies all four fields and the retained unknown bytes, so a changed copy can be built
        // while this instance, whose fields are final, stays unchanged.
        Builder builder = new Builder();
        builder.book_id = book_id;
        builder.title = title;
        builder.realted_item_id = realted_item_id;
        builder.is_gray = is_gray;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AudioToneInfo)) return false;
        AudioToneInfo o = (AudioToneInfo) other;
        // Unknown bytes take part in equality, so two messages with equal fields but different
        // unrecognized data are unequal; Internal.equals counts two nulls as equal.
        return unknownFields().equals(o.unknownFields())
               && Internal.equals(book_id, o.book_id)
               && Internal.equals(title, o.title)
               && Internal.equals(realted_item_id, o.realted_item_id)
               && Internal.equals(is_gray, o.is_gray);
    }

    @Override
    public int hashCode() {
        // Cached in the base class field, with 0 meaning not computed. Each step is result * 37
        // plus the field hash, or 0 for null; for example a running result of 2 followed by
        // is_gray = null gives 74.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (realted_item_id != null ? realted_item_id.hashCode() : 0);
            result = result * 37 + (is_gray != null ? is_gray.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are appended, each led by ", ", and the range 0 to 2 handed on
        // below spans that lead of the first appended field.
        StringBuilder builder = new StringBuilder();
        if (book_id != null) builder.append(", book_id=").append(book_id);
        if (title != null) builder.append(", title=").append(title);
        if (realted_item_id != null) builder.append(", realted_item_id=").append(realted_item_id);
        if (is_gray != null) builder.append(", is_gray=").append(is_gray);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "AudioToneInfo{", '}');
    }

    /**
     * Public fields start null and the setters store whatever they receive, so any field can be
     * null in the built message.
     */
    public static final class Builder extends Message.Builder<AudioToneInfo, Builder> {
        public String book_id;

        public String title;

        public String realted_item_id;

        public Boolean is_gray;

        public Builder book_id(String book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * related item_id
         */
        public Builder realted_item_id(String realted_item_id) {
            this.realted_item_id = realted_item_id;
            return this;
        }

        public Builder is_gray(Boolean is_gray) {
            this.is_gray = is_gray;
            return this;
        }

        @Override
        public AudioToneInfo build() {
            return new AudioToneInfo(book_id, title, realted_item_id, is_gray, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_AudioToneInfo extends ProtoAdapter<AudioToneInfo> {
        public ProtoAdapter_AudioToneInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AudioToneInfo.class);
        }

        @Override
        public int encodedSize(AudioToneInfo value) {
            // Must match encode: a null field adds nothing and unknown bytes add their raw size.
            // With only title = "ab" set: 1 key byte + 1 length byte + 2 bytes = 4.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.book_id)
                   + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                   + ProtoAdapter.STRING.encodedSizeWithTag(3, value.realted_item_id)
                   + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_gray)
                   + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AudioToneInfo value) throws IOException {
            // Tags are written in numeric order, and the unknown bytes go last so tags this class
            // cannot read survive a decode then encode round trip.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.book_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.realted_item_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_gray);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AudioToneInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag overwrites the earlier value, and any tag other than 1 to 4 is kept
            // as unknown rather than rejected; the loop ends when nextTag returns -1.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.book_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.realted_item_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.is_gray(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The token from beginMessage closes this nesting level and returns the unknown bytes
            // gathered during the loop.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public AudioToneInfo redact(AudioToneInfo value) {
            // With no nested message to redact, this only removes the unknown bytes from a copy.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
