/*
 * Defines an immutable protobuf message for a point of interest on the Wire runtime. A mutable
 * Builder collects field values, build() checks that the two required string fields are set, and
 * the constructor copies the builder into final fields. ProtoAdapter_PoiInfo turns instances to
 * and from the wire format; decoding fills a fresh Builder and ends with the same build(), so
 * decoded and hand-built values pass the same required-field check. Tags not listed here are kept
 * as unknown fields, carried through newBuilder(), equals, hashCode and re-encoding, and dropped
 * only by redact.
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
import java.util.Map;

public final class PoiInfo extends Message<PoiInfo, PoiInfo.Builder> {
  /**
   * A single shared adapter, passed to Message by the constructor, so that encoding through the
   * base class goes through ProtoAdapter_PoiInfo.
   */
  public static final ProtoAdapter<PoiInfo> ADAPTER = new ProtoAdapter_PoiInfo();

  private static final long serialVersionUID = 0L;

  /**
   * No code in this class applies the DEFAULT_ constants: build() leaves an unset optional field
   * null and the encoders skip nulls, so an unset field holds null, not these values.
   */
  public static final String DEFAULT_LOCATION_I_D = "";

  public static final String DEFAULT_AMAP_I_D = "";

  public static final String DEFAULT_TYPECODE = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_AWEME_I_D = "";

  public static final Double DEFAULT_CONFIDENCE = 0D;

  public static final Double DEFAULT_DISTANCE = 0D;

  public static final String DEFAULT_SOURCE = "";

  public static final String DEFAULT_AWEME_TYPE_CODE = "";

  public static final Boolean DEFAULT_HAS_SERVICE = false;

  public static final Long DEFAULT_MERCHANT_STATUS = 0L;

  public static final Boolean DEFAULT_IS_HOT_ENTER_POI = false;

  public static final Double DEFAULT_EVALUATE_SCORE = 0D;

  public static final Long DEFAULT_QUALITY_SCORE = 0L;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * Tags 1 and 2 are REQUIRED. build() throws when either is null, which is what lets equals call
   * location_i_d.equals and amap_i_d.equals without a null check. No field uses tag 3, so a tag-3
   * value in the input ends up among the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String location_i_d;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String amap_i_d;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String typecode;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String aweme_i_d;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double confidence;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double distance;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String aweme_type_code;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_service;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long merchant_status;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_hot_enter_poi;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double evaluate_score;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long quality_score;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * A map field on tag 128. On the wire each entry is written as its own length-delimited record
   * under that tag, whose key 128<<3|2 = 1026 needs two varint bytes.
   */
  @WireField(
      tag = 128,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> extra;

  /**
   * Copies every value from the builder and copies the map into an immutable map, so later changes
   * to the builder's map do not reach this instance. build() calls this only after checking the
   * required fields.
   */
  public PoiInfo(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location_i_d = builder.location_i_d;
    this.amap_i_d = builder.amap_i_d;
    this.typecode = builder.typecode;
    this.name = builder.name;
    this.aweme_i_d = builder.aweme_i_d;
    this.confidence = builder.confidence;
    this.distance = builder.distance;
    this.source = builder.source;
    this.aweme_type_code = builder.aweme_type_code;
    this.has_service = builder.has_service;
    this.merchant_status = builder.merchant_status;
    this.is_hot_enter_poi = builder.is_hot_enter_poi;
    this.evaluate_score = builder.evaluate_score;
    this.quality_score = builder.quality_score;
    this.timestamp = builder.timestamp;
    this.extra = Internal.immutableCopyOf("extra", builder.extra);
  }

  @Override
  public Builder newBuilder() {
    // Returns a builder holding all current values, including the unknown fields. The map goes
    // into a fresh mutable copy, so edits on the builder leave this instance unchanged.
    Builder builder = new Builder();
    builder.location_i_d = location_i_d;
    builder.amap_i_d = amap_i_d;
    builder.typecode = typecode;
    builder.name = name;
    builder.aweme_i_d = aweme_i_d;
    builder.confidence = confidence;
    builder.distance = distance;
    builder.source = source;
    builder.aweme_type_code = aweme_type_code;
    builder.has_service = has_service;
    builder.merchant_status = merchant_status;
    builder.is_hot_enter_poi = is_hot_enter_poi;
    builder.evaluate_score = evaluate_score;
    builder.quality_score = quality_score;
    builder.timestamp = timestamp;
    builder.extra = Internal.copyOf(extra);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PoiInfo)) return false;
    PoiInfo o = (PoiInfo) other;
    // Unknown fields take part in equality, so two values with the same known fields but different
    // unread tags are not equal. Doubles compare with Double.equals semantics, so NaN equals NaN
    // while 0.0 and -0.0 differ.
    return unknownFields().equals(o.unknownFields())
        && location_i_d.equals(o.location_i_d)
        && amap_i_d.equals(o.amap_i_d)
        && Internal.equals(typecode, o.typecode)
        && Internal.equals(name, o.name)
        && Internal.equals(aweme_i_d, o.aweme_i_d)
        && Internal.equals(confidence, o.confidence)
        && Internal.equals(distance, o.distance)
        && Internal.equals(source, o.source)
        && Internal.equals(aweme_type_code, o.aweme_type_code)
        && Internal.equals(has_service, o.has_service)
        && Internal.equals(merchant_status, o.merchant_status)
        && Internal.equals(is_hot_enter_poi, o.is_hot_enter_poi)
        && Internal.equals(evaluate_score, o.evaluate_score)
        && Internal.equals(quality_score, o.quality_score)
        && Internal.equals(timestamp, o.timestamp)
        && extra.equals(o.extra);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and 0 means not yet computed, so a
    // message whose hash really is 0 recomputes on every call. After each field the running total
    // is multiplied by 37, and a null field adds 0 but still takes part in the multiply.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37;
      // The two required fields go through AppUtils.accumulateHash with the same multiplier, 37,
      // as the inline steps below.
      result = AppUtils.accumulateHash(location_i_d, result, 37);
      result = AppUtils.accumulateHash(amap_i_d, result, 37);
      result = (result + (typecode != null ? typecode.hashCode() : 0)) * 37;
      result = (result + (name != null ? name.hashCode() : 0)) * 37;
      result = (result + (aweme_i_d != null ? aweme_i_d.hashCode() : 0)) * 37;
      result = (result + (confidence != null ? confidence.hashCode() : 0)) * 37;
      result = (result + (distance != null ? distance.hashCode() : 0)) * 37;
      result = (result + (source != null ? source.hashCode() : 0)) * 37;
      result = (result + (aweme_type_code != null ? aweme_type_code.hashCode() : 0)) * 37;
      result = (result + (has_service != null ? has_service.hashCode() : 0)) * 37;
      result = (result + (merchant_status != null ? merchant_status.hashCode() : 0)) * 37;
      result = (result + (is_hot_enter_poi != null ? is_hot_enter_poi.hashCode() : 0)) * 37;
      result = (result + (evaluate_score != null ? evaluate_score.hashCode() : 0)) * 37;
      result = (result + (quality_score != null ? quality_score.hashCode() : 0)) * 37;
      // The map hash is added after the last multiply, with no further factor of 37.
      result = (result + (timestamp != null ? timestamp.hashCode() : 0)) * 37 + extra.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part starts with a ", " separator, the first one included. The final call receives the
    // range 0 to 2, which is the length of that first separator, together with the "PoiInfo{"
    // prefix and the closing '}'.
    StringBuilder builder = AppUtils.newBuilderWithText(", location_i_d=");
    builder.append(location_i_d);
    builder.append(", amap_i_d=");
    builder.append(amap_i_d);
    if (typecode != null) {
      builder.append(", typecode=");
      builder.append(typecode);
    }
    if (name != null) {
      builder.append(", name=");
      builder.append(name);
    }
    if (aweme_i_d != null) {
      builder.append(", aweme_i_d=");
      builder.append(aweme_i_d);
    }
    if (confidence != null) {
      builder.append(", confidence=");
      builder.append(confidence);
    }
    if (distance != null) {
      builder.append(", distance=");
      builder.append(distance);
    }
    if (source != null) {
      builder.append(", source=");
      builder.append(source);
    }
    if (aweme_type_code != null) {
      builder.append(", aweme_type_code=");
      builder.append(aweme_type_code);
    }
    if (has_service != null) {
      builder.append(", has_service=");
      builder.append(has_service);
    }
    if (merchant_status != null) {
      builder.append(", merchant_status=");
      builder.append(merchant_status);
    }
    if (is_hot_enter_poi != null) {
      builder.append(", is_hot_enter_poi=");
      builder.append(is_hot_enter_poi);
    }
    if (evaluate_score != null) {
      builder.append(", evaluate_score=");
      builder.append(evaluate_score);
    }
    if (quality_score != null) {
      builder.append(", quality_score=");
      builder.append(quality_score);
    }
    if (timestamp != null) {
      builder.append(", timestamp=");
      builder.append(timestamp);
    }
    // The required fields are always printed, optional fields only when non-null, and the map only
    // when it is non-empty.
    if (!extra.isEmpty()) {
      builder.append(", extra=");
      builder.append(extra);
    }
    return AppUtils.replaceRangeAppend(builder, 0, 2, "PoiInfo{", '}');
  }

  /**
   * A mutable, unsynchronized collector of field values. Its setters return this for chaining and
   * check nothing except the map.
   */
  public static final class Builder extends Message.Builder<PoiInfo, Builder> {
    /**
     * These public fields mirror the message fields and may be assigned directly, bypassing the
     * setters.
     */
    public String location_i_d;

    public String amap_i_d;

    public String typecode;

    public String name;

    public String aweme_i_d;

    public Double confidence;

    public Double distance;

    public String source;

    public String aweme_type_code;

    public Boolean has_service;

    public Long merchant_status;

    public Boolean is_hot_enter_poi;

    public Double evaluate_score;

    public Long quality_score;

    public Long timestamp;

    public Map<String, String> extra;

    public Builder() {
      // Starts with an empty mutable map so that decode can putAll entries straight into it.
      extra = Internal.newMutableMap();
    }

    public Builder location_i_d(String location_i_d) {
      this.location_i_d = location_i_d;
      return this;
    }

    public Builder amap_i_d(String amap_i_d) {
      this.amap_i_d = amap_i_d;
      return this;
    }

    public Builder typecode(String typecode) {
      this.typecode = typecode;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder aweme_i_d(String aweme_i_d) {
      this.aweme_i_d = aweme_i_d;
      return this;
    }

    public Builder confidence(Double confidence) {
      this.confidence = confidence;
      return this;
    }

    public Builder distance(Double distance) {
      this.distance = distance;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder aweme_type_code(String aweme_type_code) {
      this.aweme_type_code = aweme_type_code;
      return this;
    }

    public Builder has_service(Boolean has_service) {
      this.has_service = has_service;
      return this;
    }

    public Builder merchant_status(Long merchant_status) {
      this.merchant_status = merchant_status;
      return this;
    }

    public Builder is_hot_enter_poi(Boolean is_hot_enter_poi) {
      this.is_hot_enter_poi = is_hot_enter_poi;
      return this;
    }

    public Builder evaluate_score(Double evaluate_score) {
      this.evaluate_score = evaluate_score;
      return this;
    }

    public Builder quality_score(Long quality_score) {
      this.quality_score = quality_score;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Rejects a map that holds null keys or values, then keeps the caller's map itself rather than
     * a copy. Changes the caller makes before build() are therefore seen, and build() is where the
     * immutable copy is made.
     */
    public Builder extra(Map<String, String> extra) {
      Internal.checkElementsNotNull(extra);
      this.extra = extra;
      return this;
    }

    @Override
    public PoiInfo build() {
      // Only these two fields are checked. Internal.missingRequiredFields names just the null
      // ones; for example, only "amap_i_d" is named when location_i_d is set.
      if (location_i_d == null
          || amap_i_d == null) {
        throw Internal.missingRequiredFields(location_i_d, "location_i_d",
            amap_i_d, "amap_i_d");
      }
      // buildUnknownFields gathers the unknown bytes added earlier through addUnknownFields.
      return new PoiInfo(this, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PoiInfo extends ProtoAdapter<PoiInfo> {
    /**
     * Adapter pairing string keys with string values. encodedSize, encode and decode all use it
     * for tag 128.
     */
    private final ProtoAdapter<Map<String, String>> extra = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_PoiInfo() {
      // LENGTH_DELIMITED means that a PoiInfo nested in another message is written as a length
      // prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PoiInfo.class);
    }

    @Override
    public int encodedSize(PoiInfo value) {
      // Must match encode term for term, since this size becomes the length prefix when a PoiInfo
      // is nested. Null optional fields add 0 bytes, and unknown fields count at their raw length
      // because encode writes them back unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.location_i_d)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.amap_i_d)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.typecode)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.aweme_i_d)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.confidence)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.distance)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.aweme_type_code)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.has_service)
          + ProtoAdapter.INT64.encodedSizeWithTag(12, value.merchant_status)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_hot_enter_poi)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.evaluate_score)
          + ProtoAdapter.INT64.encodedSizeWithTag(15, value.quality_score)
          + ProtoAdapter.INT64.encodedSizeWithTag(16, value.timestamp)
          + extra.encodedSizeWithTag(128, value.extra)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PoiInfo value) throws IOException {
      // Fields are written in ascending tag order, with nulls skipped by each adapter, and the
      // unknown bytes come last. Re-encoding a decoded message therefore keeps unread tags but may
      // move them after the known ones.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.location_i_d);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amap_i_d);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.typecode);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.aweme_i_d);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.confidence);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.distance);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.aweme_type_code);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.has_service);
      ProtoAdapter.INT64.encodeWithTag(writer, 12, value.merchant_status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_hot_enter_poi);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.evaluate_score);
      ProtoAdapter.INT64.encodeWithTag(writer, 15, value.quality_score);
      ProtoAdapter.INT64.encodeWithTag(writer, 16, value.timestamp);
      extra.encodeWithTag(writer, 128, value.extra);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PoiInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage ties this loop to the current message's bounds. nextTag
      // returns -1 at the end of those bounds, and endMessageAndGetUnknownFields must be given the
      // same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.location_i_d(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.amap_i_d(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.typecode(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.aweme_i_d(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 8: builder.distance(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 9: builder.source(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.aweme_type_code(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.has_service(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.merchant_status(ProtoAdapter.INT64.decode(reader)); break;
          case 13: builder.is_hot_enter_poi(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.evaluate_score(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 15: builder.quality_score(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          // Each tag-128 record carries one entry, merged in with putAll, so a repeated key keeps
          // the later value.
          case 128: builder.extra.putAll(extra.decode(reader)); break;
          default: {
            // Unlisted tags, tag 3 among them, are read and kept as unknown-field bytes instead of
            // failing the decode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Throws when tag 1 or tag 2 never appeared, so such input fails to decode rather than
      // returning a partial message.
      return builder.build();
    }

    @Override
    public PoiInfo redact(PoiInfo value) {
      // Drops only the unknown fields. Every known field, the map included, is kept as is, because
      // no field here is marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
