/*
 * Empty interface with no members; NetworkUtil.getINetworkRx2 returns a client typed by it.
 */
package xu.two.tv.app.network.api;

public interface INetworkRx2 {
}
