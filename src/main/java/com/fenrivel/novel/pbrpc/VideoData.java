/*
 * Protobuf message for a video, read and written through the Wire runtime. It holds a string id
 * and model (tags 1 and 2), a repeated list of ApiBookInfo messages (tag 3), and thumbnail colour
 * and URL strings (tags 4 and 5). Its adapter decodes into a Builder, appending one ApiBookInfo
 * for each tag-3 record, then builds the message; encode writes the five fields in tag order and
 * then any unknown-field bytes. The constructors copy the list into an immutable one, while
 * newBuilder hands out a mutable copy. The public fields are not final and can be reassigned after
 * construction.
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

public final class VideoData extends Message<VideoData, VideoData.Builder> {

    public static final ProtoAdapter<VideoData> ADAPTER = new ProtoAdapter_VideoData();

    /**
     * These defaults are for callers only. Unset string fields stay null.
     */
    public static final String DEFAULT_VIDEO_ID = "";

    public static final String DEFAULT_VIDEO_MODEL = "";

    public static final String DEFAULT_THUMB_COLOR = "";

    public static final String DEFAULT_THUMB_URL = "";

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String video_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String video_model;

    /**
     * After construction this is either an immutable copy or, from the no-arg constructor, a fresh
     * mutable list that can still be added to.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public List<ApiBookInfo> book_info_list;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String thumb_color;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String thumb_url;

    public VideoData(String video_id, String video_model, List<ApiBookInfo> book_info_list, String thumb_color, String thumb_url) {
        this(video_id, video_model, book_info_list, thumb_color, thumb_url, ByteString.EMPTY);
    }

    public VideoData(String video_id, String video_model, List<ApiBookInfo> book_info_list, String thumb_color, String thumb_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.video_id = video_id;
        this.video_model = video_model;
        // Copying here detaches the message from the caller's or builder's list, so later adds to
        // that list don't show up in the message.
        this.book_info_list = Internal.immutableCopyOf("book_info_list", book_info_list);
        this.thumb_color = thumb_color;
        this.thumb_url = thumb_url;
    }

    /**
     * This leaves every string field null and starts book_info_list empty, so like the other
     * constructors it always sets a list.
     */
    public VideoData() {
        super(ADAPTER, ByteString.EMPTY);
        this.book_info_list = Internal.newMutableList();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.video_id = video_id;
        builder.video_model = video_model;
        // A mutable copy, so the builder can be appended to without altering this message's list.
        builder.book_info_list = Internal.copyOf(book_info_list);
        builder.thumb_color = thumb_color;
        builder.thumb_url = thumb_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VideoData)) return false;
        VideoData o = (VideoData) other;
        // The list is compared with List.equals, so element order counts: the same books in a
        // different order make the messages unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(video_id, o.video_id)
                && Internal.equals(video_model, o.video_model)
                && book_info_list.equals(o.book_info_list)
                && Internal.equals(thumb_color, o.thumb_color)
                && Internal.equals(thumb_url, o.thumb_url);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. The two id strings
        // use the multiply-by-37 step. The list then goes to AppUtils.accumulateHash with
        // result*37 and 37. The thumbnail colour hash is added to that result without a multiply,
        // and thumb_url gets the usual step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (video_id != null ? video_id.hashCode() : 0);
            result = result * 37 + (video_model != null ? video_model.hashCode() : 0);
            result = AppUtils.accumulateHash(book_info_list, result * 37, 37);
            result = result + (thumb_color != null ? thumb_color.hashCode() : 0);
            result = result * 37 + (thumb_url != null ? thumb_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (video_id != null) builder.append(", video_id=").append(video_id);
        if (video_model != null) builder.append(", video_model=").append(video_model);
        // An empty list is left out, just as null strings are. The final call gets the range 0 to
        // 2, the prefix and a closing brace.
        if (!book_info_list.isEmpty()) builder.append(", book_info_list=").append(book_info_list);
        if (thumb_color != null) builder.append(", thumb_color=").append(thumb_color);
        if (thumb_url != null) builder.append(", thumb_url=").append(thumb_url);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "VideoData{", '}');
    }

    public static final class Builder extends Message.Builder<VideoData, Builder> {
        public String video_id;

        public String video_model;

        public List<ApiBookInfo> book_info_list;

        public String thumb_color;

        public String thumb_url;

        public Builder() {
            // Starting with an empty list lets decode append elements directly without a null
            // check.
            book_info_list = Internal.newMutableList();
        }

        public Builder video_id(String video_id) {
            this.video_id = video_id;
            return this;
        }

        public Builder video_model(String video_model) {
            this.video_model = video_model;
            return this;
        }

        /**
         * Each element is checked before the list is stored. The call replaces the whole list
         * rather than appending, and keeps the caller's list object itself until build copies it.
         */
        public Builder book_info_list(List<ApiBookInfo> book_info_list) {
            Internal.checkElementsNotNull(book_info_list);
            this.book_info_list = book_info_list;
            return this;
        }

        public Builder thumb_color(String thumb_color) {
            this.thumb_color = thumb_color;
            return this;
        }

        public Builder thumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
            return this;
        }

        @Override public VideoData build() {
            // The VideoData constructor makes the immutable copy, so this builder can go on being
            // changed after build.
            return new VideoData(video_id, video_model, book_info_list, thumb_color, thumb_url, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_VideoData extends ProtoAdapter<VideoData> {
        public ProtoAdapter_VideoData() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoData.class);
        }

        @Override public VideoData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1. A repeated scalar tag overwrites the earlier value.
            // Each tag-3 record instead decodes one nested ApiBookInfo and appends it, so the list
            // keeps wire order.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.video_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.video_model(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.book_info_list.add(ApiBookInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.thumb_color(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.thumb_url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unknown tags are buffered and returned by endMessageAndGetUnknownFields
                        // together with the beginMessage token.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override public void encode(ProtoWriter writer, VideoData value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video_model);
            // asRepeated writes one tag-3 record per element in list order, and an empty list
            // writes nothing.
            ApiBookInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.book_info_list);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.thumb_color);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.thumb_url);
            // Unknown bytes go after all the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override public int encodedSize(VideoData value) {
            // This must equal the bytes encode writes, including the nested list and the unknown
            // bytes, because it serves as the length prefix when this message is nested.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.video_model)
                    + ApiBookInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.book_info_list)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.thumb_color)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.thumb_url)
                    + value.unknownFields().size();
        }

        @Override public VideoData redact(VideoData value) {
            Builder builder = value.newBuilder();
            // Each book entry is replaced by its adapter's redacted form inside the builder's
            // copied list, so the original message is untouched. Unknown bytes are then cleared,
            // and the string fields are kept as they are.
            Internal.redactElements(builder.book_info_list, ApiBookInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
