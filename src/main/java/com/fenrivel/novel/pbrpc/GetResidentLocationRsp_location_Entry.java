/*
 * Holds one key/value pair of a protobuf map: a required ResidentType key under tag 1 and an
 * optional ResidentLocation value under tag 2, plus any unrecognised fields kept as raw bytes.
 * Instances are immutable, and changes go through newBuilder(), which copies both fields and the
 * unknown bytes into a Builder whose build() rejects a missing key. The nested ProtoAdapter,
 * shared through ADAPTER, sizes and writes the fields in tag order and then the unknown bytes. Its
 * decode fills a Builder, so parsed input passes the same required-key check.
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

public final class GetResidentLocationRsp_location_Entry extends Message<GetResidentLocationRsp_location_Entry, GetResidentLocationRsp_location_Entry.Builder> {
    public static final ProtoAdapter<GetResidentLocationRsp_location_Entry> ADAPTER = new ProtoAdapter_GetResidentLocationRsp_location_Entry();

    private static final long serialVersionUID = 0;

    public static final ResidentType DEFAULT_KEY = ResidentType.Main;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.ResidentType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final ResidentType Key;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.ResidentLocation#ADAPTER"
    )
    public final ResidentLocation Value;

    public GetResidentLocationRsp_location_Entry(ResidentType Key, ResidentLocation Value) {
        this(Key, Value, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given with no null checks, because only Builder.build() enforces the
     * required Key. Callers of this constructor must pass a non-null Key, since equals and
     * hashCode call methods on it directly.
     */
    public GetResidentLocationRsp_location_Entry(ResidentType Key, ResidentLocation Value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.Key = Key;
        this.Value = Value;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.Key = this.Key;
        builder.Value = this.Value;
        // Carrying the unknown bytes over means that rebuilding a decoded entry still re-emits the
        // fields the decoder did not recognise.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetResidentLocationRsp_location_Entry)) return false;
        GetResidentLocationRsp_location_Entry o = (GetResidentLocationRsp_location_Entry) other;
        // Unknown bytes take part in equality, so two entries with the same Key and Value differ
        // if only one carries extra unrecognised fields. Value may be null, and Internal.equals
        // compares it null-safely.
        return unknownFields().equals(o.unknownFields())
                && Key.equals(o.Key)
                && Internal.equals(Value, o.Value);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on each call. Example: unknown-bytes hash 1, Key
        // hash 2 and a null Value give (1*37+2)*37 = 1443.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Key.hashCode();
            result = result * 37 + (Value != null ? Value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // The text starts with a separator in positions 0 to 2, which replaceRangeAppend is asked
        // to overwrite with the class-name prefix. Value is listed only when present.
        StringBuilder builder = AppUtils.newBuilderWithText(", Key=").append(Key);
        if (Value != null) builder.append(", Value=").append(Value);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetResidentLocationRsp_location_Entry{", (char) 125);
    }

    public static final class Builder extends Message.Builder<GetResidentLocationRsp_location_Entry, Builder> {
        public ResidentType Key;

        public ResidentLocation Value;

        public Builder Key(ResidentType Key) {
            this.Key = Key;
            return this;
        }

        public Builder Value(ResidentLocation Value) {
            this.Value = Value;
            return this;
        }

        /**
         * Build the {@link GetResidentLocationRsp_location_Entry}.
         */
        @Override
        public GetResidentLocationRsp_location_Entry build() {
            // Key is the only required field, so a null Key throws through
            // Internal.missingRequiredFields. This is also how decode reports input that lacks tag
            // 1.
            if (Key == null) {
                throw Internal.missingRequiredFields(Key, "Key");
            }
            return new GetResidentLocationRsp_location_Entry(Key, Value, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetResidentLocationRsp_location_Entry extends ProtoAdapter<GetResidentLocationRsp_location_Entry> {
        public ProtoAdapter_GetResidentLocationRsp_location_Entry() {
            super(FieldEncoding.LENGTH_DELIMITED, GetResidentLocationRsp_location_Entry.class);
        }

        @Override
        public int encodedSize(GetResidentLocationRsp_location_Entry value) {
            // Wire's encodedSizeWithTag yields 0 for a null value, so an absent Value adds
            // nothing. The unknown bytes are counted at their raw size because encode writes them
            // verbatim.
            return ResidentType.ADAPTER.encodedSizeWithTag(1, value.Key)
                    + ResidentLocation.ADAPTER.encodedSizeWithTag(2, value.Value)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetResidentLocationRsp_location_Entry value) throws IOException {
            // Fields are written in tag order and followed by the raw unknown bytes. The total
            // must match encodedSize, because an enclosing message uses that figure as the length
            // prefix.
            ResidentType.ADAPTER.encodeWithTag(writer, 1, value.Key);
            ResidentLocation.ADAPTER.encodeWithTag(writer, 2, value.Value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetResidentLocationRsp_location_Entry decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // after the loop. That call returns the bytes of the fields skipped by
            // readUnknownField.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.Key(ResidentType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: builder.Value(ResidentLocation.ADAPTER.decode(reader)); break;

                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetResidentLocationRsp_location_Entry redact(GetResidentLocationRsp_location_Entry value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into Value through its own adapter and drops the unknown bytes,
            // while Key is copied unchanged.
            if (builder.Value != null) builder.Value = ResidentLocation.ADAPTER.redact(builder.Value);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
