// Stand-in for the APM SDK's start config (core.monitor.config.ApmStartConfig), written from its
// callers: it carries the builder's header, endpoints and widgets; the stand-in sends nothing.
package core.monitor.config;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import widget.api.ApmWidget;

public class ApmStartConfig {
    public final Builder builder;

    public ApmStartConfig(Builder builder, Object unused) {
        this.builder = builder;
    }

    public static class Builder {
        public final JSONObject header = new JSONObject();
        public List<String> settingUrls;
        public List<String> collectUrls;
        public List<String> exceptionUrls;
        public Object commonParams;
        public Object httpService;
        public Object traceListener;
        public final List<ApmWidget> widgets = new ArrayList<>();
        public boolean collectEnabled;
        public boolean uploadEnabled;
        public long startDelayMillis;
    }
}
