/*
 * init fills versionName, statusBarHeight and STORAGE_PATH from a context; until it runs they keep
 * their empty or zero defaults. create builds the shared Retrofit on first use with an OkHttp
 * interceptor that rewrites each request against baseUrl() and adds the stored token. Because of
 * that rewrite, services created before an override still follow it.
 */
package app.common.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bellerio.common.utils.helper.AccountHelper;

import app.common.AppConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Values the app reads at run time, filled in by init at start, and the one Retrofit that the
 * services share.
 */
public final class ApiConfig {

    /** The setting that points the app at another server, e.g. -Does.baseUrl=http://127.0.0.1:8080/app/v3/ */
    public static final String BASE_URL_PROPERTY = "oes.baseUrl";

    public static String versionName = "";
    public static int statusBarHeight = 0;
    public static String STORAGE_PATH = "";

    private static Retrofit retrofit;

    private ApiConfig() {
    }

    public static void init(Context context) {
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // Looks up the platform's status_bar_height dimension; the height is 0 when that dimension
        // is missing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // Falls back to the internal files dir when the external one is null.
        STORAGE_PATH = (context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir()).getAbsolutePath();
    }

    public static String baseUrl() {
        // The property is read on every call, so setting it later affects the next request.
        return System.getProperty(BASE_URL_PROPERTY, AppConfig.baseUrl);
    }

    /**
     * Each request goes to the base URL in force when it is sent and carries the stored token.
     */
    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl base = HttpUrl.get(baseUrl());
                // Swaps the built-in base path for the current one: with a built-in path "/a/" and
                // an override path "/app/v3/", "/a/user/login" becomes "/app/v3/user/login"; with
                // no override the path is unchanged.
                String path = request.url().encodedPath().replaceFirst("^" + HttpUrl.get(AppConfig.baseUrl).encodedPath(), base.encodedPath());
                // Scheme, host and port also come from the current base, while the query is kept.
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).encodedPath(path).build();
                String token = AccountHelper.getToken();
                Request.Builder builder = request.newBuilder().url(url);
                // With no stored token the header is left out.
                if (token != null) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        // Every call makes a new service proxy over the one Retrofit.
        return retrofit.create(service);
    }
}
