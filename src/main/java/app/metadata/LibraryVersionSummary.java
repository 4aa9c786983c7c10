/*
 * Holds a one-line text built once from a set of LibraryVersion values, together with the
 * MultiRoleDelegate that is passed in.
 */
package app.metadata;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSummary {
    public final MultiRoleDelegate provider;
    public final String summary;

    public LibraryVersionSummary(Set set, MultiRoleDelegate multiRoleDelegateVar) {
        summary = buildSummary(set);
        provider = multiRoleDelegateVar;
    }

    /**
     * Entries are written as name/version in the set's iteration order and joined by single
     * spaces; for example, entries (a, 1) and (b, 2) give "a/1 b/2", and an empty set gives "".
     */
    public static String buildSummary(Set set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            stringBuilder.append(libraryVersion.libraryName);
            stringBuilder.append('/');
            stringBuilder.append(libraryVersion.version);
            // The space is added only when another entry follows, so the text has no trailing
            // space.
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }
}
