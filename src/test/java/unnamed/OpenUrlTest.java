/*
 * Tests that Realm.openUrl hands a page to Launcher or to MacLauncher, depending on
 * Platform.osName and on whether a browser is asked for. open() sets the system name, clears both
 * launchers' url and mode, and then calls openUrl, so each check sees only that one call's effect.
 * restore() puts the real system name back after each test, because the field is static.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class OpenUrlTest {
	final String osName = Platform.osName;

	@After
	public void restore() {
		Platform.osName = osName;
	}

	static void open(String os, boolean useBrowser) {
		Platform.osName = os;
		Launcher.url = MacLauncher.url = null;
		Launcher.mode = MacLauncher.mode = -1;
		// ignoreDesktop is set, so no real browser opens
		Realm.openUrl("http://a.test/" + os, useBrowser, true, 1293990236);
	}

	@Test
	public void pagesGoToTheLauncherOfTheSystem() {
		// On mac without a browser, the page goes to Launcher with mode 3.
		open("mac os x", false);
		assertEquals("http://a.test/mac os x", Launcher.url);
		assertEquals(3, Launcher.mode);
		assertNull(MacLauncher.url);

		// When a browser is asked for, mac uses MacLauncher with mode 1 and the command openjs,
		// and leaves Launcher untouched.
		open("mac os x", true);
		assertEquals("http://a.test/mac os x", MacLauncher.url);
		assertEquals(1, MacLauncher.mode);
		assertEquals("openjs", MacLauncher.command);
		assertNull(Launcher.url);

		// Other systems go through Launcher with mode 2.
		for (String os : new String[] {"windows 10", "linux"}) {
			open(os, true);
			assertEquals("http://a.test/" + os, Launcher.url);
			assertEquals(2, Launcher.mode);
			assertNull(MacLauncher.url);
		}
	}
}
