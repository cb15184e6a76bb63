/*
 * Defines an immutable protobuf message holding two optional int32 values under tags 1 and 2,
 * together with its Wire builder and adapter. Decoding feeds each tag into a Builder and finishes
 * with build(), while newBuilder() copies the values and unknown bytes back for edits. The size
 * and encode methods list the same tags in the same order, and both append the retained
 * unknown-field bytes, so unrecognized data survives a decode and re-encode.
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

public final class TtsOrderInfo extends Message<TtsOrderInfo, TtsOrderInfo.Builder> {
    /**
     * Instances pass this shared adapter to the superclass, so each one encodes, decodes and
     * redacts through ProtoAdapter_TtsOrderInfo.
     */
    public static final ProtoAdapter<TtsOrderInfo> ADAPTER = new ProtoAdapter_TtsOrderInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_START_ELEMENT_ORDER = 0;

    public static final Integer DEFAULT_END_ELEMENT_ORDER = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_element_order;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer end_element_order;

    /**
     * Used for locally built values: no unknown fields are attached, so encoding writes only tags
     * 1 and 2.
     */
    public TtsOrderInfo(Integer start_element_order, Integer end_element_order) {
        this(start_element_order, end_element_order, ByteString.EMPTY);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TtsOrderInfo)) return false;
        TtsOrderInfo o = (TtsOrderInfo)other;
        // Unknown bytes count toward equality, so equal values with different unrecognized data
        // compare unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(start_element_order, o.start_element_order)
                && Internal.equals(end_element_order, o.end_element_order);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on each call. With unknown-field hash u, start s and
        // end e, the result is (u*37+s)*37+e, and a null field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (start_element_order != null ? start_element_order.hashCode() : 0);
            result = result * 37 + (end_element_order != null ? end_element_order.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (start_element_order != null) builder.append(", start_element_order=").append(start_element_order);
        if (end_element_order != null) builder.append(", end_element_order=").append(end_element_order);
        // The range 0 to 2 covers the ", " that begins the first present pair, and it is passed
        // with the type-name prefix and the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "TtsOrderInfo{", '}');
    }

    public TtsOrderInfo(Integer start_element_order, Integer end_element_order,
                        ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_element_order = start_element_order;
        this.end_element_order = end_element_order;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_element_order = start_element_order;
        builder.end_element_order = end_element_order;
        // Copying the unknown bytes means a newBuilder().build() round trip keeps fields this type
        // does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<TtsOrderInfo, Builder> {
        public Integer start_element_order;

        public Integer end_element_order;

        public Builder() {
        }

        public Builder start_element_order(Integer start_element_order) {
            this.start_element_order = start_element_order;
            return this;
        }

        public Builder end_element_order(Integer end_element_order) {
            this.end_element_order = end_element_order;
            return this;
        }

        @Override
        public TtsOrderInfo build() {
            return new TtsOrderInfo(start_element_order, end_element_order, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_TtsOrderInfo extends ProtoAdapter<TtsOrderInfo> {
        public ProtoAdapter_TtsOrderInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, TtsOrderInfo.class);
        }

        @Override
        public int encodedSize(TtsOrderInfo value) {
            // This must agree with encode. Wire counts a null value as 0 bytes, so start=5 alone
            // costs 1 key byte plus 1 varint byte, giving 2; a negative int32 takes 10 value
            // bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_element_order)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.end_element_order)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TtsOrderInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_element_order);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.end_element_order);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TtsOrderInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag gives -1 once this message's bytes are used up. If a tag appears twice, the
            // later value wins because the setter overwrites it.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.start_element_order(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.end_element_order(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // The reader buffers skipped fields and returns them from
                        // endMessageAndGetUnknownFields, which lets encode write them back.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public TtsOrderInfo redact(TtsOrderInfo value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; both int32 values stay because neither is marked
            // redacted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
