/*
 * Contract for handing a monitoring context and a RecyclerView to a monitor.
 */
package app.fluency.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

public interface MonitorBinder {

    void bind(FluencyMonitorContext monitorContext, RecyclerView recyclerView);
}
