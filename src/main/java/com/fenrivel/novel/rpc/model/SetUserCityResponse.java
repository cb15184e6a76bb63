package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserCityResponse implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;

	/**
	 * All three codes are long and stay 0 unless they are assigned.
	 */
	@b_2("CityCode")
	public long cityCode = 0;
	@b_2("SubdivisionCode")
	public long subdivisionCode = 0;
	@b_2("DistrictCode")
	public long districtCode = 0;
}
