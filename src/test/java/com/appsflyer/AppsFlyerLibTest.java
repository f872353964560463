/*
 * Checks that a link with parameters reaches the listener as a map and one without reaches it as a
 * failure message; the test class is itself the listener and keeps its last result.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.Map;

import org.junit.Test;

public class AppsFlyerLibTest implements AttributionListener {
    private Object received;

    public void onAppOpenAttribution(Map<String, String> attributionData) {
        received = attributionData;
    }

    public void onAttributionFailure(String error) {
        received = error;
    }

    private Object open(String link) {
        AppsFlyerLib lib = new AppsFlyerLib();
        lib.registerAttributionListener(this);
        // A null context is accepted because the weak reference yields null and caching is
        // skipped; resolution is synchronous, so received is set on return.
        lib.handleDeepLink(null, Uri.parse(link));
        return received;
    }

    @Test
    public void linkWithParametersReachesListener() {
        assertEquals(Map.of("campaign", "spring"), open("app://open?campaign=spring"));
    }

    @Test
    public void linkWithoutParametersIsAFailure() {
        assertEquals("No parameters in app://open", open("app://open"));
    }
}
