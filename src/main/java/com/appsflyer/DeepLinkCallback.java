/*
 * Handles the outcome of a deep-link lookup. On success it merges the returned entries into the
 * held attribution map, saves the merged map as JSON under "deeplinkAttribution", and passes it to
 * AppsFlyerLib.notifyListener. On failure it saves the unmerged map and reports the error. The
 * context is held through a weak reference, so saving is skipped once that context is gone.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class DeepLinkCallback implements DeepLink.Callback {
    private AppsFlyerLib appsFlyerLib;
    /**
     * Mutated in place by onSuccess, so the caller's map sees the merged entries.
     */
    private Map attributionData;
    private WeakReference contextRef;
    DeepLinkCallback(final AppsFlyerLib appsFlyerLib, final Map attributionData, final WeakReference contextRef) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionData = attributionData;
        this.contextRef = contextRef;
    }
    
    // Stores the attribution data as JSON while the context is still alive
    private void cacheDeepLinkAttribution(final Map<String, String> map) {
        if (this.contextRef.get() != null) {
            String jsonData = new JSONObject(map).toString();
            AppsFlyerLib.savePreference((Context)this.contextRef.get(), "deeplinkAttribution", jsonData);
        }
    }
    
    @Override
    public final void onFailure(final String error) {
        // With no listener set, the map is not saved either.
        if (AppsFlyerLib.listener != null) {
            this.cacheDeepLinkAttribution(this.attributionData);
            AppsFlyerLib.listener.onAttributionFailure(error);
        }
    }
    
    @Override
    public final void onSuccess(final Map<String, String> attributionData) {
        final Iterator<String> iterator = attributionData.keySet().iterator();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            // Returned values overwrite existing entries with the same key.
            this.attributionData.put(key, attributionData.get(key));
        }
        this.cacheDeepLinkAttribution(this.attributionData);
        AppsFlyerLib.notifyListener(this.attributionData);
    }
}
