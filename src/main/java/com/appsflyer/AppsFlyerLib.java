/*
 * Routes a deep link's query parameters to one process-wide listener. handleDeepLink hands the
 * link to DeepLink.resolve with a callback holding a fresh map and weak context, which caches
 * results via savePreference and reports via notifyListener. The static listener means registering
 * on any instance replaces it for all.
 */
package com.appsflyer;

import android.content.Context;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    static AttributionListener listener;

    public void registerAttributionListener(final AttributionListener listener) {
        AppsFlyerLib.listener = listener;
    }

    public void handleDeepLink(final Context context, final Uri link) {
        // The weak reference lets the context be collected; with a null or collected context the
        // callback skips the preference write.
        DeepLink.resolve(link, new DeepLinkCallback(this, new HashMap(), new WeakReference(context)));
    }

    static void savePreference(final Context context, final String key, final String value) {
        context.getSharedPreferences("attribution", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static void notifyListener(final Map<String, String> attributionData) {
        if (listener != null) {
            listener.onAppOpenAttribution(attributionData);
        }
    }
}
