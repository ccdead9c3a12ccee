/*
 * Compile-time constants for the map module: debug flag, application id, build type.
 */
package app.map;

public final class MapConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.bellerio.map";

  public static final String buildType = "release";
}
