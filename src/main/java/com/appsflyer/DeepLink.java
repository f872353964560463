/*
 * Turns a link's query parameters into a name-to-value map and reports it synchronously through a
 * Callback, failing when the link has none.
 */
package com.appsflyer;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

final class DeepLink {
    interface Callback {
        void onFailure(String error);

        void onSuccess(Map<String, String> attributionData);
    }

    static void resolve(final Uri link, final Callback callback) {
        final Map<String, String> parameters = new HashMap<>();
        for (final String name : link.getQueryParameterNames()) {
            // For a repeated name getQueryParameter returns the first value, so later duplicates
            // are lost.
            parameters.put(name, link.getQueryParameter(name));
        }
        if (parameters.isEmpty()) {
            callback.onFailure("No parameters in " + link);
        } else {
            callback.onSuccess(parameters);
        }
    }
}
