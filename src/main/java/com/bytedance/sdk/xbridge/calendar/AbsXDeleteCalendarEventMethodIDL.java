/*
 * Declares the abstract bridge method x.deleteCalendarEvent. Its name, PRIVATE access and
 * parameter list are set through annotated fields that getName and getAccess return, and a
 * concrete subclass supplies the behaviour. The nested param model exposes one required string,
 * identifier, and the result model adds no fields. A static companion hands out the extension
 * metadata map.
 */
package com.bytedance.sdk.xbridge.calendar;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeMethodName;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeModelExtension;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgePermission;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeResultModel;
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbsXDeleteCalendarEventMethodIDL extends XCoreIDLBridgeMethod<AbsXDeleteCalendarEventMethodIDL.XDeleteCalendarEventParamModel, AbsXDeleteCalendarEventMethodIDL.XDeleteCalendarEventResultModel> {
    public static final AbsXDeleteCalendarEventMethodIDL.Companion Companion = new AbsXDeleteCalendarEventMethodIDL.Companion(null);
    /**
     * Fixed metadata map, built once when the class loads and returned as-is by
     * Companion.getExtensionMetaInfo.
     */
    @XBridgeModelExtension
    private static final Map<String, Object> extensionMetaInfo = MapsKt.mapOf(new Pair<>("IDLVersion", "1001"), new Pair<>("UID", "610a0c1e4d00ac0040cfe9d7"), new Pair<>("TicketID", "12884"));
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    private final IDLXBridgeMethod.Access access = IDLXBridgeMethod.Access.PRIVATE;
    /**
     * The results attribute is empty, which matches the result model having no fields.
     */
    @XBridgeMethodName(name = "x.deleteCalendarEvent", params = "identifier", results = "")
    private final String name = "x.deleteCalendarEvent";

    @Override
    public IDLXBridgeMethod.Access getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @XBridgeResultModel
    public interface XDeleteCalendarEventResultModel extends XBaseResultModel {
    }

    @XBridgeParamModel
    public interface XDeleteCalendarEventParamModel extends XBaseParamModel {
        /**
         * required = true marks identifier as mandatory, and keyPath gives the key this getter is
         * bound to.
         */
        @XBridgeParamField(isGetter = true, keyPath = "identifier", required = true)
        String getIdentifier();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Map<String, Object> getExtensionMetaInfo() {
            return AbsXDeleteCalendarEventMethodIDL.extensionMetaInfo;
        }

        /**
         * Lets the static Companion field be created with a null argument, because the no-argument
         * constructor is private.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
