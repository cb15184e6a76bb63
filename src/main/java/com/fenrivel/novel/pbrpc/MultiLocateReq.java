/*
 * Defines a protobuf request message that carries a list of DeviceInfo entries plus an app id, a
 * locate type, an ISO language and a KeyType, serialized through the Wire runtime. Instances are
 * immutable: the Builder collects values, build() copies them into a new message along with any
 * unknown fields, and newBuilder() reverses this for edits. The nested adapter writes and reads
 * the fields by tags 1 to 5. It keeps tags it does not recognise as unknown fields, so they
 * survive a decode-encode round trip. Its size, encode and decode methods must agree on the same
 * tags and adapters.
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

public final class MultiLocateReq extends Message<MultiLocateReq, MultiLocateReq.Builder> {
  /**
   * Every constructor hands this one shared adapter to the superclass, and encodedSize, encode,
   * decode and redact all go through it.
   */
  public static final ProtoAdapter<MultiLocateReq> ADAPTER = new ProtoAdapter_MultiLocateReq();

  private static final long serialVersionUID = 0L;

  /**
   * These are the default values for the scalar fields, but the constructors do not apply them, so
   * an absent field stays null in the message.
   */
  public static final String DEFAULT_APP_ID = "";

  public static final Long DEFAULT_LOCATE_TYPE = 0L;

  public static final KeyType DEFAULT_KEY_TYPE = KeyType.Device;

  public static final String DEFAULT_ISO_LANGUAGE = "";

  /**
   * Each DeviceInfo is written as its own tag-1 entry, and an empty list writes nothing.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.DeviceInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DeviceInfo> device_info_list;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long locate_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  /**
   * A wire value with no matching constant is not put here; decode keeps it as an unknown field
   * instead.
   */
  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER"
  )
  public final KeyType key_type;

  public MultiLocateReq(List<DeviceInfo> device_info_list, String app_id, Long locate_type,
      String iso_language, KeyType key_type) {
    this(device_info_list, app_id, locate_type, iso_language, key_type, ByteString.EMPTY);
  }

  public MultiLocateReq(List<DeviceInfo> device_info_list, String app_id, Long locate_type,
      String iso_language, KeyType key_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The caller's list is copied into an immutable one, so later changes to the builder's or
    // caller's list do not reach this message.
    this.device_info_list = Internal.immutableCopyOf("device_info_list", device_info_list);
    this.app_id = app_id;
    this.locate_type = locate_type;
    this.iso_language = iso_language;
    this.key_type = key_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so edits there leave this message's list untouched.
    builder.device_info_list = Internal.copyOf(device_info_list);
    builder.app_id = app_id;
    builder.locate_type = locate_type;
    builder.iso_language = iso_language;
    builder.key_type = key_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiLocateReq)) return false;
    MultiLocateReq o = (MultiLocateReq) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && device_info_list.equals(o.device_info_list)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(locate_type, o.locate_type)
        && Internal.equals(iso_language, o.iso_language)
        && Internal.equals(key_type, o.key_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 recomputes it on each call and still gets the same answer,
    // because the fields are final and the list immutable.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running total by 37 before the next field is added, and null
      // fields add 0.
      result = unknownFields().hashCode() * 37;
      result = AppUtils.hashListScaled(device_info_list, result, 37);
      result = (result + ((app_id != null) ? app_id.hashCode() : 0)) * 37;
      result = (result + ((locate_type != null) ? locate_type.hashCode() : 0)) * 37;
      result = (result + ((iso_language != null) ? iso_language.hashCode() : 0)) * 37;
      result = result + ((key_type != null) ? key_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set fields are listed, each prefixed by ", ". The helper call below is given the range
    // 0 to 2, the length of that first separator, together with the class prefix and closing
    // brace.
    if (!device_info_list.isEmpty()) builder.append(", device_info_list=").append(device_info_list);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (locate_type != null) builder.append(", locate_type=").append(locate_type);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    if (key_type != null) builder.append(", key_type=").append(key_type);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "MultiLocateReq{", '}');
  }

  public static final class Builder extends Message.Builder<MultiLocateReq, Builder> {
    public List<DeviceInfo> device_info_list;

    public String app_id;

    public Long locate_type;

    public String iso_language;

    public KeyType key_type;

    public Builder() {
      // The builder starts with an empty mutable list, so decode can add elements without a null
      // check.
      device_info_list = Internal.newMutableList();
    }

    public Builder device_info_list(List<DeviceInfo> device_info_list) {
      // A list holding null elements is rejected before it is stored; an accepted list is kept by
      // reference, not copied, until build().
      Internal.checkElementsNotNull(device_info_list);
      this.device_info_list = device_info_list;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder locate_type(Long locate_type) {
      this.locate_type = locate_type;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    public Builder key_type(KeyType key_type) {
      this.key_type = key_type;
      return this;
    }

    @Override
    public MultiLocateReq build() {
      // buildUnknownFields gathers the bytes added through addUnknownField and addUnknownFields,
      // so they are carried into the new message.
      return new MultiLocateReq(device_info_list, app_id, locate_type, iso_language, key_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MultiLocateReq extends ProtoAdapter<MultiLocateReq> {
    public ProtoAdapter_MultiLocateReq() {
      // The encoding is LENGTH_DELIMITED because a nested message is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, MultiLocateReq.class);
    }

    @Override
    public int encodedSize(MultiLocateReq value) {
      // This must sum exactly what encode writes, with the same tags and adapters, because writers
      // rely on it for length prefixes. Null scalar fields contribute 0 bytes.
      return DeviceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.device_info_list)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.locate_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.iso_language)
          + KeyType.ADAPTER.encodedSizeWithTag(5, value.key_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiLocateReq value) throws IOException {
      DeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_info_list);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.locate_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.iso_language);
      KeyType.ADAPTER.encodeWithTag(writer, 5, value.key_type);
      // Unknown fields are appended last as raw bytes, so fields from a newer schema pass through
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiLocateReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessageAndGetUnknownFields bracket the loop, and the token ties the
      // end call to this message's nesting level.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one DeviceInfo and appends it, so repeated entries keep
          // their wire order.
          case 1: builder.device_info_list.add(DeviceInfo.ADAPTER.decode(reader)); break;
          case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.locate_type(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              // A number with no KeyType constant throws EnumConstantNotFoundException. The catch
              // stores the raw number as a varint unknown field under tag 5, so re-encoding keeps
              // it, and key_type keeps its prior value (null if tag 5 was not seen before).
              builder.key_type(KeyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are skipped here but recorded by the reader, which returns them
            // from endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MultiLocateReq redact(MultiLocateReq value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into each DeviceInfo and drops unknown fields, while the scalar fields
      // are copied unchanged.
      Internal.redactElements(builder.device_info_list, DeviceInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
