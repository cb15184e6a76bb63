/*
 * Wraps a question record and, on construction, splits its message into a title and trimmed
 * options.
 */
package app.reader.questionnaire;

import android.text.TextUtils;

import com.fenrivel.novel.rpc.model.QuestionInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * 【用途】：问卷数据模型
 */
public final class QuestionnaireModel {
    public final QuestionInfo questionInfo;
    public final String questionnaireId;
    public final boolean isEnabled;

    /**
     * Both stay empty when the message is null or empty.
     */
    public String title = "";
    public List<String> options = new ArrayList<>();

    /**
     * questionInfo must be non-null, because its message is read right away.
     */
    public QuestionnaireModel(QuestionInfo questionInfo, String questionnaireId, boolean isEnabled) {
        this.questionInfo = questionInfo;
        this.questionnaireId = questionnaireId;
        this.isEnabled = isEnabled;

        // questionMessage 以 "|" 分隔：第一段为标题，其余各段为选项
        String message = questionInfo.questionMessage;
        if (!TextUtils.isEmpty(message)) {
            List<String> parts = StringsKt.split(message, new String[]{"|"}, false, 0);
            int partSize = parts.size();
            // Without a "|" there is one part, so the whole message becomes the title and options
            // stay empty.
            if (partSize <= 1) {
                title = message;
            } else {
                // The title is used as split. Only the option segments go through StringsKt.trim.
                title = parts.get(0);
                // Example: "Pick one| A | B " gives the title "Pick one" and the options "A" and
                // "B".
                for (int i = 1; i < partSize; i++) {
                    String option = parts.get(i);
                    options.add(StringsKt.trim(option).toString());
                }
            }
        }
    }
}
