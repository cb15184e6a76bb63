/*
 * Holds a protobuf request with two required 64-bit fields, iid and last_time, and encodes and
 * decodes it with the Wire library. The Builder gathers values, and build() creates a message only
 * when both are set; otherwise it throws and names the missing fields. The nested adapter is
 * registered in ADAPTER by the static block. It writes tag 1, then tag 2, then any unknown bytes,
 * and decode fills a Builder tag by tag before calling build(). Because both fields are required,
 * equals, hashCode and toString use them without null checks.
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

public final class UpdateInstallationLastTimeRequest extends Message<UpdateInstallationLastTimeRequest, UpdateInstallationLastTimeRequest.Builder> {
    public static final ProtoAdapter<UpdateInstallationLastTimeRequest> ADAPTER;
    /**
     * Neither default is applied by build or decode, so each value must be supplied explicitly.
     */
    public static final Long DEFAULT_IID = 0L;
    public static final Long DEFAULT_LAST_TIME = 0L;
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long iid;
    /**
     * Also REQUIRED, so a request decoded without tag 2 fails in build().
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long last_time;

    public UpdateInstallationLastTimeRequest(Long iid, Long last_time) {
        this(iid, last_time, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not model; keeping them lets
     * re-encoding reproduce them.
     */
    public UpdateInstallationLastTimeRequest(Long iid, Long last_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.last_time = last_time;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = this.iid;
        builder.last_time = this.last_time;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateInstallationLastTimeRequest)) {
            return false;
        } else {
            UpdateInstallationLastTimeRequest o = (UpdateInstallationLastTimeRequest) other;
            // Unknown bytes are compared first, then both Long values by equals.
            return !this.unknownFields().equals(o.unknownFields()) ? false : this.iid.equals(o.iid) && this.last_time.equals(o.last_time);
        }
    }

    public int hashCode() {
        // Cached in Message's hashCode field, where 0 means not yet computed. Example: an
        // unknown-field hash of 1, iid 7 and last_time 3 (small non-negative Longs hash to their
        // own value) give (1*37+7)*37+3 = 1631.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37;
            result += this.iid.hashCode();
            result *= 37;
            result += this.last_time.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // Both fields are always printed. The leading ', ' of the first entry lies in the 0-to-2
        // range handed to the call below, along with the class prefix.
        StringBuilder builder = AppUtils.newBuilderWithText(", iid=");
        builder.append(this.iid);
        builder.append(", last_time=").append(this.last_time);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "UpdateInstallationLastTimeRequest{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_UpdateInstallationLastTimeRequest();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateInstallationLastTimeRequest, Builder> {
        public Long iid;
        public Long last_time;

        public Builder() {
        }

        public UpdateInstallationLastTimeRequest.Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        public UpdateInstallationLastTimeRequest.Builder last_time(Long last_time) {
            this.last_time = last_time;
            return this;
        }

        public UpdateInstallationLastTimeRequest build() {
            // Both required values are checked together, so when both are missing the thrown error
            // can list iid and last_time at once.
            if (this.iid != null && this.last_time != null) {
                return new UpdateInstallationLastTimeRequest(this.iid, this.last_time, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.iid, "iid", this.last_time, "last_time");
            }
        }
    }

    public static final class ProtoAdapter_UpdateInstallationLastTimeRequest extends ProtoAdapter<UpdateInstallationLastTimeRequest> {
        public ProtoAdapter_UpdateInstallationLastTimeRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationLastTimeRequest.class);
        }

        public int encodedSize(UpdateInstallationLastTimeRequest value) {
            // Sum of the two tagged INT64 sizes and the raw unknown bytes; a negative value
            // encodes as a ten-byte varint.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.last_time) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UpdateInstallationLastTimeRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.last_time);
            writer.writeBytes(value.unknownFields());
        }

        public UpdateInstallationLastTimeRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Tags are read until nextTag returns -1. Unknown tags are skipped but kept and
            // attached through this token before build(), which throws if tag 1 or tag 2 never
            // appeared.
            long token = reader.beginMessage();

            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.iid(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        // A repeated tag overwrites the earlier value, so the last one read is
                        // kept.
                        builder.last_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }

            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * Clears only the unknown bytes; iid and last_time pass through unchanged.
         */
        public UpdateInstallationLastTimeRequest redact(UpdateInstallationLastTimeRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
