/*
 * Immutable protobuf message, built with the Wire runtime, that carries fourteen optional
 * header-like values: ten strings, two 64-bit integers, one 32-bit integer and one boolean. Values
 * are set on the mutable Builder and frozen by build(), and newBuilder() copies a message back
 * into a Builder for edits. ADAPTER converts between messages and bytes. decode fills a Builder
 * tag by tag and then calls build, while encode and encodedSize walk the same fourteen tags in the
 * same order. Bytes under unrecognised tags are kept as unknown fields, so they survive a
 * decode-encode round trip and also take part in equals and hashCode.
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

public final class HeaderArgs extends Message<HeaderArgs, HeaderArgs.Builder> {
  /**
   * Single shared adapter. Every instance hands it to Message through the constructor, and callers
   * use it to encode or decode this type.
   */
  public static final ProtoAdapter<HeaderArgs> ADAPTER = new ProtoAdapter_HeaderArgs();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by build or decode. A field that is never set stays
   * null, so null and these defaults have to be treated as separate cases when reading a message.
   */
  public static final String DEFAULT_X_FORWARDED_FOR = "";

  public static final String DEFAULT_USER_AGENT = "";

  public static final String DEFAULT_SIGN_RES = "";

  public static final String DEFAULT_CHECKSIGNRESV2 = "";

  public static final Long DEFAULT_SIGN_ENV = 0L;

  public static final Long DEFAULT_SIGNENVV2 = 0L;

  public static final String DEFAULT_HOST = "";

  public static final String DEFAULT_SIGN_RES_EXTRA = "";

  public static final String DEFAULT_SIGN_ERR = "";

  public static final String DEFAULT_AGW_JS_CONV = "";

  public static final Integer DEFAULT_COMPLIANCE_STATUS = 0;

  public static final String DEFAULT_X_VC_BDTURING_PARAMETERS = "";

  public static final String DEFAULT_X_READING_REQUEST = "";

  public static final Boolean DEFAULT_X_XS_FROM_WEB = false;

  /**
   * The tag numbers in these annotations must match the numbers used in encode and encodedSize and
   * the case labels in decode. Renaming a field does not change the wire format, but changing a
   * tag breaks reading of data encoded earlier.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String X_Forwarded_For;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String User_Agent;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Sign_res;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String CheckSignResV2;

  /**
   * INT64 is a plain varint encoding, so a negative value takes ten bytes on the wire.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long Sign_Env;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long SignEnvV2;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Host;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Sign_res_extra;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Sign_err;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Agw_Js_Conv;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer compliance_status;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String X_Vc_Bdturing_Parameters;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String X_Reading_Request;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean X_Xs_From_Web;

  public HeaderArgs(String X_Forwarded_For, String User_Agent, String Sign_res,
                    String CheckSignResV2, Long Sign_Env, Long SignEnvV2, String Host,
                    String Sign_res_extra, String Sign_err, String Agw_Js_Conv,
                    Integer compliance_status, String X_Vc_Bdturing_Parameters,
                    String X_Reading_Request, Boolean X_Xs_From_Web) {
    // Convenience form for messages built in code rather than decoded. It attaches no unknown
    // fields.
    this(X_Forwarded_For, User_Agent, Sign_res, CheckSignResV2, Sign_Env, SignEnvV2, Host, Sign_res_extra, Sign_err, Agw_Js_Conv, compliance_status, X_Vc_Bdturing_Parameters, X_Reading_Request, X_Xs_From_Web, ByteString.EMPTY);
  }

  public HeaderArgs(String X_Forwarded_For, String User_Agent, String Sign_res,
                    String CheckSignResV2, Long Sign_Env, Long SignEnvV2, String Host,
                    String Sign_res_extra, String Sign_err, String Agw_Js_Conv,
                    Integer compliance_status, String X_Vc_Bdturing_Parameters,
                    String X_Reading_Request, Boolean X_Xs_From_Web, ByteString unknownFields) {
    // The adapter and unknown bytes go to Message before any field is set. Fields are then
    // assigned exactly as given, null included, with no checks.
    super(ADAPTER, unknownFields);
    this.X_Forwarded_For = X_Forwarded_For;
    this.User_Agent = User_Agent;
    this.Sign_res = Sign_res;
    this.CheckSignResV2 = CheckSignResV2;
    this.Sign_Env = Sign_Env;
    this.SignEnvV2 = SignEnvV2;
    this.Host = Host;
    this.Sign_res_extra = Sign_res_extra;
    this.Sign_err = Sign_err;
    this.Agw_Js_Conv = Agw_Js_Conv;
    this.compliance_status = compliance_status;
    this.X_Vc_Bdturing_Parameters = X_Vc_Bdturing_Parameters;
    this.X_Reading_Request = X_Reading_Request;
    this.X_Xs_From_Web = X_Xs_From_Web;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.X_Forwarded_For = X_Forwarded_For;
    builder.User_Agent = User_Agent;
    builder.Sign_res = Sign_res;
    builder.CheckSignResV2 = CheckSignResV2;
    builder.Sign_Env = Sign_Env;
    builder.SignEnvV2 = SignEnvV2;
    builder.Host = Host;
    builder.Sign_res_extra = Sign_res_extra;
    builder.Sign_err = Sign_err;
    builder.Agw_Js_Conv = Agw_Js_Conv;
    builder.compliance_status = compliance_status;
    builder.X_Vc_Bdturing_Parameters = X_Vc_Bdturing_Parameters;
    builder.X_Reading_Request = X_Reading_Request;
    builder.X_Xs_From_Web = X_Xs_From_Web;
    // Unknown bytes are carried over so that calling build() on an unchanged builder yields a
    // message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HeaderArgs)) return false;
    HeaderArgs o = (HeaderArgs) other;
    // Unknown fields are compared as well, so two messages with identical known values but
    // different unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(X_Forwarded_For, o.X_Forwarded_For)
        && Internal.equals(User_Agent, o.User_Agent)
        && Internal.equals(Sign_res, o.Sign_res)
        && Internal.equals(CheckSignResV2, o.CheckSignResV2)
        && Internal.equals(Sign_Env, o.Sign_Env)
        && Internal.equals(SignEnvV2, o.SignEnvV2)
        && Internal.equals(Host, o.Host)
        && Internal.equals(Sign_res_extra, o.Sign_res_extra)
        && Internal.equals(Sign_err, o.Sign_err)
        && Internal.equals(Agw_Js_Conv, o.Agw_Js_Conv)
        && Internal.equals(compliance_status, o.compliance_status)
        && Internal.equals(X_Vc_Bdturing_Parameters, o.X_Vc_Bdturing_Parameters)
        && Internal.equals(X_Reading_Request, o.X_Reading_Request)
        && Internal.equals(X_Xs_From_Web, o.X_Xs_From_Web);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means it has not been computed
    // yet. A message whose hash really works out to 0 is therefore recomputed on every call. The
    // fields are final, so a cached value never goes stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step folds in one field as result*37 + fieldHash, using 0 for null. For example, a
      // running value of 1 and a field hash of 5 give 42. The field order here fixes the result.
      result = result * 37 + (X_Forwarded_For != null ? X_Forwarded_For.hashCode() : 0);
      result = result * 37 + (User_Agent != null ? User_Agent.hashCode() : 0);
      result = result * 37 + (Sign_res != null ? Sign_res.hashCode() : 0);
      result = result * 37 + (CheckSignResV2 != null ? CheckSignResV2.hashCode() : 0);
      result = result * 37 + (Sign_Env != null ? Sign_Env.hashCode() : 0);
      result = result * 37 + (SignEnvV2 != null ? SignEnvV2.hashCode() : 0);
      result = result * 37 + (Host != null ? Host.hashCode() : 0);
      result = result * 37 + (Sign_res_extra != null ? Sign_res_extra.hashCode() : 0);
      result = result * 37 + (Sign_err != null ? Sign_err.hashCode() : 0);
      result = result * 37 + (Agw_Js_Conv != null ? Agw_Js_Conv.hashCode() : 0);
      result = result * 37 + (compliance_status != null ? compliance_status.hashCode() : 0);
      result = result * 37 + (X_Vc_Bdturing_Parameters != null ? X_Vc_Bdturing_Parameters.hashCode() : 0);
      result = result * 37 + (X_Reading_Request != null ? X_Reading_Request.hashCode() : 0);
      result = result * 37 + (X_Xs_From_Web != null ? X_Xs_From_Web.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each with a leading ", ". With only Host set to "a", the
    // buffer holds ", Host=a" and the return yields HeaderArgs{Host=a}.
    StringBuilder builder = new StringBuilder();
    if (X_Forwarded_For != null) builder.append(", X_Forwarded_For=").append(X_Forwarded_For);
    if (User_Agent != null) builder.append(", User_Agent=").append(User_Agent);
    if (Sign_res != null) builder.append(", Sign_res=").append(Sign_res);
    if (CheckSignResV2 != null) builder.append(", CheckSignResV2=").append(CheckSignResV2);
    if (Sign_Env != null) builder.append(", Sign_Env=").append(Sign_Env);
    if (SignEnvV2 != null) builder.append(", SignEnvV2=").append(SignEnvV2);
    if (Host != null) builder.append(", Host=").append(Host);
    if (Sign_res_extra != null) builder.append(", Sign_res_extra=").append(Sign_res_extra);
    if (Sign_err != null) builder.append(", Sign_err=").append(Sign_err);
    if (Agw_Js_Conv != null) builder.append(", Agw_Js_Conv=").append(Agw_Js_Conv);
    if (compliance_status != null) builder.append(", compliance_status=").append(compliance_status);
    if (X_Vc_Bdturing_Parameters != null) builder.append(", X_Vc_Bdturing_Parameters=").append(X_Vc_Bdturing_Parameters);
    if (X_Reading_Request != null) builder.append(", X_Reading_Request=").append(X_Reading_Request);
    if (X_Xs_From_Web != null) builder.append(", X_Xs_From_Web=").append(X_Xs_From_Web);
    // Replaces the leading ", " with the type name and closes the brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "HeaderArgs{", '}');
  }

  /**
   * Mutable, unsynchronised collector for the fields. Setters return the builder for chaining and
   * accept null to unset a field. One builder can be built more than once, and each call makes a
   * new message from its current values.
   */
  public static final class Builder extends Message.Builder<HeaderArgs, Builder> {
    public String X_Forwarded_For;

    public String User_Agent;

    public String Sign_res;

    public String CheckSignResV2;

    public Long Sign_Env;

    public Long SignEnvV2;

    public String Host;

    public String Sign_res_extra;

    public String Sign_err;

    public String Agw_Js_Conv;

    public Integer compliance_status;

    public String X_Vc_Bdturing_Parameters;

    public String X_Reading_Request;

    public Boolean X_Xs_From_Web;

    public Builder X_Forwarded_For(String X_Forwarded_For) {
      this.X_Forwarded_For = X_Forwarded_For;
      return this;
    }

    public Builder User_Agent(String User_Agent) {
      this.User_Agent = User_Agent;
      return this;
    }

    public Builder Sign_res(String Sign_res) {
      this.Sign_res = Sign_res;
      return this;
    }

    public Builder CheckSignResV2(String CheckSignResV2) {
      this.CheckSignResV2 = CheckSignResV2;
      return this;
    }

    public Builder Sign_Env(Long Sign_Env) {
      this.Sign_Env = Sign_Env;
      return this;
    }

    public Builder SignEnvV2(Long SignEnvV2) {
      this.SignEnvV2 = SignEnvV2;
      return this;
    }

    public Builder Host(String Host) {
      this.Host = Host;
      return this;
    }

    public Builder Sign_res_extra(String Sign_res_extra) {
      this.Sign_res_extra = Sign_res_extra;
      return this;
    }

    public Builder Sign_err(String Sign_err) {
      this.Sign_err = Sign_err;
      return this;
    }

    public Builder Agw_Js_Conv(String Agw_Js_Conv) {
      this.Agw_Js_Conv = Agw_Js_Conv;
      return this;
    }

    public Builder compliance_status(Integer compliance_status) {
      this.compliance_status = compliance_status;
      return this;
    }

    public Builder X_Vc_Bdturing_Parameters(String X_Vc_Bdturing_Parameters) {
      this.X_Vc_Bdturing_Parameters = X_Vc_Bdturing_Parameters;
      return this;
    }

    public Builder X_Reading_Request(String X_Reading_Request) {
      this.X_Reading_Request = X_Reading_Request;
      return this;
    }

    public Builder X_Xs_From_Web(Boolean X_Xs_From_Web) {
      this.X_Xs_From_Web = X_Xs_From_Web;
      return this;
    }

    @Override
    public HeaderArgs build() {
      // Fields pass through unchanged, so no value is required and unset fields stay null.
      // buildUnknownFields supplies the bytes gathered by addUnknownFields.
      return new HeaderArgs(X_Forwarded_For, User_Agent, Sign_res, CheckSignResV2, Sign_Env, SignEnvV2, Host, Sign_res_extra, Sign_err, Agw_Js_Conv, compliance_status, X_Vc_Bdturing_Parameters, X_Reading_Request, X_Xs_From_Web, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_HeaderArgs extends ProtoAdapter<HeaderArgs> {
    public ProtoAdapter_HeaderArgs() {
      // LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
      // length prefix followed by its fields.
      super(FieldEncoding.LENGTH_DELIMITED, HeaderArgs.class);
    }

    @Override
    public int encodedSize(HeaderArgs value) {
      // Adds each field's tagged size to the size of the raw unknown bytes. The total must match
      // exactly what encode writes, because the length prefix of a nested message comes from this
      // value. Any field added to encode must also be added here with the same tag and adapter.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.X_Forwarded_For)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.User_Agent)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.Sign_res)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.CheckSignResV2)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.Sign_Env)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.SignEnvV2)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.Host)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.Sign_res_extra)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.Sign_err)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.Agw_Js_Conv)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.compliance_status)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.X_Vc_Bdturing_Parameters)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.X_Reading_Request)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.X_Xs_From_Web)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HeaderArgs value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.X_Forwarded_For);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.User_Agent);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Sign_res);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.CheckSignResV2);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.Sign_Env);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.SignEnvV2);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.Host);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.Sign_res_extra);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.Sign_err);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.Agw_Js_Conv);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.compliance_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.X_Vc_Bdturing_Parameters);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.X_Reading_Request);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.X_Xs_From_Web);
      // Unknown fields are written last as already-encoded bytes, so they stay byte-for-byte as
      // decode received them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HeaderArgs decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that marks this message's bounds, and nextTag returns -1 at
      // its end. The same token must be passed to endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the later value overwrites the earlier one, because each
          // setter simply assigns.
          case 1: builder.X_Forwarded_For(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.User_Agent(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.Sign_res(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.CheckSignResV2(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.Sign_Env(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.SignEnvV2(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.Host(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.Sign_res_extra(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.Sign_err(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.Agw_Js_Conv(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.compliance_status(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.X_Vc_Bdturing_Parameters(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.X_Reading_Request(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.X_Xs_From_Web(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped and buffered by the reader rather than discarded, and
            // are attached to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public HeaderArgs redact(HeaderArgs value) {
      // Copies every known field and drops only the unknown bytes. No known field is masked.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
