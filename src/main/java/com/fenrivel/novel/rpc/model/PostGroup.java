/*
 * Id and name of a post group, both strings, under group_id and group_name; Post uses the same
 * group_id key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PostGroup implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("group_id")
	public String groupId;

	@SerializedName("group_name")
	public String groupName;
}
