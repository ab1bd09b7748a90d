/*
 * Checks the camera operations 324 to 328 that DbRow.updateCameraState applies to a ScriptState.
 * setUp writes one interface widget per opcode into a temporary archive and resets the shared
 * camera fields on client. run() looks up the widget, sets the world mode and applies the update.
 * Any client field a test wants the update to see must therefore be set before calling run().
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CameraOpsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	static ArchiveFile interfaces;
	/**
	 * Passed unchanged to every updateCameraState call.
	 */
	static final int TOKEN = -1861177879;
	// the factors that pair with the ones updateCameraState moves yaw and cameraSaved by
	static final int YAW_D = -2041212023, YAW_E = -1382886727, SAVED_D = 1995992149;

	@Before
	public void setUp() throws Exception {
		new client(e -> { });
		// interface 0: the widget at place 324 to 328 runs that operation, at yaw 100 and pitch 200
		File folder = this.folder.newFolder();
		for (int opcode = 324; opcode <= 328; opcode++) {
			TestData.put(folder, 0, opcode, new byte[] {2, 1, (byte) opcode, 10, 0, 100, 0, (byte) 200, 0});
		}
		interfaces = new ArchiveFile(folder);
		// Both fields are reset before each test so values captured in one test do not leak into
		// the next.
		client.cameraTarget = -871681295;
		client.cameraSaved = 0;
	}

	static ScriptState run(int opcode, int mode) {
		WidgetTable.setArchive(interfaces);
		ScriptState state = WidgetLookup.lookup(opcode, (byte) 0);
		// The mode is stored as its value times a factor, the same way the code under test reads
		// it.
		client.worldOptions.mode = mode * 1135706119;
		DbRow.updateCameraState(state, TOKEN);
		return state;
	}

	@Test
	public void yawOpsCaptureOnceAndTakeTheFieldTheModeChooses() {
		// Opcode 324 in mode 1 takes yaw 100. The same call also captures 100 into cameraTarget
		// and 200 into cameraSaved. Mode 0 gives 200 instead. Opcode 325 is the reverse: 200 in
		// mode 1 and 100 in mode 2.
		assertEquals(100, run(324, 1).cameraYaw * YAW_D);
		assertEquals(100, client.cameraTarget * -354385425);
		assertEquals(200, client.cameraSaved * SAVED_D);
		assertEquals(200, run(324, 0).cameraYaw * YAW_D);
		assertEquals(200, run(325, 1).cameraYaw * YAW_D);
		assertEquals(100, run(325, 2).cameraYaw * YAW_D);
		// a target already set is kept: no new capture
		client.cameraTarget = 7 * 871681295;
		client.cameraSaved = 9 * 343486717;
		assertEquals(7, run(324, 1).cameraYaw * YAW_D);
		assertEquals(9, run(325, 1).cameraYaw * YAW_D);
		assertEquals(7, client.cameraTarget * -354385425);
	}

	@Test
	public void ops327And328SetModeAngleSpeedAndFlag() {
		// sin(188 / 40) * 256 is about -255.98: -255 wraps to 1793 under the 0x7ff mask
		client.cycle = 188 * 1396827491;
		ScriptState state = run(327, 0);
		assertEquals(1793, state.cameraAngle * -1874315713);
		assertEquals(701551338, state.cameraMode);
		assertEquals(1229396317, state.cameraSpeed);
		assertEquals(0, state.cameraFlag);
		client.cycle = 0;
		state = run(328, 0);
		assertEquals(0, state.cameraAngle);
		assertEquals(701551338, state.cameraMode);
		assertEquals(833024939, state.cameraFlag);
		// Here yaw is compared raw against 100 times YAW_E, not read back through YAW_D, so opcode
		// 328 stores yaw with the other factor.
		assertEquals(100 * YAW_E, state.cameraYaw);
	}
}
