/*
 * Holds an IP lookup response as an immutable Wire protobuf message with six Location sub-messages
 * under tags 1 and 4 through 8 and a 64-bit anonymous_ip_type under tag 9. Every field is optional
 * and may be null. ProtoAdapter_GetIPInfoRsp reads wire bytes into a Builder and then builds the
 * message, and writes messages back in tag order. Builder collects fields, and build() creates the
 * message along with any unknown fields it gathered. newBuilder() followed by build() round-trips
 * a message, and redact() uses that round trip to return a copy with nested Locations redacted and
 * unknown fields dropped.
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

public final class GetIPInfoRsp extends Message<GetIPInfoRsp, GetIPInfoRsp.Builder> {
   /**
    * One shared adapter, handed to Message by the constructors, so every instance built here or by
    * decode serializes through it.
    */
   public static final ProtoAdapter<GetIPInfoRsp> ADAPTER = new GetIPInfoRsp.ProtoAdapter_GetIPInfoRsp();
   public static final Long DEFAULT_ANONYMOUS_IP_TYPE = 0L;
   private static final long serialVersionUID = 0L;
   /**
    * No field is declared for tags 2 and 3, so decode treats those tags as unknown fields and
    * encode writes them back unchanged from the unknown bytes.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 1
   )
   public final Location toutiao_location_location_Location;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 4
   )
   public final Location geo_ip_2_location;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 5
   )
   public final Location ip_2_location;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 6
   )
   public final Location ad_union_location;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 7
   )
   public final Location self_ip_location;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 8
   )
   public final Location aiwen_location;
   /**
    * Boxed Long, so an absent value stays null rather than becoming 0, and encode then omits tag 9
    * entirely.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 9
   )
   public final Long anonymous_ip_type;

   /**
    * Constructor for messages made in code: it attaches ByteString.EMPTY, so such a message
    * carries no unknown fields.
    */
   public GetIPInfoRsp(Location toutiao_location_location_Location, Location geo_ip_2_location, Location ip_2_location, Location ad_union_location, Location self_ip_location, Location aiwen_location, Long anonymous_ip_type) {
      this(toutiao_location_location_Location, geo_ip_2_location, ip_2_location, ad_union_location, self_ip_location, aiwen_location, anonymous_ip_type, ByteString.EMPTY);
   }

   /**
    * Assigns each field as given, null included; no field is required, so neither this constructor
    * nor build() checks anything.
    */
   public GetIPInfoRsp(Location toutiao_location_location_Location, Location geo_ip_2_location, Location ip_2_location, Location ad_union_location, Location self_ip_location, Location aiwen_location, Long anonymous_ip_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.toutiao_location_location_Location = toutiao_location_location_Location;
      this.geo_ip_2_location = geo_ip_2_location;
      this.ip_2_location = ip_2_location;
      this.ad_union_location = ad_union_location;
      this.self_ip_location = self_ip_location;
      this.aiwen_location = aiwen_location;
      this.anonymous_ip_type = anonymous_ip_type;
   }

   /**
    * Copies every field and the unknown bytes into a fresh Builder, so build() on it with no
    * changes gives a message equal to this one; redact() depends on this copy.
    */
   public GetIPInfoRsp.Builder newBuilder() {
      GetIPInfoRsp.Builder builder = new GetIPInfoRsp.Builder();
      builder.toutiao_location_location_Location = this.toutiao_location_location_Location;
      builder.geo_ip_2_location = this.geo_ip_2_location;
      builder.ip_2_location = this.ip_2_location;
      builder.ad_union_location = this.ad_union_location;
      builder.self_ip_location = this.self_ip_location;
      builder.aiwen_location = this.aiwen_location;
      builder.anonymous_ip_type = this.anonymous_ip_type;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof GetIPInfoRsp)) {
         return false;
      } else {
         GetIPInfoRsp other = (GetIPInfoRsp) o;
         // Equal only when the unknown bytes and all seven fields match; Internal.equals counts
         // two nulls as equal, so an absent field matches only another absent one, and a null
         // anonymous_ip_type does not equal 0L.
         return !this.unknownFields().equals(other.unknownFields()) || !Internal.equals(this.toutiao_location_location_Location, other.toutiao_location_location_Location) || !Internal.equals(this.geo_ip_2_location, other.geo_ip_2_location) || !Internal.equals(this.ip_2_location, other.ip_2_location) || !Internal.equals(this.ad_union_location, other.ad_union_location) || !Internal.equals(this.self_ip_location, other.self_ip_location) || !Internal.equals(this.aiwen_location, other.aiwen_location) || !Internal.equals(this.anonymous_ip_type, other.anonymous_ip_type)?false:true;
      }
   }

   public int hashCode() {
      // The inherited hashCode field starts at 0 and serves as the cache, with 0 meaning "not
      // computed yet", so a message whose real hash is 0 recomputes on every call.
      int cached = this.hashCode;
      int result = cached;
      if(cached == 0) {
         int unknownHash = this.unknownFields().hashCode();
         Location location = this.toutiao_location_location_Location;
         int toutiaoHash;
         if(location != null) {
            toutiaoHash = location.hashCode();
         } else {
            toutiaoHash = 0;
         }

         location = this.geo_ip_2_location;
         int geoHash;
         if(location != null) {
            geoHash = location.hashCode();
         } else {
            geoHash = 0;
         }

         location = this.ip_2_location;
         int ipHash;
         if(location != null) {
            ipHash = location.hashCode();
         } else {
            ipHash = 0;
         }

         location = this.ad_union_location;
         int adUnionHash = 0;
         if(location != null) {
            adUnionHash = location.hashCode();
         }

         location = this.self_ip_location;
         int selfIpHash = 0;
         if(location != null) {
            selfIpHash = location.hashCode();
         }

         location = this.aiwen_location;
         int aiwenHash = 0;
         if(location != null) {
            aiwenHash = location.hashCode();
         }

         // A 37-multiplier fold in which each absent Location adds 0, and the trailing *37 makes
         // room for anonymous_ip_type; with unknown-field hash u, all Locations null and
         // anonymous_ip_type 2L, the result is u*37^7 + 2, wrapping on int overflow.
         int partial = ((((((unknownHash * 37 + toutiaoHash) * 37 + geoHash) * 37 + ipHash) * 37 + adUnionHash) * 37 + selfIpHash) * 37 + aiwenHash) * 37;
         Long anonymousIpType;
         // A null anonymous_ip_type hashes like 0L, so absent and zero share a hash code even
         // though equals tells them apart.
         if(this.anonymous_ip_type != null) {
            anonymousIpType = this.anonymous_ip_type;
         } else {
            anonymousIpType = 0L;
         }

         result = partial + anonymousIpType.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      // Each present field adds an entry that begins with the two-character separator ", "; absent
      // fields add nothing.
      StringBuilder builder = new StringBuilder();
      if(this.toutiao_location_location_Location != null) {
         builder.append(", Location=");
         builder.append(this.toutiao_location_location_Location);
      }

      if(this.geo_ip_2_location != null) {
         builder.append(", geo_ip_2_location=");
         builder.append(this.geo_ip_2_location);
      }

      if(this.ip_2_location != null) {
         builder.append(", ip_2_location=");
         builder.append(this.ip_2_location);
      }

      if(this.ad_union_location != null) {
         builder.append(", ad_union_location=");
         builder.append(this.ad_union_location);
      }

      if(this.self_ip_location != null) {
         builder.append(", self_ip_location=");
         builder.append(this.self_ip_location);
      }

      if(this.aiwen_location != null) {
         builder.append(", aiwen_location=");
         builder.append(this.aiwen_location);
      }

      if(this.anonymous_ip_type != null) {
         builder.append(", anonymous_ip_type=");
         builder.append(this.anonymous_ip_type);
      }

      // The range 0 to 2 covers the leading ", " of the first entry; the class-name prefix and the
      // closing brace are passed alongside it.
      return AppUtils.replaceRangeAppend(builder, 0, 2, "GetIPInfoRsp{", '}');
   }

   public static final class ProtoAdapter_GetIPInfoRsp extends ProtoAdapter<GetIPInfoRsp> {
      public ProtoAdapter_GetIPInfoRsp() {
         // LENGTH_DELIMITED is the framing a message gets when it is nested as a field inside
         // another message.
         super(FieldEncoding.LENGTH_DELIMITED, GetIPInfoRsp.class);
      }

      public GetIPInfoRsp decode(ProtoReader reader) throws IOException {
         GetIPInfoRsp.Builder builder = new GetIPInfoRsp.Builder();
         // beginMessage returns a token for this message's bounds; the same token must go to
         // endMessageAndGetUnknownFields to close the message and collect the skipped fields.
         long token = reader.beginMessage();

         while(true) {
            // nextTag returns -1 once this message's bytes are used up, and that is the only way
            // out of the loop.
            int tag = reader.nextTag();
            if(tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // Each known tag decodes its value onto the builder; if a tag repeats, the later value
            // replaces the earlier one because the setters simply overwrite.
            switch(tag) {
            case 1:
               builder.toutiao_location_location_Location(Location.ADAPTER.decode(reader));
               break;
            case 4:
               builder.geo_ip_2_location(Location.ADAPTER.decode(reader));
               break;
            case 5:
               builder.ip_2_location(Location.ADAPTER.decode(reader));
               break;
            case 6:
               builder.ad_union_location(Location.ADAPTER.decode(reader));
               break;
            case 7:
               builder.self_ip_location(Location.ADAPTER.decode(reader));
               break;
            case 8:
               builder.aiwen_location(Location.ADAPTER.decode(reader));
               break;
            case 9:
               builder.anonymous_ip_type(ProtoAdapter.INT64.decode(reader));
               break;
            default:
               // Unrecognized tags, including 2 and 3, are read and kept, so
               // endMessageAndGetUnknownFields can attach them to the result.
               reader.readUnknownField(tag);
            }
         }
      }

      public void encode(ProtoWriter writer, GetIPInfoRsp rsp) throws IOException {
         // encodeWithTag writes nothing for a null value, so absent fields cost no bytes; fields
         // go out in ascending tag order, with the unknown bytes last.
         Location.ADAPTER.encodeWithTag(writer, 1, rsp.toutiao_location_location_Location);
         Location.ADAPTER.encodeWithTag(writer, 4, rsp.geo_ip_2_location);
         Location.ADAPTER.encodeWithTag(writer, 5, rsp.ip_2_location);
         Location.ADAPTER.encodeWithTag(writer, 6, rsp.ad_union_location);
         Location.ADAPTER.encodeWithTag(writer, 7, rsp.self_ip_location);
         Location.ADAPTER.encodeWithTag(writer, 8, rsp.aiwen_location);
         ProtoAdapter.INT64.encodeWithTag(writer, 9, rsp.anonymous_ip_type);
         writer.writeBytes(rsp.unknownFields());
      }

      /**
       * Must total exactly the bytes encode writes, field by field plus the unknown bytes, because
       * Wire uses this size as the length prefix when the message is nested.
       */
      public int encodedSize(GetIPInfoRsp rsp) {
         int toutiaoSize = Location.ADAPTER.encodedSizeWithTag(1, rsp.toutiao_location_location_Location);
         int geoSize = Location.ADAPTER.encodedSizeWithTag(4, rsp.geo_ip_2_location);
         int ipSize = Location.ADAPTER.encodedSizeWithTag(5, rsp.ip_2_location);
         int adUnionSize = Location.ADAPTER.encodedSizeWithTag(6, rsp.ad_union_location);
         int selfIpSize = Location.ADAPTER.encodedSizeWithTag(7, rsp.self_ip_location);
         int aiwenSize = Location.ADAPTER.encodedSizeWithTag(8, rsp.aiwen_location);
         int anonymousIpTypeSize = ProtoAdapter.INT64.encodedSizeWithTag(9, rsp.anonymous_ip_type);
         return rsp.unknownFields().size() + (toutiaoSize + geoSize + ipSize + adUnionSize + selfIpSize + aiwenSize + anonymousIpTypeSize);
      }

      /**
       * Returns a copy in which each present Location goes through Location's own redact,
       * anonymous_ip_type is kept as it is, and unknown fields are removed.
       */
      public GetIPInfoRsp redact(GetIPInfoRsp rsp) {
         GetIPInfoRsp.Builder builder = rsp.newBuilder();
         if(builder.toutiao_location_location_Location != null) {
            builder.toutiao_location_location_Location = Location.ADAPTER.redact(builder.toutiao_location_location_Location);
         }

         if(builder.geo_ip_2_location != null) {
            builder.geo_ip_2_location = Location.ADAPTER.redact(builder.geo_ip_2_location);
         }

         if(builder.ip_2_location != null) {
            builder.ip_2_location = Location.ADAPTER.redact(builder.ip_2_location);
         }

         if(builder.ad_union_location != null) {
            builder.ad_union_location = Location.ADAPTER.redact(builder.ad_union_location);
         }

         if(builder.self_ip_location != null) {
            builder.self_ip_location = Location.ADAPTER.redact(builder.self_ip_location);
         }

         if(builder.aiwen_location != null) {
            builder.aiwen_location = Location.ADAPTER.redact(builder.aiwen_location);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable collector whose fields all start null; each setter returns this so calls can be
    * chained.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<GetIPInfoRsp, GetIPInfoRsp.Builder> {
      public Location ad_union_location;
      public Location aiwen_location;
      public Long anonymous_ip_type;
      public Location geo_ip_2_location;
      public Location ip_2_location;
      public Location self_ip_location;
      public Location toutiao_location_location_Location;

      public GetIPInfoRsp.Builder ad_union_location(Location ad_union_location) {
         this.ad_union_location = ad_union_location;
         return this;
      }

      public GetIPInfoRsp.Builder aiwen_location(Location aiwen_location) {
         this.aiwen_location = aiwen_location;
         return this;
      }

      public GetIPInfoRsp.Builder anonymous_ip_type(Long anonymous_ip_type) {
         this.anonymous_ip_type = anonymous_ip_type;
         return this;
      }

      /**
       * Passes the fields straight through with no required-field check, so a Builder with nothing
       * set yields a message whose fields are all null, plus any unknown bytes that were added.
       */
      public GetIPInfoRsp build() {
         return new GetIPInfoRsp(this.toutiao_location_location_Location, this.geo_ip_2_location, this.ip_2_location, this.ad_union_location, this.self_ip_location, this.aiwen_location, this.anonymous_ip_type, super.buildUnknownFields());
      }

      public GetIPInfoRsp.Builder geo_ip_2_location(Location geo_ip_2_location) {
         this.geo_ip_2_location = geo_ip_2_location;
         return this;
      }

      public GetIPInfoRsp.Builder ip_2_location(Location ip_2_location) {
         this.ip_2_location = ip_2_location;
         return this;
      }

      public GetIPInfoRsp.Builder self_ip_location(Location self_ip_location) {
         this.self_ip_location = self_ip_location;
         return this;
      }

      public GetIPInfoRsp.Builder toutiao_location_location_Location(Location toutiao_location_location_Location) {
         this.toutiao_location_location_Location = toutiao_location_location_Location;
         return this;
      }
   }
}
