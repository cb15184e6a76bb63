/*
 * A Wire protobuf message holding a required device_id string (tag 1) and an optional user_id
 * string (tag 2). Its fields are final; changes go through newBuilder and build, and build rejects
 * a null device_id. The nested adapter encodes messages and decodes them by filling a Builder and
 * calling build, so the same check applies to incoming bytes. Bytes under unrecognised tags are
 * kept as unknown fields.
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

public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.Builder> {
    public static final ProtoAdapter<DeviceInfo> ADAPTER = new ProtoAdapter_DeviceInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the Builder nor the decoder applies these defaults, so an absent user_id stays null.
     */
    public static final String DEFAULT_DEVICE_ID = "";

    public static final String DEFAULT_USER_ID = "";

    /**
     * Only build checks this; equals and hashCode dereference it, so direct constructor calls need
     * a non-null value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String device_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    public DeviceInfo(String device_id, String user_id) {
        this(device_id, user_id, ByteString.EMPTY);
    }

    public DeviceInfo(String device_id, String user_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device_id = device_id;
        this.user_id = user_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device_id = device_id;
        builder.user_id = user_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeviceInfo)) return false;
        DeviceInfo o = (DeviceInfo) other;
        // Unknown fields count, so two messages with equal ids but different extra bytes are
        // unequal.
        return unknownFields().equals(o.unknownFields())
                && device_id.equals(o.device_id)
                && Internal.equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed. Example: unknown-fields hash 1, device_id hash 2 and a
        // null user_id give (1 * 37 + 2) * 37 + 0 = 1443, which is then cached.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + device_id.hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every field is prefixed with ", ", and device_id is always present, so the first
        // separator sits at characters 0 to 2, the range passed to AppUtils with the prefix and
        // closing brace.
        builder.append(", device_id=").append(device_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "DeviceInfo{", '}');
    }

    public static final class Builder extends Message.Builder<DeviceInfo, Builder> {
        public String device_id;

        public String user_id;

        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public DeviceInfo build() {
            if (device_id == null) {
                throw Internal.missingRequiredFields(device_id, "device_id");
            }
            return new DeviceInfo(device_id, user_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_DeviceInfo extends ProtoAdapter<DeviceInfo> {
        public ProtoAdapter_DeviceInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceInfo.class);
        }

        @Override
        public int encodedSize(DeviceInfo value) {
            // Must match what encode writes; a null user_id adds 0 bytes because Wire skips null
            // values.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeviceInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message; a repeated tag overwrites the earlier
            // value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.device_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Collects the bytes skipped by readUnknownField and closes the scope opened by
            // beginMessage; build then throws if tag 1 never arrived.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DeviceInfo redact(DeviceInfo value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction, so both ids survive and only unknown fields are
            // dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
