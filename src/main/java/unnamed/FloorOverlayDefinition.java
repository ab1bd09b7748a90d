/*
 * A data holder for the host API: getTexture and getPrimaryRgb return the fields as stored, with
 * no decoding here, and instances are kept in the static cache shared by all overlays.
 */
package unnamed;

import net.runelite.rs.api.RSFloorOverlayDefinition;

/**
 * A floor overlay type, decoded by client.loadFloorOverlay from config group 4, one file an id.
 * The file is opcode records ending at 0: 1 the colour (int, 0xRRGGBB), 2 the texture id
 * (unsigned short). Without a texture it is -1.
 */
public class FloorOverlayDefinition extends CacheNode implements RSFloorOverlayDefinition {
	static ReferenceCache cache = new ReferenceCache(64);
	int primaryRgb;
	int texture = -1;

	@Override
	public int getTexture() {
		return texture;
	}

	@Override
	public int getPrimaryRgb() {
		return primaryRgb;
	}
}
