/*
 * Reports one exposure of a spelling-correction suggestion: when invoked, it passes the corrected
 * text under "correct_query", the original input under "input_query" and the string
 * "show_correct_query" to CommonUtils.newPairAndSend, then returns Kotlin's Unit.
 */
package com.fenrivel.novel.pages.search.holder;

import core.shared.common.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CorrectQueryExposureAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        SearchCorrectQueryHolder.CorrectQueryData target = this.data;
        String inputText = target.inputText;
        CommonUtils.newPairAndSend("correct_query", target.correctText, "input_query", inputText, "show_correct_query");
        return Unit.INSTANCE;
    }

    public CorrectQueryExposureAction(SearchCorrectQueryHolder.CorrectQueryData data) {
        super(0);
        this.data = data;
    }

    public final SearchCorrectQueryHolder.CorrectQueryData data;

}
