/*
 * Pairs a numeric book id with a cover URL. book_id is a primitive long, so an absent key gives 0.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PasswordBookInfo implements Serializable {
	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("book_id")
	public long bookId;

	@SerializedName("cover_url")
	public String coverUrl;

}
