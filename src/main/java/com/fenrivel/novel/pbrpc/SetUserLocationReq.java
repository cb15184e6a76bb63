/*
 * Carries a request made of five string fields and a nested Location, and converts it to and from
 * protobuf bytes through the Wire runtime. Instances are immutable: the Builder collects field
 * values, and build turns them into a message. ADAPTER writes the fields under tags 1 to 6, reads
 * them back through a Builder, and keeps unrecognised tags as unknown-field bytes so they survive
 * a decode-then-encode round trip. newBuilder copies an instance back into a Builder, and redact
 * uses that copy to return a message whose location is redacted and whose unknown fields are
 * dropped.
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

public final class SetUserLocationReq extends Message<SetUserLocationReq, SetUserLocationReq.Builder> {
  /**
   * Each constructor passes this adapter to the superclass, so it has to be initialised before any
   * instance exists; as the first static field, it is.
   */
  public static final ProtoAdapter<SetUserLocationReq> ADAPTER = new ProtoAdapter_SetUserLocationReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_INSTALL_ID = "";

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String install_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * The only nested message here, encoded through Location.ADAPTER and the only field that redact
   * changes.
   */
  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  public SetUserLocationReq(String device_id, String install_id, String app_id, String user_id,
      Location location, String iso_language) {
    // Convenience form for messages built in code, which carry no unknown-field bytes.
    this(device_id, install_id, app_id, user_id, location, iso_language, ByteString.EMPTY);
  }

  public SetUserLocationReq(String device_id, String install_id, String app_id, String user_id,
      Location location, String iso_language, ByteString unknownFields) {
    // The superclass keeps the unknown-field bytes, which then take part in equality, hashing and
    // encoding.
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this.install_id = install_id;
    this.app_id = app_id;
    this.user_id = user_id;
    this.location = location;
    this.iso_language = iso_language;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_id = device_id;
    builder.install_id = install_id;
    builder.app_id = app_id;
    builder.user_id = user_id;
    builder.location = location;
    builder.iso_language = iso_language;
    // Copying the unknown bytes means that build on this builder reproduces fields that this class
    // does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserLocationReq)) return false;
    SetUserLocationReq o = (SetUserLocationReq) other;
    // Unknown bytes are compared as well, so two requests with the same six fields but different
    // unknown bytes are unequal. Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_id, o.device_id)
        && Internal.equals(install_id, o.install_id)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(location, o.location)
        && Internal.equals(iso_language, o.iso_language);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet, so a hash that really is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, with a null field adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + (install_id != null ? install_id.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each with a leading ", " separator.
    if (device_id != null) builder.append(", device_id=").append(device_id);
    if (install_id != null) builder.append(", install_id=").append(install_id);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (location != null) builder.append(", location=").append(location);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    // The range 0 to 2 covers the separator in front of the first appended field; it is passed to
    // AppUtils.replaceRangeAppend together with the class-name prefix and the closing brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "SetUserLocationReq{", '}');
  }

  /**
   * Mutable and public-field; every setter returns this for chaining, and nothing is required, so
   * build accepts any field left null.
   */
  public static final class Builder extends Message.Builder<SetUserLocationReq, Builder> {
    public String device_id;

    public String install_id;

    public String app_id;

    public String user_id;

    public Location location;

    public String iso_language;

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder install_id(String install_id) {
      this.install_id = install_id;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    @Override
    public SetUserLocationReq build() {
      // buildUnknownFields supplies the bytes gathered through addUnknownFields, either from
      // newBuilder or from decode.
      return new SetUserLocationReq(device_id, install_id, app_id, user_id, location, iso_language, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SetUserLocationReq extends ProtoAdapter<SetUserLocationReq> {
    public ProtoAdapter_SetUserLocationReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserLocationReq.class);
    }

    @Override
    public int encodedSize(SetUserLocationReq value) {
      // This total must equal the bytes that encode writes. Adding or renumbering a field means
      // changing encodedSize, encode and decode together.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.install_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id)
          + Location.ADAPTER.encodedSizeWithTag(5, value.location)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.iso_language)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserLocationReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.install_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id);
      Location.ADAPTER.encodeWithTag(writer, 5, value.location);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.iso_language);
      // Unknown bytes are written after the known fields, so re-encoding a decoded message keeps
      // data this class cannot read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserLocationReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessageAndGetUnknownFields after the loop, and nextTag returns -1
      // once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.install_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.location(Location.ADAPTER.decode(reader)); break;
          case 6: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The skipped field is recorded by the reader, and endMessageAndGetUnknownFields
            // returns it after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetUserLocationReq redact(SetUserLocationReq value) {
      Builder builder = value.newBuilder();
      // Only the nested location is sent through redaction; the five strings are copied unchanged.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      // Unknown bytes are dropped because their content cannot be checked for data that needs
      // redacting.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
