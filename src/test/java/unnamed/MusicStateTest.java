/*
 * Tests the WorldList calls that store a music request (archive, group, file, mode and an id) in
 * static fields spread over several classes, and the calls that clear it. setUp makes an archive
 * folder holding a group named music with a file named tune. It also installs a ScreenLoader whose
 * readiness is the loaded field, so the test can drive isReady. stored() reads each field back
 * through its own factor. The show calls take archive, group, file, mode and keepOpen, and some
 * take an extra id first.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MusicStateTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ArchiveFile archive;
	boolean loaded;

	@Before
	public void setUp() throws Exception {
		// The folder names pair an id with a name, and showScreenByName resolves "music" and
		// "tune" to group 5 and file 3.
		new File(folder.getRoot(), "5-music").mkdir();
		new File(folder.getRoot(), "5-music/3-tune").createNewFile();
		archive = new ArchiveFile(folder.getRoot());
		// Before any request is stored, isReady follows this loader; once a request is stored it
		// answers true even while loaded is false.
		WorldList.screenLoader = new ScreenLoader() {
			@Override
			boolean isLoaded(int guard) {
				return loaded;
			}
		};
		// These fields are static, so each test starts them from a known empty state.
		WorldList.stateFlag = 0;
		ScreenState.loadingArchive = null;
		ScreenFlags.keepOpen = false;
	}

	/** What is stored, read through the factors: flag, group, file, mode, music id, keepOpen, archive. */
	int[] stored() {
		return new int[] {WorldList.stateFlag * 1163473009, ScriptCounter.musicGroupId * 720016323,
				ViewConfig.musicFileId * -805291803, WorldList.loadingMode * -423935109, ScreenMode.modeId * 950994657,
				ScreenFlags.keepOpen ? 1 : 0, ScreenState.loadingArchive == archive ? 1 : 0};
	}

	@Test
	public void showStoresTheMusicAndClearCancelsIt() {
		assertFalse(WorldList.isReady());
		loaded = true;
		assertTrue(WorldList.isReady());
		loaded = false;

		// When no id is passed, the stored id is 10000.
		WorldList.showScreen(archive, 5, 3, 2, true);
		assertArrayEquals(new int[] {1, 5, 3, 2, 10000, 1, 1}, stored());
		assertTrue(WorldList.isReady());

		// clearScreen cancels through the loader once and drops the archive, yet isReady stays
		// true.
		WorldList.clearScreen();
		assertEquals(1, WorldList.screenLoader.cancelled);
		assertNull(ScreenState.loadingArchive);
		assertTrue(WorldList.isReady());
	}

	@Test
	public void twinsStoreWhatTheirTwinsStore() {
		// showScreenQuiet stores exactly what showScreen stores.
		WorldList.showScreenQuiet(archive, 5, 3, 2, true);
		assertArrayEquals(new int[] {1, 5, 3, 2, 10000, 1, 1}, stored());
		WorldList.showScreenWithMode(7, archive, 5, 3, 2, false);
		assertArrayEquals(new int[] {1, 5, 3, 2, 7, 0, 1}, stored());
		WorldList.resetScreen(0);
		WorldList.showScreenWithId(7, archive, 5, 3, 2, true);
		assertArrayEquals(new int[] {1, 5, 3, 2, 7, 1, 1}, stored());

		// stateFlag is cleared by hand so the check can show that the clear calls set it back to
		// 1.
		WorldList.stateFlag = 0;
		WorldList.clearScreenQuiet();
		assertArrayEquals(new int[] {1, 5, 3, 2, 7, 1, 0}, stored());
		ScreenState.loadingArchive = archive;
		WorldList.stateFlag = 0;
		// The archive is put back and dropped again, and by this point the loader has been
		// cancelled twice.
		WorldList.clearScreenFast();
		assertArrayEquals(new int[] {1, 5, 3, 2, 7, 1, 0}, stored());
		assertEquals(2, WorldList.screenLoader.cancelled);
	}

	@Test
	public void showByNameFindsGroupAndFileByName() {
		WorldList.showScreenByName(9, archive, "music", "tune", 2, true);
		assertArrayEquals(new int[] {1, 5, 3, 2, 9, 1, 1}, stored());
		// An unknown group name stores -1 for both group and file, while mode, id, keepOpen and
		// archive are still stored.
		WorldList.showScreenByName(9, archive, "none", "tune", 2, false);
		assertArrayEquals(new int[] {1, -1, -1, 2, 9, 0, 1}, stored());
	}
}
