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

/**
 * A Wire protobuf message that groups five optional nested messages: device, installation,
 * location info, locate response and header args, at tags 7, 8, 9, 10 and 13. Builder assembles
 * it. The adapter sizes, encodes and decodes each nested field through that type's own ADAPTER, in
 * tag order. Unknown tags are carried as raw bytes so they survive a decode and encode round trip.
 * redact walks into each present nested message and drops unknown fields at this level.
 */
public final class AgwCommonParam extends Message<AgwCommonParam, AgwCommonParam.Builder> {
    public static final ProtoAdapter<AgwCommonParam> ADAPTER = new ProtoAdapter_AgwCommonParam();
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers are the wire identity of each field. Fields are declared alphabetically
     * here, but encoding follows tag order 7, 8, 9, 10, 13.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER", tag = 7)
    public final Device device;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.HeaderArgs#ADAPTER", tag = 13)
    public final HeaderArgs header_args;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER", tag = 8)
    public final Installation installation;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.LocateRsp#ADAPTER", tag = 10)
    public final LocateRsp locate_rsp;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.GetLocationInfoResponse#ADAPTER", tag = 9)
    public final GetLocationInfoResponse location_info;

    /**
     * Parameters follow tag order, which differs from the field declaration order; the distinct
     * types keep location_info and locate_rsp from being swapped.
     */
    public AgwCommonParam(Device device, Installation installation, GetLocationInfoResponse getLocationInfoResponse, LocateRsp locateRsp, HeaderArgs headerArgs) {
        this(device, installation, getLocationInfoResponse, locateRsp, headerArgs, ByteString.EMPTY);
    }

    /**
     * byteString holds the unknown-field bytes preserved from decoding; the five-argument
     * constructor passes an empty value.
     */
    public AgwCommonParam(Device device, Installation installation, GetLocationInfoResponse getLocationInfoResponse, LocateRsp locateRsp, HeaderArgs headerArgs, ByteString byteString) {
        super(ADAPTER, byteString);
        this.device = device;
        this.installation = installation;
        this.location_info = getLocationInfoResponse;
        this.locate_rsp = locateRsp;
        this.header_args = headerArgs;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device = this.device;
        builder.installation = this.installation;
        builder.location_info = this.location_info;
        builder.locate_rsp = this.locate_rsp;
        builder.header_args = this.header_args;
        // Copying unknown fields lets build() reproduce an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AgwCommonParam)) {
            return false;
        }
        AgwCommonParam agwCommonParam = (AgwCommonParam) obj;
        // Internal.equals treats two nulls as equal, so absent fields on both sides match; unknown
        // fields must also match.
        return unknownFields().equals(agwCommonParam.unknownFields()) && Internal.equals(this.device, agwCommonParam.device) && Internal.equals(this.installation, agwCommonParam.installation) && Internal.equals(this.location_info, agwCommonParam.location_info) && Internal.equals(this.locate_rsp, agwCommonParam.locate_rsp) && Internal.equals(this.header_args, agwCommonParam.header_args);
    }

    @Override
    public int hashCode() {
        // Each field is folded in tag order with factor 37, and int overflow simply wraps. Worked
        // case: with every field null and unknown-field hash U, the result is U*37^5. The value is
        // cached in the inherited hashCode field, with 0 meaning not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            int result2 = unknownFields().hashCode() * 37;
            Device device = this.device;
            int result3 = ((result2 + (device != null ? device.hashCode() : 0)) * 37) + (this.installation != null ? this.installation.hashCode() : 0);
            int hashCode = (((result3 * 37) + (this.location_info != null ? this.location_info.hashCode() : 0)) * 37) + (this.locate_rsp != null ? this.locate_rsp.hashCode() : 0);
            int i = (hashCode * 37) + (this.header_args != null ? this.header_args.hashCode() : 0);
            this.hashCode = i;
            return i;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields appear, each with a leading ", " that falls in the 0..2 range
        // passed to replaceRangeAppend along with the prefix.
        StringBuilder replace = new StringBuilder();
        if (this.device != null) {
            replace.append(", device=");
            replace.append(this.device);
        }
        if (this.installation != null) {
            replace.append(", installation=");
            replace.append(this.installation);
        }
        if (this.location_info != null) {
            replace.append(", location_info=");
            replace.append(this.location_info);
        }
        if (this.locate_rsp != null) {
            replace.append(", locate_rsp=");
            replace.append(this.locate_rsp);
        }
        if (this.header_args != null) {
            replace.append(", header_args=");
            replace.append(this.header_args);
        }
        return AppUtils.replaceRangeAppend(replace, 0, 2, "AgwCommonParam{", '}');
    }

    /**
     * Fields are public, so redact can replace them directly as well as through the chained
     * setters.
     */
    public static final class Builder extends Message.Builder<AgwCommonParam, Builder> {
        public Device device;
        public HeaderArgs header_args;
        public Installation installation;
        public LocateRsp locate_rsp;
        public GetLocationInfoResponse location_info;

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        public Builder location_info(GetLocationInfoResponse getLocationInfoResponse) {
            this.location_info = getLocationInfoResponse;
            return this;
        }

        public Builder locate_rsp(LocateRsp locateRsp) {
            this.locate_rsp = locateRsp;
            return this;
        }

        public Builder header_args(HeaderArgs headerArgs) {
            this.header_args = headerArgs;
            return this;
        }

        @Override
        public AgwCommonParam build() {
            // Unknown fields added through addUnknownFields are collected by buildUnknownFields
            // into the new message.
            return new AgwCommonParam(this.device, this.installation, this.location_info, this.locate_rsp, this.header_args, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_AgwCommonParam extends ProtoAdapter<AgwCommonParam> {
        public ProtoAdapter_AgwCommonParam() {
            super(FieldEncoding.LENGTH_DELIMITED, AgwCommonParam.class);
        }

        @Override
        public int encodedSize(AgwCommonParam agwCommonParam) {
            // Null fields contribute 0 bytes. This sum must equal what encode writes, because Wire
            // uses it as the length prefix when this message is nested inside another.
            return Device.ADAPTER.encodedSizeWithTag(7, agwCommonParam.device) + Installation.ADAPTER.encodedSizeWithTag(8, agwCommonParam.installation) + GetLocationInfoResponse.ADAPTER.encodedSizeWithTag(9, agwCommonParam.location_info) + LocateRsp.ADAPTER.encodedSizeWithTag(10, agwCommonParam.locate_rsp) + HeaderArgs.ADAPTER.encodedSizeWithTag(13, agwCommonParam.header_args) + agwCommonParam.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, AgwCommonParam agwCommonParam) throws IOException {
            // Known fields are written in ascending tag order, then unknown fields verbatim; any
            // change here needs a matching term in encodedSize.
            Device.ADAPTER.encodeWithTag(protoWriter, 7, agwCommonParam.device);
            Installation.ADAPTER.encodeWithTag(protoWriter, 8, agwCommonParam.installation);
            GetLocationInfoResponse.ADAPTER.encodeWithTag(protoWriter, 9, agwCommonParam.location_info);
            LocateRsp.ADAPTER.encodeWithTag(protoWriter, 10, agwCommonParam.locate_rsp);
            HeaderArgs.ADAPTER.encodeWithTag(protoWriter, 13, agwCommonParam.header_args);
            protoWriter.writeBytes(agwCommonParam.unknownFields());
        }

        @Override
        public AgwCommonParam decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A tag of -1 ends the message; unknown fields gathered since beginMessage are
                // attached and the builder is built.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag == 13) {
                    builder.header_args(HeaderArgs.ADAPTER.decode(protoReader));
                } else {
                    switch (nextTag) {
                        case 7:
                            builder.device(Device.ADAPTER.decode(protoReader));
                            break;
                        case 8:
                            builder.installation(Installation.ADAPTER.decode(protoReader));
                            break;
                        case 9:
                            builder.location_info(GetLocationInfoResponse.ADAPTER.decode(protoReader));
                            break;
                        case 10:
                            builder.locate_rsp(LocateRsp.ADAPTER.decode(protoReader));
                            break;
                        default:
                            // Tags not listed, such as 11 or 12, are read and kept as unknown
                            // fields.
                            protoReader.readUnknownField(nextTag);
                            break;
                    }
                }
            }
        }

        @Override
        public AgwCommonParam redact(AgwCommonParam agwCommonParam) {
            // The builder holds the same nested references; each present one is swapped for its
            // redacted copy, while the original message's final fields stay as they were.
            Builder newBuilder = agwCommonParam.newBuilder();
            Device device = newBuilder.device;
            if (device != null) {
                newBuilder.device = Device.ADAPTER.redact(device);
            }
            Installation installation = newBuilder.installation;
            if (installation != null) {
                newBuilder.installation = Installation.ADAPTER.redact(installation);
            }
            GetLocationInfoResponse getLocationInfoResponse = newBuilder.location_info;
            if (getLocationInfoResponse != null) {
                newBuilder.location_info = GetLocationInfoResponse.ADAPTER.redact(getLocationInfoResponse);
            }
            LocateRsp locateRsp = newBuilder.locate_rsp;
            if (locateRsp != null) {
                newBuilder.locate_rsp = LocateRsp.ADAPTER.redact(locateRsp);
            }
            HeaderArgs headerArgs = newBuilder.header_args;
            if (headerArgs != null) {
                newBuilder.header_args = HeaderArgs.ADAPTER.redact(headerArgs);
            }
            // Unknown fields at this level are dropped, just as each nested adapter's redact
            // handles its own message.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
