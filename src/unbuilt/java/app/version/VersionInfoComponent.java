/*
 * Builds a version string of name/version pairs separated by spaces. The registered VersionEntry
 * set is joined once at construction, and the store's entries are joined again and appended on
 * each getVersionString call.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

import t5.r_2;

public class VersionInfoComponent implements VersionInfo {

    private final String versions;
    private final VersionStore store;

    VersionInfoComponent(Set<VersionEntry> versions, VersionStore store) {
        this.versions = joinEntries(versions);
        this.store = store;
    }

    public static t5.c_2 component() {
        return t5.c_2
                .c(VersionInfo.class)
                .b(r_2.m(VersionEntry.class))
                .e(container -> {
                    return create(container);
                }).c();
    }

    private static VersionInfo create(t5.e_2 container) {
        Set<VersionEntry> registeredComponents = container.g(VersionEntry.class);
        return new VersionInfoComponent(registeredComponents, VersionStore.getInstance());
    }

    /**
     * Pairs follow the set's iteration order, and a space goes only between pairs, so {a 1, b 2}
     * gives "a/1 b/2" and an empty set gives an empty string.
     */
    private static String joinEntries(Set<VersionEntry> versions) {
        StringBuilder joinedVersions = new StringBuilder();
        Iterator<VersionEntry> versionIterator = versions.iterator();
        while(versionIterator.hasNext()) {
            VersionEntry component = versionIterator.next();
            joinedVersions.append(component.getName()).append('/').append(component.getVersion());
            if(versionIterator.hasNext()) {
                joinedVersions.append(' ');
            }
        }
        return joinedVersions.toString();
    }

    @Override
    public String getVersionString() {
        // With an empty store the fixed string is returned alone, so no trailing space is added.
        if(store.getEntries().isEmpty()) {
            return versions;
        } else {
            return versions + " " + joinEntries(store.getEntries());
        }
    }
}
