// Stand-in for the ad-mediation SDK's integration report and, built with a kind, Firebase Installations' entry builder; both
// placed under AppCompat's package by the build (their sources are not in the build).
package androidx.appcompat.widget;

import com.velvovik.mediation.MediationAdapter;

import installation.InstallationEntry;
import installation.InstallationStatus;

public class B1_2 {
    /** Context, manager id, server info, remote config, adapter items, adapters status, country status. */
    public Object a, b, c, d, e, f, g;

    /** As Firebase's component container: the set of instances registered for a key (none here). */
    public java.util.Set<?> b(Object key) {
        return java.util.Collections.emptySet();
    }

    public B1_2() {
    }

    /** An installation entry builder: a fid, b status, c auth token, d refresh token, e expiry and f creation (seconds), g error. */
    public B1_2(int kind) {
    }

    public void t(InstallationStatus status) {
        b = status;
    }

    public InstallationEntry o() {
        return new InstallationEntry((String) a, (InstallationStatus) b, (String) c, (String) d,
                f == null ? 0L : (Long) f, e == null ? 0L : (Long) e, (String) g);
    }

    /** True when version is at least required; both are dot-separated numbers. */
    public static boolean x(String version, String required) {
        if (required == null || required.isEmpty()) return true;
        if (version == null || version.isEmpty()) return false;
        String[] have = version.split("\\.");
        String[] need = required.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length ? number(have[i]) : 0;
            int n = i < need.length ? number(need[i]) : 0;
            if (h != n) return h > n;
        }
        return true;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Details of an adapter for the report. */
    public String v(MediationAdapter adapter, String network) {
        return network + " " + adapter.getAdapterVersion();
    }
}
