/*
 * Holds a protobuf request with a required 64-bit iid and five optional fields: an INT32
 * cheat_code, three strings (language, region, pre_installed_channel) and an INT64
 * reinstallation_time. The Builder collects values, and build() rejects only a missing iid. The
 * nested adapter is set into ADAPTER by the static block. It writes the fields in tag order 1 to 6
 * and then the unknown bytes, while decode fills a Builder by tag. The field declarations are
 * sorted by name, not by tag, but the constructor arguments, encoding, equals, hashCode and
 * toString follow tag order.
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

public final class UpdateInstallationRequest extends Message<UpdateInstallationRequest, UpdateInstallationRequest.Builder> {
    public static final ProtoAdapter<UpdateInstallationRequest> ADAPTER;
    /**
     * No DEFAULT_ value is applied by build or decode; absent optional fields remain null.
     */
    public static final Integer DEFAULT_CHEAT_CODE = 0;
    public static final Long DEFAULT_IID = 0L;
    public static final String DEFAULT_LANGUAGE = "";
    public static final String DEFAULT_PRE_INSTALLED_CHANNEL = "";
    public static final String DEFAULT_REGION = "";
    public static final Long DEFAULT_REINSTALLATION_TIME = 0L;
    private static final long serialVersionUID = 0;
    /**
     * Declared first but carries tag 2: tag numbers, not declaration order, fix the wire layout.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer cheat_code;
    /**
     * The only REQUIRED field; build() throws without it, including after a decode that never saw
     * tag 1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long iid;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String language;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pre_installed_channel;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String region;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reinstallation_time;

    /**
     * Arguments follow tag order (iid, cheat_code, language, region, pre_installed_channel,
     * reinstallation_time), so region comes before pre_installed_channel even though the fields
     * above are declared in another order.
     */
    public UpdateInstallationRequest(Long iid, Integer cheat_code, String language, String region, String pre_installed_channel, Long reinstallation_time) {
        this(iid, cheat_code, language, region, pre_installed_channel, reinstallation_time, ByteString.EMPTY);
    }

    public UpdateInstallationRequest(Long iid, Integer cheat_code, String language, String region, String pre_installed_channel, Long reinstallation_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.cheat_code = cheat_code;
        this.language = language;
        this.region = region;
        this.pre_installed_channel = pre_installed_channel;
        this.reinstallation_time = reinstallation_time;
    }

    /**
     * Copies all six fields and the unknown bytes, so a rebuilt copy equals this message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = this.iid;
        builder.cheat_code = this.cheat_code;
        builder.language = this.language;
        builder.region = this.region;
        builder.pre_installed_channel = this.pre_installed_channel;
        builder.reinstallation_time = this.reinstallation_time;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateInstallationRequest)) {
            return false;
        } else {
            UpdateInstallationRequest o = (UpdateInstallationRequest) other;
            // iid uses equals directly; the five optional fields go through Internal.equals, where
            // two nulls count as equal. The unknown bytes must match as well.
            return !this.unknownFields().equals(o.unknownFields()) ? false : this.iid.equals(o.iid) && Internal.equals(this.cheat_code, o.cheat_code) && Internal.equals(this.language, o.language) && Internal.equals(this.region, o.region) && Internal.equals(this.pre_installed_channel, o.pre_installed_channel) && Internal.equals(this.reinstallation_time, o.reinstallation_time);
        }
    }

    public int hashCode() {
        // Cached in Message's hashCode field, where 0 means not yet computed. Each step multiplies
        // by 37 and then adds the next field's hash in tag order, with null adding 0. Example: an
        // unknown-field hash of 1, iid 2, cheat_code 3 and the rest null give (1*37+2)*37+3 =
        // 1446. Four more *37 steps reach 2710036806, which wraps in int arithmetic to
        // -1584930490.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37;
            result += this.iid.hashCode();
            result *= 37;
            result += this.cheat_code != null ? this.cheat_code.hashCode() : 0;
            result *= 37;
            result += this.language != null ? this.language.hashCode() : 0;
            result *= 37;
            result += this.region != null ? this.region.hashCode() : 0;
            result *= 37;
            result += this.pre_installed_channel != null ? this.pre_installed_channel.hashCode() : 0;
            result *= 37;
            result += this.reinstallation_time != null ? this.reinstallation_time.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // Each present field adds ', name=value' and null optional fields are omitted entirely;
        // the 0-to-2 range passed below covers the separator before iid.
        StringBuilder builder = AppUtils.newBuilderWithText(", iid=");
        builder.append(this.iid);
        if (this.cheat_code != null) {
            builder.append(", cheat_code=").append(this.cheat_code);
        }

        if (this.language != null) {
            builder.append(", language=").append(this.language);
        }

        if (this.region != null) {
            builder.append(", region=").append(this.region);
        }

        if (this.pre_installed_channel != null) {
            builder.append(", pre_installed_channel=").append(this.pre_installed_channel);
        }

        if (this.reinstallation_time != null) {
            builder.append(", reinstallation_time=").append(this.reinstallation_time);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "UpdateInstallationRequest{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_UpdateInstallationRequest();
    }

    /**
     * Public fields with chaining setters, one per message field; passing null to a setter leaves
     * that field absent.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateInstallationRequest, Builder> {
        public Integer cheat_code;
        public Long iid;
        public String language;
        public String pre_installed_channel;
        public String region;
        public Long reinstallation_time;

        public Builder() {
        }

        public UpdateInstallationRequest.Builder cheat_code(Integer cheat_code) {
            this.cheat_code = cheat_code;
            return this;
        }

        public UpdateInstallationRequest.Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        public UpdateInstallationRequest.Builder language(String language) {
            this.language = language;
            return this;
        }

        public UpdateInstallationRequest.Builder pre_installed_channel(String pre_installed_channel) {
            this.pre_installed_channel = pre_installed_channel;
            return this;
        }

        public UpdateInstallationRequest.Builder region(String region) {
            this.region = region;
            return this;
        }

        public UpdateInstallationRequest.Builder reinstallation_time(Long reinstallation_time) {
            this.reinstallation_time = reinstallation_time;
            return this;
        }

        /**
         * Only iid is required. Any mix of the other five may be null, and they are passed through
         * together with the collected unknown bytes.
         */
        public UpdateInstallationRequest build() {
            if (this.iid == null) {
                throw Internal.missingRequiredFields(this.iid, "iid");
            } else {
                return new UpdateInstallationRequest(this.iid, this.cheat_code, this.language, this.region, this.pre_installed_channel, this.reinstallation_time, super.buildUnknownFields());
            }
        }
    }

    public static final class ProtoAdapter_UpdateInstallationRequest extends ProtoAdapter<UpdateInstallationRequest> {
        public ProtoAdapter_UpdateInstallationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationRequest.class);
        }

        public int encodedSize(UpdateInstallationRequest value) {
            // Kept in step with encode: six tagged sizes, each zero for a null field, plus the
            // unknown bytes. cheat_code is INT32, yet a negative value still takes ten bytes as a
            // varint.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.cheat_code) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.language) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.region) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.pre_installed_channel) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.reinstallation_time) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UpdateInstallationRequest value) throws IOException {
            // Tags are written 1 through 6 in order, skipping nulls, and the unknown bytes are
            // appended last, unchanged.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cheat_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.region);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pre_installed_channel);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.reinstallation_time);
            writer.writeBytes(value.unknownFields());
        }

        public UpdateInstallationRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // This token closes the message in endMessageAndGetUnknownFields after nextTag returns
            // -1.
            long token = reader.beginMessage();

            int tag;
            while ((tag = reader.nextTag()) != -1) {
                // Cases map tags to fields rather than to declaration order: tag 2 is cheat_code
                // and tag 5 is pre_installed_channel. A repeated tag keeps the last value read.
                switch (tag) {
                    case 1:
                        builder.iid(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.cheat_code(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.language(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.region(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.pre_installed_channel(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.reinstallation_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are skipped yet kept, so extra fields survive a decode
                        // followed by a re-encode.
                        reader.readUnknownField(tag);
                }
            }

            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Throws if tag 1 never appeared.
            return builder.build();
        }

        public UpdateInstallationRequest redact(UpdateInstallationRequest value) {
            // Clears only the unknown bytes; all six known fields, none of them marked as
            // redacted, are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
