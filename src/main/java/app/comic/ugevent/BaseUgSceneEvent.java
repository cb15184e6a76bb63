package app.comic.ugevent;

import app.reader.report.scene.SceneEventReport;

/**
 * UG 场景事件基类
 */
public abstract class BaseUgSceneEvent extends SceneEventReport {

    public BaseUgSceneEvent() {
        super(null, null, 3);
    }

    /** Whether this is the first launch ("is_first_launch" or "not_first_launch"), reported as the sub scene. */
    public void setLaunchState(String launchState) {
        setSubScene(launchState);
    }

    /**
     * Every UG scene event reports under this one service name.
     */
    @Override
    public String getServiceName() {
        return "ug_qua_scene_event";
    }
}
