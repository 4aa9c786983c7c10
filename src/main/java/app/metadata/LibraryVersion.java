/*
 * Immutable pair of a library name and a version string, compared and hashed on both fields and
 * printed in a braced debug form. The version must be non-null, while a null name is accepted here
 * even though equals and hashCode call methods on it.
 */
package app.metadata;

import format.DebugLog;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked; a null version throws NullPointerException with the message
        // "Null version".
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return libraryName.equals(libraryVersion.libraryName) && version.equals(libraryVersion.version);
    }

    @Override
    public final int hashCode() {
        // The name hash is mixed with the 1000003 constant before the version hash is XORed in, so
        // swapping the two strings usually changes the result.
        return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return DebugLog.appendTail(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}
