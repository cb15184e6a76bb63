/*
 * A Wire protobuf message pairing an optional nested Device (tag 1) with an optional hit_rule
 * string (tag 3). Tag 2 is not declared, so bytes under it are kept as unknown fields. The nested
 * adapter writes and reads the Device through Device.ADAPTER while filling a Builder. Its redact
 * recurses into the Device before dropping unknown fields. build checks nothing, so an empty
 * message is valid.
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

public final class DeviceResponse extends Message<DeviceResponse, DeviceResponse.Builder> {
    public static final ProtoAdapter<DeviceResponse> ADAPTER = new ProtoAdapter_DeviceResponse();

    private static final long serialVersionUID = 0L;

    /**
     * The decoder and Builder don't apply this default; a message with no tag 3 holds a null
     * hit_rule.
     */
    public static final String DEFAULT_HIT_RULE = "";

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
    )
    public final Device device;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String hit_rule;

    public DeviceResponse(Device device, String hit_rule) {
        this(device, hit_rule, ByteString.EMPTY);
    }

    public DeviceResponse(Device device, String hit_rule, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device = device;
        this.hit_rule = hit_rule;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device = device;
        builder.hit_rule = hit_rule;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeviceResponse)) return false;
        DeviceResponse o = (DeviceResponse) other;
        // Device equality is delegated to Device.equals through the null-tolerant Internal.equals,
        // and unknown fields must match as well.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(device, o.device)
                && Internal.equals(hit_rule, o.hit_rule);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 means not yet cached, and each null field adds 0. Example: unknown-fields hash 5, a
        // null device and hit_rule hash 3 give (5 * 37 + 0) * 37 + 3 = 6848.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (device != null ? device.hashCode() : 0);
            result = result * 37 + (hit_rule != null ? hit_rule.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed by ", "; the range 0 to 2 handed to AppUtils is where the
        // first such separator lands.
        if (device != null) builder.append(", device=").append(device);
        if (hit_rule != null) builder.append(", hit_rule=").append(hit_rule);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "DeviceResponse{", '}');
    }

    public static final class Builder extends Message.Builder<DeviceResponse, Builder> {
        public Device device;

        public String hit_rule;

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        public Builder hit_rule(String hit_rule) {
            this.hit_rule = hit_rule;
            return this;
        }

        @Override
        public DeviceResponse build() {
            // No field is required, so build never throws, and absent fields stay null.
            return new DeviceResponse(device, hit_rule, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_DeviceResponse extends ProtoAdapter<DeviceResponse> {
        public ProtoAdapter_DeviceResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceResponse.class);
        }

        @Override
        public int encodedSize(DeviceResponse value) {
            // Device.ADAPTER sizes the nested message including its tag and length prefix; null
            // fields add nothing, which matches encode.
            return Device.ADAPTER.encodedSizeWithTag(1, value.device)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.hit_rule)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeviceResponse value) throws IOException {
            Device.ADAPTER.encodeWithTag(writer, 1, value.device);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hit_rule);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tag 2 and any other unlisted tag go to readUnknownField. A repeated tag 1 replaces
            // the earlier Device instead of merging with it.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.device(Device.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.hit_rule(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Unknown bytes gathered since beginMessage are attached before build, so re-encoding
            // writes them after the known fields.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DeviceResponse redact(DeviceResponse value) {
            Builder builder = value.newBuilder();
            // Redaction reaches into the nested Device so that Device.ADAPTER decides what to
            // strip from it; hit_rule is kept as is.
            if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
