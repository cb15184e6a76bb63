/*
 * Holds the int ID of this package's single layout constant.
 */
package com.fenrivel.novel.feature.feedback;

public final class R$layout {
    public static final int layout_feedback_question_dialog = 2097283072;

    private R$layout() {
    }
}
