/*
 * Point of interest record. Gson matches most of its fields by their Java names, so renaming a
 * field changes its JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class POI implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ParamType.class;

	/**
	 * This is the only field given a snake_case key.
	 */
	@SerializedName("aweme_id")
	public String awemeId;

	public String area;

	public String businessarea;

	public String address;

	/* POI ID */
	public String id;

	/* poi名称 */
	public String name;

	public String location;

	/**
	 * Primitive double, so a missing distance reads as 0.0.
	 */
	public double distance;
	
	public String poiweight;  

	public String sid;

	public String source;

	public String typecode;

	public String tel;
}
