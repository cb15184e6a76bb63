/*
 * Immutable protobuf message holding a timestamp (int64, tag 1) and two int32 status codes,
 * previous (tag 2) and current (tag 3), for the Wire runtime. Its nested adapter decodes bytes
 * into a Builder and builds the message. It encodes the three fields in tag order, followed by any
 * unknown-field bytes kept from decoding. newBuilder and Builder.build carry every field and the
 * unknown bytes both ways, and equals, hashCode and toString read the same three fields.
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

public final class UserNetworkStatus extends Message<UserNetworkStatus, UserNetworkStatus.Builder> {

    public static final ProtoAdapter<UserNetworkStatus> ADAPTER = new ProtoAdapter_UserNetworkStatus();

    public static final Long DEFAULT_TIMESTAMP = 0L;

    public static final Integer DEFAULT_PREVIOUS_STATUS = 0;

    /**
     * Set from DEFAULT_PREVIOUS_STATUS, so both status defaults are 0.
     */
    public static final Integer DEFAULT_CURRENT_STATUS = DEFAULT_PREVIOUS_STATUS;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long timestamp;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer previous_status;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer current_status;

    /**
     * Convenience constructor for messages built in code; it carries no unknown fields.
     */
    public UserNetworkStatus(Long timestamp, Integer previous_status, Integer current_status) {
        this(timestamp, previous_status, current_status, ByteString.EMPTY);
    }

    public UserNetworkStatus(Long timestamp, Integer previous_status, Integer current_status, ByteString unknownFields) {
        // The adapter is passed up so the base Message can encode itself. unknownFields keeps the
        // bytes for tags this class doesn't know, so re-encoding preserves them.
        super(ADAPTER, unknownFields);
        this.timestamp = timestamp;
        this.previous_status = previous_status;
        this.current_status = current_status;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.timestamp = timestamp;
        builder.previous_status = previous_status;
        builder.current_status = current_status;
        // Copying the unknown bytes lets a decoded message be edited and re-encoded without losing
        // fields this class doesn't know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserNetworkStatus)) return false;
        UserNetworkStatus o = (UserNetworkStatus) other;
        // Unknown bytes take part, so two messages with equal known fields but different
        // unrecognised bytes are unequal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(previous_status, o.previous_status)
                && Internal.equals(current_status, o.current_status);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Let
        // h be the unknown-fields hash. Timestamp 5, previous 1 and current 2 then give
        // ((h*37+5)*37+1)*37+2, which is h*50653+6884.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (previous_status != null ? previous_status.hashCode() : 0);
            result = result * 37 + (current_status != null ? current_status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set field adds a part that starts with a two-character separator, and null fields
        // are left out. The final call gets the range 0 to 2, the class-name prefix and a closing
        // brace.
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (previous_status != null) builder.append(", previous_status=").append(previous_status);
        if (current_status != null) builder.append(", current_status=").append(current_status);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "UserNetworkStatus{", '}');
    }

    public static final class ProtoAdapter_UserNetworkStatus extends ProtoAdapter<UserNetworkStatus> {
        public ProtoAdapter_UserNetworkStatus() {
            super(FieldEncoding.LENGTH_DELIMITED, UserNetworkStatus.class);
        }

        @Override public UserNetworkStatus decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields,
            // which closes this message's length-delimited span.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag appears twice, the later
            // value overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.previous_status(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.current_status(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read and buffered rather than dropped, and they
                        // come back at the end as the unknown-field bytes.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override public void encode(ProtoWriter writer, UserNetworkStatus value) throws IOException {
            // Fields are written in tag order, and encodeWithTag writes nothing for a null value.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.previous_status);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.current_status);
            // Unknown bytes are appended after the known fields, so a decode-then-encode keeps
            // them even if their position changes.
            writer.writeBytes(value.unknownFields());
        }

        @Override public int encodedSize(UserNetworkStatus value) {
            // This must count exactly what encode writes, unknown bytes included, because the size
            // serves as the length prefix when this message is nested.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.previous_status)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.current_status)
                    + value.unknownFields().size();
        }

        @Override public UserNetworkStatus redact(UserNetworkStatus value) {
            // No field is marked redacted, so all three known values are kept and only the unknown
            // bytes are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserNetworkStatus, Builder> {
        public Long timestamp;

        public Integer previous_status;

        public Integer current_status;

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder previous_status(Integer previous_status) {
            this.previous_status = previous_status;
            return this;
        }

        public Builder current_status(Integer current_status) {
            this.current_status = current_status;
            return this;
        }

        @Override public UserNetworkStatus build() {
            // buildUnknownFields gathers what addUnknownFields collected. Unset fields stay null
            // rather than taking the DEFAULT_ values.
            return new UserNetworkStatus(timestamp, previous_status, current_status, super.buildUnknownFields());
        }
    }
}
