/*
 * Builds and caches Retrofit service proxies for the app's network APIs, all sharing one OkHttp
 * client with two-second connect and read timeouts, Gson conversion and RxJava 3 call adapters.
 * Callers get the single instance through getInstance and then ask it for a service; each getter
 * creates its proxy once and returns the cached one afterwards. getIPassWord, getINetworkRx2 and
 * getIAppitem share the static mRetrofit2, so the base URL of whichever runs first is used by all
 * three. getRequestBody separately builds a JSON search payload.
 */
package xu.two.tv.app.network;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import xu.two.tv.app.BuildConfig;
import xu.two.tv.app.network.api.IAppitem;
import xu.two.tv.app.network.api.INetworkRx2;
import xu.two.tv.app.network.api.INetworkRxJava3;
import xu.two.tv.app.network.api.IPassWord;

public class NetworkUtil {


    /**
     * One client serves every Retrofit instance, so they share its connection pool and timeouts; a
     * server that takes more than two seconds to connect or to respond makes the call fail.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .build();
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static CallAdapter.Factory rxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create();
    /**
     * Built by whichever of the three getters that use it runs first, with that getter's base URL;
     * the later getters reuse it unchanged.
     */
    private static Retrofit mRetrofit2;
    /**
     * Only getINetworkRxJava3 uses this instance, so its base URL does not depend on call order.
     */
    private static Retrofit mRetrofit3;

    private NetworkUtil() {

    }

    /**
     * NetworkUtilHolder is loaded on the first call, and JVM class initialization creates INSTANCE
     * exactly once, even with concurrent callers.
     */
    public static NetworkUtil getInstance() {
        return NetworkUtilHolder.INSTANCE;
    }

    private static class NetworkUtilHolder {
        private static final NetworkUtil INSTANCE = new NetworkUtil();
    }

    private IPassWord mIPassWord;

    public IPassWord getIPassWord() {
        if (mIPassWord == null) {
            if (mRetrofit2 == null) {
                mRetrofit2 = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl("http://www.baidu.com/")
                        .addConverterFactory(gsonConverterFactory)
                        .addCallAdapterFactory(rxJava3CallAdapterFactory)
                        .build();
            }
            mIPassWord = mRetrofit2.create(IPassWord.class);
        }
        return mIPassWord;
    }

    /**
     * With searchKey "abc", the body is {"appStoreType":"2","boxId":"31","searchKey":"abc"}, taken
     * from BuildConfig.
     */
    public static RequestBody getRequestBody(String searchKey) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appStoreType", BuildConfig.appStoreType);
        jsonObject.addProperty("boxId", BuildConfig.BOX_VERSION);
        jsonObject.addProperty("searchKey", searchKey);
        return  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    private INetworkRx2 mINetworkRx2 ;
    public INetworkRx2 getINetworkRx2() {
        if (mINetworkRx2 == null) {
            if (mRetrofit2 == null) {
                mRetrofit2 = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl("https://api.store.example/app/box/appList/")
                        .addConverterFactory(gsonConverterFactory)
                        .addCallAdapterFactory(rxJava3CallAdapterFactory)
                        .build();
            }
            mINetworkRx2 = mRetrofit2.create(INetworkRx2.class);
        }
        return mINetworkRx2;
    }

    private INetworkRxJava3 mINetworkRxJava3;
    public INetworkRxJava3 getINetworkRxJava3() {
        if (mINetworkRxJava3 == null) {
            if (mRetrofit3 == null) {
                mRetrofit3 = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl("https://api.store.example/")
                        .addConverterFactory(gsonConverterFactory)
                        .addCallAdapterFactory(rxJava3CallAdapterFactory)
                        .build();
            }
            mINetworkRxJava3 = mRetrofit3.create(INetworkRxJava3.class);
        }
        return mINetworkRxJava3;
    }

    private IAppitem mIAppitem;

    public IAppitem getIAppitem() {
        if (mIAppitem == null) {
            if (mRetrofit2 == null) {
                mRetrofit2 = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl("http://www.baidu.com/")
                        .addConverterFactory(gsonConverterFactory)
                        .addCallAdapterFactory(rxJava3CallAdapterFactory)
                        .build();
            }
            mIAppitem = mRetrofit2.create(IAppitem.class);
        }
        return mIAppitem;
    }

}
