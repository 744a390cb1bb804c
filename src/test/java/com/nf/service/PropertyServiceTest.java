/*
 * Checks that settings come from the property asset only after init and that a missing key gives
 * null. It also checks that getPropertiesToLoadDex reads a key straight from an activity without
 * init.
 */
package com.nf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nf.example.HostTest;

import org.junit.Test;

public class PropertyServiceTest extends HostTest {

    @Test
    public void settingsAreReadFromTheAssetAndAMissingKeyGivesNull() {
        PropertyService.instance = null;
        PropertyService settings = PropertyService.getInstance();
        assertNull(settings.getPropertie("tradplus_app_id"));
        assertEquals("example-app", PropertyService.getPropertiesToLoadDex("tradplus_app_id", activity));

        settings.init(activity);
        assertEquals("example-app", settings.getPropertie("tradplus_app_id"));
        assertNull(settings.getPropertie("no_such_key"));

        // Channel settings are read from the named asset file and looked up through
        // getChannelPropertie, which also gives null for a missing key.
        settings.initChannelProperties(activity, "property.tex");
        assertEquals("example-banner", settings.getChannelPropertie("tradplus_banner_id"));
        assertNull(settings.getChannelPropertie("no_such_key"));
    }
}
