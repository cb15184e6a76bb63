/*
 * Holds a position as three optional int32 values in an immutable protobuf message for the Wire
 * runtime, along with raw bytes for any tag it does not know. The Builder collects values and
 * build() fixes them; newBuilder() copies an instance back into a builder for changes.
 * ProtoAdapter_ReaderPoint encodes the three fields under tags 1 to 3 and then the unknown bytes,
 * and decoding rebuilds the message field by field while gathering other tags. Equality and
 * hashing cover the unknown bytes as well as the three values.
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

public final class ReaderPoint extends Message<ReaderPoint, ReaderPoint.Builder> {
    public static final ProtoAdapter<ReaderPoint> ADAPTER = new ProtoAdapter_ReaderPoint();

    /**
     * The three DEFAULT_ values are zero, but build() does not apply them: an unset field stays
     * null rather than becoming 0.
     */
    public static final Integer DEFAULT_IS_TITLE = 0;

    public static final Integer DEFAULT_PARA = 0;

    public static final Integer DEFAULT_PARA_OFF = 0;

    private static final long serialVersionUID = 0L;

    /**
     * is_title is an int32 rather than a boolean, so any integer can be stored and sent in it, not
     * only 0 and 1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer is_title;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer para;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer para_off;

    /**
     * Shortcut constructor that starts with no unknown fields.
     */
    public ReaderPoint(Integer is_title, Integer para, Integer para_off) {
        this(is_title, para, para_off, ByteString.EMPTY);
    }

    public ReaderPoint(Integer is_title, Integer para, Integer para_off,
                       ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_title = is_title;
        this.para = para;
        this.para_off = para_off;
    }

    /**
     * Copies all three fields and the unknown bytes, so building the returned builder unchanged
     * gives an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_title = is_title;
        builder.para = para;
        builder.para_off = para_off;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReaderPoint)) return false;
        ReaderPoint o = (ReaderPoint) other;
        // Unknown bytes are compared first and must match; the three fields are then compared
        // null-safely, so two nulls are equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(is_title, o.is_title)
                && Internal.equals(para, o.para)
                && Internal.equals(para_off, o.para_off);
    }

    @Override
    public int hashCode() {
        // Caches the result in the inherited hashCode field, where 0 means not yet computed. With
        // unknown-field hash h and values 1, 2, 3, the result is ((h*37+1)*37+2)*37+3; a null
        // field adds 0 at its step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (is_title != null ? is_title.hashCode() : 0);
            result = result * 37 + (para != null ? para.hashCode() : 0);
            result = result * 37 + (para_off != null ? para_off.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only fields that are not null appear, each with a leading ", "; with para=4 alone the
        // buffer holds ", para=4".
        StringBuilder builder = new StringBuilder();
        if (is_title != null) builder.append(", is_title=").append(is_title);
        if (para != null) builder.append(", para=").append(para);
        if (para_off != null) builder.append(", para_off=").append(para_off);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "ReaderPoint{", '}');
    }

    public static final class Builder extends Message.Builder<ReaderPoint, Builder> {
        public Integer is_title;

        public Integer para;

        public Integer para_off;

        public Builder() {
        }

        public Builder is_title(Integer is_title) {
            this.is_title = is_title;
            return this;
        }

        public Builder para(Integer para) {
            this.para = para;
            return this;
        }

        public Builder para_off(Integer para_off) {
            this.para_off = para_off;
            return this;
        }

        @Override
        public ReaderPoint build() {
            // Fields go in exactly as set, nulls included, together with whatever unknown fields
            // the builder collected.
            return new ReaderPoint(is_title, para, para_off, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ReaderPoint extends ProtoAdapter<ReaderPoint> {
        public ProtoAdapter_ReaderPoint() {
            super(FieldEncoding.LENGTH_DELIMITED, ReaderPoint.class);
        }

        @Override
        public int encodedSize(ReaderPoint value) {
            // A null field adds 0 bytes, but a set zero is still written. For example, is_title=0
            // costs 2 bytes (key and one-byte varint), para=300 costs 3, and a negative para_off
            // costs 11, because a negative int32 is sign-extended to a ten-byte varint.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.is_title)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.para)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.para_off)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReaderPoint value) throws IOException {
            // Order and field set must match encodedSize; null fields are skipped, and the unknown
            // bytes follow the three known fields.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.is_title);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.para);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.para_off);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReaderPoint decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until nextTag returns -1. A repeated tag overwrites the earlier value, so
            // the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.is_title(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.para(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.para_off(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Tags other than 1 to 3 are read and kept, then returned by
                        // endMessageAndGetUnknownFields and added to the builder.
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ReaderPoint redact(ReaderPoint value) {
            // Drops only the unknown fields; the three values are not marked for redaction, so
            // they are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
