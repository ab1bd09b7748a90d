/*
 * Before each test, a fresh client and scene are built with flat ground of height 200 on plane 1.
 * Each test places players through the scene code and checks the GameObject at entities[1][x][y].
 * Fields are assigned and asserted through constant factors, the same way the production code
 * stores them. The player helper takes fine scene coordinates, at 128 per tile.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/**
 * Players placed in the scene (AudioDecimator.addPlayerToScene) and the camera following the local
 * player (OwnWorldComparator.updateMinimapDestination), on plane 1 with ground height 200.
 */
public class ActorPathTest {
	@Before
	public void setUp() {
		// A client must exist first, because its constructor registers it.
		new client(e -> { });
		SceneManager.scene = new Scene();
		client.lowMemory = false;
		client.cycle = 100 * 1396827491;
		client.viewportDrawCount = 3 * -1423393881;
		client.tileLastDrawnCycle = new int[104][104];
		PlayerUpdates.playerCount = 0;
		// Puts the local plane on 1, the plane that entity looks in.
		TimeSource.plane = 1455639409;
		Tiles.heights = new int[4][105][105];
		// Every corner of plane 1 is set to 200, so any height lookup there returns 200.
		for (int[] column : Tiles.heights[1]) {
			Arrays.fill(column, 200);
		}
	}

	static Player player(int x, int y) {
		Player player = new Player();
		player.valid = true;
		player.index = 7 * 1731488699;
		player.orientation = 512 * -1499972987;
		player.sceneX = x * 122688775;
		player.sceneY = y * 1442831563;
		return player;
	}

	static GameObject entity(int x, int y) {
		return SceneManager.scene.entities[1][x][y];
	}

	static void add(Player player, boolean force) {
		AudioDecimator.addPlayerToScene(player, force, -1568414212);
	}

	@Test
	public void playerInTheSceneIsAddedAtItsTileWithItsHeight() {
		// Fine coordinates 1312 and 2660 lie in tile 10, 20.
		Player player = player(10 * 128 + 32, 20 * 128 + 100);
		add(player, false);
		GameObject entity = entity(10, 20);
		assertSame(player, entity.renderable);
		// The tag holds the player index 7 from bit 17 upward.
		assertEquals(7L << 17, entity.tag * 4495018918080100601L);
		assertEquals(200, player.tileHeight * 1300232975);
		// As asserted, offset 32 into the tile makes the bounds reach tile 9 on x, and offset 100
		// makes them reach tile 21 on y.
		assertArrayEquals(new int[] {10 * 128 + 32, 20 * 128 + 100, 200, 512, 9, 20, 10, 21},
				new int[] {entity.x, entity.y, entity.height, entity.orientation, entity.minX, entity.minY,
						entity.maxX, entity.maxY});
		// outside the 104 tiles: skipped (the scene's arrays would throw)
		add(player(10 * 128, 104 * 128), false);
		// x of -1 lies off the low side of the scene.
		add(player(-1, 5 * 128), false);
	}

	@Test
	public void crowdedForcedPlayersWithEqualSequencesStayUnanimated() {
		Player player = player(640, 640);
		player.movementSequence = 808 * -406747783;
		player.idleSequence = 808 * 1019382279;
		// {low memory, count, force, unanimated}: crowded is over 50 in low memory, else over 200
		for (int[] c : new int[][] {{0, 201, 1, 1}, {1, 51, 1, 1}, {0, 51, 1, 0}, {0, 201, 0, 0}}) {
			client.lowMemory = c[0] == 1;
			PlayerUpdates.playerCount = c[1] * 1827809361;
			add(player, c[2] == 1);
			assertEquals(c[3] == 1, player.unanimated);
		}
		// Idle and movement sequences that differ keep the player animated even when the add is
		// forced.
		player.idleSequence = 809 * 1019382279;
		add(player, true);
		assertFalse(player.unanimated);
	}

	@Test
	public void playerWithAnObjectModelIsAddedWithItsBoundsInTheWindow() {
		Player player = player(10 * 128 + 32, 20 * 128 + 32);
		player.objectModel = new Model();
		// The model window runs from cycle 100 to 101, so at cycle 100 the player's own bounds, 8
		// to 12 and 18 to 23, are used.
		player.modelStartCycle = 100 * 35111781;
		player.modelEndCycle = 101 * -1146450167;
		player.minX = 8 * 1582686255;
		player.minY = 18 * 1136295949;
		player.maxX = 12 * 1536168673;
		player.maxY = 23 * 1541677731;
		add(player, false);
		GameObject entity = entity(10, 20);
		assertArrayEquals(new int[] {8, 18, 12, 23, 200},
				new int[] {entity.minX, entity.minY, entity.maxX, entity.maxY, entity.height});
		// from the end cycle on, the plain bounds
		client.cycle = 101 * 1396827491;
		add(player, false);
		assertEquals(9, entity(10, 20).minX);
	}

	@Test
	public void onlyTheFirstCentredPlayerOfATileIsAddedInADraw() {
		// Both players stand at the exact tile centre, 64 fine units into the tile.
		Player first = player(10 * 128 + 64, 20 * 128 + 64);
		Player second = player(10 * 128 + 64, 20 * 128 + 64);
		add(first, false);
		add(second, false);
		assertSame(first, entity(10, 20).renderable);
		// A player one fine unit off centre is not held back by the per-draw check.
		Player offCentre = player(10 * 128 + 65, 20 * 128 + 64);
		add(offCentre, false);
		assertSame(offCentre, entity(10, 20).renderable);
		// A new draw count lets a centred player be added again.
		client.viewportDrawCount = 4 * -1423393881;
		add(second, false);
		assertSame(second, entity(10, 20).renderable);
	}

	@Test
	public void cameraFollowsTheFirstPathTileInTheSceneAndOnlyLowersTheScroll() {
		Player local = MinimapState.localPlayer = player(1312, 2660);
		client.baseOffset = 50 * -338227385;
		ScrollState.scrollPosition = 1000 * -978145275;
		WidgetTexts.destinationX = 0;
		// Path tiles outside 0 to 103 leave minimapPending set; only the in-scene tile 10, 20
		// clears it.
		for (int[] tile : new int[][] {{-1, 20}, {104, 20}, {10, -1}, {10, 104}, {10, 20}}) {
			client.minimapPending = true;
			local.pathX[0] = tile[0];
			local.pathY[0] = tile[1];
			OwnWorldComparator.updateMinimapDestination((byte) 5);
			assertEquals(tile[0] != 10 || tile[1] != 20, client.minimapPending);
		}
		// read with the inverses of what they are stored with, as nothing else reads them
		assertEquals(1312, WidgetTexts.destinationX * 1069157793);
		assertEquals(2660, MinimapCamera.cameraY * -846038315);
		// ground 200 less the base offset 50
		assertEquals(150, ScrollState.scrollPosition * 149855437);
		client.minimapPending = true;
		// A scroll already below the ground height stays as it is, because the update only lowers
		// the scroll.
		ScrollState.scrollPosition = 100 * -978145275;
		OwnWorldComparator.updateMinimapDestination((byte) 5);
		assertEquals(100, ScrollState.scrollPosition * 149855437);
	}
}
