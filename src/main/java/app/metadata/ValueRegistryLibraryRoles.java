// Library roles of app.metadata.ValueRegistry, moved here, under this file's name, from ValueRegistry.java. Left
// out of the build: the Firebase LibraryVersionComponent factory (create) and the GMS
// StringResourceValueReader (kind 4 and getStringResource) need components.*, app.service.connection.Checks and a
// Play-services string resource that no package in the build holds. The app role (kind 2, the
// user-defined keys) and the roles that need no missing type stay in ValueRegistry.java.
package app.metadata;

import android.content.Context;
import android.content.res.Resources;

import com.jalsania.touchscreens.R;

import components.ComponentContainer;
import components.ComponentFactory;

import app.service.connection.Checks;

public final class ValueRegistryLibraryRoles implements ComponentFactory {
    // ComponentFactory implementation
    @Override
    public Object create(ComponentContainer componentContainer) {
        String libName = (String) context;
        String version = ((VersionExtractor) store).extract((Context) componentContainer.get(Context.class));
        return new LibraryVersion(libName, version);
    }

    public ValueRegistryLibraryRoles(Context context, int kind) {
        switch (kind) {
            case 4:
                Checks.checkNotNull(context);
                Resources resources = context.getResources();
                this.store = resources;
                this.context = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                break;
        }
    }

    public String getStringResource(String str) {
        Resources resources = (Resources) this.store;
        int identifier = resources.getIdentifier(str, "string", (String) this.context);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }
}
