/*
 * Entry-set base whose contains and remove accept any object but answer false for anything that is
 * not a Map.Entry, and pass entries on to the abstract matchesEntry and removeEntry that
 * subclasses implement.
 */
package app.collect;

import java.util.Map;

import fa.e_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapEntrySet extends e_2 {

    public abstract boolean matchesEntry(Map.Entry entry);

    public abstract boolean removeEntry(Map.Entry entry);

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return containsEntry((Map.Entry) element);
    }

    public final boolean containsEntry(Map.Entry element) {
        // A null entry is rejected here before matchesEntry runs.
        Intrinsics.checkNotNullParameter(element, "element");
        return matchesEntry(element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) element);
    }
}
