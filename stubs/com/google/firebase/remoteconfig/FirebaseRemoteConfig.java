// Stand-in for Firebase Remote Config (not served): the config it holds is the in-app defaults (the
// defaults XML resource, <defaultsMap><entry><key/><value/></entry>...); fetchAndActivate succeeds and
// activates them, as a server with no overrides serves them.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private int defaultsResId;
    private Map<String, String> defaults;
    private Context defaultsContext;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * Unlike the real getInstance, this one needs no initialized FirebaseApp; the real one throws
     * IllegalStateException when the default app is missing. Here, with no app, the getters give
     * "", false, 0 or 0.0.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // These settings are only stored and never read here, unlike the real class, where the
        // minimum fetch interval throttles fetches.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** The resource is read with the FirebaseApp's Context, at once or on the first getter call. */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        defaultsResId = resourceId;
        defaults = null;
        return Tasks.forResult(null);
    }

    /** The held config (the defaults) is what is fetched; it is active from then on, so the task reports it activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v != null && TRUE.matcher(v).matches()) return true;
        if (v != null && !FALSE.matcher(v).matches()) Log.w(TAG, "\"" + v + "\" of " + key + " is not a boolean");
        return false;
    }

    public long getLong(String key) {
        String v = value(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "\"" + v + "\" of " + key + " is not a long");
            return 0L;
        }
    }

    public double getDouble(String key) {
        String v = value(key);
        try {
            return v == null ? 0.0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "\"" + v + "\" of " + key + " is not a double");
            return 0.0;
        }
    }

    private synchronized String value(String key) {
        if (defaultsResId != 0) {
            Context context;
            try {
                context = FirebaseApp.getInstance().getApplicationContext();
            } catch (IllegalStateException e) {
                context = null;
            }
            if (context != null && (defaults == null || defaultsContext != context)) {
                defaults = parseDefaults(context, defaultsResId);
                defaultsContext = context;
            }
        }
        return defaults == null ? null : defaults.get(key);
    }

    private static Map<String, String> parseDefaults(Context context, int resId) {
        Map<String, String> out = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null) out.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read the defaults resource", e);
        }
        return out;
    }
}
