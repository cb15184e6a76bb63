/*
 * Carries one boolean show flag as a protobuf message for the Wire library, with a nested Builder
 * and an adapter that encode, decode and redact it. Unlike its sibling messages, show is a public
 * field that can be reassigned after construction, so hashCode is computed fresh on each call and
 * not cached. Unrecognized tags met while decoding are kept as unknown-field bytes and written
 * back after the flag on encode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SubItem extends Message<SubItem, SubItem.Builder> {
    public static final ProtoAdapter<SubItem> ADAPTER = new ProtoAdapter_SubItem();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_SHOW = false;

    /**
     * show is not final, so any holder of an instance can change it; equals, hashCode, toString
     * and encode all read its current value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean show;

    public SubItem(Boolean show) {
        this(show, ByteString.EMPTY);
    }

    public SubItem(Boolean show, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.show = show;
    }

    /**
     * Leaves show null with no unknown fields; the flag can be set later because the field is
     * assignable.
     */
    public SubItem() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show = show;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubItem)) {
            return false;
        }
        SubItem o = (SubItem) other;
        // Unknown fields take part in equality, so two messages with equal show values but
        // different preserved bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(show, o.show);
    }

    @Override
    public int hashCode() {
        // Computed on each call, since show may be reassigned after construction.
        int result = unknownFields().hashCode();
        result = result * 37 + (show != null ? show.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (show != null) builder.append(", show=").append(show);
        return builder.replace(0, 2, "SubItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SubItem, Builder> {
        public Boolean show;

        public Builder() {
        }

        public Builder show(Boolean show) {
            this.show = show;
            return this;
        }

        @Override
        public SubItem build() {
            // A show never set is passed on as null, not as DEFAULT_SHOW.
            return new SubItem(show, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SubItem extends ProtoAdapter<SubItem> {
        public ProtoAdapter_SubItem() {
            super(FieldEncoding.LENGTH_DELIMITED, SubItem.class);
        }

        @Override
        public int encodedSize(SubItem value) {
            // Must match encode: show true or false costs 1 tag byte plus 1 value byte, 2 in
            // total, and a null show adds 0 because Wire skips it.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SubItem value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SubItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // When tag 1 appears more than once, each read overwrites the previous one, so
                    // the last value wins.
                    case 1: builder.show(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public SubItem redact(SubItem value) {
            // Removes only the unknown fields; show is copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
