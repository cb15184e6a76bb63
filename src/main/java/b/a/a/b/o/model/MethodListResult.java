/*
 * The result model for the method list reply, declaring the single field "methodList"; AuthMethod
 * holds one entry's access type string.
 */
package b.a.a.b.o.model;

import app.settings.ssconfig.AppUtilsKt;
import app.security.bridge.core.support.model.BaseModel;

import java.util.List;

public final class MethodListResult extends BaseModel {

    public static final class AuthMethod {

        public String authType;
    }

    @Override
    public List<String> getFieldNames() {
        return AppUtilsKt.singletonListOf("methodList");
    }
}
