/*
 * Maps each QuestionSelectType ordinal to a switch case number: SINGLE to 1, MULTIPLE to 2,
 * SCORING to 3.
 */
package app.reader.chapterquestion;

import com.fenrivel.novel.rpc.model.QuestionSelectType;

public final class QuestionSelectTypeMapping {
    public static final int[] $SwitchMap$com$fenrivel$novel$rpc$model$QuestionSelectType;

    static {
        QuestionSelectType.values();
        // Ordinals with no entry stay 0, and the NoSuchFieldError catches skip any constant
        // missing from the loaded enum instead of failing class load.
        int[] mapping = new int[3];
        try {
            mapping[QuestionSelectType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QuestionSelectType.MULTIPLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QuestionSelectType.SCORING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenrivel$novel$rpc$model$QuestionSelectType = mapping;
    }
}
