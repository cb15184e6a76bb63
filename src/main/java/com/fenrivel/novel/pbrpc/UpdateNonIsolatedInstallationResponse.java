/*
 * Carries the result of an installation update: an optional flag saying whether anything was
 * updated, and an optional nested Installation message. Instances are immutable. Changes go
 * through newBuilder, which copies both fields and the unknown fields into a mutable Builder, and
 * build then makes a new instance. The nested adapter converts instances to protobuf bytes and
 * back. It writes tag 1 as a bool and hands tag 2 to Installation.ADAPTER. Unrecognised tags read
 * during decoding are kept and written back out on re-encoding.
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
 * 更新 Installation 返回
 */
public final class UpdateNonIsolatedInstallationResponse extends Message<UpdateNonIsolatedInstallationResponse, UpdateNonIsolatedInstallationResponse.Builder> {
    /**
     * Shared codec passed to the superclass by the constructors; encoding, decoding and redaction
     * of this type all go through it.
     */
    public static final ProtoAdapter<UpdateNonIsolatedInstallationResponse> ADAPTER = new ProtoAdapter_UpdateNonIsolatedInstallationResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default for tag 1, but build and decode never substitute it, so an absent flag stays
     * null rather than false.
     */
    public static final Boolean DEFAULT_IS_UPDATED = false;

    /**
     * 已更新
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_updated;

    /**
     * Installation
     */
    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
    )
    public final Installation installation;

    public UpdateNonIsolatedInstallationResponse(Boolean is_updated, Installation installation) {
        this(is_updated, installation, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not model; the two-argument
     * constructor passes an empty ByteString.
     */
    public UpdateNonIsolatedInstallationResponse(Boolean is_updated, Installation installation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_updated = is_updated;
        this.installation = installation;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_updated = is_updated;
        builder.installation = installation;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateNonIsolatedInstallationResponse)) return false;
        UpdateNonIsolatedInstallationResponse o = (UpdateNonIsolatedInstallationResponse) other;
        // Unknown fields take part in equality, so two responses with the same flag and
        // installation but different unrecognised tags are not equal; Internal.equals accepts null
        // on either side.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(is_updated, o.is_updated)
                && Internal.equals(installation, o.installation);
    }

    @Override
    public int hashCode() {
        // hashCode is the superclass cache field, where 0 means not yet computed, so a result that
        // happens to be 0 is recomputed on every call. Example: with is_updated true and no
        // installation the value is (u*37 + 1231)*37, where u is the unknown-field hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (is_updated != null ? is_updated.hashCode() : 0);
            result = result * 37 + (installation != null ? installation.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", " and null fields are skipped; the call below
        // receives the range 0 to 2 (the first separator), the class-name prefix and the closing
        // brace.
        if (is_updated != null) builder.append(", is_updated=").append(is_updated);
        if (installation != null) builder.append(", installation=").append(installation);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "UpdateNonIsolatedInstallationResponse{",
                '}');
    }

    public static final class Builder extends Message.Builder<UpdateNonIsolatedInstallationResponse, Builder> {
        public Boolean is_updated;

        public Installation installation;

        /**
         * 已更新
         */
        public Builder is_updated(Boolean is_updated) {
            this.is_updated = is_updated;
            return this;
        }

        /**
         * Installation
         */
        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        @Override
        public UpdateNonIsolatedInstallationResponse build() {
            return new UpdateNonIsolatedInstallationResponse(is_updated, installation, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UpdateNonIsolatedInstallationResponse extends ProtoAdapter<UpdateNonIsolatedInstallationResponse> {
        public ProtoAdapter_UpdateNonIsolatedInstallationResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedInstallationResponse.class);
        }

        @Override
        public int encodedSize(UpdateNonIsolatedInstallationResponse value) {
            // Must sum exactly what encode writes; a null field adds 0 because Wire's
            // encodedSizeWithTag skips null values.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_updated)
                    + Installation.ADAPTER.encodedSizeWithTag(2, value.installation)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateNonIsolatedInstallationResponse value)
                throws IOException {
            // Null fields are left out of the output; unknown fields go last, as the bytes they
            // arrived in.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_updated);
            Installation.ADAPTER.encodeWithTag(writer, 2, value.installation);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateNonIsolatedInstallationResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; if a tag repeats, the later value
            // overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.is_updated(ProtoAdapter.BOOL.decode(reader)); break;
                    case 2: builder.installation(Installation.ADAPTER.decode(reader)); break;
                    default: {
                        // Skips an unmodelled field and records it so
                        // endMessageAndGetUnknownFields can return it.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UpdateNonIsolatedInstallationResponse redact(UpdateNonIsolatedInstallationResponse value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into the nested installation and drops unknown fields, while
            // is_updated is kept as is.
            if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
