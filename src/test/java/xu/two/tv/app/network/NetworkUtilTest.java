/*
 * Checks that NetworkUtil builds a UTF-8 JSON search body with fixed appStoreType and boxId. It
 * also checks that the singleton hands out cached API clients, backed by two static Retrofit
 * instances with different base URLs and one shared OkHttpClient.
 */
package xu.two.tv.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Retrofit;

public class NetworkUtilTest {

    private static String json(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Reads a private static Retrofit field of NetworkUtil by name. Passing null as the receiver
     * works because the field is static, and renaming the field breaks this lookup.
     */
    private static Retrofit retrofit(String name) throws Exception {
        Field field = NetworkUtil.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Retrofit) field.get(null);
    }

    @Test
    public void requestBodyIsSearchJson() throws Exception {
        RequestBody body = NetworkUtil.getRequestBody("abc");
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        assertEquals("{\"appStoreType\":\"2\",\"boxId\":\"31\",\"searchKey\":\"abc\"}", json(body));
        // A null search key is kept as a JSON null rather than being dropped from the object.
        assertEquals("{\"appStoreType\":\"2\",\"boxId\":\"31\",\"searchKey\":null}",
                json(NetworkUtil.getRequestBody(null)));
    }

    @Test
    public void clientsAreSharedAndBuiltByFirstCaller() throws Exception {
        NetworkUtil util = NetworkUtil.getInstance();
        assertSame(util, NetworkUtil.getInstance());
        // The static Retrofit instances are built once, so this order must stay in one method.
        assertSame(util.getINetworkRx2(), util.getINetworkRx2());
        // mRetrofit2 is read after getINetworkRx2 has run, and the identity check below confirms
        // that getIPassWord and getIAppitem reuse it.
        Retrofit shared = retrofit("mRetrofit2");
        assertEquals("https://api.store.example/app/box/appList/", shared.baseUrl().toString());
        assertSame(util.getIPassWord(), util.getIPassWord());
        assertSame(util.getIAppitem(), util.getIAppitem());
        assertSame(shared, retrofit("mRetrofit2"));

        assertSame(util.getINetworkRxJava3(), util.getINetworkRxJava3());
        Retrofit other = retrofit("mRetrofit3");
        assertEquals("https://api.store.example/", other.baseUrl().toString());

        // Both Retrofit instances use the same OkHttpClient as their call factory, with 2000 ms
        // connect and read timeouts.
        OkHttpClient client = (OkHttpClient) shared.callFactory();
        assertSame(client, other.callFactory());
        assertEquals(2000, client.connectTimeoutMillis());
        assertEquals(2000, client.readTimeoutMillis());
    }
}
