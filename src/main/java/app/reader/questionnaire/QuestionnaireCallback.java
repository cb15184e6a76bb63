/*
 * Single-method contract reporting whether something is completed.
 */
package app.reader.questionnaire;

public interface QuestionnaireCallback {
    boolean isCompleted();
}
