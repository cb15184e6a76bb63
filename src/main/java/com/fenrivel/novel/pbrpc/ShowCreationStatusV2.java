/*
 * Defines an immutable protobuf message holding a repeated string list under tag 1 and an optional
 * string under tag 2, together with its builder and wire adapter. Decoding runs through
 * ProtoAdapter_ShowCreationStatusV2.decode, which fills a Builder tag by tag and calls build(),
 * and build() in turn runs the three-argument constructor. newBuilder() goes the other way and
 * copies a message back into a mutable builder. Bytes under unrecognised tags are kept as
 * unknownFields, written out again by encode and included in equals and hashCode, so two messages
 * with equal fields but different unknown bytes are not equal.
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

public final class ShowCreationStatusV2 extends Message<ShowCreationStatusV2, ShowCreationStatusV2.Builder> {
  public static final ProtoAdapter<ShowCreationStatusV2> ADAPTER = new ProtoAdapter_ShowCreationStatusV2();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OTHER_SCENE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> detail_scene;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String other_scene;

  public ShowCreationStatusV2(List<String> detail_scene, String other_scene) {
    this(detail_scene, other_scene, ByteString.EMPTY);
  }

  public ShowCreationStatusV2(List<String> detail_scene, String other_scene, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps a copy made by Internal, so later edits to the caller's or the builder's list do not
    // change this message.
    this.detail_scene = Internal.immutableCopyOf("detail_scene", detail_scene);
    this.other_scene = other_scene;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies into a fresh mutable list, so adding elements through the builder cannot affect this
    // message's list.
    builder.detail_scene = Internal.copyOf(this.detail_scene);
    builder.other_scene = other_scene;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShowCreationStatusV2)) return false;
    ShowCreationStatusV2 o = (ShowCreationStatusV2) other;
    // detail_scene is called on directly because the constructor has already passed it through
    // immutableCopyOf, while other_scene may be null and therefore goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && detail_scene.equals(o.detail_scene)
        && Internal.equals(other_scene, o.other_scene);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a message
    // whose hash works out to 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = AppUtils.hashListScaled(detail_scene, result * 37, 37);
      result = result + (other_scene != null ? other_scene.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only a non-empty list and a non-null string are listed. Each entry starts with ", ", which
    // matches the range 0 to 2 passed to AppUtils along with the class prefix and the closing
    // brace.
    if (!detail_scene.isEmpty()) builder.append(", detail_scene=").append(detail_scene);
    if (other_scene != null) builder.append(", other_scene=").append(other_scene);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ShowCreationStatusV2{", '}');
  }

  public static final class Builder extends Message.Builder<ShowCreationStatusV2, Builder> {
    public List<String> detail_scene;

    public String other_scene;

    public Builder() {
      // Starts with an empty mutable list so that decode can append each repeated value to it
      // directly.
      detail_scene = Internal.newMutableList();
    }

    public Builder detail_scene(List<String> detail_scene) {
      // Rejects lists that contain null elements. The list itself is held as given until build()
      // copies it.
      Internal.checkElementsNotNull(detail_scene);
      this.detail_scene = detail_scene;
      return this;
    }

    public Builder other_scene(String other_scene) {
      this.other_scene = other_scene;
      return this;
    }

    @Override
    public ShowCreationStatusV2 build() {
      return new ShowCreationStatusV2(detail_scene, other_scene, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ShowCreationStatusV2 extends ProtoAdapter<ShowCreationStatusV2> {
    public ProtoAdapter_ShowCreationStatusV2() {
      super(FieldEncoding.LENGTH_DELIMITED, ShowCreationStatusV2.class);
    }

    @Override
    public int encodedSize(ShowCreationStatusV2 value) {
      // A null field adds nothing. For example, detail_scene ["ab"] with other_scene null costs 1
      // tag byte, 1 length byte and 2 content bytes, which is 4 bytes plus the unknown bytes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.detail_scene)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.other_scene)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShowCreationStatusV2 value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.detail_scene);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.other_scene);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShowCreationStatusV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag 1 appends one element, while a
      // repeated tag 2 overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.detail_scene.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.other_scene(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must come after the loop, because the token from beginMessage closes this message and
      // returns the bytes gathered by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ShowCreationStatusV2 redact(ShowCreationStatusV2 value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown bytes and keeps both declared fields as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
