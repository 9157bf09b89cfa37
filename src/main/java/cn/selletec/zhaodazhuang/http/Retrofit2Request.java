/*
 * Lazily built singleton holding one Retrofit instance. Its OkHttp client applies two interceptors
 * in order: REDIRECT rewrites the request's server, then a second interceptor adds the stored
 * login token as a header. Service hands out API interfaces created from that Retrofit. The static
 * redirect helpers let other code apply the same server override to URLs outside this client.
 */
package cn.selletec.zhaodazhuang.http;

import java.util.concurrent.TimeUnit;

import cn.selletec.zhaodazhuang.utils.SPUtil;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：Gson 解析、RxJava2 适配、每个请求带上登录 token
 */
public class Retrofit2Request {

    /**
     * 系统属性 zdz.server（例如 http://127.0.0.1:8089）设置后，所有请求都发往该服务器，路径不变
     */
    public static final String SERVER_PROPERTY = "zdz.server";

    /**
     * Sends each request to redirect(its url); DownloadUtils' client uses it too.
     */
    public static final Interceptor REDIRECT = chain -> chain.proceed(chain.request().newBuilder()
            .url(redirect(chain.request().url())).build());

    /**
     * volatile makes the double-checked locking in get see a fully built instance.
     */
    private static volatile Retrofit2Request instance;
    private final Retrofit retrofit;

    private Retrofit2Request() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(REDIRECT)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .header("token", SPUtil.getInstance().getString("token"));
                    return chain.proceed(builder.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Api.base_url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit2Request get() {
        if (instance == null) {
            synchronized (Retrofit2Request.class) {
                if (instance == null) {
                    instance = new Retrofit2Request();
                }
            }
        }
        return instance;
    }

    public <T> T Service(Class<T> cls) {
        return retrofit.create(cls);
    }

    /**
     * Points the url at the server named by zdz.server, path and query kept; without it the url stands.
     */
    public static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An unparsable property makes HttpUrl.parse return null, which leaves the URL unchanged,
        // as when the property is unset.
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        // Only scheme, host and port are replaced; for example, with the property naming an http
        // server on port 8089, a request to an https API path keeps its path and query but goes
        // over http to that host and port.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * The same for a url given as text, e.g. a page a WebView loads.
     */
    public static String redirect(String url) {
        // HttpUrl.get throws IllegalArgumentException for text that is not an http or https URL.
        return redirect(HttpUrl.get(url)).toString();
    }
}
