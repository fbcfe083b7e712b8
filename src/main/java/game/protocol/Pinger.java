package game.protocol;

import com.belmerex.asset.MessageHandler;

import java.util.Vector;
import java.util.logging.Logger;

/** Worker thread that sends a ping to server process if one has not been
 * sent in a preset interval of time.
 */
public class Pinger extends Thread implements MessageHandler {
		
	// Time interval between pings.
	private long pingInterval;
	// Object to invoke for sending the request to the server.
	private GameCommandSender target;
	// True if thread should terminate.
	private boolean stopRequested;
	// True if user has been authenticated.
	private volatile boolean authenticated;
	// Object used to allow this thread to be cancelled or otherwise
	// signaled.
	private Object lock;
	
	private Vector<PingListener> listeners;
	private long pingSentTime; 
	private long lastResponseTime;

	public static final long DEFAULT_INTERVAL = 30 * 1000;
	public static final String DEFAULT_THREADNAME = "Pinger";
	
	private Logger logger = Logger.getAnonymousLogger();
	/** Allows client code to specify a logging context for this
	 * class to use.  If null passed, method will be a no-op.
	 * 
	 * @param logger
	 */
	public void setLogger(Logger logger) {
		if (logger != null) {
			this.logger= logger;
		}
	}
	// Message classifiers this handler registers for: authentication success and ping reply.
	private static final byte [] PROTOCOL_CODES = new byte[] {
		97,
		42,		
	};
	
	public Pinger(GameCommandSender target) {
		this(target, DEFAULT_INTERVAL);
	}
	
	public Pinger(GameCommandSender target, long interval) {
		this(target, interval, DEFAULT_THREADNAME);
	}
	
	public Pinger(GameCommandSender target, long interval, String threadName) {
		super(threadName);
		if (interval <= 0 || target == null) {
			throw new IllegalArgumentException();
		}
		this.lock = new Object();
		this.pingInterval = interval;
		this.target = target;
		this.authenticated = false;
		// Start non-negative so the first check after authentication sends a ping.
		this.lastResponseTime = 0;
	}
	
	public void addListener(PingListener listener) {
		if (listeners == null) {
			listeners = new Vector<PingListener>();
		}
		listeners.addElement(listener);
	}
	
	public void removeListener(PingListener listener) {
		if (listeners != null) {
			listeners.removeElement(listener);
		}
	}
	
	protected void notifyListeners() {
		if (listeners != null) {
			synchronized(listeners)	{
				for (PingListener l : listeners) {
					l.onLatency(this.lastResponseTime - pingSentTime);
				}
			}
		}
	}

	@Override
	public void handle(byte classifier, String msg) {
		switch (classifier) {
		case 65:
		case 97:
			authenticated = true;
			logger.info("Pinger authenticated; will begin sending pings.");
			break;
		case 42:
			synchronized(this.lock) {	
				lastResponseTime = System.currentTimeMillis();
				notifyListeners();
			}
			break;
		default: 
			break;
		}
	}
	
	public void cancel() {
		synchronized(this.lock) {
			this.authenticated = false;
			this.stopRequested = true;
			this.lock.notify();
		}		
	}
	
	@Override
	public void run() {
		synchronized(this.lock) {
			this.stopRequested = false;
			while (!stopRequested) {
				try {
					this.lock.wait(pingInterval);
				}
				catch (InterruptedException  ie) {
					stopRequested = true;
				}
				
				// If user has not yet been authenticated, or if
				// we've already sent a ping and have yet to get
				// a response, don't attempt to send another.				
				long now = System.currentTimeMillis();
				// A negative response time means a ping is still awaiting its response.
				boolean noPingSent = (lastResponseTime >= 0);
				// If true, then a ping was previously sent, but no response has come back.
				boolean timedOut = (!noPingSent && (now - pingSentTime) > pingInterval*2);
				if (!stopRequested && authenticated && timedOut) {
					logger.warning("Ping sent at " + pingSentTime + " never got a response " +
							"(" + (now-pingSentTime) + "ms elapsed) — abandoning it and " +
							"sending a fresh ping.");
				}
				// Should be permissible to re-send a new ping.
				if (!stopRequested && authenticated && (noPingSent || timedOut)) {
					lastResponseTime = -1;		// Ping awaiting response.
					pingSentTime = now;
					logger.fine("Sending ping.");
					
					target.sendRequest();
				}							
			}
		}
		
	}

	@Override
	public byte[] getRegisteredTypes() {
		return PROTOCOL_CODES;
	}
}
