// Stand-in for the APM memory widget (com.bytedance.memory.MemoryWidget), written from its callers:
// it watches no memory and dumps nothing.
package com.bytedance.memory;

import memory.config.MemoryWidgetConfig;
import widget.api.ApmWidget;

public class MemoryWidget implements ApmWidget {
    public final MemoryWidgetConfig config;

    public MemoryWidget(MemoryWidgetConfig config, Object unused) {
        this.config = config;
    }

    @Override
    public boolean isOnlyMainProcess() {
        return true;
    }
}
