/*
 * Compile-time constants for the common module: a debug flag, application id, build type and the
 * API base address.
 */
package app.common;

public final class AppConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.bellerio.common";

  public static final String buildType = "release";

  public static final String baseUrl = "https://api.service.example/app/v3/";
}
