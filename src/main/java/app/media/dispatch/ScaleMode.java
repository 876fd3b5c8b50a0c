/*
 * Lists four scale modes and exposes one shared EnumCompanion as CREATOR.
 */
package app.media.dispatch;

public enum ScaleMode {

   FILL,

   NO_SCALE,

   FIT,

   STRETCH;

   public static final EnumCompanion CREATOR = new EnumCompanion(18, 0);
}
