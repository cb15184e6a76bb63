/*
 * Pairs the questionnaire navigation fragment that a blank check reports back to with the fixed
 * tag used for its log lines.
 */
package app.blankcheck;

import app.hybrid.kit.lynx.view.navigation.QuestionnaireFragment;

public final class BlankCheckContext {

    public final String tag;

    public final QuestionnaireFragment navigation;

    public BlankCheckContext(QuestionnaireFragment navigation) {
        super();
        this.navigation = navigation;
        this.tag = "LynxViewBlankChecker";
    }
}
