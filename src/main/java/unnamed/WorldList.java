/*
 * Shared state for the screen loader, the client's menu list and world-list loading. The show
 * methods write an archive, group, file, mode and keepOpen flag into static fields and set
 * stateFlag, which makes the isReady methods return true at once; otherwise those methods ask the
 * screen loader. addMenuOption appends one entry across the client's parallel menu arrays.
 * loadWorldList is polled: the first call starts a fetch, later calls return false until it
 * finishes, and then one call parses, sorts and returns true.
 */
package unnamed;

import java.net.URL;

public class WorldList {

    public static int loadingMode;
    public static int stateFlag = 0;
    public static ArchiveFile primaryScreen;
    public static ScreenLoader screenLoader = new ScreenLoader();
    public static ArchiveFile secondaryScreen;
    public static ArchiveFile tertiaryScreen;
    static final int PHASE_COUNT = 2;
    static PendingTask pendingTask;
    
	static final void addMenuOption(String option, String target, int identifier, int param1, int param2, int param3, int param4, boolean flag, byte check) {
		try {
			if(client.menuDisabled) {
				return;
			}

			// The menu holds at most 500 entries; later options are dropped without notice, and a
			// check other than 35 adds nothing.
			if(client.menuCount * 2120822081 < 500) {
				if(check != 35) {
					return;
				}

				// All eight arrays are written at the same index before the count moves, so each
				// entry's fields stay aligned.
				client.menuOptions[client.menuCount * 2120822081] = option;
				client.menuTargets[2120822081 * client.menuCount] = target;
				client.menuIdentifiers[client.menuCount * 2120822081] = identifier;
				client.menuParam1[2120822081 * client.menuCount] = param1;
				client.menuParam2[client.menuCount * 2120822081] = param2;
				client.menuParam3[client.menuCount * 2120822081] = param3;
				client.menuParam4[client.menuCount * 2120822081] = param4;
				client.menuFlags[2120822081 * client.menuCount] = flag;
				client.menuCount += 2095211201;
				client.onMenuOptionsChanged(-1);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ks.ju(" + ')');
		}
	}
	
    public static boolean isReady() {
        if (stateFlag * 1163473009 != 0)
            return true;
        // The isReady variants differ only in the argument passed to isLoaded.
        return screenLoader.isLoaded(-598972997);
    }
    
    public static void showScreen(ArchiveFile archive, int groupId, int fileId, int mode, boolean keepOpen) {
        // Same writes as showScreenQuiet; the mode id is set to a fixed value rather than taken
        // from a parameter.
        stateFlag = -1090744175;
        ScreenState.loadingArchive = archive;
        ScriptCounter.musicGroupId = -1542294293 * groupId;
        ViewConfig.musicFileId = 462210285 * fileId;
        loadingMode = mode * 128066483;
        ScreenFlags.keepOpen = keepOpen;
        ScreenMode.modeId = -1365518064;
    }
    
    public static void showScreenQuiet(ArchiveFile archive, int groupId, int fileId, int mode, boolean keepOpen) {
        stateFlag = -1090744175;
        ScreenState.loadingArchive = archive;
        ScriptCounter.musicGroupId = -1542294293 * groupId;
        ViewConfig.musicFileId = 462210285 * fileId;
        loadingMode = mode * 128066483;
        ScreenFlags.keepOpen = keepOpen;
        ScreenMode.modeId = -1365518064;
    }

    public static void clearScreen() {
        // Cancels loading and clears the archive but leaves the group, file and mode fields as
        // they were.
        screenLoader.cancel(-470312811);
        stateFlag = -1090744175;
        ScreenState.loadingArchive = null;
    }

    public static void clearScreenQuiet() {
        screenLoader.cancel(505315543);
        stateFlag = -1090744175;
        ScreenState.loadingArchive = null;
    }

    public static void clearScreenFast() {
        screenLoader.cancel(747396762);
        stateFlag = -1090744175;
        ScreenState.loadingArchive = null;
    }
    
    public static void showScreenByName(int screenId, ArchiveFile archive, String groupName, String fileName, int mode, boolean keepOpen) {
        // Looks up the group by name, then the file by name within that group, before storing
        // them.
        int groupId = archive.findGroup(groupName, (byte) 1);
        showScreenWithMode(screenId, archive, groupId, archive.findFile(groupId, fileName, -1261961566), mode, keepOpen);
    }
    
    WorldList() throws Throwable {
    	throw new Error();
    }
    
    public static void showScreenWithMode(int modeId, ArchiveFile archive, int groupId, int fileId, int mode, boolean keepOpen) {
        stateFlag = -1090744175;
        ScreenState.loadingArchive = archive;
        ScriptCounter.musicGroupId = -1542294293 * groupId;
        ViewConfig.musicFileId = 462210285 * fileId;
        loadingMode = 128066483 * mode;
        ScreenFlags.keepOpen = keepOpen;
        ScreenMode.modeId = modeId * -1864581855;
    }
    
    /**
     * Clears the archive, stores fixed group and file values, sets the mode to 0 and turns
     * keepOpen off.
     */
    public static void resetScreen(int modeId) {
        stateFlag = -1090744175;
        ScreenState.loadingArchive = null;
        ScriptCounter.musicGroupId = 1542294293;
        ViewConfig.musicFileId = -462210285;
        loadingMode = 0;
        ScreenFlags.keepOpen = false;
        ScreenMode.modeId = -1864581855 * modeId;
    }
    
    public static boolean isReadyOnline() {
        if (stateFlag * 1163473009 != 0)
            return true;
        if (!screenLoader.isLoaded(2002655877))
            return false;
        return true;
    }
    
    public static boolean isReadyLocal() {
        if (stateFlag * 1163473009 != 0)
            return true;
        if (!screenLoader.isLoaded(-758657905))
            return false;
        return true;
    }
	
	public static boolean isReadyRemote() {
        if (stateFlag * 1163473009 != 0)
            return true;
        if (!screenLoader.isLoaded(241410939))
            return false;
        return true;
    }
	
    public static void showScreenWithId(int modeId, ArchiveFile archive, int groupId, int fileId, int mode, boolean keepOpen) {
        stateFlag = -1090744175;
        ScreenState.loadingArchive = archive;
        ScriptCounter.musicGroupId = -1542294293 * groupId;
        ViewConfig.musicFileId = 462210285 * fileId;
        loadingMode = 128066483 * mode;
        ScreenFlags.keepOpen = keepOpen;
        ScreenMode.modeId = modeId * -1864581855;
    }
	
	static boolean loadWorldList(int check) {
		try {
			try {
				if(WorldFetcher.request == null) {
					// The first call only starts the fetch and returns false; callers must keep
					// polling.
					WorldFetcher.request = WidgetTexts.urlFetcher.fetch(new URL(WorldUrls.worldListUrl), -1293624183);
					return false;
				} else if(!WorldFetcher.request.isDone(1746965864)) {
					return false;
				} else {
					// This throw is caught by the inner catch below, so a low check clears the
					// request and returns false.
					if(check <= 7368816) {
						throw new IllegalStateException();
					}

					byte[] bytes = WorldFetcher.request.getBytes((byte) 104);
					ByteBuffer buffer = new ByteBuffer(bytes);
					// Record layout: a skipped unsigned short and an int count, then for each
					// world an int id, an unsigned short, a host string, an activity string, a
					// short population and a byte location.
					buffer.readUnsignedShort(-353043483);
					// A negative count makes the array allocation throw; the inner catch turns
					// that, or a truncated body, into false with a cleared request.
					WorldSwitch.count = buffer.readInt(50140933) * -2021103815;
					WorldHolder.worlds = new WorldSwitch[WorldSwitch.count * -903850231];

					for(int i = 0; i < WorldSwitch.count * -903850231; ++i) {
						if(check <= 7368816) {
							throw new IllegalStateException();
						}

						WorldSwitch world = WorldHolder.worlds[i] = new WorldSwitch();
						world.id = buffer.readInt(1589465418) * -99181953;
						world.region = buffer.readUnsignedShort(-353043483) * -184645201;
						world.host = buffer.readString(1449617338);
						world.activity = buffer.readString(1325903390);
						world.population = buffer.readShort(953878016) * -2049219967;
						world.location = buffer.readByte((byte) 80) * 1064466805;
						world.playerCountChanged(-1);
						// index records each world's position in the downloaded order before the
						// sort reorders the array.
						world.index = i * 1669004601;
					}

					// The whole array is sorted using WorldSwitch.byId and WorldSwitch.byIndex.
					// Clearing the request lets a later call fetch the list again.
					ArraySorter.sort(WorldHolder.worlds, 0, WorldHolder.worlds.length - 1, WorldSwitch.byId, WorldSwitch.byIndex, 2093993794);
					WorldFetcher.request = null;
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				WorldFetcher.request = null;
				return false;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ks.f(" + ')');
		}
	}

}
