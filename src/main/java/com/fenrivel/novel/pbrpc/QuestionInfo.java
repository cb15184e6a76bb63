/*
 * Holds one question record as an immutable protobuf message for the Wire runtime: nine optional
 * fields under tags 1 to 9, plus raw bytes for any tag this class does not know. Values are set on
 * the mutable Builder and fixed by build(); newBuilder() goes the other way to make changed
 * copies. ProtoAdapter_QuestionInfo turns instances into bytes and back, handing the three enum
 * fields to the QuestionType, QuestionStatus and QuestionSelectType adapters. Unknown tags and
 * unrecognised enum numbers are kept as unknown fields, so decoding and then re-encoding does not
 * drop them.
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

public final class QuestionInfo extends Message<QuestionInfo, QuestionInfo.Builder> {
    /**
     * Passed to the superclass in every constructor and used for all encoding and decoding of this
     * type.
     */
    public static final ProtoAdapter<QuestionInfo> ADAPTER = new ProtoAdapter_QuestionInfo();

    public static final Long DEFAULT_QUESTION_ID = 0L;

    public static final QuestionType DEFAULT_TYPE = QuestionType.GLOBAL;

    public static final String DEFAULT_STARLING_KEY = "";

    public static final QuestionStatus DEFAULT_STATUS = QuestionStatus.AVAILABLE;

    public static final String DEFAULT_QUESTION_MESSAGE = "";

    public static final QuestionSelectType DEFAULT_SELECT_TYPE = QuestionSelectType.SINGLE;

    public static final Integer DEFAULT_MAX_SELECT_NUM = 0;

    public static final Boolean DEFAULT_ENABLE_USER_INPUT = false;

    public static final Long DEFAULT_PRIORITY = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * Every field is nullable and null means absent: the adapter writes nothing for a null field
     * and counts it as zero bytes in encodedSize.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long question_id;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.QuestionType#ADAPTER"
    )
    public final QuestionType type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String starling_key;

    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.QuestionStatus#ADAPTER"
    )
    public final QuestionStatus status;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String question_message;

    /**
     * 这里是选项的类型，默认为单选
     */
    @WireField(
            tag = 6,
            adapter = "com.fenrivel.novel.pbrpc.QuestionSelectType#ADAPTER"
    )
    public final QuestionSelectType select_type;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_select_num;

    /**
     * 是否可以由用户输入选项内容。
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_user_input;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long priority;

    /**
     * Shortcut for building from plain values with no carried-over unknown fields.
     */
    public QuestionInfo(Long question_id, QuestionType type, String starling_key,
                        QuestionStatus status, String question_message, QuestionSelectType select_type,
                        Integer max_select_num, Boolean enable_user_input, Long priority) {
        this(question_id, type, starling_key, status, question_message, select_type, max_select_num, enable_user_input, priority, ByteString.EMPTY);
    }

    public QuestionInfo(Long question_id, QuestionType type, String starling_key,
                        QuestionStatus status, String question_message, QuestionSelectType select_type,
                        Integer max_select_num, Boolean enable_user_input, Long priority,
                        ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes; unknownFields() later
        // returns them for equals, hashCode and encode.
        super(ADAPTER, unknownFields);
        this.question_id = question_id;
        this.type = type;
        this.starling_key = starling_key;
        this.status = status;
        this.question_message = question_message;
        this.select_type = select_type;
        this.max_select_num = max_select_num;
        this.enable_user_input = enable_user_input;
        this.priority = priority;
    }

    /**
     * Copies every field and the unknown bytes, so value.newBuilder().build() equals value, and
     * setting one field on the copy leaves the rest intact.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.question_id = question_id;
        builder.type = type;
        builder.starling_key = starling_key;
        builder.status = status;
        builder.question_message = question_message;
        builder.select_type = select_type;
        builder.max_select_num = max_select_num;
        builder.enable_user_input = enable_user_input;
        builder.priority = priority;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QuestionInfo)) return false;
        QuestionInfo o = (QuestionInfo) other;
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unknown bytes are not equal. Fields are compared null-safely, so both null
        // counts as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(question_id, o.question_id)
                && Internal.equals(type, o.type)
                && Internal.equals(starling_key, o.starling_key)
                && Internal.equals(status, o.status)
                && Internal.equals(question_message, o.question_message)
                && Internal.equals(select_type, o.select_type)
                && Internal.equals(max_select_num, o.max_select_num)
                && Internal.equals(enable_user_input, o.enable_user_input)
                && Internal.equals(priority, o.priority);
    }

    @Override
    public int hashCode() {
        // Uses the cached hashCode field from Message, where 0 means not yet computed; if the
        // formula itself yields 0, the hash is recomputed on every call. Each field folds in as
        // result * 37 plus its hash, with null adding 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (question_id != null ? question_id.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (starling_key != null ? starling_key.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (question_message != null ? question_message.hashCode() : 0);
            result = result * 37 + (select_type != null ? select_type.hashCode() : 0);
            result = result * 37 + (max_select_num != null ? max_select_num.hashCode() : 0);
            result = result * 37 + (enable_user_input != null ? enable_user_input.hashCode() : 0);
            result = result * 37 + (priority != null ? priority.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is written with a leading ", " and absent ones are skipped. For
        // question_id=5 and type=BOOK the buffer holds ", question_id=5, type=BOOK", and the range
        // 0 to 2 passed below is the span of the first ", ".
        StringBuilder builder = new StringBuilder();
        if (question_id != null) builder.append(", question_id=").append(question_id);
        if (type != null) builder.append(", type=").append(type);
        if (starling_key != null) builder.append(", starling_key=").append(starling_key);
        if (status != null) builder.append(", status=").append(status);
        if (question_message != null)
            builder.append(", question_message=").append(question_message);
        if (select_type != null) builder.append(", select_type=").append(select_type);
        if (max_select_num != null) builder.append(", max_select_num=").append(max_select_num);
        if (enable_user_input != null)
            builder.append(", enable_user_input=").append(enable_user_input);
        if (priority != null) builder.append(", priority=").append(priority);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "QuestionInfo{", '}');
    }

    /**
     * A mutable holder with public fields and chaining setters; nothing is checked until build(),
     * and a builder can be reused after it.
     */
    public static final class Builder extends Message.Builder<QuestionInfo, Builder> {
        public Long question_id;

        public QuestionType type;

        public String starling_key;

        public QuestionStatus status;

        public String question_message;

        public QuestionSelectType select_type;

        public Integer max_select_num;

        public Boolean enable_user_input;

        public Long priority;

        public Builder() {
        }

        public Builder question_id(Long question_id) {
            this.question_id = question_id;
            return this;
        }

        public Builder type(QuestionType type) {
            this.type = type;
            return this;
        }

        public Builder starling_key(String starling_key) {
            this.starling_key = starling_key;
            return this;
        }

        public Builder status(QuestionStatus status) {
            this.status = status;
            return this;
        }

        public Builder question_message(String question_message) {
            this.question_message = question_message;
            return this;
        }

        /**
         * 这里是选项的类型，默认为单选
         */
        public Builder select_type(QuestionSelectType select_type) {
            this.select_type = select_type;
            return this;
        }

        public Builder max_select_num(Integer max_select_num) {
            this.max_select_num = max_select_num;
            return this;
        }

        /**
         * 是否可以由用户输入选项内容。
         */
        public Builder enable_user_input(Boolean enable_user_input) {
            this.enable_user_input = enable_user_input;
            return this;
        }

        public Builder priority(Long priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public QuestionInfo build() {
            // Passes the fields through exactly as set: an unset field stays null and the DEFAULT_
            // constants are not filled in here.
            return new QuestionInfo(question_id, type, starling_key, status, question_message, select_type, max_select_num, enable_user_input, priority, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_QuestionInfo extends ProtoAdapter<QuestionInfo> {
        public ProtoAdapter_QuestionInfo() {
            // LENGTH_DELIMITED means that when this message sits inside another one, it is written
            // as a byte length followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, QuestionInfo.class);
        }

        @Override
        public int encodedSize(QuestionInfo value) {
            // Sums the size of each field with its key plus the unknown bytes; every tag here is
            // below 16, so each key is one byte. For example, question_id=1 costs 2 bytes (key and
            // one-byte varint) and starling_key "abc" costs 5 (key, length byte, three bytes).
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.question_id)
                    + QuestionType.ADAPTER.encodedSizeWithTag(2, value.type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.starling_key)
                    + QuestionStatus.ADAPTER.encodedSizeWithTag(4, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.question_message)
                    + QuestionSelectType.ADAPTER.encodedSizeWithTag(6, value.select_type)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.max_select_num)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.enable_user_input)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.priority)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QuestionInfo value) throws IOException {
            // Writes fields in tag order and must write exactly the fields that encodedSize
            // counts, since the length written ahead of a nested message comes from that size.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.question_id);
            QuestionType.ADAPTER.encodeWithTag(writer, 2, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.starling_key);
            QuestionStatus.ADAPTER.encodeWithTag(writer, 4, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.question_message);
            QuestionSelectType.ADAPTER.encodeWithTag(writer, 6, value.select_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.max_select_num);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enable_user_input);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.priority);
            // Unknown bytes go last, after the known fields, so a re-encoded message can order its
            // tags differently from the bytes it was decoded from.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QuestionInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessageAndGetUnknownFields below;
            // nextTag returns -1 once the message's bytes are used up.
            long token = reader.beginMessage();
            // If a tag appears more than once, the later value overwrites the earlier one through
            // the setter, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.question_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        // An enum number with no constant leaves type null, and the raw number is
                        // kept under tag 2 as a VARINT unknown field. For example, a type of 7
                        // decodes to type=null, and encode writes the 7 back out with the other
                        // unknown bytes.
                        try {
                            builder.type(QuestionType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        builder.starling_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        try {
                            builder.status(QuestionStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        builder.question_message(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        try {
                            builder.select_type(QuestionSelectType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 7:
                        builder.max_select_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 8:
                        builder.enable_user_input(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.priority(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Any other tag is read and kept by the reader, then gathered by the
                        // endMessageAndGetUnknownFields call after the loop.
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public QuestionInfo redact(QuestionInfo value) {
            // Copies the message and drops only its unknown fields; none of the nine fields is
            // marked for redaction, so all known values stay.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
