/*
 * Describes a place with an id and name, administrative areas down to thoroughfare and postal
 * code, address lines, and lists of POI and BusinessArea entries.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Place implements Serializable {

	private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;


	@SerializedName("GeoNameID")
	public long geoNameID;

	@SerializedName("Name")
	public String name;

	@SerializedName("FeatureCode")
	public String featureCode;

	/**
	 * aoi, poi and businessarea have no SerializedName, so their lowercase field names are the
	 * JSON keys, unlike the capitalized keys of the other fields.
	 */
	public List<POI> aoi;


  public List<POI> poi;

  public List<BusinessArea> businessarea;

	@SerializedName("TimeZone")
	public String timeZone;

	@SerializedName("AdminArea")
	public String adminArea;

	@SerializedName("SubAdminArea")
	public String subAdminArea;

	@SerializedName("Locality")
	public String locality;

	@SerializedName("Thoroughfare")
	public String thoroughfare;

	@SerializedName("PostalCode")
	public String postalCode;

	@SerializedName("SubLocality")
	public String subLocality;

	/**
	 * Gson leaves these lists null, not empty, when their keys are absent.
	 */
	@SerializedName("AddressLines")
	public List<String> addressLines;

	@SerializedName("AreasOfInterest")
	public List<String> areasOfInterest;

	@SerializedName("SubThoroughfare")
	public String subThoroughfare;

}
