/*
 * Defines CreateInstallationResponse, a protobuf message pairing an optional Installation with an
 * optional created flag. Builder assembles instances, and ProtoAdapter_CreateInstallationResponse
 * handles encoding, decoding and redaction. Unlike the request, no field is required, so build()
 * never throws and every null is tolerated throughout. Unknown fields read during decode are kept
 * as raw bytes and written back after the known fields.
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

public final class CreateInstallationResponse extends Message<CreateInstallationResponse, CreateInstallationResponse.Builder> {
    public static final ProtoAdapter<CreateInstallationResponse> ADAPTER = new ProtoAdapter_CreateInstallationResponse();

    private static final long serialVersionUID = 0L;

    /**
     * DEFAULT_CREATED is exposed for callers; no code here applies it, so a response decoded
     * without tag 2 has created == null, not false.
     */
    public static final Boolean DEFAULT_CREATED = false;

    /**
     * Optional here, so installation may be null, and every method below checks for that case.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER",
            tag = 1
    )
    public final Installation installation;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean created;

    public CreateInstallationResponse(Installation installation, Boolean created) {
        this(installation, created, ByteString.EMPTY);
    }

    /**
     * Values are stored unchecked; unknownFields is the raw byte form of any fields the decoder
     * did not recognise.
     */
    public CreateInstallationResponse(Installation installation, Boolean created,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.installation = installation;
        this.created = created;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.installation = installation;
        builder.created = created;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateInstallationResponse)) return false;
        CreateInstallationResponse o = (CreateInstallationResponse) other;
        // Uses null-tolerant comparisons on both fields, and differing unknown bytes alone make
        // two responses unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(installation, o.installation)
                && Internal.equals(created, o.created);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. The formula is
        // (unknownHash*37 + installationHash)*37 + createdHash, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (installation != null ? installation.hashCode() : 0);
            result = result * 37 + (created != null ? created.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is added with a leading ", ", and the range 0 to 2 passed to
        // replaceRangeAppend covers the separator of the first field present.
        StringBuilder builder = new StringBuilder();
        if (installation != null) builder.append(", installation=").append(installation);
        if (created != null) builder.append(", created=").append(created);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "CreateInstallationResponse{", '}');
    }

    public static final class Builder extends Message.Builder<CreateInstallationResponse, Builder> {
        public Installation installation;

        public Boolean created;

        public Builder() {
        }

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        public Builder created(Boolean created) {
            this.created = created;
            return this;
        }

        @Override
        public CreateInstallationResponse build() {
            // With no required fields, build only attaches the unknown bytes gathered so far.
            return new CreateInstallationResponse(installation, created, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CreateInstallationResponse extends ProtoAdapter<CreateInstallationResponse> {
        public ProtoAdapter_CreateInstallationResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, CreateInstallationResponse.class);
        }

        @Override
        public int encodedSize(CreateInstallationResponse value) {
            // A null field contributes 0 bytes, and the total must match what encode writes.
            return Installation.ADAPTER.encodedSizeWithTag(1, value.installation)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.created)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CreateInstallationResponse value) throws IOException {
            Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.created);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CreateInstallationResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1. A repeated tag overwrites the earlier value, and
            // other tags are buffered as unknown fields.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.installation(Installation.ADAPTER.decode(reader)); break;
                    case 2: builder.created(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CreateInstallationResponse redact(CreateInstallationResponse value) {
            Builder builder = value.newBuilder();
            // The nested installation is redacted only when present, and unknown bytes are
            // discarded from the copy.
            if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
