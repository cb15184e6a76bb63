/*
 * Immutable Wire protobuf message holding a creation flag (tag 1) and an Installation (tag 2),
 * plus unknown fields kept from decoding. ADAPTER.decode fills a Builder tag by tag and calls
 * build. encodedSize and encode cover the same fields in tag order and then the raw unknown bytes.
 * Equality and the cached hashCode include the unknown fields, and redact yields a copy with the
 * installation redacted and the unknown fields removed.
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

public final class CreateNonIsolatedInstallationResponse extends Message<CreateNonIsolatedInstallationResponse, CreateNonIsolatedInstallationResponse.Builder> {
    public static final ProtoAdapter<CreateNonIsolatedInstallationResponse> ADAPTER = new ProtoAdapter_CreateNonIsolatedInstallationResponse();
    private static final long serialVersionUID = 0;
    /**
     * Not applied by build or decode, so an absent is_created stays null.
     */
    public static final Boolean DEFAULT_IS_CREATED = Boolean.FALSE;

    /**
     * Declared before is_created but carries the higher tag. Tag order, not field order, governs
     * encoding and the constructor's is_created-first parameter order.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER", tag = 2)
    public final Installation installation;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean is_created;

    /**
     * Both fields are optional, so build cannot fail on a missing value. Setters chain by
     * returning this.
     */
    public static final class Builder extends Message.Builder<CreateNonIsolatedInstallationResponse, Builder> {
        public Installation installation;
        public Boolean is_created;

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        public Builder is_created(Boolean bool) {
            this.is_created = bool;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public CreateNonIsolatedInstallationResponse build() {
            // The constructor takes is_created before installation, mirroring tag order rather
            // than declaration order. Unknown fields collected in the builder pass through.
            return new CreateNonIsolatedInstallationResponse(this.is_created, this.installation, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CreateNonIsolatedInstallationResponse extends ProtoAdapter<CreateNonIsolatedInstallationResponse> {
        public ProtoAdapter_CreateNonIsolatedInstallationResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedInstallationResponse.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(CreateNonIsolatedInstallationResponse createNonIsolatedInstallationResponse) {
            // Null fields add 0, matching encode skipping them, so this size stays equal to the
            // bytes encode writes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, createNonIsolatedInstallationResponse.is_created) + Installation.ADAPTER.encodedSizeWithTag(2, createNonIsolatedInstallationResponse.installation) + createNonIsolatedInstallationResponse.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, CreateNonIsolatedInstallationResponse createNonIsolatedInstallationResponse) throws IOException {
            // Tag 1 is written first, then tag 2, then the unknown bytes verbatim so tags other
            // than 1 and 2 survive a round trip.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, createNonIsolatedInstallationResponse.is_created);
            Installation.ADAPTER.encodeWithTag(protoWriter, 2, createNonIsolatedInstallationResponse.installation);
            protoWriter.writeBytes(createNonIsolatedInstallationResponse.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public CreateNonIsolatedInstallationResponse decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 ends the message, and the unknown tags read so far are attached before build.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.is_created(ProtoAdapter.BOOL.decode(protoReader));
                } else if (nextTag != 2) {
                    // Unrecognised tags are buffered by the reader instead of failing the decode.
                    protoReader.readUnknownField(nextTag);
                } else {
                    // A repeated tag 2 replaces the earlier value, so the last one wins.
                    builder.installation(Installation.ADAPTER.decode(protoReader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public CreateNonIsolatedInstallationResponse redact(CreateNonIsolatedInstallationResponse createNonIsolatedInstallationResponse) {
            // The input stays unchanged. Only the nested Installation goes through its adapter's
            // redact, is_created is copied unchanged, and unknown fields are cleared.
            Builder newBuilder = createNonIsolatedInstallationResponse.newBuilder();
            Installation installation = newBuilder.installation;
            if (installation != null) {
                newBuilder.installation = Installation.ADAPTER.redact(installation);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public CreateNonIsolatedInstallationResponse(Boolean is_created, Installation installation) {
        this(is_created, installation, ByteString.EMPTY);
    }

    public CreateNonIsolatedInstallationResponse(Boolean is_created, Installation installation, ByteString byteStringDefaults) {
        super(ADAPTER, byteStringDefaults);
        this.is_created = is_created;
        this.installation = installation;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_created = this.is_created;
        builder.installation = this.installation;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateNonIsolatedInstallationResponse)) {
            return false;
        }
        CreateNonIsolatedInstallationResponse createNonIsolatedInstallationResponse = (CreateNonIsolatedInstallationResponse) obj;
        // Internal.equals is null-safe, so two unset fields compare equal. Differing unknown
        // fields alone make two messages unequal.
        return unknownFields().equals(createNonIsolatedInstallationResponse.unknownFields()) && Internal.equals(this.is_created, createNonIsolatedInstallationResponse.is_created) && Internal.equals(this.installation, createNonIsolatedInstallationResponse.installation);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A computed hash of 0 cannot be told apart from the unfilled cache, so it is recomputed
        // each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is (u*37 + c)*37 + i. For example, with is_created FALSE (hash 1237) and no
        // installation, it is u*1369 + 45769.
        int hashCode = (unknownFields().hashCode() * 37) + (this.is_created != null ? this.is_created.hashCode() : 0);
        Installation installation = this.installation;
        int hashCode2 = (hashCode * 37) + (installation != null ? installation.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Fields are appended with a leading ", ". replaceRangeAppend is given the range 0 to 2
        // covering it, along with the class-name prefix and closing brace.
        StringBuilder sb = new StringBuilder();
        if (this.is_created != null) {
            sb.append(", is_created=");
            sb.append(this.is_created);
        }
        if (this.installation != null) {
            sb.append(", installation=");
            sb.append(this.installation);
        }
        return AppUtils.replaceRangeAppend(sb, 0, 2, "CreateNonIsolatedInstallationResponse{", '}');
    }
}
