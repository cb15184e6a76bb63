package player.component.event;

import org.json.JSONObject;

import player.param.PlayEngineInfo;

/**
 * Where the audio SDK sends its events and errors (PlayEventImpl).
 */
public interface EventReporter {
    void onError(Throwable throwable, PlayEngineInfo engine, JSONObject json);

    JSONObject getCommonParams();

    void onEvent(String eventName, JSONObject eventData);
}
