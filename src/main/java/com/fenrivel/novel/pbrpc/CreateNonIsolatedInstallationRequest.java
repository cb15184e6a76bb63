/*
 * Immutable Wire protobuf message carrying an Installation (tag 1), its non-isolated transaction
 * metadata (tag 2) and a replaced-register flag (tag 3), plus any unknown fields seen on the wire.
 * Instances come from the Builder, from a constructor, or from ADAPTER.decode, which reads tags
 * into a Builder and then calls build. ADAPTER's encodedSize and encode walk the same three fields
 * in tag order and then append the raw unknown bytes, so the two must be changed together.
 * hashCode caches its result in the inherited hashCode field, and redact produces a copy through
 * newBuilder.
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

public final class CreateNonIsolatedInstallationRequest extends Message<CreateNonIsolatedInstallationRequest, CreateNonIsolatedInstallationRequest.Builder> {
    /**
     * Single shared codec for this type. Every constructor hands it to Message, which is how an
     * instance reaches its own encoder.
     */
    public static final ProtoAdapter<CreateNonIsolatedInstallationRequest> ADAPTER = new ProtoAdapter_CreateNonIsolatedInstallationRequest();
    private static final long serialVersionUID = 0;
    /**
     * Neither build nor decode substitutes this value, so an unset flag stays null on the
     * instance.
     */
    public static final Boolean DEFAULT_IS_REPLACED_REGISTER = Boolean.FALSE;

    /**
     * Nested message encoded through Installation.ADAPTER. It is null when tag 1 was absent.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER", tag = 1)
    public final Installation installation;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.NonIsolatedInstallationTransactionMetaData#ADAPTER", tag = 2)
    public final NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean is_replaced_register;

    /**
     * Mutable staging area. Every field is optional, so build never throws for a missing value,
     * and each setter returns this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<CreateNonIsolatedInstallationRequest, Builder> {
        public Installation installation;
        public NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;
        public Boolean is_replaced_register;

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        public Builder installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData installationTransactionMetaData) {
            this.installation_transaction_meta_data = installationTransactionMetaData;
            return this;
        }

        public Builder is_replaced_register(Boolean isReplacedRegister) {
            this.is_replaced_register = isReplacedRegister;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public CreateNonIsolatedInstallationRequest build() {
            // Unknown fields gathered by addUnknownFields, for example from decode, travel into
            // the new instance so they survive a later encode.
            return new CreateNonIsolatedInstallationRequest(this.installation, this.installation_transaction_meta_data, this.is_replaced_register, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CreateNonIsolatedInstallationRequest extends ProtoAdapter<CreateNonIsolatedInstallationRequest> {
        public ProtoAdapter_CreateNonIsolatedInstallationRequest() {
            // LENGTH_DELIMITED because a message is embedded in a parent as a length-prefixed run
            // of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedInstallationRequest.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(CreateNonIsolatedInstallationRequest createNonIsolatedInstallationRequest) {
            // Must equal the byte count that encode writes. Each encodedSizeWithTag yields 0 for a
            // null field, matching encodeWithTag writing nothing for it, and unknown fields count
            // at their raw byte length.
            return Installation.ADAPTER.encodedSizeWithTag(1, createNonIsolatedInstallationRequest.installation) + NonIsolatedInstallationTransactionMetaData.ADAPTER.encodedSizeWithTag(2, createNonIsolatedInstallationRequest.installation_transaction_meta_data) + ProtoAdapter.BOOL.encodedSizeWithTag(3, createNonIsolatedInstallationRequest.is_replaced_register) + createNonIsolatedInstallationRequest.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, CreateNonIsolatedInstallationRequest createNonIsolatedInstallationRequest) throws IOException {
            // Fields are written in tag order, then the preserved unknown bytes verbatim, so a
            // decode and encode round trip keeps tags other than 1 to 3.
            Installation.ADAPTER.encodeWithTag(protoWriter, 1, createNonIsolatedInstallationRequest.installation);
            NonIsolatedInstallationTransactionMetaData.ADAPTER.encodeWithTag(protoWriter, 2, createNonIsolatedInstallationRequest.installation_transaction_meta_data);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, createNonIsolatedInstallationRequest.is_replaced_register);
            protoWriter.writeBytes(createNonIsolatedInstallationRequest.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public CreateNonIsolatedInstallationRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed back to endMessageAndGetUnknownFields to
            // close this nested read.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 signals the end of this message's bytes. build runs only here, after every
                // tag has been consumed.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag == 1) {
                    // If a tag repeats, the setter overwrites the earlier value, so the last
                    // occurrence wins.
                    builder.installation(Installation.ADAPTER.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData.ADAPTER.decode(protoReader));
                } else if (nextTag != 3) {
                    // Any tag other than 1, 2 or 3 is read and buffered by the reader, then
                    // returned as unknown fields when the loop ends.
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.is_replaced_register(ProtoAdapter.BOOL.decode(protoReader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public CreateNonIsolatedInstallationRequest redact(CreateNonIsolatedInstallationRequest createNonIsolatedInstallationRequest) {
            // Works on a copy from newBuilder and leaves the input untouched. The nested messages
            // go through their own adapters' redact, the Boolean flag is kept as is, and unknown
            // fields are dropped.
            Builder newBuilder = createNonIsolatedInstallationRequest.newBuilder();
            Installation installation = newBuilder.installation;
            if (installation != null) {
                newBuilder.installation = Installation.ADAPTER.redact(installation);
            }
            NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData = newBuilder.installation_transaction_meta_data;
            if (nonIsolatedInstallationTransactionMetaData != null) {
                newBuilder.installation_transaction_meta_data = NonIsolatedInstallationTransactionMetaData.ADAPTER.redact(nonIsolatedInstallationTransactionMetaData);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public CreateNonIsolatedInstallationRequest(Installation installation, NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData, Boolean is_replaced_register) {
        this(installation, nonIsolatedInstallationTransactionMetaData, is_replaced_register, ByteString.EMPTY);
    }

    public CreateNonIsolatedInstallationRequest(Installation installation, NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData, Boolean is_replaced_register, ByteString byteStringDefaults) {
        super(ADAPTER, byteStringDefaults);
        this.installation = installation;
        this.installation_transaction_meta_data = nonIsolatedInstallationTransactionMetaData;
        this.is_replaced_register = is_replaced_register;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.installation = this.installation;
        builder.installation_transaction_meta_data = this.installation_transaction_meta_data;
        builder.is_replaced_register = this.is_replaced_register;
        // Copying the unknown fields means newBuilder().build() yields an instance equal to this
        // one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateNonIsolatedInstallationRequest)) {
            return false;
        }
        CreateNonIsolatedInstallationRequest createNonIsolatedInstallationRequest = (CreateNonIsolatedInstallationRequest) obj;
        // Unknown fields are part of equality, so two messages with identical known fields still
        // differ if one carried extra tags. Internal.equals treats two nulls as equal.
        return unknownFields().equals(createNonIsolatedInstallationRequest.unknownFields()) && Internal.equals(this.installation, createNonIsolatedInstallationRequest.installation) && Internal.equals(this.installation_transaction_meta_data, createNonIsolatedInstallationRequest.installation_transaction_meta_data) && Internal.equals(this.is_replaced_register, createNonIsolatedInstallationRequest.is_replaced_register);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // Zero marks the cache as unfilled, so a message whose computed hash happens to be 0 is
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is ((u*37 + i)*37 + m)*37 + b, where u is the unknown-fields hash and each
        // null field counts as 0. For example, with only the flag set to TRUE, whose hash is 1231,
        // it is u*50653 + 1231.
        int hashCode = (unknownFields().hashCode() * 37) + (this.installation != null ? this.installation.hashCode() : 0);
        NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData = this.installation_transaction_meta_data;
        int hashCode2 = ((hashCode * 37) + (nonIsolatedInstallationTransactionMetaData != null ? nonIsolatedInstallationTransactionMetaData.hashCode() : 0)) * 37;
        Boolean bool = this.is_replaced_register;
        int hashCode3 = hashCode2 + (bool != null ? bool.hashCode() : 0);
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Each present field is appended with a leading separator, so the text starts with ", "
        // from whichever field came first.
        StringBuilder sb = new StringBuilder();
        if (this.installation != null) {
            sb.append(", installation=");
            sb.append(this.installation);
        }
        if (this.installation_transaction_meta_data != null) {
            sb.append(", installation_transaction_meta_data=");
            sb.append(this.installation_transaction_meta_data);
        }
        if (this.is_replaced_register != null) {
            sb.append(", is_replaced_register=");
            sb.append(this.is_replaced_register);
        }
        // The range 0 to 2 passed here is that leading separator, and the class-name prefix and
        // closing brace are supplied alongside it.
        return AppUtils.replaceRangeAppend(sb, 0, 2, "CreateNonIsolatedInstallationRequest{", '}');
    }
}
