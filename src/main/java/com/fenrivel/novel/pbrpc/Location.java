/*
 * Holds a location record as an immutable Wire protobuf message whose fields are nested region
 * messages, strings, 64-bit integers, a boolean, repeated lists and a string map. Instances are
 * made through the nested Builder: callers or the decoder fill builder fields, and build() passes
 * the builder to the constructor, which snapshots every list and the map into unmodifiable copies.
 * The static ADAPTER converts between messages and protobuf bytes, with encodedSize and encode
 * walking the fields in tag order and decode feeding each field it reads back into a fresh
 * Builder. newBuilder goes the other way, giving a mutable copy of an existing message so it can
 * be edited and rebuilt.
 */
package com.fenrivel.novel.pbrpc;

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
import java.util.Map;

/**
 * Immutable after construction; equality and hashing include the unknown fields kept from
 * decoding, so two messages with the same known fields but different unrecognized tags compare
 * unequal.
 */
public final class Location extends Message<Location, Location.Builder> {
  /**
   * Shared serializer; the constructor hands it to the Message superclass, so every instance
   * encodes through this one adapter.
   */
  public static final ProtoAdapter<Location> ADAPTER = new ProtoAdapter_Location();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for the scalar fields; the constructor copies builder values as they are, so a
   * field that was never set stays null in the message instead of taking its default.
   */
  public static final String DEFAULT_LOCATE_METHOD = "";

  public static final Long DEFAULT_TIMESTAMP = 0L;

  public static final Boolean DEFAULT_IS_DISPUTED = false;

  public static final String DEFAULT_I_S_P = "";

  public static final Long DEFAULT_FLAGS = 0L;

  /**
   * Singular message fields like this one are null when absent; encode writes nothing for them and
   * toString leaves them out.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Continent#ADAPTER"
  )
  public final Continent continent;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Country#ADAPTER"
  )
  public final Country country;

  /**
   * Repeated field: never null in a built message, because the constructor always stores a copy,
   * and empty when no tag-3 entries were decoded.
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.Subdivisions#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Subdivisions> subdivisions;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.City#ADAPTER"
  )
  public final City city;

  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.District#ADAPTER"
  )
  public final District district;

  @WireField(
      tag = 6,
      adapter = "com.fenrivel.novel.pbrpc.Place#ADAPTER"
  )
  public final Place place;

  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.GPS#ADAPTER"
  )
  public final GPS g_p_s;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String i_s_p;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locate_method;

  /**
   * Encoded as a protobuf int64 varint, so a negative value always takes ten bytes on the wire.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_disputed;

  @WireField(
      tag = 12,
      adapter = "com.fenrivel.novel.pbrpc.Town#ADAPTER"
  )
  public final Town town;

  @WireField(
      tag = 13,
      adapter = "com.fenrivel.novel.pbrpc.Village#ADAPTER"
  )
  public final Village village;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long flags;

  /**
   * Tag 16 follows tag 14; a field arriving with tag 15 or any other unlisted tag is not lost but
   * kept in the unknown fields by decode.
   */
  @WireField(
      tag = 16,
      adapter = "com.fenrivel.novel.pbrpc.MetroDivision#ADAPTER"
  )
  public final MetroDivision metro_division;

  /**
   * AOI相关
   */
  @WireField(
      tag = 21,
      adapter = "com.fenrivel.novel.pbrpc.PoiInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PoiInfo> aoi_infos;

  /**
   * Shares the PoiInfo type with aoi_infos and biz_areas; only the tag (21, 22 or 23) tells the
   * three lists apart on the wire.
   */
  @WireField(
      tag = 22,
      adapter = "com.fenrivel.novel.pbrpc.PoiInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PoiInfo> poi_infos;

  @WireField(
      tag = 23,
      adapter = "com.fenrivel.novel.pbrpc.PoiInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PoiInfo> biz_areas;

  /**
   * Map field: protobuf writes it as one tag-24 entry per key, and decode merges those entries one
   * at a time into the builder's map.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> extra;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> block_ids;

  /**
   * Called by Builder.build(); singular fields are shared by reference, while each list and the
   * map is copied into an unmodifiable collection so later edits to the builder cannot change this
   * message.
   */
  public Location(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.continent = builder.continent;
    this.country = builder.country;
    // The field name passed here labels the error raised if the builder holds a null list instead
    // of a list.
    this.subdivisions = Internal.immutableCopyOf("subdivisions", builder.subdivisions);
    this.city = builder.city;
    this.district = builder.district;
    this.place = builder.place;
    this.g_p_s = builder.g_p_s;
    this.i_s_p = builder.i_s_p;
    this.locate_method = builder.locate_method;
    this.timestamp = builder.timestamp;
    this.is_disputed = builder.is_disputed;
    this.town = builder.town;
    this.village = builder.village;
    this.flags = builder.flags;
    this.metro_division = builder.metro_division;
    this.aoi_infos = Internal.immutableCopyOf("aoi_infos", builder.aoi_infos);
    this.poi_infos = Internal.immutableCopyOf("poi_infos", builder.poi_infos);
    this.biz_areas = Internal.immutableCopyOf("biz_areas", builder.biz_areas);
    this.extra = Internal.immutableCopyOf("extra", builder.extra);
    this.block_ids = Internal.immutableCopyOf("block_ids", builder.block_ids);
  }

  /**
   * Returns a builder seeded with this message's values; lists and the map are copied into mutable
   * collections, so adding to them changes only the builder, never this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.continent = continent;
    builder.country = country;
    builder.subdivisions = Internal.copyOf(subdivisions);
    builder.city = city;
    builder.district = district;
    builder.place = place;
    builder.g_p_s = g_p_s;
    builder.i_s_p = i_s_p;
    builder.locate_method = locate_method;
    builder.timestamp = timestamp;
    builder.is_disputed = is_disputed;
    builder.town = town;
    builder.village = village;
    builder.flags = flags;
    builder.metro_division = metro_division;
    builder.aoi_infos = Internal.copyOf(aoi_infos);
    builder.poi_infos = Internal.copyOf(poi_infos);
    builder.biz_areas = Internal.copyOf(biz_areas);
    builder.extra = Internal.copyOf(extra);
    builder.block_ids = Internal.copyOf(block_ids);
    // Carries unrecognized tags over so that a message rebuilt from this builder encodes them
    // again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown fields first, then every field; Internal.equals treats two nulls as equal,
   * while the lists and the map can call equals directly because the constructor never leaves them
   * null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Location)) return false;
    Location o = (Location) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(continent, o.continent)
        && Internal.equals(country, o.country)
        && subdivisions.equals(o.subdivisions)
        && Internal.equals(city, o.city)
        && Internal.equals(district, o.district)
        && Internal.equals(place, o.place)
        && Internal.equals(g_p_s, o.g_p_s)
        && Internal.equals(i_s_p, o.i_s_p)
        && Internal.equals(locate_method, o.locate_method)
        && Internal.equals(timestamp, o.timestamp)
        && Internal.equals(is_disputed, o.is_disputed)
        && Internal.equals(town, o.town)
        && Internal.equals(village, o.village)
        && Internal.equals(flags, o.flags)
        && Internal.equals(metro_division, o.metro_division)
        && aoi_infos.equals(o.aoi_infos)
        && poi_infos.equals(o.poi_infos)
        && biz_areas.equals(o.biz_areas)
        && extra.equals(o.extra)
        && block_ids.equals(o.block_ids);
  }

  @Override
  public int hashCode() {
    // The hashCode field is a cache inherited from Message in which 0 means not yet computed; if
    // the mixed result itself comes out as 0, it is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field, so equal values
      // in different fields change the hash differently, and a null field adds 0; if the unknown
      // fields hash to 1 and continent is null, result is 37 after this line.
      result = result * 37 + (continent != null ? continent.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + subdivisions.hashCode();
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (district != null ? district.hashCode() : 0);
      result = result * 37 + (place != null ? place.hashCode() : 0);
      result = result * 37 + (g_p_s != null ? g_p_s.hashCode() : 0);
      result = result * 37 + (i_s_p != null ? i_s_p.hashCode() : 0);
      result = result * 37 + (locate_method != null ? locate_method.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (is_disputed != null ? is_disputed.hashCode() : 0);
      result = result * 37 + (town != null ? town.hashCode() : 0);
      result = result * 37 + (village != null ? village.hashCode() : 0);
      result = result * 37 + (flags != null ? flags.hashCode() : 0);
      result = result * 37 + (metro_division != null ? metro_division.hashCode() : 0);
      result = result * 37 + aoi_infos.hashCode();
      result = result * 37 + poi_infos.hashCode();
      result = result * 37 + biz_areas.hashCode();
      result = result * 37 + extra.hashCode();
      result = result * 37 + block_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present part is appended with a leading comma and space, so the text never needs to
    // track whether it is the first part.
    StringBuilder builder = new StringBuilder();
    if (continent != null) builder.append(", continent=").append(continent);
    if (country != null) builder.append(", country=").append(country);
    if (!subdivisions.isEmpty()) builder.append(", subdivisions=").append(subdivisions);
    if (city != null) builder.append(", city=").append(city);
    if (district != null) builder.append(", district=").append(district);
    if (place != null) builder.append(", place=").append(place);
    if (g_p_s != null) builder.append(", g_p_s=").append(g_p_s);
    if (i_s_p != null) builder.append(", i_s_p=").append(i_s_p);
    if (locate_method != null) builder.append(", locate_method=").append(locate_method);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    if (is_disputed != null) builder.append(", is_disputed=").append(is_disputed);
    if (town != null) builder.append(", town=").append(town);
    if (village != null) builder.append(", village=").append(village);
    if (flags != null) builder.append(", flags=").append(flags);
    if (metro_division != null) builder.append(", metro_division=").append(metro_division);
    if (!aoi_infos.isEmpty()) builder.append(", aoi_infos=").append(aoi_infos);
    if (!poi_infos.isEmpty()) builder.append(", poi_infos=").append(poi_infos);
    if (!biz_areas.isEmpty()) builder.append(", biz_areas=").append(biz_areas);
    if (!extra.isEmpty()) builder.append(", extra=").append(extra);
    if (!block_ids.isEmpty()) builder.append(", block_ids=").append(block_ids);
    // Swaps the first two characters for the type name and brace: with only timestamp 5 set, ",
    // timestamp=5" becomes "Location{timestamp=5}"; with nothing set the buffer is empty, replace
    // clamps its end to length 0, and the result is "Location{}".
    return builder.replace(0, 2, "Location{").append('}').toString();
  }

  /**
   * Mutable staging area with public fields; decode writes into these fields directly and build()
   * turns them into a Location.
   */
  public static final class Builder extends Message.Builder<Location, Builder> {
    public Continent continent;

    public Country country;

    public List<Subdivisions> subdivisions;

    public City city;

    public District district;

    public Place place;

    public GPS g_p_s;

    public String i_s_p;

    public String locate_method;

    public Long timestamp;

    public Boolean is_disputed;

    public Town town;

    public Village village;

    public Long flags;

    public MetroDivision metro_division;

    public List<PoiInfo> aoi_infos;

    public List<PoiInfo> poi_infos;

    public List<PoiInfo> biz_areas;

    public Map<String, String> extra;

    public List<String> block_ids;

    /**
     * Starting with empty mutable collections lets decode call add and putAll on the repeated and
     * map fields without null checks.
     */
    public Builder() {
      subdivisions = Internal.newMutableList();
      aoi_infos = Internal.newMutableList();
      poi_infos = Internal.newMutableList();
      biz_areas = Internal.newMutableList();
      extra = Internal.newMutableMap();
      block_ids = Internal.newMutableList();
    }

    public Builder continent(Continent continent) {
      this.continent = continent;
      return this;
    }

    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    /**
     * Rejects a list containing a null element, then keeps the caller's list itself rather than a
     * copy; the snapshot is taken only when build() runs, so changes the caller makes before then
     * are included.
     */
    public Builder subdivisions(List<Subdivisions> subdivisions) {
      Internal.checkElementsNotNull(subdivisions);
      this.subdivisions = subdivisions;
      return this;
    }

    public Builder city(City city) {
      this.city = city;
      return this;
    }

    public Builder district(District district) {
      this.district = district;
      return this;
    }

    public Builder place(Place place) {
      this.place = place;
      return this;
    }

    public Builder g_p_s(GPS g_p_s) {
      this.g_p_s = g_p_s;
      return this;
    }

    public Builder i_s_p(String i_s_p) {
      this.i_s_p = i_s_p;
      return this;
    }

    public Builder locate_method(String locate_method) {
      this.locate_method = locate_method;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder is_disputed(Boolean is_disputed) {
      this.is_disputed = is_disputed;
      return this;
    }

    public Builder town(Town town) {
      this.town = town;
      return this;
    }

    public Builder village(Village village) {
      this.village = village;
      return this;
    }

    public Builder flags(Long flags) {
      this.flags = flags;
      return this;
    }

    public Builder metro_division(MetroDivision metro_division) {
      this.metro_division = metro_division;
      return this;
    }

    /**
     * Same element check and by-reference storage as subdivisions(); replacing the list here
     * discards any entries added before.
     */
    public Builder aoi_infos(List<PoiInfo> aoi_infos) {
      Internal.checkElementsNotNull(aoi_infos);
      this.aoi_infos = aoi_infos;
      return this;
    }

    public Builder poi_infos(List<PoiInfo> poi_infos) {
      Internal.checkElementsNotNull(poi_infos);
      this.poi_infos = poi_infos;
      return this;
    }

    public Builder biz_areas(List<PoiInfo> biz_areas) {
      Internal.checkElementsNotNull(biz_areas);
      this.biz_areas = biz_areas;
      return this;
    }

    /**
     * For a map the null check covers keys as well as values.
     */
    public Builder extra(Map<String, String> extra) {
      Internal.checkElementsNotNull(extra);
      this.extra = extra;
      return this;
    }

    public Builder block_ids(List<String> block_ids) {
      Internal.checkElementsNotNull(block_ids);
      this.block_ids = block_ids;
      return this;
    }

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, which become the
     * message's unknown fields.
     */
    @Override
    public Location build() {
      return new Location(this, super.buildUnknownFields());
    }
  }

  /**
   * Declares Location as length-delimited, so when it is nested inside another message it is
   * written as bytes with a length prefix.
   */
  public static final class ProtoAdapter_Location extends ProtoAdapter<Location> {
    /**
     * Map adapter built once and reused for both sizing and encoding; each entry becomes a small
     * key/value record under tag 24.
     */
    private final ProtoAdapter<Map<String, String>> extra = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_Location() {
      super(FieldEncoding.LENGTH_DELIMITED, Location.class);
    }

    /**
     * Must add up to exactly the bytes encode writes, field by field under the same tags, plus the
     * raw unknown bytes; null singular fields and empty lists contribute 0.
     */
    @Override
    public int encodedSize(Location value) {
      return Continent.ADAPTER.encodedSizeWithTag(1, value.continent)
          + Country.ADAPTER.encodedSizeWithTag(2, value.country)
          + Subdivisions.ADAPTER.asRepeated().encodedSizeWithTag(3, value.subdivisions)
          + City.ADAPTER.encodedSizeWithTag(4, value.city)
          + District.ADAPTER.encodedSizeWithTag(5, value.district)
          + Place.ADAPTER.encodedSizeWithTag(6, value.place)
          + GPS.ADAPTER.encodedSizeWithTag(7, value.g_p_s)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.i_s_p)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.locate_method)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.timestamp)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_disputed)
          + Town.ADAPTER.encodedSizeWithTag(12, value.town)
          + Village.ADAPTER.encodedSizeWithTag(13, value.village)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.flags)
          + MetroDivision.ADAPTER.encodedSizeWithTag(16, value.metro_division)
          + PoiInfo.ADAPTER.asRepeated().encodedSizeWithTag(21, value.aoi_infos)
          + PoiInfo.ADAPTER.asRepeated().encodedSizeWithTag(22, value.poi_infos)
          + PoiInfo.ADAPTER.asRepeated().encodedSizeWithTag(23, value.biz_areas)
          + extra.encodedSizeWithTag(24, value.extra)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(25, value.block_ids)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order and appends the unknown fields last, unchanged; any
     * field change here needs the matching change in encodedSize and decode.
     */
    @Override
    public void encode(ProtoWriter writer, Location value) throws IOException {
      Continent.ADAPTER.encodeWithTag(writer, 1, value.continent);
      Country.ADAPTER.encodeWithTag(writer, 2, value.country);
      Subdivisions.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.subdivisions);
      City.ADAPTER.encodeWithTag(writer, 4, value.city);
      District.ADAPTER.encodeWithTag(writer, 5, value.district);
      Place.ADAPTER.encodeWithTag(writer, 6, value.place);
      GPS.ADAPTER.encodeWithTag(writer, 7, value.g_p_s);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.i_s_p);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.locate_method);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.timestamp);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_disputed);
      Town.ADAPTER.encodeWithTag(writer, 12, value.town);
      Village.ADAPTER.encodeWithTag(writer, 13, value.village);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.flags);
      MetroDivision.ADAPTER.encodeWithTag(writer, 16, value.metro_division);
      PoiInfo.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.aoi_infos);
      PoiInfo.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.poi_infos);
      PoiInfo.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.biz_areas);
      extra.encodeWithTag(writer, 24, value.extra);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 25, value.block_ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Location decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be handed to endMessageAndGetUnknownFields after the
      // loop to finish reading this message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a singular field seen twice keeps its later
      // value because the setter overwrites, while repeated tags append.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.continent(Continent.ADAPTER.decode(reader));
            break;
          case 2:
            builder.country(Country.ADAPTER.decode(reader));
            break;
          case 3:
            // Each tag-3 record holds one element, so the list grows by one entry per occurrence,
            // in wire order.
            builder.subdivisions.add(Subdivisions.ADAPTER.decode(reader));
            break;
          case 4:
            builder.city(City.ADAPTER.decode(reader));
            break;
          case 5:
            builder.district(District.ADAPTER.decode(reader));
            break;
          case 6:
            builder.place(Place.ADAPTER.decode(reader));
            break;
          case 7:
            builder.g_p_s(GPS.ADAPTER.decode(reader));
            break;
          case 8:
            builder.i_s_p(ProtoAdapter.STRING.decode(reader));
            break;
          case 9:
            builder.locate_method(ProtoAdapter.STRING.decode(reader));
            break;
          case 10:
            builder.timestamp(ProtoAdapter.INT64.decode(reader));
            break;
          case 11:
            builder.is_disputed(ProtoAdapter.BOOL.decode(reader));
            break;
          case 12:
            builder.town(Town.ADAPTER.decode(reader));
            break;
          case 13:
            builder.village(Village.ADAPTER.decode(reader));
            break;
          case 14:
            builder.flags(ProtoAdapter.INT64.decode(reader));
            break;
          case 16:
            builder.metro_division(MetroDivision.ADAPTER.decode(reader));
            break;
          case 21:
            builder.aoi_infos.add(PoiInfo.ADAPTER.decode(reader));
            break;
          case 22:
            builder.poi_infos.add(PoiInfo.ADAPTER.decode(reader));
            break;
          case 23:
            builder.biz_areas.add(PoiInfo.ADAPTER.decode(reader));
            break;
          case 24:
            // Each decoded entry is merged with putAll; a key seen twice keeps the value that came
            // later.
            builder.extra.putAll(extra.decode(reader));
            break;
          case 25:
            builder.block_ids.add(ProtoAdapter.STRING.decode(reader));
            break;
          default: {
            // Unlisted tags, including 15 and 17 to 20, are read and buffered so they survive
            // re-encoding instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the buffered unknown fields before building, so encode writes them back out.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Builds a copy in which nested messages and list elements pass through their own adapters'
     * redact, while the string, integer and boolean fields and the map are copied unchanged and
     * the unknown fields are cleared.
     */
    @Override
    public Location redact(Location value) {
      Builder builder = value.newBuilder();
      if (builder.continent != null) builder.continent = Continent.ADAPTER.redact(builder.continent);
      if (builder.country != null) builder.country = Country.ADAPTER.redact(builder.country);
      // redactElements replaces the list entries in place, which works because newBuilder gave the
      // builder mutable copies.
      Internal.redactElements(builder.subdivisions, Subdivisions.ADAPTER);
      if (builder.city != null) builder.city = City.ADAPTER.redact(builder.city);
      if (builder.district != null) builder.district = District.ADAPTER.redact(builder.district);
      if (builder.place != null) builder.place = Place.ADAPTER.redact(builder.place);
      if (builder.g_p_s != null) builder.g_p_s = GPS.ADAPTER.redact(builder.g_p_s);
      if (builder.town != null) builder.town = Town.ADAPTER.redact(builder.town);
      if (builder.village != null) builder.village = Village.ADAPTER.redact(builder.village);
      if (builder.metro_division != null) builder.metro_division = MetroDivision.ADAPTER.redact(builder.metro_division);
      Internal.redactElements(builder.aoi_infos, PoiInfo.ADAPTER);
      Internal.redactElements(builder.poi_infos, PoiInfo.ADAPTER);
      Internal.redactElements(builder.biz_areas, PoiInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
