/*
 * Builds a LibraryVersionSummary from every LibraryVersion in the container's set, paired with one
 * shared MultiRoleDelegate that is created on first use.
 */
package app.metadata;

import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set set = componentContainer.setOf(LibraryVersion.class);
        MultiRoleDelegate registrar = MultiRoleDelegate.instance;
        // The volatile field is read once without a lock, then read again under the class lock, so
        // concurrent create calls build only one delegate.
        if (registrar == null) {
            synchronized (MultiRoleDelegate.class) {
                registrar = MultiRoleDelegate.instance;
                if (registrar == null) {
                    // Kind 0 takes the default branch, so this delegate holds a HashSet.
                    registrar = new MultiRoleDelegate(0);
                    MultiRoleDelegate.instance = registrar;
                }
            }
        }
        return new LibraryVersionSummary(set, registrar);
    }
}
