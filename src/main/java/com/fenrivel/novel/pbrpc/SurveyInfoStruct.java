/*
 * Wire protobuf message holding three optional int64 values and an ordered list of TagData, plus
 * unrecognised wire bytes. Its four fields are public and non-final, and a no-argument constructor
 * yields an instance with null scalars and an empty mutable list. ADAPTER decodes through Builder,
 * appending each tag-2 entry in wire order. It encodes the fields in tag order, followed by the
 * kept unknown bytes. newBuilder copies the list, so edits made through the builder do not reach
 * the source message.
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

public final class SurveyInfoStruct extends Message<SurveyInfoStruct, SurveyInfoStruct.Builder> {
  public static final ProtoAdapter<SurveyInfoStruct> ADAPTER = new ProtoAdapter_SurveyInfoStruct();

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults that nothing here substitutes for null; an absent scalar stays null.
   */
  public static final Long DEFAULT_INSERT_POSITION = 0L;

  public static final Long DEFAULT_MIN_LIMIT_DAYS = 0L;

  public static final Long DEFAULT_MIN_SHOW_TIMES = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long insert_position;

  /**
   * Repeated field; each constructor sets it to a list, which is empty when no tag-2 entries were
   * given or read.
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.TagData#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<TagData> survey_tags;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long min_limit_days;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long min_show_times;

  public SurveyInfoStruct(Long insert_position, List<TagData> survey_tags, Long min_limit_days,
      Long min_show_times) {
    this(insert_position, survey_tags, min_limit_days, min_show_times, ByteString.EMPTY);
  }

  public SurveyInfoStruct(Long insert_position, List<TagData> survey_tags, Long min_limit_days,
      Long min_show_times, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.insert_position = insert_position;
    // Stores an unmodifiable copy, so later changes to the builder's list do not alter this
    // message.
    this.survey_tags = Internal.immutableCopyOf("survey_tags", survey_tags);
    this.min_limit_days = min_limit_days;
    this.min_show_times = min_show_times;
  }

  public SurveyInfoStruct() {
    super(ADAPTER, ByteString.EMPTY);
    // Mutable here, unlike the copy taken by the other constructor, so entries can be added
    // directly to this instance.
    this.survey_tags = Internal.newMutableList();
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.insert_position = insert_position;
    // Copies into a fresh mutable list so that the builder can add entries without touching this
    // message's list.
    builder.survey_tags = Internal.copyOf(survey_tags);
    builder.min_limit_days = min_limit_days;
    builder.min_show_times = min_show_times;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyInfoStruct)) return false;
    SurveyInfoStruct o = (SurveyInfoStruct) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(insert_position, o.insert_position)
        && survey_tags.equals(o.survey_tags)
        && Internal.equals(min_limit_days, o.min_limit_days)
        && Internal.equals(min_show_times, o.min_show_times);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Same cached-hash scheme, with 0 meaning not yet computed, but here each step adds the
      // field hash and then multiplies by 37. The list term is folded in by
      // AppUtils.accumulateHash with multiplier 37.
      result = unknownFields().hashCode() * 37;
      result = (result + (insert_position != null ? insert_position.hashCode() : 0)) * 37;
      result = AppUtils.accumulateHash(survey_tags, result, 37);
      result = (result + (min_limit_days != null ? min_limit_days.hashCode() : 0)) * 37;
      result = result + (min_show_times != null ? min_show_times.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (insert_position != null) builder.append(", insert_position=").append(insert_position);
    // An empty list is omitted, just like a null scalar.
    if (!survey_tags.isEmpty()) builder.append(", survey_tags=").append(survey_tags);
    if (min_limit_days != null) builder.append(", min_limit_days=").append(min_limit_days);
    if (min_show_times != null) builder.append(", min_show_times=").append(min_show_times);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "SurveyInfoStruct{", '}');
  }

  public static final class Builder extends Message.Builder<SurveyInfoStruct, Builder> {
    public Long insert_position;

    public List<TagData> survey_tags;

    public Long min_limit_days;

    public Long min_show_times;

    public Builder() {
      // Starts with an empty mutable list so that decode can add to it without a null check.
      survey_tags = Internal.newMutableList();
    }

    public Builder insert_position(Long insert_position) {
      this.insert_position = insert_position;
      return this;
    }

    public Builder survey_tags(List<TagData> survey_tags) {
      // Rejects a list containing null elements; the list is stored by reference and only copied
      // when build() runs.
      Internal.checkElementsNotNull(survey_tags);
      this.survey_tags = survey_tags;
      return this;
    }

    public Builder min_limit_days(Long min_limit_days) {
      this.min_limit_days = min_limit_days;
      return this;
    }

    public Builder min_show_times(Long min_show_times) {
      this.min_show_times = min_show_times;
      return this;
    }

    @Override
    public SurveyInfoStruct build() {
      return new SurveyInfoStruct(insert_position, survey_tags, min_limit_days, min_show_times, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SurveyInfoStruct extends ProtoAdapter<SurveyInfoStruct> {
    public ProtoAdapter_SurveyInfoStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyInfoStruct.class);
    }

    @Override
    public int encodedSize(SurveyInfoStruct value) {
      // Each TagData becomes its own tag-2 entry, and null scalars add nothing, matching encode.
      return INT64.encodedSizeWithTag(1, value.insert_position)
          + TagData.ADAPTER.asRepeated().encodedSizeWithTag(2, value.survey_tags)
          + INT64.encodedSizeWithTag(3, value.min_limit_days)
          + INT64.encodedSizeWithTag(4, value.min_show_times)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyInfoStruct value) throws IOException {
      INT64.encodeWithTag(writer, 1, value.insert_position);
      TagData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.survey_tags);
      INT64.encodeWithTag(writer, 3, value.min_limit_days);
      INT64.encodeWithTag(writer, 4, value.min_show_times);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyInfoStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.insert_position(INT64.decode(reader)); break;
          // Appends instead of replacing, so every tag-2 occurrence becomes one list element, in
          // wire order.
          case 2: builder.survey_tags.add(TagData.ADAPTER.decode(reader)); break;
          case 3: builder.min_limit_days(INT64.decode(reader)); break;
          case 4: builder.min_show_times(INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurveyInfoStruct redact(SurveyInfoStruct value) {
      Builder builder = value.newBuilder();
      // Redacts each TagData in the copied list with its own adapter; the scalar values stay as
      // they are, and the unknown bytes are dropped.
      Internal.redactElements(builder.survey_tags, TagData.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
