/*
 * Holds two optional 64-bit values, a device id and a creation time, as an immutable Wire message.
 * Instances come from the constructors or Builder.build, and newBuilder copies one back into a
 * Builder for edits. The nested adapter encodes tags 1 and 2 followed by any unknown bytes. It
 * decodes by filling a Builder tag by tag and then building. Unknown fields take part in equals
 * and hashCode.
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
 * Protobuf form of the JSON model's NonIsolatedDeviceTransactionMetaData: its fields under their JSON names, tagged
 * from 1 in the model's order.
 */
public final class NonIsolatedDeviceTransactionMetaData extends Message<NonIsolatedDeviceTransactionMetaData, NonIsolatedDeviceTransactionMetaData.Builder> {
    public static final ProtoAdapter<NonIsolatedDeviceTransactionMetaData> ADAPTER = new ProtoAdapter_NonIsolatedDeviceTransactionMetaData();

    private static final long serialVersionUID = 0L;

    /**
     * These zero defaults are never assigned to the fields here, so a field that is left unset
     * stays null.
     */
    public static final Long DEFAULT_NON_ISOLATED_DEVICE_ID = 0L;
    public static final Long DEFAULT_CREATE_TIME_NS = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long non_isolated_device_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_time_ns;

    public NonIsolatedDeviceTransactionMetaData(Long non_isolated_device_id, Long create_time_ns) {
        // Starts with no unknown fields, so an instance made this way encodes only its two known
        // tags.
        this(non_isolated_device_id, create_time_ns, ByteString.EMPTY);
    }

    public NonIsolatedDeviceTransactionMetaData(Long non_isolated_device_id, Long create_time_ns, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.non_isolated_device_id = non_isolated_device_id;
        this.create_time_ns = create_time_ns;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.non_isolated_device_id = non_isolated_device_id;
        builder.create_time_ns = create_time_ns;
        // Copies the unknown fields into the builder, so a rebuilt message keeps the bytes it
        // could not parse.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NonIsolatedDeviceTransactionMetaData)) return false;
        NonIsolatedDeviceTransactionMetaData o = (NonIsolatedDeviceTransactionMetaData) other;
        // Unknown fields are compared first. Internal.equals lets two null fields count as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(non_isolated_device_id, o.non_isolated_device_id)
                && Internal.equals(create_time_ns, o.create_time_ns);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
        // message whose hash really is 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = AppUtils.accumulateHash(non_isolated_device_id, result * 37, 1);
            result = AppUtils.accumulateHash(create_time_ns, result * 37, 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out, and each present field starts with a comma and space. The call
        // below passes range 0 to 2, which spans the first field's separator, together with the
        // class-name prefix and the closing brace.
        if (non_isolated_device_id != null) builder.append(", non_isolated_device_id=").append(non_isolated_device_id);
        if (create_time_ns != null) builder.append(", create_time_ns=").append(create_time_ns);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "NonIsolatedDeviceTransactionMetaData{", '}');
    }

    public static final class Builder extends Message.Builder<NonIsolatedDeviceTransactionMetaData, Builder> {
        public Long non_isolated_device_id;
        public Long create_time_ns;

        public Builder() {
        }

        public Builder non_isolated_device_id(Long non_isolated_device_id) {
            this.non_isolated_device_id = non_isolated_device_id;
            return this;
        }

        public Builder create_time_ns(Long create_time_ns) {
            this.create_time_ns = create_time_ns;
            return this;
        }

        @Override
        public NonIsolatedDeviceTransactionMetaData build() {
            // Unknown fields collected on the builder, for example by decode, become the new
            // message's unknown fields.
            return new NonIsolatedDeviceTransactionMetaData(non_isolated_device_id, create_time_ns, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_NonIsolatedDeviceTransactionMetaData extends ProtoAdapter<NonIsolatedDeviceTransactionMetaData> {
        public ProtoAdapter_NonIsolatedDeviceTransactionMetaData() {
            super(FieldEncoding.LENGTH_DELIMITED, NonIsolatedDeviceTransactionMetaData.class);
        }

        @Override
        public int encodedSize(NonIsolatedDeviceTransactionMetaData value) {
            // Wire counts a null field as zero bytes, so an unset field adds nothing. For example,
            // device id 1 with no time is 2 bytes: one key byte plus one varint byte.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.non_isolated_device_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.create_time_ns)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NonIsolatedDeviceTransactionMetaData value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.non_isolated_device_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.create_time_ns);
            // Unknown bytes are written last, after the known tags, to match the size counted
            // above.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NonIsolatedDeviceTransactionMetaData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A repeated tag goes through the
            // setter again, so the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.non_isolated_device_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.create_time_ns(ProtoAdapter.INT64.decode(reader)); break;
                    // Tags other than 1 and 2 are kept by the reader rather than dropped, and are
                    // attached to the builder once the message ends.
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public NonIsolatedDeviceTransactionMetaData redact(NonIsolatedDeviceTransactionMetaData value) {
            Builder builder = value.newBuilder();
            // Redaction here only drops unknown fields; both known values are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
