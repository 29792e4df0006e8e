/*
 * Immutable description of an image: id, display name, byte size, File, Uri, MD5 string and a
 * checked flag. The mask-taking constructor and copy$default follow the Kotlin default-argument
 * convention, in which a bitmask says which arguments take a default or existing value. Both end
 * in the plain constructor, which null-checks every reference field. hashCode and equals cover all
 * seven fields.
 */
package app.model;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageModel {
     private final String id;
     private final String name;
     private final long size;
     private final File file;
     private final Uri uri;
     private final String md5;
     private final boolean isChecked;

     /**
      * Every reference argument throws on null. size and isChecked are primitives and are not
      * checked, so a negative size is accepted.
      */
     public ImageModel(String id, String name, long size, File file, Uri uri, String md5, boolean isChecked) {
          Intrinsics.checkNotNullParameter(id, "id");
          Intrinsics.checkNotNullParameter(name, "name");
          Intrinsics.checkNotNullParameter(file, "file");
          Intrinsics.checkNotNullParameter(uri, "uri");
          Intrinsics.checkNotNullParameter(md5, "md5");
          this.id = id;
          this.name = name;
          this.size = size;
          this.file = file;
          this.uri = uri;
          this.md5 = md5;
          this.isChecked = isChecked;
     }

     // Bit 0x40 of the mask means isChecked takes its default value.
     public ImageModel(String id, String name, long size, File file, Uri uri, String md5, boolean isChecked, int mask, DefaultConstructorMarker marker) {
          // Only bit 64 is read here. Any other set bits are ignored, and the passed values are
          // used as they are.
          this(id, name, size, file, uri, md5, (mask & 64) != 0 ? false : isChecked);
     }

     /**
      * Each set mask bit replaces the matching argument with this model's current value: 1 id, 2
      * name, 4 size, 8 file, 16 uri, 32 md5, 64 isChecked. For example, mask 63 keeps every field
      * except isChecked, so only the new checked flag takes effect. marker is not read.
      */
     public static ImageModel copy$default(ImageModel model, String id, String name, long size, File file, Uri uri, String md5, boolean isChecked, int mask, Object marker) {
          String newId = id;
          if ((mask & 1) != 0) {
               newId = model.id;
          }

          String newName = name;
          if ((mask & 2) != 0) {
               newName = model.name;
          }

          if ((mask & 4) != 0) {
               size = model.size;
          }

          File newFile = file;
          if ((mask & 8) != 0) {
               newFile = model.file;
          }

          Uri newUri = uri;
          if ((mask & 16) != 0) {
               newUri = model.uri;
          }

          String newMd5 = md5;
          if ((mask & 32) != 0) {
               newMd5 = model.md5;
          }

          boolean newChecked = isChecked;
          if ((mask & 64) != 0) {
               newChecked = model.isChecked;
          }

          // The merged values go through copy, which repeats the null checks, so passing null for
          // a field whose bit is clear throws there.
          return model.copy(newId, newName, size, newFile, newUri, newMd5, newChecked);
     }

     public final ImageModel copy(String id, String name, long size, File file, Uri uri, String md5, boolean isChecked) {
          Intrinsics.checkNotNullParameter(id, "id");
          Intrinsics.checkNotNullParameter(name, "name");
          Intrinsics.checkNotNullParameter(file, "file");
          Intrinsics.checkNotNullParameter(uri, "uri");
          Intrinsics.checkNotNullParameter(md5, "md5");
          return new ImageModel(id, name, size, file, uri, md5, isChecked);
     }

     public final String getId() {
          return this.id;
     }

     public final String getMd5() {
          return this.md5;
     }

     public final Uri getUri() {
          return this.uri;
     }

     public final boolean isChecked() {
          return this.isChecked;
     }

     @Override
     public String toString() {
          String id = this.id;
          String name = this.name;
          long size = this.size;
          File file = this.file;
          Uri uri = this.uri;
          String md5 = this.md5;
          boolean isChecked = this.isChecked;
          return "ImageModel(id=" + id + ", name=" + name + ", size=" + size + ", file=" + file + ", uri=" + uri + ", md5=" + md5 + ", isChecked=" + isChecked + ")";
     }

     @Override
     public int hashCode() {
          int result = this.id.hashCode() * 31;
          String name = this.name;
          // Fields are folded in declaration order, multiplying by 31 after each. The trailing *31
          // leaves room for the boolean to be added last.
          result = (((((((result + name.hashCode()) * 31 + Long.hashCode(this.size)) * 31 + file.hashCode()) * 31) + uri.hashCode()) * 31 + md5.hashCode()) * 31);
          // isChecked adds 1 when true and 0 when false. Two models that differ only in this flag
          // therefore differ in hash by exactly 1.
          int checkedHash = 1;
          if (!isChecked) {
               checkedHash = 0;
          }

          return result + checkedHash;
     }

     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          }
          if (!(other instanceof ImageModel)) {
               return false;
          }
          ImageModel that = (ImageModel) other;
          // size and isChecked are compared as primitives. The other fields use null-safe equals,
          // although the constructor already rejects nulls for them.
          return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && this.size == that.size && Intrinsics.areEqual(this.file, that.file) && Intrinsics.areEqual(this.uri, that.uri) && Intrinsics.areEqual(this.md5, that.md5) && this.isChecked == that.isChecked;
     }

}
