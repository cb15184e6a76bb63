/*
 * Holds a protobuf request made of a required 64-bit iid plus optional language and region
 * strings, and converts it to and from the wire format with the Wire library. Instances are
 * immutable: the nested Builder collects values, and build() checks that iid is set before it
 * creates a message. The nested adapter is stored in ADAPTER by the static block. It writes tags 1
 * to 3 in order followed by any unknown bytes, and it reads by filling a Builder tag by tag.
 * equals and hashCode both include the kept unknown bytes, so two requests with equal known fields
 * but different unknown bytes are not equal.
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

public final class UpdateInstallationLanguageRegionRequest extends Message<UpdateInstallationLanguageRegionRequest, UpdateInstallationLanguageRegionRequest.Builder> {
    /**
     * Set once by the static block; every constructor hands it to Message as the codec for this
     * type.
     */
    public static final ProtoAdapter<UpdateInstallationLanguageRegionRequest> ADAPTER;
    /**
     * None of the DEFAULT_ values is applied by build or decode; an absent optional field stays
     * null.
     */
    public static final Long DEFAULT_IID = 0L;
    public static final String DEFAULT_LANGUAGE = "";
    public static final String DEFAULT_REGION = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is REQUIRED: Builder.build() throws when it is null, so a decoded message that lacks
     * tag 1 also fails.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long iid;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String language;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String region;

    /**
     * Starts with no unknown bytes, so such a request encodes only its three known fields.
     */
    public UpdateInstallationLanguageRegionRequest(Long iid, String language, String region) {
        this(iid, language, region, ByteString.EMPTY);
    }

    public UpdateInstallationLanguageRegionRequest(Long iid, String language, String region, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.language = language;
        this.region = region;
    }

    /**
     * Copies the fields and the unknown bytes, so building the copy unchanged yields an equal
     * message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = this.iid;
        builder.language = this.language;
        builder.region = this.region;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateInstallationLanguageRegionRequest)) {
            return false;
        } else {
            UpdateInstallationLanguageRegionRequest o = (UpdateInstallationLanguageRegionRequest) other;
            // Unknown bytes are compared first. iid is compared with equals directly, while the
            // optional strings go through Internal.equals so that two nulls match.
            return !this.unknownFields().equals(o.unknownFields()) ? false : this.iid.equals(o.iid) && Internal.equals(this.language, o.language) && Internal.equals(this.region, o.region);
        }
    }

    public int hashCode() {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed; a result
        // that happens to be 0 is recomputed on every call. Example: an unknown-field hash of 1,
        // iid 5 and both strings null give ((1*37+5)*37+0)*37+0 = 57498.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37;
            result += this.iid.hashCode();
            result *= 37;
            result += this.language != null ? this.language.hashCode() : 0;
            result *= 37;
            result += this.region != null ? this.region.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // Every entry is appended with a leading ', '. The call below is given the range 0 to 2,
        // which spans that separator on the first entry, together with the class prefix and the
        // closing brace. Null optional fields are left out of the text.
        StringBuilder builder = AppUtils.newBuilderWithText(", iid=");
        builder.append(this.iid);
        if (this.language != null) {
            builder.append(", language=").append(this.language);
        }

        if (this.region != null) {
            builder.append(", region=").append(this.region);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "UpdateInstallationLanguageRegionRequest{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_UpdateInstallationLanguageRegionRequest();
    }

    /**
     * Mutable collector with public fields, used by newBuilder, by decode and by callers. Its
     * setters return this for chaining and accept null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateInstallationLanguageRegionRequest, Builder> {
        public Long iid;
        public String language;
        public String region;

        public Builder() {
        }

        public UpdateInstallationLanguageRegionRequest.Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        public UpdateInstallationLanguageRegionRequest.Builder language(String language) {
            this.language = language;
            return this;
        }

        public UpdateInstallationLanguageRegionRequest.Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * Only iid is checked, so language and region may stay null. Unknown bytes gathered
         * through addUnknownFields are passed on to the new message.
         */
        public UpdateInstallationLanguageRegionRequest build() {
            if (this.iid == null) {
                throw Internal.missingRequiredFields(this.iid, "iid");
            } else {
                return new UpdateInstallationLanguageRegionRequest(this.iid, this.language, this.region, super.buildUnknownFields());
            }
        }
    }

    public static final class ProtoAdapter_UpdateInstallationLanguageRegionRequest extends ProtoAdapter<UpdateInstallationLanguageRegionRequest> {
        public ProtoAdapter_UpdateInstallationLanguageRegionRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationLanguageRegionRequest.class);
        }

        /**
         * Must match exactly what encode writes: the three tagged fields, where a null field adds
         * no bytes, plus the raw unknown bytes.
         */
        public int encodedSize(UpdateInstallationLanguageRegionRequest value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.language) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.region) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UpdateInstallationLanguageRegionRequest value) throws IOException {
            // Fields go out in tag order and unknown bytes go last, appended unchanged; a null
            // language or region is skipped.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.language);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region);
            writer.writeBytes(value.unknownFields());
        }

        public UpdateInstallationLanguageRegionRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessageAndGetUnknownFields once
            // nextTag returns -1 at the end of this message.
            long token = reader.beginMessage();

            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // A repeated tag calls the setter again, so the last value read wins.
                    case 1:
                        builder.iid(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.language(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.region(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Skips an unrecognized tag but keeps its bytes, so they are written out
                        // again when the message is re-encoded.
                        reader.readUnknownField(tag);
                }
            }

            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public UpdateInstallationLanguageRegionRequest redact(UpdateInstallationLanguageRegionRequest value) {
            // Only the unknown bytes are cleared; iid, language and region are kept, since none of
            // them is marked as redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
