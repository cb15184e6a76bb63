package app.login.phone.listener;

/**
 * 提供 LoginView 实例的接口
 */
public interface LoginViewProvider {
    /**
     * 获取 LoginView 实例
     * @return LoginView 接口实例
     */
    LoginView getView();
}
