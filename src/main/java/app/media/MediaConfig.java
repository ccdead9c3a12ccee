/*
 * Compile-time constants for the media module: debug flag, application id, build type.
 */
package app.media;

public final class MediaConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.bellerio.media";

  public static final String buildType = "release";
}
