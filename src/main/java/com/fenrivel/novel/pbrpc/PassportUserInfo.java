/*
 * Holds six optional fields, two 64-bit integers at tags 1 and 2 and four strings at tags 3 to 6,
 * as an immutable Wire protobuf message. Builder gathers values and build creates the message;
 * ProtoAdapter_PassportUserInfo decodes tagged values into a Builder and encodes them back in tag
 * order. Unrecognised tags are kept as raw bytes, re-emitted after the known fields and included
 * in equals and hashCode, so round trips keep them.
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

public final class PassportUserInfo extends Message<PassportUserInfo, PassportUserInfo.Builder> {
  public static final ProtoAdapter<PassportUserInfo> ADAPTER = new ProtoAdapter_PassportUserInfo();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_AGEDATE = 0L;

  public static final Long DEFAULT_AGEDATEDID = 0L;

  public static final String DEFAULT_TIMEZONE = "";

  public static final String DEFAULT_TIMEZONEDID = "";

  public static final String DEFAULT_BIRTHDAY = "";

  public static final String DEFAULT_BIRTHDAYDID = "";

  /**
   * INT64 uses varint encoding: 300 takes two payload bytes plus a one-byte key (tag 1, wire type
   * 0, giving 8), three in all, while any negative value takes ten payload bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long AgeDate;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long AgeDateDid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String TimeZone;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String TimeZoneDid;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Birthday;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String BirthdayDid;

  public PassportUserInfo(Long AgeDate, Long AgeDateDid, String TimeZone, String TimeZoneDid,
      String Birthday, String BirthdayDid) {
    // Supplies ByteString.EMPTY as the unknown-field bytes, for messages built from known fields
    // only.
    this(AgeDate, AgeDateDid, TimeZone, TimeZoneDid, Birthday, BirthdayDid, ByteString.EMPTY);
  }

  public PassportUserInfo(Long AgeDate, Long AgeDateDid, String TimeZone, String TimeZoneDid,
      String Birthday, String BirthdayDid, ByteString unknownFields) {
    // The values are stored with no checks or defaults, so nulls stay null and are later skipped
    // when encoding.
    super(ADAPTER, unknownFields);
    this.AgeDate = AgeDate;
    this.AgeDateDid = AgeDateDid;
    this.TimeZone = TimeZone;
    this.TimeZoneDid = TimeZoneDid;
    this.Birthday = Birthday;
    this.BirthdayDid = BirthdayDid;
  }

  @Override
  public Builder newBuilder() {
    // Copies all six fields and the unknown bytes, so building the copy unchanged gives an equal
    // message; redact starts from this copy.
    Builder builder = new Builder();
    builder.AgeDate = AgeDate;
    builder.AgeDateDid = AgeDateDid;
    builder.TimeZone = TimeZone;
    builder.TimeZoneDid = TimeZoneDid;
    builder.Birthday = Birthday;
    builder.BirthdayDid = BirthdayDid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Setters overwrite and return this, so the last value given for a tag wins, including during
   * decode.
   */
  public static final class Builder extends Message.Builder<PassportUserInfo, Builder> {
    public Long AgeDate;

    public Long AgeDateDid;

    public String TimeZone;

    public String TimeZoneDid;

    public String Birthday;

    public String BirthdayDid;

    public Builder() {
    }

    public Builder AgeDate(Long AgeDate) {
      this.AgeDate = AgeDate;
      return this;
    }

    public Builder AgeDateDid(Long AgeDateDid) {
      this.AgeDateDid = AgeDateDid;
      return this;
    }

    public Builder TimeZone(String TimeZone) {
      this.TimeZone = TimeZone;
      return this;
    }

    public Builder TimeZoneDid(String TimeZoneDid) {
      this.TimeZoneDid = TimeZoneDid;
      return this;
    }

    public Builder Birthday(String Birthday) {
      this.Birthday = Birthday;
      return this;
    }

    public Builder BirthdayDid(String BirthdayDid) {
      this.BirthdayDid = BirthdayDid;
      return this;
    }

    @Override
    public PassportUserInfo build() {
      // Unset fields are passed on as null.
      return new PassportUserInfo(AgeDate, AgeDateDid, TimeZone, TimeZoneDid, Birthday, BirthdayDid, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PassportUserInfo extends ProtoAdapter<PassportUserInfo> {
    public ProtoAdapter_PassportUserInfo() {
      // LENGTH_DELIMITED because, when nested, the message is written as a length-prefixed byte
      // block.
      super(FieldEncoding.LENGTH_DELIMITED, PassportUserInfo.class);
    }

    @Override
    public int encodedSize(PassportUserInfo value) {
      // Null fields add zero; with only AgeDate = 300 set, the size is 3 bytes plus the unknown
      // bytes. It must agree with encode, because a parent's length prefix is taken from it.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.AgeDate)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.AgeDateDid)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.TimeZone)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.TimeZoneDid)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.Birthday)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.BirthdayDid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PassportUserInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.AgeDate);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.AgeDateDid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.TimeZone);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.TimeZoneDid);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Birthday);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.BirthdayDid);
      // Unknown bytes follow the known fields unchanged, keeping tags this class does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PassportUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message's bytes; unknown tags are
      // buffered under the token and collected after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.AgeDate(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.AgeDateDid(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.TimeZone(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.TimeZoneDid(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.Birthday(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.BirthdayDid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PassportUserInfo redact(PassportUserInfo value) {
      // No field is marked redacted, so only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  @Override
  public String toString() {
    // Each non-null field is written with a leading ", " and null fields are omitted; the 0 to 2
    // range passed with the "PassportUserInfo{" head and '}' tail is the length of that first
    // separator.
    StringBuilder builder = new StringBuilder();
    if (AgeDate != null) {
      builder.append(", AgeDate=");
      builder.append(AgeDate);
    }
    if (AgeDateDid != null) {
      builder.append(", AgeDateDid=");
      builder.append(AgeDateDid);
    }
    if (TimeZone != null) {
      builder.append(", TimeZone=");
      builder.append(TimeZone);
    }
    if (TimeZoneDid != null) {
      builder.append(", TimeZoneDid=");
      builder.append(TimeZoneDid);
    }
    if (Birthday != null) {
      builder.append(", Birthday=");
      builder.append(Birthday);
    }
    if (BirthdayDid != null) {
      builder.append(", BirthdayDid=");
      builder.append(BirthdayDid);
    }
    return AppUtils.replaceRangeAppend(builder,0,2,"PassportUserInfo{",'}');
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PassportUserInfo)) return false;
    PassportUserInfo o = (PassportUserInfo) other;
    // Unknown bytes are compared as well, so equal known fields with different unknown bytes are
    // not equal; two nulls compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(AgeDate, o.AgeDate)
        && Internal.equals(AgeDateDid, o.AgeDateDid)
        && Internal.equals(TimeZone, o.TimeZone)
        && Internal.equals(TimeZoneDid, o.TimeZoneDid)
        && Internal.equals(Birthday, o.Birthday)
        && Internal.equals(BirthdayDid, o.BirthdayDid);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not computed, so a true
    // 0 is recomputed on each call; starting from unknown hash h, only AgeDate set gives (h * 37 +
    // AgeDate.hashCode()) * 37^5, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (AgeDate != null ? AgeDate.hashCode() : 0);
      result = result * 37 + (AgeDateDid != null ? AgeDateDid.hashCode() : 0);
      result = result * 37 + (TimeZone != null ? TimeZone.hashCode() : 0);
      result = result * 37 + (TimeZoneDid != null ? TimeZoneDid.hashCode() : 0);
      result = result * 37 + (Birthday != null ? Birthday.hashCode() : 0);
      result = result * 37 + (BirthdayDid != null ? BirthdayDid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
