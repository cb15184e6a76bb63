package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.FieldSource;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Paged category listing. gender and novelCommonParam are references and stay null unless set.
 */
@RpcKeep

@UgStateProvider
public class GetCategoryListRequest implements Serializable {
	/**
	 * Primitive longs, so an unset offset or limit is 0, the same as an explicit 0.
	 */
	public long offset;

	public long limit;

	@b_2("category_id")
	public String categoryId;

	@b_2("book_status")
	public String bookStatus;

	public NovelGender gender;

	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@FieldSource(ParamLocation.HEADER)
	@b_2("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
