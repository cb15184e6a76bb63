/*
 * Carries a list of audio time points and two string fields, and encodes and decodes them as a
 * protobuf message through the Wire runtime. The adapter writes time points under tag 1,
 * tts_content_md5 under tag 2 and vid under tag 3, then any unknown-field bytes. Decoding fills a
 * Builder field by field until the message ends. newBuilder() and build() move data between the
 * immutable message and its mutable Builder, and redact works on such a builder.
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
import java.util.List;

public final class GetAudioTimePointData extends Message<GetAudioTimePointData, GetAudioTimePointData.Builder> {
    public static final ProtoAdapter<GetAudioTimePointData> ADAPTER = new ProtoAdapter_GetAudioTimePointData();

    /**
     * These are declared defaults only: the message fields stay null when a string is absent, and
     * nothing here puts these values in their place.
     */
    public static final String DEFAULT_TTS_CONTENT_MD5 = "";

    public static final String DEFAULT_VID = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.AudioTimePoint#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<AudioTimePoint> time_points;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tts_content_md5;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vid;

    public GetAudioTimePointData(List<AudioTimePoint> time_points, String tts_content_md5, String vid) {
        this(time_points, tts_content_md5, vid, ByteString.EMPTY);
    }

    /**
     * Either string may be null; only the list goes through Internal.immutableCopyOf.
     */
    public GetAudioTimePointData(List<AudioTimePoint> time_points, String tts_content_md5, String vid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.time_points = Internal.immutableCopyOf("time_points", time_points);
        this.tts_content_md5 = tts_content_md5;
        this.vid = vid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The list comes fresh from Internal.copyOf so that builder edits and redactElements do
        // not act on this message's list; the strings are immutable and are shared.
        builder.time_points = Internal.copyOf(this.time_points);
        builder.tts_content_md5 = this.tts_content_md5;
        builder.vid = this.vid;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetAudioTimePointData)) {
            return false;
        } else {
            GetAudioTimePointData that = (GetAudioTimePointData)other;
            // Checks unknown fields, then time_points, then tts_content_md5, then vid, and returns
            // false at the first difference. Internal.equals is used for the strings because
            // either may be null.
            return !this.unknownFields().equals(that.unknownFields())
                    ? false
                    : (!this.time_points.equals(that.time_points)
                    ? false :
                    (!Internal.equals(this.tts_content_md5, that.tts_content_md5)
                    ? false : Internal.equals(this.vid, that.vid)));
        }
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with zero meaning not computed. The result is
        // ((u * 37 + t) * 37 + m) * 37 + v, where u, t, m and v are the hashes of the unknown
        // fields, the list, the md5 string and vid, and a null string counts 0. For example, with
        // both strings null the result is (u * 37 + t) * 1369.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = (result * 37 + this.time_points.hashCode()) * 37;
            String text = this.tts_content_md5;
            int vidHash = 0;
            result += text != null ? text.hashCode() : 0;
            result = result * 37;
            text = this.vid;
            if (text != null) {
                vidHash = text.hashCode();
            }

            result += vidHash;
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list and null strings are left out of the text; each present field starts with
        // a comma and space, which the final call handles through the range 0 to 2.
        if (!this.time_points.isEmpty()) {
            builder.append(", time_points=");
            builder.append(this.time_points);
        }

        if (this.tts_content_md5 != null) {
            builder.append(", tts_content_md5=");
            builder.append(this.tts_content_md5);
        }

        if (this.vid != null) {
            builder.append(", vid=");
            builder.append(this.vid);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetAudioTimePointData{", '}');
    }

    public static final class ProtoAdapter_GetAudioTimePointData extends ProtoAdapter<GetAudioTimePointData> {
        public ProtoAdapter_GetAudioTimePointData() {
            super(FieldEncoding.LENGTH_DELIMITED, GetAudioTimePointData.class);
        }

        @Override
        public int encodedSize(GetAudioTimePointData value) {
            // The sum must match what encode writes; a null string field adds nothing, just as
            // encodeWithTag writes nothing for it.
            return AudioTimePoint.ADAPTER.asRepeated().encodedSizeWithTag(1, value.time_points) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tts_content_md5) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.vid) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetAudioTimePointData value) throws IOException {
            AudioTimePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.time_points);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tts_content_md5);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vid);
            // Unknown fields go last, after all known tags, wherever they appeared in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetAudioTimePointData decode(ProtoReader reader) throws IOException {
            GetAudioTimePointData.Builder builder = new GetAudioTimePointData.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // Dispatch by tag: 1 appends a time point, 2 and 3 set the strings, and any other
                // tag is kept as an unknown field.
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            reader.readUnknownField(tag);
                        } else {
                            // A repeated scalar tag overwrites the earlier value, so the last
                            // occurrence wins.
                            builder.vid(ProtoAdapter.STRING.decode(reader));
                        }
                    } else {
                        builder.tts_content_md5(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    builder.time_points.add(AudioTimePoint.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public GetAudioTimePointData redact(GetAudioTimePointData value) {
            GetAudioTimePointData.Builder builder = value.newBuilder();
            // Only the nested time points are redacted; both strings are kept as they are, and the
            // unknown fields are dropped.
            Internal.redactElements(builder.time_points, AudioTimePoint.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetAudioTimePointData, Builder> {
        /**
         * Starts as a mutable list so that decode can append to it directly.
         */
        public List<AudioTimePoint> time_points = Internal.newMutableList();

        public String tts_content_md5;

        public String vid;

        public Builder() {
        }

        public Builder time_points(List<AudioTimePoint> time_points) {
            Internal.checkElementsNotNull(time_points);
            // Stores the given list itself, so later changes the caller makes to it are seen until
            // build() is called.
            this.time_points = time_points;
            return this;
        }

        public Builder tts_content_md5(String tts_content_md5) {
            this.tts_content_md5 = tts_content_md5;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        @Override
        public GetAudioTimePointData build() {
            // Unknown fields gathered through addUnknownFields are turned into bytes by
            // buildUnknownFields and handed to the message.
            return new GetAudioTimePointData(this.time_points, this.tts_content_md5, this.vid, super.buildUnknownFields());
        }
    }
}
