/*
 * Holds a device update as an immutable Wire protobuf message with three optional fields: a Device
 * at tag 1, transaction metadata at tag 2 and an int32 app id at tag 3. To change a message, call
 * newBuilder to copy it into a Builder, edit that, and call build to get a new message. The nested
 * adapter writes and reads the wire form. It keeps tags it does not recognise as raw unknownFields
 * bytes, so they survive a decode followed by a re-encode. Equality, hashing, toString and
 * redaction all walk the same three fields.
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

public final class UpdateNonIsolatedDeviceRequest extends Message<UpdateNonIsolatedDeviceRequest, UpdateNonIsolatedDeviceRequest.Builder> {
    /**
     * One shared codec for this type. The constructor passes it to Message, and nested fields are
     * coded through the ADAPTER fields named in the WireField annotations.
     */
    public static final ProtoAdapter<UpdateNonIsolatedDeviceRequest> ADAPTER = new ProtoAdapter_UpdateNonIsolatedDeviceRequest();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_APP_ID = 0;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
    )
    public final Device device;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.NonIsolatedDeviceTransactionMetaData#ADAPTER"
    )
    public final NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app_id;

    public UpdateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data, Integer app_id) {
        this(device, non_isolated_device_transaction_meta_data, app_id, ByteString.EMPTY);
    }

    /**
     * Builder.build, and through it decode, use this constructor. Its unknownFields holds the
     * bytes from any tag other than 1 to 3, so they can be written back unchanged.
     */
    public UpdateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data, Integer app_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device = device;
        this.non_isolated_device_transaction_meta_data = non_isolated_device_transaction_meta_data;
        this.app_id = app_id;
    }

    @Override
    public Builder newBuilder() {
        // Copies the field references and the unknown bytes. Calling build on an unchanged builder
        // therefore gives a message equal to this one.
        Builder builder = new Builder();
        builder.device = this.device;
        builder.non_isolated_device_transaction_meta_data = this.non_isolated_device_transaction_meta_data;
        builder.app_id = this.app_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateNonIsolatedDeviceRequest)) {
            return false;
        } else {
            UpdateNonIsolatedDeviceRequest o = (UpdateNonIsolatedDeviceRequest)other;
            // Unknown bytes count toward equality, so two requests with equal fields but different
            // unrecognised tags are not equal. Internal.equals treats two nulls as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.device, o.device) && Internal.equals(this.non_isolated_device_transaction_meta_data, o.non_isolated_device_transaction_meta_data) && Internal.equals(this.app_id, o.app_id);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 is computed again on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Each field is folded in with multiplier 37, and null counts as 0. Example:
            // unknown-bytes hash 1, device and metadata null and app_id 5 give
            // ((1*37+0)*37+0)*37+5 = 50658.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.device != null ? this.device.hashCode() : 0);
            result = result * 37 + (this.non_isolated_device_transaction_meta_data != null ? this.non_isolated_device_transaction_meta_data.hashCode() : 0);
            result = result * 37 + (this.app_id != null ? this.app_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are listed. Each entry starts with the two characters ", ", which
        // matches the range 0 to 2 passed below along with the class-name prefix and the closing
        // brace.
        if (this.device != null) {
            builder.append(", device=").append(this.device);
        }

        if (this.non_isolated_device_transaction_meta_data != null) {
            builder.append(", non_isolated_device_transaction_meta_data=").append(this.non_isolated_device_transaction_meta_data);
        }

        if (this.app_id != null) {
            builder.append(", app_id=").append(this.app_id);
        }

        return AppUtils.replaceRangeAppend(builder,0, 2, "UpdateNonIsolatedDeviceRequest{", '}');
    }

    /**
     * Fields are public and no setter checks its input, so any field may still be null when build
     * is called.
     */
    public static final class Builder extends Message.Builder<UpdateNonIsolatedDeviceRequest, Builder> {
        public Device device;

        public NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;

        public Integer app_id;

        public Builder() {
        }

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        public Builder non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data) {
            this.non_isolated_device_transaction_meta_data = non_isolated_device_transaction_meta_data;
            return this;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        @Override
        public UpdateNonIsolatedDeviceRequest build() {
            return new UpdateNonIsolatedDeviceRequest(this.device, this.non_isolated_device_transaction_meta_data, this.app_id, this.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UpdateNonIsolatedDeviceRequest extends ProtoAdapter<UpdateNonIsolatedDeviceRequest> {
        public ProtoAdapter_UpdateNonIsolatedDeviceRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedDeviceRequest.class);

        }

        @Override
        public int encodedSize(UpdateNonIsolatedDeviceRequest value) {
            // Must match encode byte for byte: the same adapters, the same tags, plus the raw
            // unknown bytes. An absent field adds nothing.
            return Device.ADAPTER.encodedSizeWithTag(1, value.device) + NonIsolatedDeviceTransactionMetaData.ADAPTER.encodedSizeWithTag(2, value.non_isolated_device_transaction_meta_data) + INT32.encodedSizeWithTag(3, value.app_id) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateNonIsolatedDeviceRequest value) throws IOException {
            Device.ADAPTER.encodeWithTag(writer, 1, value.device);
            NonIsolatedDeviceTransactionMetaData.ADAPTER.encodeWithTag(writer, 2, value.non_isolated_device_transaction_meta_data);
            INT32.encodeWithTag(writer, 3, value.app_id);
            // Unknown bytes are written last, after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateNonIsolatedDeviceRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message ends, so the loop stops there and not at the end
            // of the whole input.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message is done. The unknown fields gathered by
                // readUnknownField are attached before the message is built.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // If a tag repeats, the setter runs again, so the last value wins and an
                        // earlier nested message is replaced, not merged.
                        builder.device(Device.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.app_id(INT32.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public UpdateNonIsolatedDeviceRequest redact(UpdateNonIsolatedDeviceRequest value) {
            // Works on a copy from newBuilder, so the message passed in is not changed. Nested
            // messages are redacted by their own adapters, app_id is kept as it is, and unknown
            // bytes are dropped.
            Builder builder = value.newBuilder();
            if (builder.device != null) {
                builder.device = Device.ADAPTER.redact(builder.device);
            }

            if (builder.non_isolated_device_transaction_meta_data != null) {
                builder.non_isolated_device_transaction_meta_data = NonIsolatedDeviceTransactionMetaData.ADAPTER.redact(builder.non_isolated_device_transaction_meta_data);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
