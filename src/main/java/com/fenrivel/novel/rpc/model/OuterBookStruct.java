/*
 * One book entry whose links, id, name, abstract, read count and thumbnail are all plain strings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OuterBookStruct implements Serializable {
	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("deep_link")
	public String deepLink;

	@SerializedName("detail_link")
	public String detailLink;

	public String id;

	/**
	 * Java cannot name a field abstract because it is a reserved word, so the JSON key is bound to
	 * mAbstract through SerializedName.
	 */
	@SerializedName("abstract")
	public String mAbstract;

	public String name;

	@SerializedName("one_link")
	public String oneLink;

	/**
	 * The count arrives as a string, not a number.
	 */
	@SerializedName("read_count")
	public String readCount;

	@SerializedName("thumb_url")
	public String thumbUrl;


}
