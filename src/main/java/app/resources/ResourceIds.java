package app.resources;

public abstract class ResourceIds {
    /**
     * This field is not final, so any code can reassign it, and readers see the latest value.
     */
    public static int iconSizeResId = 2131165738;
}
