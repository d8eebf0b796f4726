/*
 * Builds and caches the app's Retrofit client and its typed service interfaces behind one enum
 * instance. init must run first; getManager throws if it has not. Each client gets system-trust
 * TLS, 30-second connect and read timeouts, and an interceptor that adds headers read from the
 * config on every request. Service getters create their proxy once from the shared Retrofit under
 * the class lock. forceRefreshRetrofit drops all of them so later calls rebuild against the
 * current base URL.
 */
package com.torsaro.weibao.lib_network.core;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_network.ant.AntService;
import com.torsaro.weibao.lib_network.bat.BatService;
import com.torsaro.weibao.lib_network.bull.BullService;
import com.torsaro.weibao.lib_network.estate.EstateService;
import com.torsaro.weibao.lib_network.pigeon.PigeonService;
import com.torsaro.weibao.lib_network.user.UserService;
import com.torsaro.weibao.lib_network.wxb.WebService;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A one-constant enum gives a JVM-guaranteed single instance, reached as ServerManagerV2.INS.
 */
public enum ServerManagerV2 {
    INS;
    private Application application;
    private BuildRetrofitConfig config;

    /**
     * Declared volatile so that a thread reading a non-null reference outside the lock also sees
     * the fully built object. The double-checked getters below depend on this.
     */
    private volatile Retrofit retrofit;//微保
    private volatile BullService bullService;//微保
    private volatile BatService batService;
    private volatile AntService antService;//天枢
    private volatile UserService userService;//微保小程序的用户行为
    private volatile WebService webService;
    private volatile PigeonService pigeonService;
    private volatile EstateService estateService;

    /**
     * A later call replaces the config. Existing clients pick up new header values at once,
     * because the interceptor reads the field on each request, but they keep the old base URL
     * until forceRefreshRetrofit.
     */
    public void init(Application application, BuildRetrofitConfig config) {
        if (application == null || config == null) {
            throw new RuntimeException("application and config must not be null");
        }
        this.application = application;
        this.config = config;
    }

    /**
     * Creates a new builder on each call, so every Retrofit built from it has its own OkHttp
     * client and connection pool.
     */
    private OkHttpClient.Builder getOkhttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        this.configUnsafeHttps(builder);

        builder.connectTimeout(30L, TimeUnit.SECONDS);//连接超时
        builder.readTimeout(30L, TimeUnit.SECONDS);//读取超时
        // OkHttp's addHeader rejects a null value, so every config method read here must return
        // non-null text.
        builder.addInterceptor(chain -> {
            //设置请求头
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("AppCode", "WXBWB")//应用码，用于识别门户请求的应用主体。核心服务不需要添加这个。
                    .addHeader("appType", config.appType())//APP系统类型,安卓ANDROID,IOS系统IOS
                    .addHeader("EquipmentId", config.deviceId())//标识请求是哪个源头端，用于识别门户请求的应用主体。核心服务不需要添加这个。
                    .addHeader("user-agent", config.getUserAgent()) //设备的User-Agent，用于识别请求头
                    .addHeader("ClientType", String.valueOf(21)) //ClientType大于0
                    .addHeader("TagEnd", config.getTagEnd())
                    .addHeader("LanguageCode", config.getLanguangeCode()) //语言编码
                    .addHeader("VersionName", config.versionName())
                    .build();
            // A null or empty authorization skips the header. getAuthorization is called twice
            // here, so it should return the same value both times.
            if (!TextUtils.isEmpty(config.getAuthorization())) {
                request = request.newBuilder().addHeader("Authorization", config.getAuthorization()).build();
            }
            return chain.proceed(request);
        });//设置请求头
        // setLog is passed to WXBLog as a lambda, so the body logger is attached only when that
        // call runs it. It is added after the header interceptor, so logged requests include the
        // added headers.
        WXBLog.INSTANCE.d(() -> setLog(builder));

        return builder;
    }

    /**
     * Responses are parsed with a plain Gson instance, and the Rx call adapter subscribes on the
     * io scheduler, so calls leave the caller's thread.
     */
    private Retrofit.Builder getDefaultBuilder() {
        return new Retrofit.Builder()
                .client(getOkhttpBuilder().build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    /**
     * Builds a fresh Retrofit on every call, on the server-URL setting (BASE_URL_V2 when it is unset).
     */
    public Retrofit getServiceInfoManager() {
        Retrofit.Builder builder = getDefaultBuilder();
        return builder.baseUrl(getBaseUrl()).build();
    }


    /**
     * Builds the shared Retrofit lazily, once. The inner null check stops two threads that both
     * passed the outer check from building two clients.
     */
    private Retrofit getManager() {
        if (application == null) {
            throw new RuntimeException("you must call init method first");
        }
        if (retrofit == null) {
            synchronized (ServerManagerV2.class) {
                if (retrofit == null) {
                    Retrofit.Builder builder = getDefaultBuilder();
                    retrofit = builder.baseUrl(getBaseUrl()).build();
                }
            }
        }
        return retrofit;
    }

    /**
     * A null, empty or whitespace-only serverUrl, such as "  ", falls back to
     * ServerConfig.BASE_URL_V2; any other value is returned untrimmed. config must already be set
     * by init, because it is used here without a check.
     */
    public String getBaseUrl() {
        String baseUrl = config.serverUrl();
        if (baseUrl == null || baseUrl.trim().equals("")) {
            baseUrl = ServerConfig.BASE_URL_V2;
        }
        return baseUrl;
    }

    /**
     * 强制刷新retrofit，清空已创建的各个服务
     */
    public void forceRefreshRetrofit() {
        synchronized (ServerManagerV2.class) {
            // Every service is cleared because each proxy is bound to the Retrofit that created
            // it. The Retrofit is then rebuilt at once inside the lock, while services are
            // recreated lazily.
            this.retrofit = null;

            this.bullService = null;
            this.batService = null;
            this.antService = null;
            this.pigeonService = null;
            this.userService = null;
            this.estateService = null;
            this.webService = null;

            this.getManager();
        }
    }

    /**
     * Each service getter uses the same pattern: the first call creates the proxy from getManager,
     * and later calls return the cached one until forceRefreshRetrofit.
     */
    public EstateService getEstateService() {
        if (estateService == null) {
            synchronized (ServerManagerV2.class) {
                if (estateService == null) {
                    estateService = getManager().create(EstateService.class);
                }
            }
        }
        return estateService;
    }


    public BullService getBullService() {
        if (bullService == null) {
            synchronized (ServerManagerV2.class) {
                if (bullService == null) {
                    bullService = getManager().create(BullService.class);
                }
            }
        }
        return bullService;
    }

    public BatService getBatService() {
        if (batService == null) {
            synchronized (ServerManagerV2.class) {
                if (batService == null) {
                    batService = getManager().create(BatService.class);
                }
            }
        }
        return batService;
    }

    public AntService getAntService() {
        if (antService == null) {
            synchronized (ServerManagerV2.class) {
                if (antService == null) {
                    antService = getManager().create(AntService.class);
                }
            }
        }
        return antService;
    }

    public PigeonService getPigeonService() {
        if (pigeonService == null) {
            synchronized (ServerManagerV2.class) {
                if (pigeonService == null) {
                    pigeonService = getManager().create(PigeonService.class);
                }
            }
        }
        return pigeonService;
    }

    public WebService getWebService() {
        if (webService == null) {
            synchronized (ServerManagerV2.class) {
                if (webService == null) {
                    webService = getManager().create(WebService.class);
                }
            }
        }
        return webService;
    }

    public UserService getUserService() {
        if (userService == null) {
            synchronized (ServerManagerV2.class) {
                if (userService == null) {
                    userService = getManager().create(UserService.class);
                }
            }
        }
        return userService;
    }

    private OkHttpClient.Builder setLog(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Level BODY logs headers and the full bodies of requests and responses, with the
        // Authorization value redacted.
        loggingInterceptor.redactHeader("Authorization");
        builder.addInterceptor(loggingInterceptor);
        return builder;
    }

    /**
     * The methods used by the interceptor are called on every request, so they should be cheap and
     * return current values.
     */
    public interface BuildRetrofitConfig {
        String deviceId();

        String userToken();

        String getWeexUrl();

        String versionName();

        String appType();

        String getUnitId();

        String getAuthorization();

        String getLanguangeCode();

        String getTagEnd();

        String getUserAgent();

        String serverUrl();
    }

    //https协议下的证书配置，使用系统默认的信任库校验服务端证书
    public void configUnsafeHttps(OkHttpClient.Builder builder) {

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Takes the first trust manager and casts it to X509TrustManager; OkHttp needs this
            // same manager alongside the socket factory.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final TrustManager[] trustManagers = new TrustManager[]{trustManager};

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
