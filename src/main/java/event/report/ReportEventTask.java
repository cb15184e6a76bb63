/*
 * Runs on the report thread for one event: it tags the event's JSON with a network_type label,
 * then parks the event in EventReporter.pendingEvents if no device id exists yet, or else flushes
 * every parked event and sends this one through EventReporter.reportEvent.
 */
package event.report;

import android.text.TextUtils;

import app.network.NetworkUtils;

import app.register.DeviceRegister;

import app.lorderex.service.ShortVideoServices;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportEventTask implements Runnable {
    public final String eventName;
    public final JSONObject params;

    public ReportEventTask(JSONObject jSONObject, String str) {
        this.params = jSONObject;
        this.eventName = str;
    }

    @Override
    public void run() {
        try {
            // Edits the caller's JSONObject in place; that same object is what gets parked or
            // sent.
            JSONObject jSONObject = this.params;
            String network_type;
            if (NetworkUtils.isNetworkAvailable(ShortVideoServices.getApplication())) {
                NetworkUtils.PlaybackSession networkType = NetworkUtils.getNetworkType(ShortVideoServices.getApplication());
                if (networkType == NetworkUtils.PlaybackSession.WIFI) {
                    network_type = "online_wifi";
                } else if (networkType == NetworkUtils.PlaybackSession.MOBILE_3G) {
                    network_type = "online_3g";
                } else if (networkType == NetworkUtils.PlaybackSession.MOBILE_4G) {
                    network_type = "online_4g";
                } else {
                    // Any connected type other than WIFI, MOBILE_3G or MOBILE_4G lands here.
                    network_type = "online_other";
                }
            } else {
                network_type = "offline";
            }
            jSONObject.put("network_type", network_type);
        } catch (JSONException e) {
            // A failed put only prints the trace; the event still goes on, without network_type.
            e.printStackTrace();
        }
        // No id yet: park and stop; the next task that finds an id sends it.
        if (TextUtils.isEmpty(DeviceRegister.getDeviceId())) {
            EventReporter.pendingEvents.add(new EventReporter.PendingEvent(this.eventName, this.params));
            return;
        }
        LinkedList<EventReporter.PendingEvent> linkedList = EventReporter.pendingEvents;
        if (!linkedList.isEmpty()) {
            synchronized (linkedList) {
                // Copy then clear, so parked events go out in order before the current one and the
                // list is empty afterwards.
                EventReporter.PendingEvent[] pendingEventArr = linkedList.toArray(new EventReporter.PendingEvent[0]);
                linkedList.clear();
                for (EventReporter.PendingEvent pendingEvent : pendingEventArr) {
                    if (pendingEvent != null) {
                        EventReporter.reportEvent(pendingEvent.name, pendingEvent.params);
                    }
                }
            }
        }
        EventReporter.reportEvent(this.eventName, this.params);
    }
}
