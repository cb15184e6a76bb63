/*
 * An immutable Wire protobuf message for a span that runs from a start (container index, element
 * index, offset) to an end triple of the same kind, plus an optional nested TtsOrderInfo. Values
 * enter either through the Builder or through the adapter's decode, which reads tags 1 to 7 into a
 * Builder and then calls build. The adapter's encode writes the same tags in ascending order and
 * then appends the retained unknown-field bytes. newBuilder copies all seven fields and the
 * unknown fields back out, so a changed copy is made by rebuilding rather than by mutation.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class PositionV2 extends Message<PositionV2, PositionV2.Builder> {
    public static final ProtoAdapter<PositionV2> ADAPTER = new ProtoAdapter_PositionV2();

    private static final long serialVersionUID = 0L;

    /**
     * An unset field stays null in the message; neither the constructors nor decode substitute
     * these default values.
     */
    public static final Integer DEFAULT_START_CONTAINER_INDEX = 0;

    public static final Integer DEFAULT_START_ELEMENT_INDEX = 0;

    public static final Integer DEFAULT_START_ELEMENT_OFFSET = 0;

    public static final Integer DEFAULT_END_CONTAINER_INDEX = 0;

    public static final Integer DEFAULT_END_ELEMENT_INDEX = 0;

    public static final Integer DEFAULT_END_ELEMENT_OFFSET = 0;

    /**
     * Each field is nullable, and null means absent: Wire's encodeWithTag writes nothing for a
     * null value, and encodedSizeWithTag counts it as zero bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_container_index;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_element_index;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_element_offset;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer end_container_index;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer end_element_index;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer end_element_offset;

    /**
     * A nested message, encoded as a length-delimited field, so equality and hashing defer to
     * TtsOrderInfo's own equals and hashCode.
     */
    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.TtsOrderInfo#ADAPTER"
    )
    public final TtsOrderInfo order_info;

    public PositionV2(Integer start_container_index, Integer start_element_index,
            Integer start_element_offset, Integer end_container_index, Integer end_element_index,
            Integer end_element_offset, TtsOrderInfo order_info) {
        // Uses ByteString.EMPTY, so a message built this way carries no unknown fields.
        this(start_container_index, start_element_index, start_element_offset, end_container_index, end_element_index, end_element_offset, order_info, ByteString.EMPTY);
    }

    /**
     * Values are stored exactly as passed, with no null checks and no range checks, so negative
     * indices or offsets are accepted.
     */
    public PositionV2(Integer start_container_index, Integer start_element_index,
            Integer start_element_offset, Integer end_container_index, Integer end_element_index,
            Integer end_element_offset, TtsOrderInfo order_info, ByteString unknownFields) {
        // The superclass keeps both the adapter and the unknown bytes; encode and equals later
        // read those bytes back through unknownFields().
        super(ADAPTER, unknownFields);
        this.start_container_index = start_container_index;
        this.start_element_index = start_element_index;
        this.start_element_offset = start_element_offset;
        this.end_container_index = end_container_index;
        this.end_element_index = end_element_index;
        this.end_element_offset = end_element_offset;
        this.order_info = order_info;
    }

    @Override
     public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_container_index = start_container_index;
        builder.start_element_index = start_element_index;
        builder.start_element_offset = start_element_offset;
        builder.end_container_index = end_container_index;
        builder.end_element_index = end_element_index;
        builder.end_element_offset = end_element_offset;
        builder.order_info = order_info;
        // Carrying the unknown fields over means a decode, newBuilder and build round trip keeps
        // tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
     public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PositionV2)) return false;
        PositionV2 o = (PositionV2) other;
        // Unknown bytes take part in equality, so two messages with identical fields but different
        // unknown data are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(start_container_index, o.start_container_index)
                && Internal.equals(start_element_index, o.start_element_index)
                && Internal.equals(start_element_offset, o.start_element_offset)
                && Internal.equals(end_container_index, o.end_container_index)
                && Internal.equals(end_element_index, o.end_element_index)
                && Internal.equals(end_element_offset, o.end_element_offset)
                && Internal.equals(order_info, o.order_info);
    }

    @Override
     public int hashCode() {
        // The hash is cached in the inherited hashCode field, which starts at 0, and is safe to
        // cache because every field is final. If the computed hash is itself 0, it is simply
        // recomputed on each call with the same result.
        int result = hashCode;
        if (hashCode == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null. For
            // example, with only start_container_index = 1 set and unknown-fields hash u, the
            // value after this line is u*37+1, and it is then multiplied by 37 six more times.
            result = result * 37 + (start_container_index != null ? start_container_index.hashCode() : 0);
            result = result * 37 + (start_element_index != null ? start_element_index.hashCode() : 0);
            result = result * 37 + (start_element_offset != null ? start_element_offset.hashCode() : 0);
            result = result * 37 + (end_container_index != null ? end_container_index.hashCode() : 0);
            result = result * 37 + (end_element_index != null ? end_element_index.hashCode() : 0);
            result = result * 37 + (end_element_offset != null ? end_element_offset.hashCode() : 0);
            result = result * 37 + (order_info != null ? order_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
     public String toString() {
        StringBuilder builder = new StringBuilder();
        if (start_container_index != null) builder.append(", start_container_index=").append(start_container_index);
        if (start_element_index != null) builder.append(", start_element_index=").append(start_element_index);
        if (start_element_offset != null) builder.append(", start_element_offset=").append(start_element_offset);
        if (end_container_index != null) builder.append(", end_container_index=").append(end_container_index);
        if (end_element_index != null) builder.append(", end_element_index=").append(end_element_index);
        if (end_element_offset != null) builder.append(", end_element_offset=").append(end_element_offset);
        if (order_info != null) builder.append(", order_info=").append(order_info);
        // Every appended field starts with ", ", so replacing the first two characters turns the
        // leading separator into the class prefix. For example, ", start_element_index=4" becomes
        // "PositionV2{start_element_index=4}". With nothing set the buffer is empty; replace
        // clamps its end to the length, and the result is "PositionV2{}".
        return builder.replace(0, 2, "PositionV2{").append('}').toString();
    }

    public static final class ProtoAdapter_PositionV2 extends ProtoAdapter<PositionV2> {
        public ProtoAdapter_PositionV2() {
            // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, PositionV2.class);
        }

        @Override
         public int encodedSize(PositionV2 value) {
            // This must add up to exactly the bytes encode writes, including the raw unknown
            // bytes; otherwise an enclosing message's length prefix would not match its body.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_container_index)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_element_index)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_element_offset)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.end_container_index)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.end_element_index)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.end_element_offset)
                    + TtsOrderInfo.ADAPTER.encodedSizeWithTag(7, value.order_info)
                    + value.unknownFields().size();
        }

        @Override
         public void encode(ProtoWriter writer, PositionV2 value) throws IOException {
            // Fields go out in ascending tag order, and the unknown bytes follow unchanged at the
            // end.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_container_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_element_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_element_offset);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.end_container_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_element_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.end_element_offset);
            TtsOrderInfo.ADAPTER.encodeWithTag(writer, 7, value.order_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
         public PositionV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage has to be handed to endMessageAndGetUnknownFields so the
            // reader can close this message and return the unknown tags it buffered along the way.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A tag that appears twice is
            // handled by the setter again, so the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.start_container_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.start_element_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.start_element_offset(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.end_container_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.end_element_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.end_element_offset(ProtoAdapter.INT32.decode(reader)); break;
                    // A second occurrence of tag 7 replaces the earlier TtsOrderInfo instead of
                    // merging with it.
                    case 7: builder.order_info(TtsOrderInfo.ADAPTER.decode(reader)); break;
                    // readUnknownField buffers the tag's value, so unrecognised data survives into
                    // the built message.
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
         public PositionV2 redact(PositionV2 value) {
            Builder builder = value.newBuilder();
            if (builder.order_info != null)  builder.order_info = TtsOrderInfo.ADAPTER.redact(builder.order_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable holder with public fields; each setter returns this, so calls can be chained
     * before build.
     */
    public static final class Builder extends Message.Builder<PositionV2, Builder> {
        public Integer start_container_index;

        public Integer start_element_index;

        public Integer start_element_offset;

        public Integer end_container_index;

        public Integer end_element_index;

        public Integer end_element_offset;

        public TtsOrderInfo order_info;

        public Builder start_container_index(Integer start_container_index) {
            this.start_container_index = start_container_index;
            return this;
        }

        public Builder start_element_index(Integer start_element_index) {
            this.start_element_index = start_element_index;
            return this;
        }

        public Builder start_element_offset(Integer start_element_offset) {
            this.start_element_offset = start_element_offset;
            return this;
        }

        public Builder end_container_index(Integer end_container_index) {
            this.end_container_index = end_container_index;
            return this;
        }

        public Builder end_element_index(Integer end_element_index) {
            this.end_element_index = end_element_index;
            return this;
        }

        public Builder end_element_offset(Integer end_element_offset) {
            this.end_element_offset = end_element_offset;
            return this;
        }

        public Builder order_info(TtsOrderInfo order_info) {
            this.order_info = order_info;
            return this;
        }

        @Override
        public PositionV2 build() {
            // No field is checked here, so any mix of set and null fields builds;
            // buildUnknownFields gathers whatever addUnknownFields collected.
            return new PositionV2(start_container_index, start_element_index, start_element_offset, end_container_index, end_element_index, end_element_offset, order_info, super.buildUnknownFields());
        }
    }
}
