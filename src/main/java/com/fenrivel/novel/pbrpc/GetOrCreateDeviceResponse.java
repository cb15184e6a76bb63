/*
 * Holds a reply with up to three optional fields as an immutable Wire message: a nested Device at
 * tag 1, a created flag at tag 2 and a hit_rule string at tag 4. Builder assembles instances field
 * by field, and newBuilder copies an instance back for changes. The nested adapter writes tags 1,
 * 2 and 4 in that order and then the preserved unknown bytes. It decodes by sending each tag into
 * the Builder until the message ends. Tag 3 or any other number read from the wire is kept as
 * unknown bytes rather than as a field.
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

public final class GetOrCreateDeviceResponse extends Message<GetOrCreateDeviceResponse, GetOrCreateDeviceResponse.Builder> {
    public static final ProtoAdapter<GetOrCreateDeviceResponse> ADAPTER = new ProtoAdapter_GetOrCreateDeviceResponse();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_HIT_RULE = "";

    public static final Boolean DEFAULT_CREATED = false;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
    )
    public final Device device;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean created;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String hit_rule;

    public GetOrCreateDeviceResponse(Device device, Boolean created, String hit_rule) {
        this(device, created, hit_rule, ByteString.EMPTY);
    }

    public GetOrCreateDeviceResponse(Device device, Boolean created, String hit_rule, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device = device;
        this.created = created;
        this.hit_rule = hit_rule;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device = this.device;
        builder.created = this.created;
        builder.hit_rule = this.hit_rule;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetOrCreateDeviceResponse)) return false;
        GetOrCreateDeviceResponse o = (GetOrCreateDeviceResponse) other;
        // Unknown bytes are compared first, so messages with identical fields but different
        // unrecognised tags, such as a tag 3, are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(device, o.device)
                && Internal.equals(created, o.created)
                && Internal.equals(hit_rule, o.hit_rule);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order with multiplier 37. For example, unknown hash
            // u, a null device, created true (Boolean hash 1231) and a null hit_rule give
            // ((u*37+0)*37+1231)*37+0, which is cached with 0 meaning not computed.
            result = unknownFields().hashCode();
            result = result * 37 + (device != null ? device.hashCode() : 0);
            result = result * 37 + (created != null ? created.hashCode() : 0);
            result = result * 37 + (hit_rule != null ? hit_rule.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (device != null) builder.append(", device=").append(device);
        if (created != null) builder.append(", created=").append(created);
        if (hit_rule != null) builder.append(", hit_rule=").append(hit_rule);
        // Only non-null fields appear, each with a leading ", " whose first two characters fall in
        // the 0 to 2 range below; with all fields null the builder stays empty.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetOrCreateDeviceResponse{", '}');
    }

    public static final class Builder extends Message.Builder<GetOrCreateDeviceResponse, Builder> {
        public Device device;

        public Boolean created;

        public String hit_rule;

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        public Builder created(Boolean created) {
            this.created = created;
            return this;
        }

        public Builder hit_rule(String hit_rule) {
            this.hit_rule = hit_rule;
            return this;
        }

        @Override
        public GetOrCreateDeviceResponse build() {
            return new GetOrCreateDeviceResponse(device, created, hit_rule, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetOrCreateDeviceResponse extends ProtoAdapter<GetOrCreateDeviceResponse> {
        public ProtoAdapter_GetOrCreateDeviceResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetOrCreateDeviceResponse.class);
        }

        @Override
        public int encodedSize(GetOrCreateDeviceResponse value) {
            int r0 = 0;
            r0 += Device.ADAPTER.encodedSizeWithTag(1, value.device);
            r0 += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.created);
            // The string part is one key byte (tag 4, length-delimited), a length varint and the
            // UTF-8 bytes, so "ab" adds 1+1+2=4; a present created flag adds 2.
            return r0 + ProtoAdapter.STRING.encodedSizeWithTag(4, value.hit_rule) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetOrCreateDeviceResponse value) throws IOException {
            // Fields are written in ascending tag order. decode does not depend on that order,
            // because it handles each tag on its own.
            Device.ADAPTER.encodeWithTag(writer, 1, value.device);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.created);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hit_rule);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetOrCreateDeviceResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // This token must reach endMessageAndGetUnknownFields to finish the message and hand
            // back the unknown bytes gathered during the loop.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 means this message's bytes are exhausted, so the Builder is finished with
                // whatever fields were seen.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag replaces the earlier value through its setter, so for
                        // each field the last occurrence wins.
                        builder.device(Device.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.created(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.hit_rule(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tag 3 and every other unhandled number end up here and are preserved as
                        // unknown bytes.
                        reader.readUnknownField(tag);
                        break;
                }
            }
        }

        @Override
        public GetOrCreateDeviceResponse redact(GetOrCreateDeviceResponse value) {
            Builder builder = value.newBuilder();
            // Only the Device is redacted; created and hit_rule are copied unchanged, and the
            // unknown bytes are then dropped.
            if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
