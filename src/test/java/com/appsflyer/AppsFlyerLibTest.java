package com.appsflyer;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.Map;

import org.junit.Test;

public class AppsFlyerLibTest implements AttributionListener {
    private Map<String, String> received;
    private String failure;

    public void onAppOpenAttribution(Map<String, String> attributionData) {
        received = attributionData;
    }

    public void onAttributionFailure(String error) {
        failure = error;
    }

    private void open(String link) {
        AppsFlyerLib lib = new AppsFlyerLib();
        lib.registerAttributionListener(this);
        lib.handleDeepLink(null, Uri.parse(link));
    }

    @Test
    public void linkWithParametersReachesListener() {
        open("app://open?campaign=spring");
        assertEquals("spring", received.get("campaign"));
    }

    @Test
    public void linkWithoutParametersIsAFailure() {
        open("app://open");
        assertEquals("No parameters in app://open", failure);
    }
}
