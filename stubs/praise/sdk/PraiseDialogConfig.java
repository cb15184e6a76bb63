// Stand-in for the rating (praise) dialog SDK's switch: whether the dialog may show at all and
// whether the local conditions hold; written from its implementers.
package praise.sdk;

public interface PraiseDialogConfig {
    boolean isPraiseEnabled();

    boolean isMatchLocalCondition();
}
