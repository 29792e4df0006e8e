package app.version;

public abstract class LibraryVersion {
    /** Returns the version text, or null when its class cannot be loaded at runtime. */
    public static String getVersion() {
        // A missing class at runtime throws an Error, not an Exception, hence this catch.
        try {
            return ea.f_2.f.toString();
        } catch (NoClassDefFoundError ignored) {
        }
        return null;
    }
}
