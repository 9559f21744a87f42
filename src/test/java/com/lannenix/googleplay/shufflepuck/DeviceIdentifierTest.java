/*
 * Tests DeviceIdentifier's two ids, using Robolectric's secure settings and the activity's private
 * "keychain" preferences. When ANDROID_ID is set, the device id is a name-based UUID of it. When
 * ANDROID_ID is empty, the device id is a random version 4 UUID stored under "did". The install id
 * is a random version 4 UUID stored under "iid". It stays the same across calls and differs from
 * the device id.
 */
package com.lannenix.googleplay.shufflepuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {
    private ActivityController<NativeSubclass> c;
    private NativeSubclass activity;

    @Before
    public void setUp() {
        NativeLib.clearCalls();
        c = Robolectric.buildActivity(NativeSubclass.class).setup();
        // The static activity field is set while the activity is built, so it is read only after
        // setup.
        activity = NativeSubclass.activity;
    }

    @After
    public void tearDown() {
        c.pause().stop().destroy();
    }

    private SharedPreferences keychain() {
        return activity.getSharedPreferences("keychain", Context.MODE_PRIVATE);
    }

    @Test
    public void deviceIdIsNameUuidOfAndroidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // nameUUIDFromBytes makes a version 3 UUID from the MD5 of the UTF-8 bytes. The same
        // ANDROID_ID always gives the same id, which the repeated call checks.
        String expected = UUID.nameUUIDFromBytes("9774d56d682e549c".getBytes(StandardCharsets.UTF_8)).toString();
        assertEquals(expected, DeviceIdentifier.getDeviceId(activity));
        assertEquals(expected, DeviceIdentifier.getDeviceId(activity));
    }

    @Test
    public void withoutAndroidIdDeviceIdIsStoredOne() {
        // An empty ANDROID_ID counts as missing and leads to a random UUID.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        String id = DeviceIdentifier.getDeviceId(activity);
        assertEquals(4, UUID.fromString(id).version());
        assertEquals(id, DeviceIdentifier.getDeviceId(activity));
        assertEquals(id, keychain().getString("did", null));
        // Once an id is stored, a null ANDROID_ID still returns the stored id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals(id, DeviceIdentifier.getDeviceId(activity));
    }

    @Test
    public void installIdKeepsOneValue() {
        String id = DeviceIdentifier.getInstallId(activity);
        assertEquals(4, UUID.fromString(id).version());
        assertEquals(id, DeviceIdentifier.getInstallId(activity));
        assertEquals(id, keychain().getString("iid", null));
        assertNotEquals(id, DeviceIdentifier.getDeviceId(activity));
    }
}
