/*
 * Protobuf message for a post group, with a required string id under tag 1 and an optional name
 * under tag 2. Its fields are public and mutable, and the no-arg constructor leaves both null, so
 * group_id can be null on an instance even though Builder.build refuses to produce one. Decode and
 * redact both finish with build, so input lacking tag 1, or redacting an instance whose group_id
 * is null, throws instead of returning.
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

public final class PostGroup extends Message<PostGroup, PostGroup.Builder> {
  public static final ProtoAdapter<PostGroup> ADAPTER = new ProtoAdapter_PostGroup();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not apply these defaults, so a missing group_name stays null rather than empty.
   */
  public static final String DEFAULT_GROUP_ID = "";

  public static final String DEFAULT_GROUP_NAME = "";

  /**
   * 群体ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public String group_id;

  /**
   * 群体名称
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public String group_name;

  /**
   * Leaves both strings null and unknown fields empty. group_id must be assigned before
   * newBuilder().build() or redact will succeed.
   */
  public PostGroup() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public PostGroup(String group_id, String group_name) {
    this(group_id, group_name, ByteString.EMPTY);
  }

  public PostGroup(String group_id, String group_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_id = group_id;
    this.group_name = group_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_id = group_id;
    builder.group_name = group_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostGroup)) return false;
    PostGroup o = (PostGroup) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(group_name, o.group_name);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field once it is nonzero, so assigning a field
    // afterwards does not change the value returned.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash times 37, folds group_id in through a helper with the
      // same multiplier, then adds group_name's hash without a further multiply.
      result = unknownFields().hashCode() * 37;
      result = AppUtils.accumulateHash(group_id, result, 37);
      result = result + (group_name != null ? group_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // group_id is always written, so a null id prints as the text null, while group_name appears
    // only when set.
    StringBuilder builder = AppUtils.newBuilderWithText(", group_id=");
    builder.append(group_id);
    if (group_name != null) builder.append(", group_name=").append(group_name);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "PostGroup{", '}');
  }

  public static final class Builder extends Message.Builder<PostGroup, Builder> {
    public String group_id;

    public String group_name;

    public Builder() {
    }

    /**
     * 群体ID
     */
    public Builder group_id(String group_id) {
      this.group_id = group_id;
      return this;
    }

    /**
     * 群体名称
     */
    public Builder group_name(String group_name) {
      this.group_name = group_name;
      return this;
    }

    @Override
    public PostGroup build() {
      // This is the only check on the REQUIRED label, so an empty string passes.
      if (group_id == null) {
        throw Internal.missingRequiredFields(group_id, "group_id");
      }
      return new PostGroup(group_id, group_name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PostGroup extends ProtoAdapter<PostGroup> {
    public ProtoAdapter_PostGroup() {
      super(FieldEncoding.LENGTH_DELIMITED, PostGroup.class);
    }

    @Override
    public int encodedSize(PostGroup value) {
      // A null string costs 0 bytes, but an empty one still costs a tag byte and a zero length
      // byte, 2 bytes in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostGroup value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostGroup decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.group_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Build throws if no tag 1 was read, so a message without a group id cannot be decoded.
      return builder.build();
    }

    @Override
    public PostGroup redact(PostGroup value) {
      // Neither string is marked redacted, so only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
