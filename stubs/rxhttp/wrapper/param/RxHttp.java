// Stand-in for RxHttp's request entry point (rxhttp.wrapper.param.RxHttp), which no registry serves:
// builds GET / form-POST requests run through OkHttp and exposed as RxJava Observables.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests run through one shared OkHttp client, created on first use if init was never called,
 * and each URL is first resolved against the default domain and then rewritten by prefix from the
 * rxhttp.redirect system property, a property the RxHttp library itself does not read.
 */
public abstract class RxHttp {

    private static final Gson GSON = new Gson();
    private static OkHttpClient client;
    private static String defaultDomain;

    private final String url;
    final List<String> names = new ArrayList<>();
    final List<String> values = new ArrayList<>();

    RxHttp(String url) {
        this.url = url;
    }

    public static synchronized void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static synchronized void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    void addParam(String key, Object value) {
        names.add(key);
        values.add(value == null ? "" : String.valueOf(value));
    }

    /** Builds the OkHttp request for the resolved and redirected URL. */
    abstract Request buildRequest(String finalUrl);

    /** Response body as a string; runs on Schedulers.io() each time it is subscribed. */
    public Observable<String> asString() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    /** Response body parsed with Gson into the given class. */
    public <T> Observable<T> asClass(final Class<T> type) {
        return asString().map(body -> {
            T result = GSON.fromJson(body, type);
            if (result == null) {
                throw new IOException("Empty response body for " + type.getName());
            }
            return result;
        });
    }

    private String execute() throws IOException {
        Request request = buildRequest(redirect(resolve(url)));
        try (Response response = client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    private static String resolve(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return url;
        }
        String domain;
        synchronized (RxHttp.class) {
            domain = defaultDomain;
        }
        if (domain == null) {
            throw new IllegalStateException("No default domain set for relative URL " + url);
        }
        if (domain.endsWith("/") && url.startsWith("/")) {
            return domain + url.substring(1);
        }
        if (!domain.endsWith("/") && !url.startsWith("/")) {
            return domain + "/" + url;
        }
        return domain + url;
    }

    /** Applies the first matching prefix=replacement pair of the rxhttp.redirect system property. */
    private static String redirect(String url) {
        String setting = System.getProperty("rxhttp.redirect");
        if (setting == null || setting.trim().isEmpty()) {
            return url;
        }
        for (String pair : setting.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String prefix = pair.substring(0, eq).trim();
            if (!prefix.isEmpty() && url.startsWith(prefix)) {
                return pair.substring(eq + 1).trim() + url.substring(prefix.length());
            }
        }
        return url;
    }
}
