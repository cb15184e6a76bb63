package app.feedback.view;

/**
 * The reader's chapter-end question dialog (IFeedback.createQuestionDialog): shown with a title
 * and the text typed so far; it hands the submitted text to its submit listener.
 */
public interface ShareDialog2 {

    interface OnDismissListener {
        void onDismiss();
    }

    interface OnSubmitListener {
        void onSubmit(String text);
    }

    void show(String title, String content);

    void dismiss();

    void setOnDismissListener(OnDismissListener dismissListener);

    void setOnSubmitListener(OnSubmitListener submitListener);
}
