/*
 * Defines an immutable protobuf message with two optional Country fields, tags 1 and 2, on the
 * Wire runtime. Instances come from the constructors, from Builder.build(), or from the nested
 * adapter's decode, which reads tags into a Builder and then builds it. encode and encodedSize
 * walk the same two tags in order and then append the retained unknown-field bytes. newBuilder
 * copies the fields and unknown fields back out, which is also how redact derives its redacted
 * copy.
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

public final class GetRegionInfoRsp extends Message<GetRegionInfoRsp, GetRegionInfoRsp.Builder> {
  /**
   * One shared adapter instance; each constructor hands it to the Message superclass so the
   * message can serialize itself.
   */
  public static final ProtoAdapter<GetRegionInfoRsp> ADAPTER = new ProtoAdapter_GetRegionInfoRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Country#ADAPTER"
  )
  public final Country country;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Country#ADAPTER"
  )
  public final Country resident_country;

  public GetRegionInfoRsp(Country country, Country resident_country) {
    this(country, resident_country, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not recognise, kept so a
   * decode-then-encode round trip does not lose them; the two-argument constructor passes an empty
   * value.
   */
  public GetRegionInfoRsp(Country country, Country resident_country, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country = country;
    this.resident_country = resident_country;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.country = country;
    builder.resident_country = resident_country;
    // Carrying unknown fields over keeps them on any message rebuilt from this builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRegionInfoRsp)) return false;
    GetRegionInfoRsp o = (GetRegionInfoRsp) other;
    // Unknown fields take part in equality, so two messages with the same countries but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country, o.country)
        && Internal.equals(resident_country, o.resident_country);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message; 0 means not yet computed, so a hash that
    // happens to come out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next part, and a null
      // Country adds 0.
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (resident_country != null ? resident_country.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", and the range 0 to 2 passed below covers the two
    // characters of the first such prefix.
    if (country != null) builder.append(", country=").append(country);
    if (resident_country != null) builder.append(", resident_country=").append(resident_country);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "GetRegionInfoRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetRegionInfoRsp, Builder> {
    public Country country;

    public Country resident_country;

    public Builder() {
    }

    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    public Builder resident_country(Country resident_country) {
      this.resident_country = resident_country;
      return this;
    }

    @Override
    public GetRegionInfoRsp build() {
      // No field is required here, so build never throws and both countries may be null.
      return new GetRegionInfoRsp(country, resident_country, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetRegionInfoRsp extends ProtoAdapter<GetRegionInfoRsp> {
    public ProtoAdapter_GetRegionInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRegionInfoRsp.class);
    }

    @Override
    public int encodedSize(GetRegionInfoRsp value) {
      // A null Country contributes 0 bytes and encodeWithTag writes nothing for it, so a message
      // with both fields null encodes to just its unknown-field bytes.
      return Country.ADAPTER.encodedSizeWithTag(1, value.country)
          + Country.ADAPTER.encodedSizeWithTag(2, value.resident_country)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRegionInfoRsp value) throws IOException {
      Country.ADAPTER.encodeWithTag(writer, 1, value.country);
      Country.ADAPTER.encodeWithTag(writer, 2, value.resident_country);
      // Unknown fields go after the known tags, so the output's tag order can differ from the
      // bytes originally decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRegionInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag 1 or 2 overwrites the
      // earlier value, so the last one read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.country(Country.ADAPTER.decode(reader)); break;
          case 2: builder.resident_country(Country.ADAPTER.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and collected by
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRegionInfoRsp redact(GetRegionInfoRsp value) {
      Builder builder = value.newBuilder();
      // Nested countries are redacted through their own adapter, and the null checks keep null out
      // of Country's redact.
      if (builder.country != null) builder.country = Country.ADAPTER.redact(builder.country);
      if (builder.resident_country != null) builder.resident_country = Country.ADAPTER.redact(builder.resident_country);
      // Redacted copies carry no unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
