/*
 * Callbacks that FirstLoadStateMachine fires from each of its states' enter methods.
 */
package app.profile.firstload;

public interface FirstLoadListener {
    void onProfileLoad();//请求个人信息

    void onProfileError();//请求个人信息失败

    void onProfileSuccess();//请求个人信息成功

    void onInit();

    void onFirstLoadComplete();

    void onOtherDataLoad();

    void onOtherDataLoadError();

    void onOtherDataLoadSuccess();

}
