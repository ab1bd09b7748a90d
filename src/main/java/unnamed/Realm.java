/*
 * Defines five fixed Realm codes and two static helpers. openUrl opens a link, trying the desktop
 * browser first and falling back to OS-specific launchers. buildMinimapTiles redraws the minimap
 * sprite in three passes over the scene. The first pass writes tile colours straight into its
 * pixels, the second draws objects in a randomised near-white colour, and the third collects map
 * icons for enabled map elements. The minimap is then refreshed.
 */
package unnamed;

import java.awt.Desktop;
import java.net.URI;

import net.runelite.rs.api.RSAttackOption;

public class Realm implements Opcode, RSAttackOption {
    static final Realm REALM_2;
    static final Realm REALM_1;
    static final Realm REALM_0 = new Realm(0);
    static final Realm REALM_3;
    static final Realm REALM_4;
    final int code;
    static int pendingCount;
    static final String WORLD_NAME = "oldschool";
    public static final int DEFAULT_ZOOM = 85;

    static
    {
        REALM_1 = new Realm(1);
        REALM_2 = new Realm(2);
        REALM_3 = new Realm(3);
        REALM_4 = new Realm(4);
    }

    @Override
    public int getCode(byte b) {
        try {
            // Multiplies the stored code by a constant; getId returns the same value, and the byte
            // argument is unused.
            return 1823309479 * this.code;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("co.f(" + ')'));
        }
    }

    @Override
    public int getId() {
        return 1823309479 * this.code;
    }

    Realm(int id) {
        this.code = id * 936659223;
    }

    static Realm[] values() {
        // Returns a new array on each call, in the order 3, 4, 2, 1, 0 rather than declaration
        // order; allValues returns the same.
        return new Realm[] { REALM_3, REALM_4, REALM_2, REALM_1, REALM_0 };
    }

    static Realm[] allValues() {
        return new Realm[] { REALM_3, REALM_4, REALM_2, REALM_1, REALM_0 };
    }

    public static void openUrl(String url, boolean useBrowser, boolean ignoreDesktop, int guard) {
        // Without useBrowser the URL goes straight to Launcher.open with mode 3. Otherwise the
        // desktop BROWSE action is tried unless ignoreDesktop is set; success leaves the labelled
        // block, and failure or lack of support falls through to the OS checks. guard must exceed
        // 1293990235, or the method throws or returns early.
        try {
            if (useBrowser) {
                launch: {
                    if (!ignoreDesktop) {
                        if (guard <= 1293990235) {
                            throw new IllegalStateException();
                        }

                        if (Desktop.isDesktopSupported()) {
                            Desktop desktop = Desktop.getDesktop();

                            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                                try {
                                    // Any exception from parsing the URI or browsing is swallowed
                                    // so that the launcher fallbacks below still run.
                                    desktop.browse(new URI(url));
                                    break launch;
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }

                    // Windows with ignoreDesktop false uses Launcher mode 0; Windows with
                    // ignoreDesktop true fails the mac test and reaches Launcher mode 2.
                    if (Platform.osName.startsWith("win")) {
                        if (guard <= 1293990235) {
                            throw new IllegalStateException();
                        }

                        if (!ignoreDesktop) {
                            if (guard <= 1293990235) {
                                return;
                            }

                            Launcher.open(url, 0, -1796162877);
                            break launch;
                        }
                    }

                    if (Platform.osName.startsWith("mac")) {
                        if (guard <= 1293990235) {
                            return;
                        }

                        MacLauncher.open(url, 1, "openjs", 1149827152);
                    } else {
                        Launcher.open(url, 2, -1942252784);
                    }
                }
            } else {
                Launcher.open(url, 3, -1623657899);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("co.w(" + ')'));
        }
    }

    static final void buildMinimapTiles(int plane, int guard) {
        try {
            // The sprite is cleared first, so cells that no tile pass draws stay 0.
            int[] pixels = Platform.minimapSprite.pixels;

            for (int i = 0; i < pixels.length; ++i) {
                pixels[i] = 0;
            }

            // The tile loops run from 1 to 102 and skip indices 0 and 103, unlike the icon scan,
            // which covers 0 to 103.
            for (int k = 1; k < 103; k++) {
                // A guard of 2096520199 aborts any pass by returning or throwing.
                if (guard == 2096520199) {
                    return;
                }

                // Each k step moves 2048 pixels, four rows of the 512-wide sprite, and k is
                // inverted, so k=102 starts at 26676 and k=1 at 233524; each l step adds 4.
                int offset = 24628 + (103 - k) * 2048;

                for (int l = 1; l < 103; l++) {
                    if (guard == 2096520199) {
                        throw new IllegalStateException();
                    }

                    // A tile on this plane is drawn when flag bits 24 are clear, and the tile from
                    // the plane above is drawn over it when that plane has bit 8 set; plane+1 is
                    // read only for planes below 3.
                    if (0 == (TileSettings.flags[plane][l][k] & 24)) {
                        if (guard == 2096520199) {
                            throw new IllegalStateException();
                        }

                        SceneManager.scene.drawTileMinimap(pixels, offset, 512, plane, l, k);
                    }

                    if (plane < 3) {
                        if (guard == 2096520199) {
                            return;
                        }

                        if ((TileSettings.flags[plane + 1][l][k] & 8) != 0) {
                            if (guard == 2096520199) {
                                throw new IllegalStateException();
                            }

                            SceneManager.scene.drawTileMinimap(pixels, offset, 512, plane + 1, l, k);
                        }
                    }

                    offset += 4;
                }
            }

            // Each channel is 238 plus 0 to 19, minus 10, so it falls between 228 and 247; rgb2
            // has only a red component in that range.
            int r = (int) (238.0D + 20.0D * Math.random()) - 10;
            int g = (int) (238.0D + 20.0D * Math.random()) - 10;
            int b = (int) (238.0D + 20.0D * Math.random()) - 10;
            int rgb = (r << 16) + (g << 8) + b;
            int r2 = (int) (238.0D + 20.0D * Math.random()) - 10;
            int rgb2 = r2 << 16;

            // The tile pass wrote pixels directly; the sprite becomes the target before the object
            // pass, which repeats the same flag tests.
            Platform.minimapSprite.setAsTarget();

            for (int k = 1; k < 103; k++) {
                if (guard == 2096520199) {
                    throw new IllegalStateException();
                }

                for (int l = 1; l < 103; l++) {
                    if (guard == 2096520199) {
                        return;
                    }

                    if (0 == (TileSettings.flags[plane][l][k] & 24)) {
                        MinimapDrawer.drawObject(plane, l, k, rgb, rgb2, -574378563);
                    }

                    if (plane < 3 && (TileSettings.flags[plane + 1][l][k] & 8) != 0) {
                        if (guard == 2096520199) {
                            throw new IllegalStateException();
                        }

                        MinimapDrawer.drawObject(plane + 1, l, k, rgb, rgb2, -130787565);
                    }
                }
            }

            // The count is reset so icons from an earlier build are dropped. This scan uses
            // TimeSource.plane, not the plane argument.
            client.mapIconCount = 0;

            for (int k = 0; k < 104; k++) {
                if (guard == 2096520199) {
                    return;
                }

                for (int l = 0; l < 104; l++) {
                    if (guard == 2096520199) {
                        throw new IllegalStateException();
                    }

                    // A zero tag means no object on this tile; otherwise a non-negative map
                    // element id whose element is enabled adds its sprite and the tile coordinates
                    // at the current icon count.
                    long tag = SceneManager.scene.getObjectTag(TimeSource.plane * 1817318801, k, l);

                    if (0L != tag) {
                        int id = ObjectDefinitions.get(TagUtils.getObjectId(tag), (short) -25660).mapElementId * 1355152461;

                        if (id >= 0) {
                            if (guard == 2096520199) {
                                throw new IllegalStateException();
                            }

                            if (!CacheMap.getElement(id, 1400820827).enabled) {
                                if (guard == 2096520199) {
                                    return;
                                }
                            } else {
                                // The three arrays share one index, so the count advances only
                                // after all three are written.
                                client.mapIconSprites[-1092997549 * client.mapIconCount] = CacheMap.getElement(id, -2054560522).getSprite(false, -1625143734);
                                client.mapIconX[-1092997549 * client.mapIconCount] = k;
                                client.mapIconY[-1092997549 * client.mapIconCount] = l;
                                client.mapIconCount += 2011842011;
                            }
                        }
                    }
                }
            }

            // Runs last, after the sprite and the icon arrays have been rebuilt.
            MinimapHolder.minimap.refresh(-2110652351);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("co.hc(" + ')'));
        }
    }
}
