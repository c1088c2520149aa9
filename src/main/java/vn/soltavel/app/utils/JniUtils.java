/*
 * Declares a single static native method taking an image path and a folder path.
 */
package vn.soltavel.app.utils;

public class JniUtils {
  public static native void removeFromTextureCache(String imagePath, String folderPath);
}
