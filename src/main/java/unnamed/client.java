package unnamed;

import net.runelite.api.hooks.Callbacks;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSNodeCache;
import net.runelite.rs.api.RSUsername;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The client: the state the game keeps between frames, the host's view of it, and the start.
 */
public class client implements RSClient {
	static final Logger logger = LoggerFactory.getLogger(client.class);

	final Callbacks callbacks;
	final Thread clientThread;
	static boolean lowMemory;
	static int loginType;

	// ---- connections, game states, login and worlds ----

	// ---- scene, zone updates, players and minimap ----

	// ---- scripts, widgets, configs, chat and menu ----

	/**
	 * Makes this the running client, so it must exist before anything reads
	 * AudioDecimator.gameClient.
	 */
	public client(Callbacks callbacks) {
		this.callbacks = callbacks;
		this.clientThread = Thread.currentThread();
		AudioDecimator.gameClient = this;
	}

	@Override
	public Callbacks getCallbacks() {
		return callbacks;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public boolean isClientThread() {
		return Thread.currentThread() == clientThread;
	}

	@Override
	public boolean isLowMemory() {
		return lowMemory;
	}

	@Override
	public void setLowMemory(boolean lowMemory) {
		client.lowMemory = lowMemory;
	}

	@Override
	public RSUsername createName(String name, int loginType) {
		return new Username(name);
	}

	@Override
	public int getLoginType() {
		return loginType;
	}

	@Override
	public RSNodeCache getVarbitCache() {
		return Varbit.varbitCache;
	}
}
