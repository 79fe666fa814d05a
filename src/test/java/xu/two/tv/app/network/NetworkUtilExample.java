/*
 * Prints the content type and JSON text of the search body NetworkUtil builds for each
 * command-line argument. It then prints the first interface that each of the four shared API
 * clients implements.
 */
package xu.two.tv.app.network;

import okhttp3.RequestBody;
import okio.Buffer;

/** Builds a search request body for each argument, then gets the store API clients. */
public class NetworkUtilExample {

    public static void main(String[] args) throws Exception {
        for (String searchKey : args) {
            RequestBody body = NetworkUtil.getRequestBody(searchKey);
            Buffer buffer = new Buffer();
            // The body is written into an okio buffer so that its JSON text can be read back as
            // UTF-8 and printed.
            body.writeTo(buffer);
            System.out.println(body.contentType() + " " + buffer.readUtf8());
        }
        NetworkUtil util = NetworkUtil.getInstance();
        for (Object client : new Object[] {util.getIPassWord(), util.getINetworkRx2(),
                util.getINetworkRxJava3(), util.getIAppitem()}) {
            System.out.println("client: " + client.getClass().getInterfaces()[0].getName());
        }
    }
}
