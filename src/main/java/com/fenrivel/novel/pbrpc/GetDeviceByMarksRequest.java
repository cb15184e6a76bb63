/*
 * Defines the protobuf request message that carries seven device-identity strings, with os (tag 6)
 * marked REQUIRED, using the Wire runtime. Values go in through the constructors or the nested
 * Builder, and the Builder's build() refuses to create a message while os is null.
 * ProtoAdapter_GetDeviceByMarksRequest writes the fields in tag order, and reads them back by
 * filling a Builder one tag at a time. That means a decoded payload with no tag 6 fails in build()
 * instead of producing a message. Unrecognised tags are kept as unknown bytes, so they take part
 * in equals, hashCode and re-encoding.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetDeviceByMarksRequest extends Message<GetDeviceByMarksRequest, GetDeviceByMarksRequest.Builder> {
    /**
     * Empty-string defaults declared for each string field. The decoder never assigns them, so an
     * absent tag leaves its field null.
     */
    public static final String DEFAULT_CLIENTUDID = "";
    public static final String DEFAULT_IDFA = "";
    public static final String DEFAULT_MC = "";
    public static final String DEFAULT_OPENUDID = "";
    public static final String DEFAULT_OS = "";
    public static final String DEFAULT_OS_VERSION = "";
    public static final String DEFAULT_UDID = "";

    private static final long serialVersionUID = 0;

    /**
     * One shared adapter instance. Every constructor passes it to super, and it performs the
     * encoding, decoding, sizing and redaction.
     */
    public static final ProtoAdapter<GetDeviceByMarksRequest> ADAPTER = new ProtoAdapter_GetDeviceByMarksRequest();

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String udid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String clientudid;
    /**
     * open udid.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String openudid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String mc;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String idfa;

    /**
     * 操作系统类型
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 6)
    public final String os;

    /**
     * 操作系统的版本号
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String os_version;

    /**
     * Builds a message with no unknown fields. The constructors do not check os themselves; only
     * Builder.build() rejects a null os.
     */
    public GetDeviceByMarksRequest(String udid, String clientudid, String openudid, String mc, String idfa, String os, String os_version) {
        this(udid, clientudid, openudid, mc, idfa, os, os_version, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags outside 1–7, so they survive a decode-then-encode
     * round trip.
     */
    public GetDeviceByMarksRequest(String udid, String clientudid, String openudid, String mc, String idfa, String os, String os_version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.udid = udid;
        this.clientudid = clientudid;
        this.openudid = openudid;
        this.mc = mc;
        this.idfa = idfa;
        this.os = os;
        this.os_version = os_version;
    }

    @Override
    public Builder newBuilder() {
        // Copies all seven fields and the unknown bytes, so calling build() right away returns a
        // message equal to this one and passes the os check.
        Builder builder = new Builder();
        builder.udid = this.udid;
        builder.clientudid = this.clientudid;
        builder.openudid = this.openudid;
        builder.mc = this.mc;
        builder.idfa = this.idfa;
        builder.os = this.os;
        builder.os_version = this.os_version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetDeviceByMarksRequest)) {
            return false;
        }
        GetDeviceByMarksRequest o = (GetDeviceByMarksRequest) other;
        // os is compared with plain equals instead of Internal.equals, which relies on os being
        // non-null. build() guarantees that. The unknown bytes also count toward equality.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.udid, o.udid) && Internal.equals(this.clientudid, o.clientudid) && Internal.equals(this.openudid, o.openudid) && Internal.equals(this.mc, o.mc) && Internal.equals(this.idfa, o.idfa) && this.os.equals(o.os) && Internal.equals(this.os_version, o.os_version)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed. A message whose real hash is 0 gets
        // recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the unknown-bytes hash and the first five optional fields with a multiplier of 37.
        // A null field adds 0. The trailing *37 prepares the running value for the os step on the
        // next line.
        int result2 = ((((((((((unknownFields().hashCode() * 37) + (this.udid != null ? this.udid.hashCode() : 0)) * 37) + (this.clientudid != null ? this.clientudid.hashCode() : 0)) * 37) + (this.openudid != null ? this.openudid.hashCode() : 0)) * 37) + (this.mc != null ? this.mc.hashCode() : 0)) * 37) + (this.idfa != null ? this.idfa.hashCode() : 0)) * 37;
        // os is required, so its hash is folded in without a null check
        int hashCode = AppUtils.accumulateHash(this.os, result2, 37) + (this.os_version != null ? this.os_version.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        // Optional fields appear only when they are non-null, but os is always appended. A message
        // holding only os = "x" therefore builds ", os=x" before the first two characters are
        // handed over with the class prefix.
        StringBuilder builder = new StringBuilder();
        if (this.udid != null) {
            builder.append(", udid=");
            builder.append(this.udid);
        }
        if (this.clientudid != null) {
            builder.append(", clientudid=");
            builder.append(this.clientudid);
        }
        if (this.openudid != null) {
            builder.append(", openudid=");
            builder.append(this.openudid);
        }
        if (this.mc != null) {
            builder.append(", mc=");
            builder.append(this.mc);
        }
        if (this.idfa != null) {
            builder.append(", idfa=");
            builder.append(this.idfa);
        }
        builder.append(", os=");
        builder.append(this.os);
        if (this.os_version != null) {
            builder.append(", os_version=");
            builder.append(this.os_version);
        }
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetDeviceByMarksRequest{", '}');
    }

    /**
     * A mutable builder with chainable setters. All fields start null, so a builder must be given
     * os before build() will succeed.
     */
    public static final class Builder extends Message.Builder<GetDeviceByMarksRequest, Builder> {
        public String clientudid;
        public String idfa;
        public String mc;
        public String openudid;
        public String os;
        public String os_version;
        public String udid;

        public Builder udid(String str) {
            this.udid = str;
            return this;
        }

        public Builder clientudid(String str) {
            this.clientudid = str;
            return this;
        }

        /**
         * open udid.
         */
        public Builder openudid(String str) {
            this.openudid = str;
            return this;
        }

        public Builder mc(String str) {
            this.mc = str;
            return this;
        }

        public Builder idfa(String str) {
            this.idfa = str;
            return this;
        }

        /**
         * 操作系统类型
         */
        public Builder os(String str) {
            this.os = str;
            return this;
        }

        /**
         * 操作系统的版本号
         */
        public Builder os_version(String str) {
            this.os_version = str;
            return this;
        }

        /**
         * Fails as soon as os is missing, whether the caller forgot it or a decoded payload had no
         * tag 6. In both cases build() throws instead of returning a message.
         */
        @Override
        public GetDeviceByMarksRequest build() {
            String str = this.os;
            if (str != null) {
                return new GetDeviceByMarksRequest(this.udid, this.clientudid, this.openudid, this.mc, this.idfa, this.os, this.os_version, super.buildUnknownFields());
            }
            // str is known to be null here. It is passed with the name "os" so the exception can
            // report which required field was absent.
            throw Internal.missingRequiredFields(str, "os");
        }
    }

    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested as a length-prefixed
     * field.
     */
    public static final class ProtoAdapter_GetDeviceByMarksRequest extends ProtoAdapter<GetDeviceByMarksRequest> {
        public ProtoAdapter_GetDeviceByMarksRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceByMarksRequest.class);
        }

        @Override
        public int encodedSize(GetDeviceByMarksRequest value) {
            // Must equal the byte count that encode produces. Each null optional field adds 0, and
            // os always adds its tag, its length and its UTF-8 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.udid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clientudid) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.openudid) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.mc) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.idfa) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.os) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.os_version) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceByMarksRequest value) throws IOException {
            // Fields go out in tag order 1 to 7, skipping nulls, and then the kept unknown bytes
            // are appended unchanged.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.udid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clientudid);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.openudid);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mc);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.idfa);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.os_version);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetDeviceByMarksRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessageAndGetUnknownFields, so the
            // reader can close this message and hand over the skipped bytes.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 marks the end of the message. build() runs here, so this is where a
                // missing tag 6 throws.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (nextTag == 1) {
                    // A repeated tag overwrites the earlier value through its setter, so the last
                    // occurrence wins.
                    builder.udid(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.clientudid(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 3) {
                    builder.openudid(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 4) {
                    builder.mc(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 5) {
                    builder.idfa(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 6) {
                    builder.os(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 7) {
                    // Any tag outside 1–7 is recorded as unknown rather than discarded.
                    reader.readUnknownField(nextTag);
                } else {
                    builder.os_version(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public GetDeviceByMarksRequest redact(GetDeviceByMarksRequest value) {
            // Only the unknown bytes are removed and every string field stays. Because os comes
            // from an already-valid message, build() does not throw here.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
