/*
 * Receives either a link's parameters or a failure message.
 */
package com.appsflyer;

import java.util.Map;

public interface AttributionListener {
    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
