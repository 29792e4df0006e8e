/*
 * Enumerates the media categories a LargeFilesModel can carry, including NONE.
 */
package app.model;

public enum MediaType {
     AUDIO,
     VIDEO,
     DOCUMENT,
     IMAGE,
     PLAYLIST,
     SUBTITLE,
     NONE;

     private MediaType() {
     }
}
