package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetQuestionnaireInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @b_2("questionnaire_pool_id")
    public QuestionnairePoolID questionnairePoolId;
    /**
     * bookId is a String here, while GetPlanCellViewRequest holds book ids as longs.
     */
    @b_2("book_id")
    public String bookId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
