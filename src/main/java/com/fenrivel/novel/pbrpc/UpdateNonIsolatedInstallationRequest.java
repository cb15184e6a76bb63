/*
 * Holds an installation update as an immutable Wire protobuf message with two nested, optional
 * fields: an Installation at tag 1 and transaction metadata at tag 2. The value is fixed once
 * built, and Builder is the only way to change it: newBuilder copies a message into a builder, and
 * build produces a new message. The nested adapter turns the message into wire bytes and back. Any
 * tags it does not recognise are kept as unknownFields and written out again after the known
 * fields. Redaction runs both nested messages through their own adapters and drops the unknown
 * bytes.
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

public final class UpdateNonIsolatedInstallationRequest extends Message<UpdateNonIsolatedInstallationRequest, UpdateNonIsolatedInstallationRequest.Builder> {
    /**
     * Shared codec that the constructor registers with Message. Nested fields are coded through
     * the Installation and metadata ADAPTER fields named in the WireField annotations.
     */
    public static final ProtoAdapter<UpdateNonIsolatedInstallationRequest> ADAPTER = new ProtoAdapter_UpdateNonIsolatedInstallationRequest();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
    )
    public final Installation installation;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.NonIsolatedInstallationTransactionMetaData#ADAPTER"
    )
    public final NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;

    public UpdateNonIsolatedInstallationRequest(Installation installation, NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data) {
        this(installation, installation_transaction_meta_data, ByteString.EMPTY);
    }

    /**
     * Builder.build, and through it decode, use this constructor. unknownFields holds bytes from
     * any tag other than 1 and 2.
     */
    public UpdateNonIsolatedInstallationRequest(Installation installation, NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.installation = installation;
        this.installation_transaction_meta_data = installation_transaction_meta_data;
    }

    @Override
    public Builder newBuilder() {
        // Only references are copied, so the new builder shares the same nested message objects.
        Builder builder = new Builder();
        builder.installation = this.installation;
        builder.installation_transaction_meta_data = this.installation_transaction_meta_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateNonIsolatedInstallationRequest)) {
            return false;
        } else {
            UpdateNonIsolatedInstallationRequest o = (UpdateNonIsolatedInstallationRequest)other;
            // Unknown bytes are part of equality, and null fields compare equal only to null.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.installation, o.installation) && Internal.equals(this.installation_transaction_meta_data, o.installation_transaction_meta_data);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, and 0 means it is not yet computed. A real
        // hash of 0 is therefore computed again each time.
        int result = this.hashCode;
        if (result == 0) {
            // Example: unknown-bytes hash 1 with both fields null gives (1*37+0)*37+0 = 1369.
            // Setting either field changes the matching term.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.installation != null ? this.installation.hashCode() : 0);
            result = result * 37 + (this.installation_transaction_meta_data != null ? this.installation_transaction_meta_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out. Each entry starts with the two characters ", ", which lines up
        // with the 0-to-2 range passed below with the class prefix.
        if (this.installation != null) {
            builder.append(", installation=").append(this.installation);
        }

        if (this.installation_transaction_meta_data != null) {
            builder.append(", installation_transaction_meta_data=").append(this.installation_transaction_meta_data);
        }

        return AppUtils.replaceRangeAppend(builder,0, 2, "UpdateNonIsolatedInstallationRequest{", '}');
    }

    /**
     * Public fields and chaining setters. Nothing is checked, so a request built with neither
     * field set is allowed.
     */
    public static final class Builder extends Message.Builder<UpdateNonIsolatedInstallationRequest, Builder> {
        public Installation installation;

        public NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;

        public Builder() {
        }

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        public Builder installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data) {
            this.installation_transaction_meta_data = installation_transaction_meta_data;
            return this;
        }

        @Override
        public UpdateNonIsolatedInstallationRequest build() {
            // buildUnknownFields gathers the bytes added through newBuilder or decode.
            return new UpdateNonIsolatedInstallationRequest(this.installation, this.installation_transaction_meta_data, this.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UpdateNonIsolatedInstallationRequest extends ProtoAdapter<UpdateNonIsolatedInstallationRequest> {
        public ProtoAdapter_UpdateNonIsolatedInstallationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedInstallationRequest.class);

        }

        @Override
        public int encodedSize(UpdateNonIsolatedInstallationRequest value) {
            // Must produce the same total as encode writes: both tagged fields plus the raw
            // unknown bytes. A null field adds 0.
            return Installation.ADAPTER.encodedSizeWithTag(1, value.installation) + NonIsolatedInstallationTransactionMetaData.ADAPTER.encodedSizeWithTag(2, value.installation_transaction_meta_data) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateNonIsolatedInstallationRequest value) throws IOException {
            Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
            NonIsolatedInstallationTransactionMetaData.ADAPTER.encodeWithTag(writer, 2, value.installation_transaction_meta_data);
            // Unknown bytes are written after both known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateNonIsolatedInstallationRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token bounds this message, so a nested read cannot run past its end.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // End of message: the unknown fields gathered by readUnknownField are attached
                // before building.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A repeated tag replaces the earlier nested value instead of merging the
                        // two.
                        builder.installation(Installation.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is saved rather than treated as an error.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public UpdateNonIsolatedInstallationRequest redact(UpdateNonIsolatedInstallationRequest value) {
            // Builds from a copy, so the input is not changed. Each non-null nested message is
            // replaced by its redacted form, and the null checks keep the nested adapters from
            // being handed null.
            Builder builder = value.newBuilder();
            if (builder.installation != null) {
                builder.installation = Installation.ADAPTER.redact(builder.installation);
            }

            if (builder.installation_transaction_meta_data != null) {
                builder.installation_transaction_meta_data = NonIsolatedInstallationTransactionMetaData.ADAPTER.redact(builder.installation_transaction_meta_data);
            }

            // Unknown bytes are removed, so the redacted request holds only the two known fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
