/*
 * Implements RSClient over mostly static game state, so it assumes one instance per JVM. The
 * constructor registers the instance in AudioDecimator.gameClient and remembers the creating
 * thread for isClientThread. The instance getters hand out the shared static arrays and maps by
 * reference, so the host always sees live data. Most int fields are kept multiplied by constants
 * and are read through matching factors. main wires up the archives, font and config, waits for
 * the world list, switches to the first world and sets game state 10.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import net.runelite.api.hooks.Callbacks;
import net.runelite.api.hooks.PrintingCallbacks;
import net.runelite.rs.api.RSChatChannel;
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
	final FriendsList friendsList = new FriendsList(400);
	static boolean lowMemory;
	static int loginType;

	static int gameState;
	static int loginStep;
	static int loginTimeout;
	static SessionState sessionState = new SessionState();
	static int titleOffsetX;
	static int titleOffsetY;
	static int titleTimer;
	static int titleFrame;
	static int titleSeed;
	static PacketWriter packetWriter = new PacketWriter();
	static int connectionMode;
	static int worldProperties;
	static int worldRegion;
	static int currentWorld;
	boolean loginBlocked;
	boolean loginPending;
	boolean loginError;

	/**
	 * Closes the connection to the game server, if there is one.
	 */
	void disconnect(short guard) {
		// The field is cleared after the socket closes, so a second call does nothing.
		if (ConnectionHolder.connection != null) {
			ConnectionHolder.connection.closeSocket((byte) 2);
			ConnectionHolder.connection = null;
		}
	}

	boolean isLoginBlocked(int guard) {
		return loginBlocked;
	}

	boolean isLoginPending(short guard) {
		return loginPending;
	}

	boolean hasLoginError(int guard) {
		return loginError;
	}

	@Override
	public PacketWriter getPacketWriter() {
		// Returns the shared static writer, which is the same for every instance.
		return packetWriter;
	}

	/**
	 * Notice to the host that the left title sprite changed.
	 */
	static void setLeftTitleSprite(int guard) {
	}

	/**
	 * Notice to the host that the right title sprite changed.
	 */
	static void setRightTitleSprite(int guard) {
	}

	/**
	 * Notice to the host that gameState changed.
	 */
	static void gameStateChanged(int guard) {
	}

	/**
	 * Notice to the host that the client changed to the world.
	 */
	static void postChangeWorld(WorldSwitch world) {
	}

	/**
	 * Notice to the host that currentWorld changed.
	 */
	static void onWorldHopped(int guard) {
	}

	/**
	 * Notice to the host that WorldSettings.gamePort changed.
	 */
	static void worldPortChanged(int guard) {
	}

	/**
	 * Notice to the host that PortSettings.js5Port changed.
	 */
	static void js5PortChanged(int guard) {
	}

	/** The scene layer of each object type: 0 walls, 1 wall decorations, 2 game objects, 3 ground decorations. */
	static int[] objectTypeLayers = {0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3};
	/** The item stacks of each tile by plane, x and y; null for a tile without any. */
	static NodeDeque[][][] groundItems = new NodeDeque[4][104][104];
	/**
	 * The sound queue arrays below are sized alike at 50; soundEffectCount tells how many entries
	 * are in use.
	 */
	static int soundEffectCount;
	static int[] soundEffectIds = new int[50];
	static int[] queuedSoundEffectLoops = new int[50];
	static int[] queuedSoundEffectDelays = new int[50];
	/** The loaded sounds of the queue; null until the sound code loads them. */
	static Object[] soundEffects = new Object[50];
	/** Each queued sound's place: x << 16, y << 8 and its radius. */
	static int[] soundLocations = new int[50];
	/**
	 * Indexed by player index, with 2048 slots.
	 */
	static Player[] players = new Player[2048];
	static int localPlayerIndex;
	static NodeDeque projectiles = new NodeDeque();
	static NodeDeque graphicsObjects = new NodeDeque();
	static int cycle;
	static int viewportDrawCount;
	/** The viewport draw each tile last had a player at its centre added in. */
	static int[][] tileLastDrawnCycle = new int[104][104];
	static Actor[] entities = new Actor[32768];
	static int[] entityIndices = new int[32768];
	static int entityCount;
	static Actor[] npcs = new Actor[32768];
	static boolean minimapPending;
	static int baseOffset;
	static int mapIconCount;
	/**
	 * The map icon arrays are sized one slot per scene tile, 104 * 104, so every tile can hold an
	 * icon.
	 */
	static Sprite[] mapIconSprites = new Sprite[104 * 104];
	static int[] mapIconX = new int[104 * 104];
	static int[] mapIconY = new int[104 * 104];
	/** The values of the vars, which varbits are bits of. */
	static int[] varps = new int[4000];

	/**
	 * Notice to the host that soundEffectCount changed.
	 */
	static void queuedSoundEffectCountChanged(int guard) {
	}

	/**
	 * Decodes the floor overlay of the id, or takes it from the cache.
	 */
	static FloorOverlayDefinition loadFloorOverlay(int id) {
		// On a cache hit, every caller gets back the same shared object.
		FloorOverlayDefinition overlay = (FloorOverlayDefinition) FloorOverlayDefinition.cache.get(id);
		if (overlay == null) {
			overlay = new FloorOverlayDefinition();
			// The overlays are group 4 of the config archive, with one file for each id.
			byte[] data = ConfigStore.configArchive.getFile(4, id, 0);
			// A missing file still produces and caches an empty definition, so an unknown id is
			// looked up only once.
			if (data != null) {
				ByteBuffer buffer = new ByteBuffer(data);
				// Opcodes run until a 0 byte. Opcode 1 is followed by an int and opcode 2 by an
				// unsigned short; any other opcode reads nothing, so the next byte is taken as an
				// opcode.
				for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0;) {
					if (opcode == 1) {
						overlay.primaryRgb = buffer.readInt(0);
					} else if (opcode == 2) {
						overlay.texture = buffer.readUnsignedShort(0);
					}
				}
			}
			// put takes the value first and the key second.
			FloorOverlayDefinition.cache.put(overlay, id);
		}
		return overlay;
	}

	/**
	 * Adds the object to the scene at its type's layer, with its model at the tile's centre. In
	 * low memory, ground decorations (type 22) are left out.
	 */
	static void copy$addObjects(int plane, int x, int y, int id, int rotation, int type, Scene scene,
			SceneLayer collision, int guard) {
		// Returns before the definition is loaded, so nothing is decoded for skipped decorations.
		if (lowMemory && type == 22) {
			return;
		}
		ObjectDefinition definition = ObjectDefinitions.get(id, (short) 0);
		// The tag marks the object interactable when the definition's interactType, read through
		// its factor, is non-zero.
		long tag = EntityTags.calculateTag(x, y, 2, definition.interactType * 411172975 != 0, id, 0);
		// A tile's centre is x * 128 + 64 in fine units; for example, tile 10 gives 1344. The
		// model's height is the ground height at that centre.
		Model model = definition.getModel(type, rotation, Tiles.heights[plane], x * 128 + 64,
				PathFinder.getTileHeight(x * 128 + 64, y * 128 + 64, plane, 0), y * 128 + 64, 0);
		// objectTypeLayers has 23 entries, so type must be 0 to 22 or this line throws.
		int layer = objectTypeLayers[type];
		// The new object replaces whatever was already in that layer slot of the tile.
		scene.objects[plane][x][y][layer] = layer == 0 ? new WallObject(tag, rotation, model)
				: layer == 1 ? new DecorativeObject(tag, model)
				: layer == 2 ? new GameObject(tag, model) : new GroundObject(tag, model);
	}

	@Override
	public byte[][][] getTileSettings() {
		return TileSettings.flags;
	}

	@Override
	public byte[][][] getTileOverlays() {
		return Tiles.overlays;
	}

	static HashMap<Integer, WidgetNode> widgetNodes = new HashMap<>();
	static int clientState;
	static ScriptState focusedState;
	static ActiveWidgets activeWidgets = new ActiveWidgets();
	// -1 (-871681295 stored): no camera angle saved
	static int cameraTarget = -871681295;
	static int cameraSaved;
	static WorldOptions worldOptions = new WorldOptions();
	/**
	 * The menu arrays are all sized at 500; menuCount tells how many entries are filled.
	 */
	static String[] menuOptions = new String[500];
	static String[] menuTargets = new String[500];
	static int[] menuIdentifiers = new int[500];
	static int[] menuParam1 = new int[500];
	static int[] menuParam2 = new int[500];
	static int[] menuParam3 = new int[500];
	static int[] menuParam4 = new int[500];
	static boolean[] menuFlags = new boolean[500];
	static int menuCount;
	static boolean menuDisabled;
	static final Map<Integer, RSChatChannel> chatChannels = new HashMap<>();

	/**
	 * Notice to the host that the menu options changed.
	 */
	static void onMenuOptionsChanged(int guard) {
	}

	/**
	 * Adds the message as line 0 of its channel, making the channel on first use.
	 */
	static void copy$addChatMessage(int channel, String name, String message, String sender, byte guard) {
		((ChatChannel) chatChannels.computeIfAbsent(channel, key -> new ChatChannel())).add(new ChatLine(name, message, sender));
	}

	/**
	 * Adds a menu entry for the item's action at actionIndex: the action is the option, the
	 * item's name the target, actionIndex the identifier, then the slot and the widget's parentId.
	 */
	static void copy$addWidgetItemMenuItem(ScriptState state, ItemDefinition item, int slot, int actionIndex, boolean flag, int guard) {
		// Throws if actionIndex is outside inventoryActions; parentId is read through its constant
		// factor.
		WorldList.addMenuOption(item.inventoryActions[actionIndex], item.name, actionIndex, slot, state.parentId * -62043185, 0, 0, flag, (byte) 35);
	}

	@Override
	public Map<Integer, RSChatChannel> getChatLineMap() {
		// Returns the live map, so the host also sees channels made later.
		return chatChannels;
	}


	/**
	 * Makes this the running client, so it must exist before anything reads
	 * AudioDecimator.gameClient.
	 */
	public client(Callbacks callbacks) {
		// isClientThread compares against the constructing thread, so build the client on the
		// thread that will run it.
		this.callbacks = callbacks;
		this.clientThread = Thread.currentThread();
		// Constructing a second client replaces the one registered before.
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
		// Compares thread identity, not the thread's name.
		return Thread.currentThread() == clientThread;
	}

	@Override
	public boolean isLowMemory() {
		return lowMemory;
	}

	@Override
	public void setLowMemory(boolean lowMemory) {
		// The field is static, so this changes low memory for every instance and for
		// copy$addObjects.
		client.lowMemory = lowMemory;
	}

	@Override
	public RSUsername createName(String name, int loginType) {
		// Username cleans the name, so two names that differ only in case or outer spaces are
		// treated as equal.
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

	/**
	 * The start: opens the config and interfaces archives of the cache folder (setting cache.dir)
	 * and makes the widgets' font, loads the world list (setting worldlist.url), switches to its
	 * first world in the connection mode (setting connection.mode) and moves to game state 10. An
	 * unreadable world list ends it.
	 */
	public static void main(String[] args) throws Exception {
		// Constructed first so that AudioDecimator.gameClient is set before anything reads it;
		// PrintingCallbacks plays the host's part here.
		new client(new PrintingCallbacks());
		File cache = new File(System.getProperty("cache.dir", "stubs/cache"));
		ArchiveFile config = new ArchiveFile(new File(cache, "config"));
		// setArchive also builds an empty widget table.
		WidgetTable.setArchive(new ArchiveFile(new File(cache, "interfaces")));
		WidgetTexts.font = new MapFont(6, 12);
		// configArchive must be set before loadFloorOverlay or any other config read runs.
		ConfigStore.configArchive = config;
		DbRow.setArchive(config);
		new GraphicsDefaults().decodeDefaults(config);
		// The mode defaults to 0 and is stored multiplied by a constant, like the other ints.
		connectionMode = Integer.getInteger("connection.mode", 0) * -922527211;
		// Polls every 10 ms until the list loads. A null request while the list is still unloaded
		// means the fetch is gone, so the program exits with status 1.
		while (!WorldList.loadWorldList(7368817)) {
			if (WorldFetcher.request == null) {
				System.err.println("cannot read the world list at " + WorldUrls.worldListUrl);
				System.exit(1);
			}
			Thread.sleep(10);
		}
		// Reads id and population through their factors so the printed numbers are the plain
		// values.
		for (WorldSwitch world : WorldHolder.worlds) {
			System.out.println("world " + world.id * 2030773631 + " " + world.host + " (" + world.activity + "), "
					+ world.population * -546644607 + " players");
		}
		// Index 0 must exist, so an empty list throws here.
		Varbit.onWorldSwitch(WorldHolder.worlds[0], (byte) 0);
		System.out.println("game port " + WorldSettings.gamePort * 43392043 + ", update port "
				+ PortSettings.js5Port * -1048604885);
		HslUtil.setGameState(10, 918356162);
		System.out.println("game state " + client.gameState * 1478828793 + ", login request to " + LoginPacketSender.host);
	}
}
