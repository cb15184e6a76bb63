/*
 * Pairs a Device and an Installation as an immutable Wire protobuf message under tags 1 and 2.
 * Both nested values are sized, written, read and redacted through Device.ADAPTER and
 * Installation.ADAPTER. Their bytes therefore appear as length-delimited fields inside this
 * message. A Builder assembles the pair, and newBuilder() copies it back together with the unknown
 * bytes. equals and hashCode cover the two nested references and any unrecognized bytes, and the
 * hash is cached after the first call.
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

public final class FullInstallationResponse extends Message<FullInstallationResponse, FullInstallationResponse.Builder> {
    public static final ProtoAdapter<FullInstallationResponse> ADAPTER;

    private static final long serialVersionUID = 0L;

    /**
     * May be null. A null device is left out of the encoding and of toString.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER",
            tag = 1
    )
    public final Device device;

    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER",
            tag = 2
    )
    public final Installation installation;

    /**
     * Passes ByteString.EMPTY as the unknown fields.
     */
    public FullInstallationResponse(Device device, Installation installation) {
        this(device, installation, ByteString.EMPTY);
    }

    /**
     * Stores both references as given. The nested messages are shared, not copied.
     */
    public FullInstallationResponse(Device device, Installation installation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device = device;
        this.installation = installation;
    }

    @Override
    public boolean equals(Object other) {
        boolean bool = true;
        if (other == this)
            return true;
        if (!(other instanceof FullInstallationResponse))
            return false;
        // Delegates to the nested messages' own equals through Internal.equals, which also treats
        // two nulls as equal. Differing unknown bytes alone make two responses unequal.
        return (!unknownFields().equals(((FullInstallationResponse) other).unknownFields()) || !Internal.equals(this.device, ((FullInstallationResponse) other).device) || !Internal.equals(this.installation, ((FullInstallationResponse) other).installation)) ? false : bool;
    }

    @Override
    public int hashCode() {
        // A cached non-zero value returns at once. A hash of 0 is recomputed on each call. With
        // both fields null and an unknown-field hash h, the result is h*37*37 = h*1369.
        int result = this.hashCode;
        if (result != 0)
            return result;
        result = unknownFields().hashCode();
        Device device = this.device;
        result = (result * 37 + ((device != null) ? device.hashCode() : 0)) * 37;
        Installation installation = this.installation;
        result = result + ((installation != null) ? installation.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Appends the nested messages' own toString output. Each entry starts with ", ", the span
        // replaced through the range 0 to 2 below.
        if (this.device != null)
            stringBuilder.append(", device=").append(this.device);
        if (this.installation != null)
            stringBuilder.append(", installation=").append(this.installation);
        return AppUtils.replaceRangeAppend(stringBuilder, 0, 2, "FullInstallationResponse{", '}');
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the references, not the nested contents.
        builder.device = this.device;
        builder.installation = this.installation;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    static {
        ADAPTER = new ProtoAdapter_FullInstallationResponse();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FullInstallationResponse, Builder> {
        public Device device;

        public Installation installation;

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        @Override
        public FullInstallationResponse build() {
            return new FullInstallationResponse(this.device, this.installation, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_FullInstallationResponse extends ProtoAdapter<FullInstallationResponse> {
        public ProtoAdapter_FullInstallationResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, FullInstallationResponse.class);
        }

        @Override
        public int encodedSize(FullInstallationResponse response) {
            // Each nested size covers its tag and its length prefix. A null field adds 0.
            int deviceSize = Device.ADAPTER.encodedSizeWithTag(1, response.device);
            int installationSize = Installation.ADAPTER.encodedSizeWithTag(2, response.installation);
            return deviceSize + installationSize + response.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FullInstallationResponse response) throws IOException {
            // Device goes first on tag 1, followed by Installation on tag 2, and the unknown bytes
            // come last.
            Device.ADAPTER.encodeWithTag(writer, 1, response.device);
            Installation.ADAPTER.encodeWithTag(writer, 2, response.installation);
            writer.writeBytes(response.unknownFields());
        }

        @Override
        public FullInstallationResponse decode(ProtoReader reader) throws IOException {
            FullInstallationResponse.Builder builder = new FullInstallationResponse.Builder();
            // The token must be returned through endMessageAndGetUnknownFields when nextTag
            // reports -1.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                // A tag that repeats replaces the earlier nested message with the later one. Tags
                // other than 1 and 2 are buffered as unknown bytes.
                if (tag != 1) {
                    if (tag != 2) {
                        reader.readUnknownField(tag);
                        continue;
                    }
                    builder.installation(Installation.ADAPTER.decode(reader));
                    continue;
                }
                builder.device(Device.ADAPTER.decode(reader));
            }
        }

        @Override
        public FullInstallationResponse redact(FullInstallationResponse response) {
            // Nested redaction is delegated to each field's adapter, and the null checks skip
            // absent fields. Unknown bytes at this level are then cleared.
            Builder builder = response.newBuilder();
            if (builder.device != null)
                builder.device = Device.ADAPTER.redact(builder.device);
            if (builder.installation != null)
                builder.installation = Installation.ADAPTER.redact(builder.installation);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
