package app.comic.ugevent;

import app.reader.report.scene.SceneEventReport;

/**
 * UG 场景事件基类
 */
public abstract class BaseUgSceneEvent extends SceneEventReport {

    public BaseUgSceneEvent() {
        super(null, null, 3);
    }

    /**
     * Every UG scene event reports under this one service name.
     */
    @Override
    public String getServiceName() {
        return "ug_qua_scene_event";
    }
}
