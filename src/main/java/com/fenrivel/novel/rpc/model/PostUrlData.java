/*
 * Holds a single url string, with the field name url serving as its JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class PostUrlData implements Serializable {
	
	private static final long serialVersionUID = 0L;
	
	private static Class fieldTypeClassRef = ParamType.class;
	
	public String url;
}
