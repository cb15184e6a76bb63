/*
 * Holds a two-field protobuf message of reward strings, tags 1 and 2, with unrecognized bytes kept
 * as unknown fields. Builder stages values and build creates the instance, newBuilder copies an
 * instance back into a Builder, and ProtoAdapter_TaskInfo writes the fields in tag order followed
 * by the unknown bytes and reads them back through a Builder.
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

public final class TaskInfo extends Message<TaskInfo, TaskInfo.Builder> {
  public static final ProtoAdapter<TaskInfo> ADAPTER = new ProtoAdapter_TaskInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_REWARD_AMOUNT = "";

  public static final String DEFAULT_REWARD_ICON = "";

  /**
   * Both fields are plain strings on the wire, so an amount arrives as text and is neither parsed
   * nor checked here.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String reward_amount;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String reward_icon;

  public TaskInfo(String reward_amount, String reward_icon) {
    this(reward_amount, reward_icon, ByteString.EMPTY);
  }

  /**
   * Decoding reaches this constructor through Builder.build, carrying the bytes gathered from
   * unknown tags.
   */
  public TaskInfo(String reward_amount, String reward_icon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reward_amount = reward_amount;
    this.reward_icon = reward_icon;
  }

  public TaskInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.reward_amount = reward_amount;
    builder.reward_icon = reward_icon;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaskInfo)) return false;
    TaskInfo o = (TaskInfo) other;
    // Unknown bytes take part in equality; two instances with both fields null and no unknown
    // bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reward_amount, o.reward_amount)
        && Internal.equals(reward_icon, o.reward_icon);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, 0 meaning not yet computed; with unknown hash u,
    // amount hash a and icon hash b, the result is (u*37+a)*37+b. Assigning a public field
    // afterwards does not refresh it.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (reward_amount != null ? reward_amount.hashCode() : 0);
      result = result * 37 + (reward_icon != null ? reward_icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (reward_amount != null) builder.append(", reward_amount=").append(reward_amount);
    if (reward_icon != null) builder.append(", reward_icon=").append(reward_icon);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "TaskInfo{", '}');
  }

  public static final class Builder extends Message.Builder<TaskInfo, Builder> {
    public String reward_amount;

    public String reward_icon;

    public Builder() {
    }

    public Builder reward_amount(String reward_amount) {
      this.reward_amount = reward_amount;
      return this;
    }

    public Builder reward_icon(String reward_icon) {
      this.reward_icon = reward_icon;
      return this;
    }

    @Override
    public TaskInfo build() {
      return new TaskInfo(reward_amount, reward_icon, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TaskInfo extends ProtoAdapter<TaskInfo> {
    public ProtoAdapter_TaskInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TaskInfo.class);
    }

    @Override
    public int encodedSize(TaskInfo value) {
      // Kept in step with encode: null fields add 0 and the unknown bytes are counted once, at the
      // end.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.reward_amount)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.reward_icon)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TaskInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reward_amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reward_icon);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TaskInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 and 2 fill the builder and a repeated tag overwrites the earlier value; any other
      // tag is read past and kept through endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.reward_amount(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.reward_icon(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TaskInfo redact(TaskInfo value) {
      // Only the unknown bytes are removed; both reward strings are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
