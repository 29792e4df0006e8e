/*
 * Describes one file entry: numeric id, name, byte size, path string, File, Uri, media category
 * and a selection flag. isSelected is the only non-final field; setSelected changes it in place,
 * so selection can be toggled without copying. The mask-taking constructor and copy$default follow
 * the Kotlin default-argument convention, and both end in the plain constructor. hashCode and
 * equals include isSelected, so toggling it changes both results.
 */
package app.model;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LargeFilesModel {
     private final long id;
     private final String fileName;
     private final long size;
     private final String path;
     private final File file;
     private final Uri uri;
     private final MediaType mediaType;
     private boolean isSelected;

     /**
      * Every reference argument throws on null. id and size are primitives and are taken as given,
      * with no range check.
      */
     public LargeFilesModel(long id, String fileName, long size, String path, File file, Uri uri, MediaType mediaType, boolean isSelected) {
          Intrinsics.checkNotNullParameter(fileName, "fileName");
          Intrinsics.checkNotNullParameter(path, "path");
          Intrinsics.checkNotNullParameter(file, "file");
          Intrinsics.checkNotNullParameter(uri, "uri");
          Intrinsics.checkNotNullParameter(mediaType, "mediaType");
          this.id = id;
          this.fileName = fileName;
          this.size = size;
          this.path = path;
          this.file = file;
          this.uri = uri;
          this.mediaType = mediaType;
          this.isSelected = isSelected;
     }

     // Bit 0x80 of the mask means isSelected takes its default value.
     public LargeFilesModel(long id, String fileName, long size, String path, File file, Uri uri, MediaType mediaType, boolean isSelected, int mask, DefaultConstructorMarker marker) {
          // Only bit 128 is read. When it is set, isSelected is forced to false whatever the
          // argument says.
          this(id, fileName, size, path, file, uri, mediaType, (mask & 128) != 0 ? false : isSelected);
     }

     /**
      * Mask bits map as follows: 1 id, 2 fileName, 4 size, 8 path, 16 file, 32 uri, 64 mediaType,
      * 128 isSelected. A set bit takes the value from model instead of the argument. For example,
      * mask 127 with isSelected true copies every other field and makes the copy selected, leaving
      * the original unchanged.
      */
     public static LargeFilesModel copy$default(LargeFilesModel model, long id, String fileName, long size, String path, File file, Uri uri, MediaType mediaType, boolean isSelected, int mask, Object marker) {
          long newId = id;
          if ((mask & 1) != 0) {
               newId = model.id;
          }

          String newFileName = fileName;
          if ((mask & 2) != 0) {
               newFileName = model.fileName;
          }

          // size is a primitive parameter, so it is overwritten in place rather than through a new
          // local.
          if ((mask & 4) != 0) {
               size = model.size;
          }

          String newPath = path;
          if ((mask & 8) != 0) {
               newPath = model.path;
          }

          File newFile = file;
          if ((mask & 16) != 0) {
               newFile = model.file;
          }

          Uri newUri = uri;
          if ((mask & 32) != 0) {
               newUri = model.uri;
          }

          MediaType newMediaType = mediaType;
          if ((mask & 64) != 0) {
               newMediaType = model.mediaType;
          }

          boolean newSelected = isSelected;
          if ((mask & 128) != 0) {
               newSelected = model.isSelected;
          }

          // copy runs the null checks again, so a null argument whose bit is clear throws there.
          return model.copy(newId, newFileName, size, newPath, newFile, newUri, newMediaType, newSelected);
     }

     public final LargeFilesModel copy(long id, String fileName, long size, String path, File file, Uri uri, MediaType mediaType, boolean isSelected) {
          Intrinsics.checkNotNullParameter(fileName, "fileName");
          Intrinsics.checkNotNullParameter(path, "path");
          Intrinsics.checkNotNullParameter(file, "file");
          Intrinsics.checkNotNullParameter(uri, "uri");
          Intrinsics.checkNotNullParameter(mediaType, "mediaType");
          return new LargeFilesModel(id, fileName, size, path, file, uri, mediaType, isSelected);
     }

     public final File getFile() {
          return this.file;
     }

     public final String getFileName() {
          return this.fileName;
     }

     public final long getId() {
          return this.id;
     }

     public final MediaType getMediaType() {
          return this.mediaType;
     }

     public final String getPath() {
          return this.path;
     }

     public final long getSize() {
          return this.size;
     }

     public final Uri getUri() {
          return this.uri;
     }

     public final boolean isSelected() {
          return this.isSelected;
     }

     /**
      * Because hashCode and equals read isSelected, changing it while the object sits in a HashSet
      * or serves as a HashMap key leaves it in the wrong bucket.
      */
     public final void setSelected(boolean selected) {
          this.isSelected = selected;
     }

     @Override
     public String toString() {
          long id = this.id;
          String fileName = this.fileName;
          long size = this.size;
          String path = this.path;
          File file = this.file;
          Uri uri = this.uri;
          MediaType mediaType = this.mediaType;
          boolean isSelected = this.isSelected;
          return "LargeFilesModel(id=" + id + ", fileName=" + fileName + ", size=" + size + ", path=" + path + ", file=" + file + ", uri=" + uri + ", mediaType=" + mediaType + ", isSelected=" + isSelected + ")";
     }

     @Override
     public int hashCode() {
          // Long.hashCode folds id into 32 bits as (int)(value ^ (value >>> 32)).
          int result = Long.hashCode(this.id);
          result = ((result * 31 + this.fileName.hashCode()) * 31 + Long.hashCode(this.size)) * 31;
          String path = this.path;
          result = ((((result + path.hashCode()) * 31 + this.file.hashCode()) * 31 + this.uri.hashCode()) * 31 + this.mediaType.hashCode()) * 31;
          // A selected model hashes exactly 1 higher than an otherwise identical unselected one.
          int selectedHash = this.isSelected ? 1 : 0;

          return result + selectedHash;
     }

     @Override
     public boolean equals(Object other) {
          if (this != other) {
               if (other instanceof LargeFilesModel) {
                    LargeFilesModel that = (LargeFilesModel)other;
                    // id, size, mediaType and isSelected are compared with ==, which is correct
                    // for primitives and enum constants. The other fields use null-safe equals.
                    if (this.id == that.id && Intrinsics.areEqual(this.fileName, that.fileName) && this.size == that.size && Intrinsics.areEqual(this.path, that.path) && Intrinsics.areEqual(this.file, that.file) && Intrinsics.areEqual(this.uri, that.uri) && this.mediaType == that.mediaType && this.isSelected == that.isSelected) {
                         return true;
                    }
               }

               return false;
          } else {
               return true;
          }
     }
}
