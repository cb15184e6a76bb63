/*
 * Immutable protobuf message holding two strings, version (tag 1) and caid (tag 2), for the Wire
 * runtime. The nested adapter decodes into a Builder and builds the result. It encodes both fields
 * in tag order, followed by any unknown-field bytes kept from decoding. newBuilder and
 * Builder.build copy both fields and those bytes both ways, and equals and hashCode use the same
 * data.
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

public final class VersionedCaid extends Message<VersionedCaid, VersionedCaid.Builder> {

    public static final ProtoAdapter<VersionedCaid> ADAPTER = new ProtoAdapter_VersionedCaid();

    /**
     * These empty-string defaults are for callers only. Fields left unset stay null and are not
     * replaced by them.
     */
    public static final String DEFAULT_VERSION = "";

    public static final String DEFAULT_CAID = "";

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String version;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String caid;

    public VersionedCaid(String version, String caid) {
        this(version, caid, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes for tags other than 1 and 2, so re-encoding a decoded message
     * preserves them.
     */
    public VersionedCaid(String version, String caid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.version = version;
        this.caid = caid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.version = version;
        builder.caid = caid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VersionedCaid)) return false;
        VersionedCaid o = (VersionedCaid) other;
        // Unknown bytes are compared first, so a message decoded with extra fields differs from
        // one built with only the same version and caid.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(version, o.version)
                && Internal.equals(caid, o.caid);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. With h the
        // unknown-fields hash and v and c the string hashes, the result is (h*37+v)*37+c.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (caid != null ? caid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are omitted, and each part starts with a two-character separator. The final
        // call receives the range 0 to 2, the prefix and a closing brace.
        if (version != null) builder.append(", version=").append(version);
        if (caid != null) builder.append(", caid=").append(caid);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "VersionedCaid{", '}');
    }

    public static final class ProtoAdapter_VersionedCaid extends ProtoAdapter<VersionedCaid> {
        public ProtoAdapter_VersionedCaid() {
            super(FieldEncoding.LENGTH_DELIMITED, VersionedCaid.class);
        }

        @Override public VersionedCaid decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1. If a tag appears twice, the later string replaces
            // the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.version(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.caid(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is buffered and returned by endMessageAndGetUnknownFields
                        // together with the token from beginMessage.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override public void encode(ProtoWriter writer, VersionedCaid value) throws IOException {
            // encodeWithTag skips null strings, so an unset field adds no bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.caid);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * This must match encode byte for byte, unknown bytes included, because it sizes the
         * length prefix when the message is nested.
         */
        @Override public int encodedSize(VersionedCaid value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.caid)
                    + value.unknownFields().size();
        }

        @Override public VersionedCaid redact(VersionedCaid value) {
            // Both strings are kept, and only the unrecognised bytes are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<VersionedCaid, Builder> {
        public String version;

        public String caid;

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder caid(String caid) {
            this.caid = caid;
            return this;
        }

        @Override public VersionedCaid build() {
            // The built message receives the unknown bytes gathered by addUnknownFields.
            return new VersionedCaid(version, caid, super.buildUnknownFields());
        }
    }
}
