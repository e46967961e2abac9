/*
 * Builds the networking stack from a base URL, a TLS socket factory and an HTTP client.
 * provideHome picks the base URL from stored settings, provideSSLSocketFactory loads bundled
 * certificate assets, and provideOkHttpClient builds a client that stamps device and signature
 * headers on requests and reshapes JSON responses. The client and URL feed provideRetrofit, whose
 * result feeds provideApi. provideServers separately yields the selectable server list from the
 * same settings store.
 */
package net.idik.yinxiang.injection.modules;

import android.os.Build;
import android.text.TextUtils;

import com.github.simonpercic.oklog3.OkLogInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.Server;
import net.idik.yinxiang.data.netentity.Servers;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.keylib.KeySeedUtils;
import net.idik.yinxiang.net.Api;
import net.idik.yinxiang.net.HttpsUtils;
import net.idik.yinxiang.net.persistentcookiejar.PersistentCookieJar;
import net.idik.yinxiang.utils.AppInfoUtils;
import net.idik.yinxiang.utils.MD5Utils;
import net.idik.yinxiang.utils.gson.G;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.tls.OkHostnameVerifier;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {

    /**
     * Returns the stored server's host only when the custom-server flag is on and the host is
     * non-empty; otherwise, including on unparsable JSON, it returns the default. Retrofit rejects
     * a base URL whose path lacks a trailing '/'.
     */
    public String provideHome(AppSetting appSetting) {
        final String DEFAULT_URL = "https://service.example/";

        boolean isOpenCustom = appSetting.getBoolean("key_custom_server_open", false);
        if (isOpenCustom) {
            try {
                String cServer = appSetting.getString("key_current_server", "");
                // Gson returns null for an empty string, so an unset key reaches the null check
                // rather than the catch.
                Server server = G.gson.fromJson(cServer, Server.class);
                if (server == null || TextUtils.isEmpty(server.getHost())) {
                    return DEFAULT_URL;
                } else {
                    return server.getHost();
                }
            } catch (Exception e) {
                return DEFAULT_URL;
            }
        } else {
            return DEFAULT_URL;
        }
    }


    /**
     * Opens the client PKCS#12 keystore and the server BKS truststore from assets and passes both
     * to HttpsUtils with a seed for each. On any exception it prints the trace and returns null,
     * which the matching factory rejects.
     */
    public SSLSocketFactory provideSSLSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            InputStream clientCertificateFile = Core.getInstance()
                    .getAssets().open("certs/yinxiang_client.p12");
            InputStream serverCertificationFile = Core.getInstance()
                    .getAssets().open("certs/cacert.bks");

            sslSocketFactory = HttpsUtils.getSslSocketFactory(serverCertificationFile,
                    KeySeedUtils.getSslTrueKeySeed(Core.getInstance()),
                    clientCertificateFile,
                    KeySeedUtils.getSslKeySeed(Core.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslSocketFactory;
    }

    /**
     * Application interceptors run in the order added, so logging wraps the flattening step and
     * logs the rewritten body; the header interceptor runs afterwards, per network attempt.
     */
    public OkHttpClient provideOkHttpClient(SSLSocketFactory sslSocketFactory) {
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .sslSocketFactory(sslSocketFactory)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                    }
                })
                .cookieJar(PersistentCookieJar.getInstance());

        builder.addInterceptor(OkLogInterceptor.builder().build());

        // The header interceptor runs once per network attempt, so retries get a fresh time.
        // secretKey is the MD5 of the net seed, '_11', the same time string sent in the time
        // header, and a fixed suffix; the '11' matches the versionCode header.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String time = String.valueOf(System.currentTimeMillis());
                return chain.proceed(chain.request().newBuilder()
                        .header("versionCode", String.valueOf(11))
                        .header("os", "Android")
                        .header("brand", Build.BRAND)
                        .header("model", android.os.Build.DEVICE)
                        .header("osVersion", android.os.Build.VERSION.RELEASE)
                        .header("channel", AppInfoUtils.getUmengChannel())
                        .header("deviceId", Core.getInstance()
                                .getAppComponent()
                                .getAppSetting()
                                .getString("key_device_id", ""))
                        .header("time", time)
                        .header("secretKey", MD5Utils.md5(
                                KeySeedUtils.getNetKeySeed(Core.getInstance()) + "_11" + time + "YOUR_SALT"))
                        .header("language", Locale.getDefault().getLanguage())
                        .build());
            }
        });

        // Makes the top-level 'data' object the new root with 'result' inside it. For example,
        // {"result":{"code":0},"data":{"id":5}} becomes an object holding id 5 and result
        // {"code":0}. With no data object, the output is {"result":{"code":0}}.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // A body can be read only once, so its text is kept here and a new body is built
                // from it below.
                String content = response.body().string().trim();
                try {
                    // Flatten the response: move "result" into the "data" object
                    content = content.replaceAll("\\[\\]", "null");
                    JSONObject root = new JSONObject(content);
                    JSONObject result = root.getJSONObject("result");
                    JSONObject data = root.optJSONObject("data");
                    if (data == null) data = new JSONObject();
                    data.put("result", result);
                    content = data.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return new Response.Builder()
                        .code(response.code())
                        .message(response.message())
                        .headers(response.headers())
                        .body(ResponseBody.create(response.body().contentType(), content))
                        .protocol(response.protocol())
                        .request(chain.request())
                        .build();
            }
        });

        return builder.build();
    }

    public Retrofit provideRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit
                .Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build();
    }

    public Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

    /**
     * If the key is unset, empty or unparsable, it builds eight default entries, pairing each
     * name's plain-HTTP and HTTPS address. The default list is not saved.
     */
    public Servers provideServers(AppSetting appSetting) {
        Servers servers = null;
        try {
            String cServers = appSetting.getString("key_servers", "");
            servers = G.gson.fromJson(cServers, Servers.class);
        } catch (Exception e) {
            servers = null;
        }
        if (servers == null) {
            servers = new Servers();
            servers.setList(new ArrayList<Server>());
            servers.addServer(new Server("DEV", "http://dev.service.example/"));
            servers.addServer(new Server("DEV_HTTPS", "https://dev.service.example/"));
            servers.addServer(new Server("ONLINE", "http://service.example/"));
            servers.addServer(new Server("ONLINE_HTTPS", "https://service.example/"));
            servers.addServer(new Server("ALEX", "http://192.168.31.110:8080/"));
            servers.addServer(new Server("ALEX_HTTPS", "https://192.168.31.110:8080/"));
            servers.addServer(new Server("SAM", "http://192.168.31.238:8080/"));
            servers.addServer(new Server("SAM_HTTPS", "https://192.168.31.238:8080/"));
        }
        return servers;
    }
}
