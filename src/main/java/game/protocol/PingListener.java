/*
 * Callback receiving the round-trip time, in milliseconds, of each answered ping.
 */
package game.protocol;

public interface PingListener {
	public void onLatency(long latency);
}
