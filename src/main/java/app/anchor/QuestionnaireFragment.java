package app.anchor;

import app.push.callback.CustomNotificationBuilder;

/**
 * The app's notification builder, handed to the push SDK by BDPushConfiguration: it builds no
 * notification of its own, so the push's standard one is shown.
 */
public class QuestionnaireFragment implements CustomNotificationBuilder {
}
