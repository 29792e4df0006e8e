/*
 * Immutable record of a notification: an int id, a non-null key, and a nullable icon, title, text
 * and application name. Equality and hashing cover all six fields; a null adds 0 to the hash, and
 * fields are compared with null-safe equals. Getters exist only for icon, id, key and text.
 */
package app.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationModel {
    private final int id;
    private final String key;
    private final Drawable icon;
    private final String title;
    private final String text;
    private final String applicationName;


    /**
     * Only key is null-checked. null is accepted for icon, title, text and applicationName, and
     * toString prints it as "null".
     */
    public NotificationModel(int id, String key, Drawable icon, String title, String text, String applicationName) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.id = id;
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.applicationName = applicationName;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        int id = this.id;
        String key = this.key;
        Drawable icon = this.icon;
        String title = this.title;
        String text = this.text;
        String applicationName = this.applicationName;
        return "NotificationModel(id=" + id + ", key=" + key + ", icon=" + icon + ", title=" + title + ", text=" + text + ", applicationName=" + applicationName + ")";
    }

    @Override
    public int hashCode() {
        // Each nullable field contributes 0 when null. For example, id 1 and key "a" start the
        // chain at (1*31 + 97)*31 = 3968 before the icon hash is added.
        int result = (this.id * 31 + this.key.hashCode()) * 31;
        Drawable icon = this.icon;
        result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String text = this.text;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        String applicationName = this.applicationName;
        return result + (applicationName == null ? 0 : applicationName.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationModel) {
                NotificationModel that = (NotificationModel)other;
                // Fields are compared in declaration order, and the first mismatch returns false.
                if (this.id != that.id || !Intrinsics.areEqual(this.key, that.key) || !Intrinsics.areEqual(this.icon, that.icon) || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.text, that.text) || !Intrinsics.areEqual(this.applicationName, that.applicationName)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

}
