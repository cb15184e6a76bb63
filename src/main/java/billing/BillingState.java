/*
 * Lists the states that billing connection and purchase handling pass through, from startup and
 * connecting through purchase, verification, acknowledgement and empowerment; StateListener
 * receives these values.
 */
package billing;

/**
 * Google Play内购状态
 */
public enum BillingState {

    /**
     * 初始状态
     */
    STARTUP_STATE,

    /**
     * 正在连接
     */
    CONNECTING_STATE,

    /**
     * 链接断开状态
     */
    DISCONNECT_STATE,

    /**
     * 链接完成状态
     */
    CONNECT_FINISH_STATE,

    /**
     * 连接成功状态
     */
    CONNECT_SUCCESS_STATE,

    /**
     * 连接失败状态
     */
    CONNECT_FAIL_STATE,

    RESTORE_STATE,

    IDLE_STATE,

    /**
     * 购买状态
     */
    PURCHASE_STATE,

    PURCHASE_PENDING_STATE,

    PURCHASED_STATE,

    PURCHASE_UNSPECIFIED_STATE,

    /**
     * 验证中
     */
    VERIFICATION_STATE,

    ACKNOWLEDGE_ORDER_STATE,

    EMPOWER_STATE,


}
