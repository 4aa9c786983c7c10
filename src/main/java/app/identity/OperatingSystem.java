/*
 * Immutable value describing a device's operating system: a numeric platform, version and build
 * strings, and a jailbroken flag. equals and hashCode both cover all four fields, so instances
 * that are equal also hash alike and can serve as map or set keys.
 */
package app.identity;

public final class OperatingSystem extends DeviceInfo {
    public final int platform;
    public final String version, buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(final int platform, final String version, final String buildVersion, final boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof OperatingSystem)) return false;
        OperatingSystem that = (OperatingSystem) obj;
        // Strings are compared by content, so version and buildVersion must be non-null on this
        // instance.
        return this.platform == that.platform && this.version.equals(that.version) && this.buildVersion.equals(that.buildVersion) && this.jailbroken == that.jailbroken;
    }

    @Override public final int hashCode() {
        int h = 1;
        // Each step multiplies the running hash by 1000003 and XORs in the next field; 1231 and
        // 1237 are the values Boolean.hashCode gives for true and false.
        h = h * 1000003 ^ Integer.valueOf(platform).hashCode();
        h = h * 1000003 ^ version.hashCode();
        h = h * 1000003 ^ buildVersion.hashCode();
        h = h * 1000003 ^ (jailbroken ? 1231 : 1237);
        return h;
    }

    @Override public final String toString() {
        return "OperatingSystem{"
            + "platform=" + platform
            + ", version=" + version
            + ", buildVersion=" + buildVersion
            + ", jailbroken=" + jailbroken
            + "}";
    }
}
