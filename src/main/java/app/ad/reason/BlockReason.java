/*
 * Block reason codes running 1001 to 1011 in declaration order; getValue returns the explicit
 * code, so reordering constants changes ordinals but not codes.
 */
package app.ad.reason;

public enum BlockReason {
    HeaderViewIsNull(1001),
    UserCloseBanner(1002),
    IsInEditMode(1003),
    HasBookShelfBannerAdPrivilege(1004),
    ActivityIsNull(1005),
    ConfigurationIsNull(1006),
    ActivityIsFinish(1007),
    EnableIsFalse(1008),
    EnterCountNoSatisfied(1009),
    HasAdview(1010),
    IdListIsNull(1011);



    private final int value;

    BlockReason(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
