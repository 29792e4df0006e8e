/*
 * Immutable value that holds an app's size label, an optional icon drawable and a name. Equality,
 * hashing and toString are all based on these three fields.
 */
package app.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppClass {
     private final String size;
     private final Drawable image;
     private final String name;

     /**
      * size and name throw on null. image is not checked and may be null.
      */
     public AppClass(String size, Drawable image, String name) {
          Intrinsics.checkNotNullParameter(size, "size");
          Intrinsics.checkNotNullParameter(name, "name");
          this.size = size;
          this.image = image;
          this.name = name;
     }

     public final Drawable getImage() {
          return this.image;
     }

     public final String getSize() {
          return this.size;
     }

     @Override
     public String toString() {
          String size = this.size;
          Drawable image = this.image;
          String name = this.name;
          return "AppClass(size=" + size + ", image=" + image + ", name=" + name + ")";
     }

     @Override
     public int hashCode() {
          // Fields are folded in the order size, image, name, multiplying by 31 after each. A null
          // image adds 0, so two instances with null images and equal strings hash alike.
          int result = this.size.hashCode() * 31;
          Drawable image = this.image;
          int imageHash = image == null ? 0 : image.hashCode();
          return (result + imageHash) * 31 + this.name.hashCode();
     }

     @Override
     public boolean equals(Object other) {
          // Identity returns true straight away. Otherwise all three fields must match, and image
          // is compared null-safely through Intrinsics.areEqual.
          if (this != other) {
               if (other instanceof AppClass) {
                    AppClass that = (AppClass)other;
                    if (Intrinsics.areEqual(this.size, that.size)) {
                         if (Intrinsics.areEqual(this.image, that.image)) {
                              if (Intrinsics.areEqual(this.name, that.name)) {
                                   return true;
                              }
                         }
                    }

                    return false;
               } else {
                    return false;
               }
          } else {
               return true;
          }
     }
}
