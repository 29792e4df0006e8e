/*
 * Makes t5.c_2 values for VersionEntry. In component, the entry's version comes from applying the
 * formatter to the Context taken from a container, while constant wraps a fixed name and version.
 */
package app.version;

import android.content.Context;

import t5.r_2;

public abstract class VersionComponentFactory {
    public interface VersionFormatter {
        String format(Object argument);
    }
    public static t5.c_2 component(String libraryName, VersionFormatter formatter) {
        return t5.c_2
                .m(VersionEntry.class)
                .b(r_2.i(Context.class))
                .e(container -> {
                    return fromContext(libraryName, formatter, container);
                }).c();
    }

    private static VersionEntry fromContext(String name, VersionFormatter formatter, t5.e_2 container) {
        Context capturedContext = (Context) container.a(Context.class);
        // The formatter receives the Context object itself, so the version text can depend on the
        // running app.
        return VersionEntry.of(name, formatter.format(capturedContext));
    }

    public static t5.c_2 constant(String name, String version) {
        return t5.c_2.l(VersionEntry.of(name, version), VersionEntry.class);
    }
}
