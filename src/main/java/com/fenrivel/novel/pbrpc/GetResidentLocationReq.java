/*
 * Defines an immutable request message with a required device_id string (tag 1) and optional
 * app_id and iso_language strings (tags 2 and 3), on the Wire runtime. Builder.build() rejects a
 * missing device_id, and the adapter's decode goes through build(), so bytes lacking tag 1 fail to
 * decode instead of yielding a message with a null id. Encoding writes the three tags in order
 * followed by the retained unknown bytes. redact rebuilds through newBuilder and drops only the
 * unknown fields.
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

public final class GetResidentLocationReq extends Message<GetResidentLocationReq, GetResidentLocationReq.Builder> {
  public static final ProtoAdapter<GetResidentLocationReq> ADAPTER = new ProtoAdapter_GetResidentLocationReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors or the builder; an absent optional string
   * stays null rather than taking this value.
   */
  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  /**
   * The REQUIRED label is enforced in Builder.build(), not in the constructors.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String device_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  public GetResidentLocationReq(String device_id, String app_id, String iso_language) {
    this(device_id, app_id, iso_language, ByteString.EMPTY);
  }

  /**
   * Unknown bytes passed here are re-emitted by encode after the three known tags.
   */
  public GetResidentLocationReq(String device_id, String app_id, String iso_language, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this.app_id = app_id;
    this.iso_language = iso_language;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_id = device_id;
    builder.app_id = app_id;
    builder.iso_language = iso_language;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResidentLocationReq)) return false;
    GetResidentLocationReq o = (GetResidentLocationReq) other;
    // device_id is compared with a direct equals call, which relies on it being non-null as
    // build() ensures; the optional strings use the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && device_id.equals(o.device_id)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(iso_language, o.iso_language);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The cached value follows the same rule as the other messages here, where 0 means unset;
      // the unknown-field hash is multiplied by 37 first and 37 is passed on for the device_id
      // step.
      result = unknownFields().hashCode() * 37;
      result = AppUtils.accumulateHash(device_id, result, 37);
      result = result + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // device_id is appended without a null check because a built message always has it; optional
    // strings appear only when set, so a request holding only device_id "d1" builds its text from
    // ", device_id=d1".
    StringBuilder builder = AppUtils.newBuilderWithText(", device_id=");
    builder.append(device_id);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "GetResidentLocationReq{", '}');
  }

  public static final class Builder extends Message.Builder<GetResidentLocationReq, Builder> {
    public String device_id;

    public String app_id;

    public String iso_language;

    public Builder() {
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    @Override
    public GetResidentLocationReq build() {
      if (device_id == null) {
        // Internal.missingRequiredFields produces an IllegalStateException naming device_id, and
        // decode surfaces it when tag 1 is absent from the input.
        throw Internal.missingRequiredFields(device_id, "device_id");
      }
      return new GetResidentLocationReq(device_id, app_id, iso_language, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetResidentLocationReq extends ProtoAdapter<GetResidentLocationReq> {
    public ProtoAdapter_GetResidentLocationReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResidentLocationReq.class);
    }

    @Override
    public int encodedSize(GetResidentLocationReq value) {
      // For a request with device_id "abc" and the other fields null, the size is 1 key byte + 1
      // length byte + 3 bytes = 5, plus any unknown bytes; null strings add 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iso_language)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidentLocationReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iso_language);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidentLocationReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() runs the required-field check on the decoded data.
      return builder.build();
    }

    @Override
    public GetResidentLocationReq redact(GetResidentLocationReq value) {
      Builder builder = value.newBuilder();
      // No field here is redacted, so the copy keeps all three strings and loses only unknown
      // fields; build() still requires device_id, which the source message has.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
