/*
 * Asks to set a specific channel for one installation, identified by a 64-bit iid and a channel
 * string, both marked REQUIRED. Builder.build refuses to create an instance when either value is
 * missing. Because decode ends in build, reading bytes that lack tag 1 or tag 2 throws instead of
 * returning a partial message. The nested adapter writes iid as an int64 varint under tag 1 and
 * the channel as a length-prefixed UTF-8 string under tag 2. Any unrecognised fields kept from
 * decoding follow them.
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

/**
 * 更新特定渠道包 Installation Api
 */
public final class UpdateSpecificChannelRequest extends Message<UpdateSpecificChannelRequest, UpdateSpecificChannelRequest.Builder> {
    public static final ProtoAdapter<UpdateSpecificChannelRequest> ADAPTER = new ProtoAdapter_UpdateSpecificChannelRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for the two fields, but neither build nor decode falls back to them, so a
     * missing field is an error rather than 0 or an empty string.
     */
    public static final Long DEFAULT_IID = 0L;

    public static final String DEFAULT_SPECIFIC_CHANNEL = "";

    /**
     * 设备标识
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long iid;

    /**
     * 特定渠道
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String specific_channel;

    public UpdateSpecificChannelRequest(Long iid, String specific_channel) {
        this(iid, specific_channel, ByteString.EMPTY);
    }

    /**
     * The constructors do not check for null; the non-null guarantee comes only from building
     * through Builder.
     */
    public UpdateSpecificChannelRequest(Long iid, String specific_channel, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.specific_channel = specific_channel;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = iid;
        builder.specific_channel = specific_channel;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateSpecificChannelRequest)) return false;
        UpdateSpecificChannelRequest o = (UpdateSpecificChannelRequest) other;
        // Compares iid and specific_channel with plain equals, relying on them being non-null as
        // build ensures.
        return unknownFields().equals(o.unknownFields())
                && iid.equals(o.iid)
                && specific_channel.equals(o.specific_channel);
    }

    @Override
    public int hashCode() {
        // Cached in the superclass field, with 0 meaning not yet computed; result = (u*37 + iid
        // hash)*37 + channel hash, where u is the unknown-field hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + iid.hashCode();
            result = result * 37 + specific_channel.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Both fields are always printed, each prefixed with ", "; the range 0 to 2 passed with
        // the class prefix and '}' covers the leading separator.
        return AppUtils.replaceRangeAppend(AppUtils.newBuilderWithText(", iid=").append(iid)
                .append(", specific_channel=").append(specific_channel), 0, 2, "UpdateSpecificChannelRequest{", '}');
    }

    public static final class Builder extends Message.Builder<UpdateSpecificChannelRequest, Builder> {
        public Long iid;

        public String specific_channel;

        /**
         * 设备标识
         */
        public Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        /**
         * 特定渠道
         */
        public Builder specific_channel(String specific_channel) {
            this.specific_channel = specific_channel;
            return this;
        }

        @Override
        public UpdateSpecificChannelRequest build() {
            // Internal.missingRequiredFields builds an exception naming whichever of the given
            // fields are null; throwing here also aborts decode.
            if (iid == null
                    || specific_channel == null) {
                throw Internal.missingRequiredFields(iid, "iid",
                        specific_channel, "specific_channel");
            }
            return new UpdateSpecificChannelRequest(iid, specific_channel, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UpdateSpecificChannelRequest extends ProtoAdapter<UpdateSpecificChannelRequest> {
        public ProtoAdapter_UpdateSpecificChannelRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateSpecificChannelRequest.class);
        }

        @Override
        public int encodedSize(UpdateSpecificChannelRequest value) {
            // Example: iid 5 and channel "ab" take 1 key byte and 1 varint byte, then 1 key byte,
            // 1 length byte and 2 data bytes, 6 bytes before unknown fields; a negative iid takes
            // a 10-byte varint.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.specific_channel)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateSpecificChannelRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.specific_channel);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateSpecificChannelRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Fields may arrive in any order; each case only stores its value, and the
                    // required check waits for build after the loop.
                    case 1: builder.iid(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.specific_channel(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UpdateSpecificChannelRequest redact(UpdateSpecificChannelRequest value) {
            Builder builder = value.newBuilder();
            // No field here is marked redacted, so redaction only drops unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
