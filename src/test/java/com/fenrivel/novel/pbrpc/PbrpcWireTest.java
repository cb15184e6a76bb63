package com.fenrivel.novel.pbrpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The protobuf models of the app's RPC, decoded from and encoded to bytes through their Wire adapters. */
@RunWith(RobolectricTestRunner.class)
public class PbrpcWireTest {

    @Test
    public void messageKeepsFieldsItDoesNotKnowOnARoundTrip() throws Exception {
        // field 3, varint 150: a field that GetDeviceKeysRequest does not declare
        byte[] wire = {0x18, (byte) 0x96, 0x01};
        GetDeviceKeysRequest request = GetDeviceKeysRequest.ADAPTER.decode(wire);
        assertEquals(ByteString.of(wire), request.unknownFields());
        assertArrayEquals(wire, request.encode());
        assertEquals(new GetDeviceKeysRequest(), new GetDeviceKeysRequest.Builder().build());
    }

    @Test
    public void enumDecodesKnownValuesAndRejectsOthers() throws Exception {
        assertEquals(Scene.DeviceIdGenerator, Scene.ADAPTER.decode(new byte[] {3}));
        assertArrayEquals(new byte[] {1}, Scene.ADAPTER.encode(Scene.NewUserMode));
        assertThrows(ProtoAdapter.EnumConstantNotFoundException.class, () -> Scene.ADAPTER.decode(new byte[] {9}));
    }
}
