package dorveza.plugin.chain;

/** 可注册服务的通用接口 */
public interface RegistrableService {

    /**
     * 注册时回调
     *
     * @param bid 注册所在的 bid
     */
    void onRegister(String bid);

    /** 被同名服务替换时回调 */
    void onUnRegister();
}
