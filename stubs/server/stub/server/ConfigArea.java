// Stand-in for the company's backend server: app configuration (features, maintenance, alerts banner, versions).
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ConfigArea {
    static final String[] SECTIONS = {"all", "bill", "home", "outage", "usage", "storm"};

    static void register(StandInServer s) {
        s.route("GET", "anon/{opco}/config/features", r -> {
            Map<String, Object> android = new LinkedHashMap<>();
            android.put("outageMapURL", r.base + "maps/outage?opco=" + r.param("opco"));
            android.put("streetlightMapURL", r.base + "maps/streetlight?opco=" + r.param("opco"));
            android.put("billingVideoURL", r.base + "media/billing");
            android.put("ebillCommercialURL", r.base + "pages/ebill");
            for (String f : new String[]{"hasDefaultAccount", "hasForgotPasswordLink", "isAzureAuthentication", "isPkceAuthentication",
                    "hasAuthenticatedISUM", "hasUnauthenticatedISUM", "isAnonOutageGlobal"}) android.put(f, true);
            android.putAll(r.store.featureOverrides);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("android", android);
            out.put("android_rc", android);
            return out;
        });
        s.route("GET", "anon/{opco}/config/maintenance", r -> {
            Map<String, Object> android = new LinkedHashMap<>();
            for (String k : SECTIONS) android.put(k, r.store.maintenance.getOrDefault(k, false));
            android.put("message", r.store.maintenanceMessage);
            Map<String, Object> out = new LinkedHashMap<>(android);
            out.put("android", android);
            return out;
        });
        s.route("GET", "anon/{opco}/config/alerts", r -> {
            List<Object> mobile = new ArrayList<>();
            for (int i = 0; i < r.store.alerts.size(); i++) {
                String[] a = r.store.alerts.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("AlertTypeString", a[0]); m.put("Title", a[1]); m.put("Message", a[2]); m.put("Order", i + 1);
                mobile.add(m);
            }
            return Map.of("mobile", mobile);
        });
        s.route("GET", "anon/{opco}/config/versions", r -> Map.of("android", Map.of("minVersion", r.store.minVersion)));
    }
}
