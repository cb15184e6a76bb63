/*
 * Defines CreateInstallationRequest, a protobuf message that carries a required Installation plus
 * optional ip, user_agent and is_replaced_register values. Builder collects the fields, and
 * ProtoAdapter_CreateInstallationRequest encodes and decodes the message. Every path that ends in
 * build(), including decode and redact, throws when installation is null. equals, hashCode and
 * redact rely on that guarantee, so they touch installation without null checks. Unrecognised
 * fields are preserved as raw bytes and re-emitted on encode.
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

public final class CreateInstallationRequest extends Message<CreateInstallationRequest, CreateInstallationRequest.Builder> {
    public static final ProtoAdapter<CreateInstallationRequest> ADAPTER = new ProtoAdapter_CreateInstallationRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_IP = "";

    public static final String DEFAULT_USER_AGENT = "";

    public static final Boolean DEFAULT_IS_REPLACED_REGISTER = false;

    /**
     * REQUIRED is enforced only by Builder.build(); the public constructors below store whatever
     * they are given.
     */
    @WireField(
        adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER",
        label = WireField.Label.REQUIRED,
        tag = 1
    )
    public final Installation installation;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public final String ip;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 3
    )
    public final String user_agent;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 4
    )
    public final Boolean is_replaced_register;

    public CreateInstallationRequest(Installation installation, String ip, String user_agent,
        Boolean is_replaced_register) {
        // This passes ByteString.EMPTY so that a hand-built request carries no unknown fields.
        this(installation, ip, user_agent, is_replaced_register, ByteString.EMPTY);
    }

    public CreateInstallationRequest(Installation installation, String ip, String user_agent,
        Boolean is_replaced_register, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.installation = installation;
        this.ip = ip;
        this.user_agent = user_agent;
        this.is_replaced_register = is_replaced_register;
    }

    @Override
    public CreateInstallationRequest.Builder newBuilder() {
        CreateInstallationRequest.Builder builder = new CreateInstallationRequest.Builder();
        builder.installation = installation;
        builder.ip = ip;
        builder.user_agent = user_agent;
        builder.is_replaced_register = is_replaced_register;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateInstallationRequest)) return false;
        CreateInstallationRequest o = (CreateInstallationRequest) other;
        // installation is compared with a direct equals call, unlike the optional fields, on the
        // assumption that build() has already ensured it is non-null.
        return unknownFields().equals(o.unknownFields())
                && installation.equals(o.installation)
                && Internal.equals(ip, o.ip)
                && Internal.equals(user_agent, o.user_agent)
                && Internal.equals(is_replaced_register, o.is_replaced_register);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. Each step is
        // previous*37 plus the field's hash, with a null optional field adding 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + installation.hashCode();
            result = result * 37 + (ip != null ? ip.hashCode() : 0);
            result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
            result = result * 37 + (is_replaced_register != null ? is_replaced_register.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // The installation entry is always written first, so the range 0 to 2 passed to
        // replaceRangeAppend always covers its leading ", ". The optional fields follow only when
        // non-null.
        StringBuilder builder = AppUtils.newBuilderWithText(", installation=");
        builder.append(installation);
        if (ip != null) builder.append(", ip=").append(ip);
        if (user_agent != null) builder.append(", user_agent=").append(user_agent);
        if (is_replaced_register != null) builder.append(", is_replaced_register=").append(is_replaced_register);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "CreateInstallationRequest{", '}');
    }

    public static final class Builder extends Message.Builder<CreateInstallationRequest, CreateInstallationRequest.Builder> {
        public Installation installation;

        public String ip;

        public String user_agent;

        public Boolean is_replaced_register;

        public Builder() {
        }

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder user_agent(String user_agent) {
            this.user_agent = user_agent;
            return this;
        }

        public Builder is_replaced_register(Boolean is_replaced_register) {
            this.is_replaced_register = is_replaced_register;
            return this;
        }

        @Override
        public CreateInstallationRequest build() {
            // Because decode ends by calling build(), encoded input lacking tag 1 fails here
            // instead of yielding a request without an installation.
            if (installation == null) {
                throw Internal.missingRequiredFields(installation, "installation");
            }
            return new CreateInstallationRequest(installation, ip, user_agent, is_replaced_register, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CreateInstallationRequest extends ProtoAdapter<CreateInstallationRequest> {
        public ProtoAdapter_CreateInstallationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, CreateInstallationRequest.class);
        }

        @Override
        public int encodedSize(CreateInstallationRequest value) {
            // The installation term always contributes here, because the field is required. The
            // total must equal the bytes encode writes, since it serves as the length prefix when
            // the message is nested.
            return Installation.ADAPTER.encodedSizeWithTag(1, value.installation)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_agent)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_replaced_register)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CreateInstallationRequest value) throws IOException {
            Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_agent);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_replaced_register);
            // Raw unknown bytes, tags included, go last, after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CreateInstallationRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1. A repeated tag overwrites the earlier value,
            // so a second installation replaces the first.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.installation(Installation.ADAPTER.decode(reader)); break;
                    case 2: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.user_agent(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.is_replaced_register(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // An unrecognised tag is buffered by the reader and collected by
                        // endMessageAndGetUnknownFields after the loop.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CreateInstallationRequest redact(CreateInstallationRequest value) {
            Builder builder = value.newBuilder();
            // There is no null check here, unlike optional nested fields elsewhere, because any
            // instance produced by build() or decode has an installation. The optional strings and
            // flag are left as they are, and unknown bytes are dropped.
            builder.installation = Installation.ADAPTER.redact(builder.installation);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
