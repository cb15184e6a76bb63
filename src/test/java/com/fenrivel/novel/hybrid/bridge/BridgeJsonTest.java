/*
 * Checks how BridgeJson uses Gson: it reads ThemeParams from JSON, and it parses into a generic
 * Map where whole-valued numbers such as 3.0 come back as Long while fractions, negative ones
 * included, stay Double. It also turns an object, or null, into a JSONObject. Each test calls
 * BridgeJson's static methods directly and shares no state with the others.
 */
package com.fenrivel.novel.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.jsbridge.model.ThemeParams;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bridge payloads read and written with Gson under its real names, as the JS bridge modules do. */
@RunWith(RobolectricTestRunner.class)
public class BridgeJsonTest {

    @Test
    public void readsParamsByTheirSerializedNames() {
        ThemeParams params = BridgeJson.fromJson("{\"color\":\"#FFFFFF\",\"isDark\":true}", ThemeParams.class);
        assertEquals("#FFFFFF", params.color);
        assertTrue(params.isDark);
    }

    @Test
    public void mapsKeepWholeNumbersAsLongs() {
        Map<String, Object> map = BridgeJson.getGson().fromJson("{\"n\":3.0,\"f\":2.5,\"s\":\"5\",\"a\":[1,{\"b\":7}]}",
                new TypeToken<Map<String, Object>>() { }.getType());
        // 3.0 has no fraction, so it reads as 3L, where Gson's default map reading would give the
        // Double 3.0.
        assertEquals(3L, map.get("n"));
        assertEquals(2.5, map.get("f"));
        assertEquals("5", map.get("s"));
        List<?> list = (List<?>) map.get("a");
        // The rule reaches into nested lists and maps, so 1 and the inner 7 both come back as
        // Long.
        assertEquals(1L, list.get(0));
        assertEquals(7L, ((Map<?, ?>) list.get(1)).get("b"));
    }

    @Test
    public void mapsKeepTheFractionOfANegativeNumber() {
        Map<String, Object> map = BridgeJson.getGson().fromJson("{\"m\":-2.5}",
                new TypeToken<Map<String, Object>>() { }.getType());
        // -2.5 keeps its fraction, so the minus sign does not make it read as a whole number.
        assertEquals(-2.5, map.get("m"));
    }

    @Test
    public void jsonObjectsPassThroughAsTheirText() throws Exception {
        ThemeParams params = new ThemeParams();
        params.color = "#000000";
        JSONObject json = BridgeJson.toJsonObject(params);
        assertEquals("#000000", json.getString("color"));
        // Null gives an empty JSONObject of length 0, not a null result.
        assertEquals(0, BridgeJson.toJsonObject(null).length());
    }
}
