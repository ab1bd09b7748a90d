/*
 * Holds a varbit definition (an index plus a low and high bit position) decoded from config
 * archive group 14 and cached by id. Lookups check the shared cache first, then decode opcode
 * records from the archive file and cache the result. The static initializer builds a table of
 * low-bit masks and then resizes the client's varbit cache, so the client object must exist before
 * this class loads. The class also carries unrelated static helpers for refreshing actors and
 * applying a world switch.
 */
package unnamed;

import net.runelite.rs.api.RSBuffer;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSVarbitComposition;

public class Varbit extends CacheNode implements RSVarbitComposition {
	/**
	 * Created with 64 entries; the initializer later resizes the client's varbit cache to 256.
	 */
	static ReferenceCache varbitCache = new ReferenceCache(64);
	public int index;
	public int leastSignificantBit;
	public int mostSignificantBit;
	/**
	 * Example: bitMasks[0] is 1, bitMasks[2] is 7, and at index 31 the doubling overflows to 0,
	 * giving -1 (all 32 bits set).
	 */
	static final int[] bitMasks;
	static short[] shortValues;
	static boolean flag;

	static {
		bitMasks = new int[32];
		int powerOfTwo = 2;

		// bitMasks[n] holds the lowest n + 1 bits set
		for (int bit = 0; bit < 32; ++bit) {
			bitMasks[bit] = powerOfTwo - 1;
			powerOfTwo += powerOfTwo;
		}

		rl$clinit();
	}

	static final void refreshEntities(byte check) {
		try {
			// The loop bound is the stored count multiplied by a constant; any check of 1 or more
			// throws before the first actor is touched.
			for (int i = 0; i < client.entityCount * 1949198273; ++i) {
				if (check >= 1) {
					throw new IllegalStateException();
				}

				int entityIndex = client.entityIndices[i];
				Actor actor = client.entities[entityIndex];
				if (null != actor) {
					if (check >= 1) {
						throw new IllegalStateException();
					}

					// The actor's type size is scaled by a constant before it is passed to the
					// updater.
					EntityUpdater.update(actor, -370103317 * actor.type.size, 163232913);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "gh.gb("
					+ ')');
		}
	}

	void decodeOpcodes(ByteBuffer buffer, int check) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(953878016);
				if (opcode == 0) {
					// Every caller shown passes a value below this threshold, so a zero opcode
					// ends decoding normally.
					if (check >= -1528194777) {
						throw new IllegalStateException();
					}
					break;
				}

				this.decodeOpcode(buffer, opcode, (byte) 8);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "gh.v("
					+ ')');
		}
	}

	public static void clearCache() {
		varbitCache.clear();
	}

	public static Varbit getVarbit(int id) {
		Varbit cached = (Varbit) varbitCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			// Even when the archive has no file for this id, an empty Varbit is cached, so
			// repeated lookups of that id skip the archive.
			byte[] data = ConfigStore.configArchive.getFile(14, id, (byte) 1);
			Varbit varbit = new Varbit();
			if (data != null) {
				varbit.decodeOpcodes(new ByteBuffer(data), -1664166136);
			}

			varbitCache.put(varbit, id);
			return varbit;
		}
	}

	public static Varbit loadVarbit(int id) {
		Varbit cached = (Varbit) varbitCache.get(id);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = ConfigStore.configArchive.getFile(14, id, (byte) 1);
			Varbit varbit = new Varbit();
			if (data != null) {
				varbit.decodeOpcodes(new ByteBuffer(data), -1617950035);
			}

			varbitCache.put(varbit, id);
			return varbit;
		}
	}

	/**
	 * Reads the same opcode 1 layout as decodeOpcode (a short then two bytes) but has no check
	 * argument or exception wrapping.
	 */
	void readBody(ByteBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.index = buffer.readUnsignedShort(1669660418) * 177137527;
			this.leastSignificantBit = buffer.readUnsignedByte(953878016) * 527979437;
			this.mostSignificantBit = buffer.readUnsignedByte(953878016) * -962398395;
		}

	}

	void decodeOpcode(ByteBuffer buffer, int opcode, byte check) {
		try {
			if (1 == opcode) {
				if (check != 8) {
					throw new IllegalStateException();
				}

				this.index = buffer.readUnsignedShort(941589211) * 177137527;
				this.leastSignificantBit = buffer.readUnsignedByte(953878016) * 527979437;
				this.mostSignificantBit = buffer.readUnsignedByte(953878016) * -962398395;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "gh.s("
					+ ')');
		}
	}

	public static void flushCache() {
		varbitCache.clear();
	}

	public static void resetCache() {
		varbitCache.clear();
	}

	static void onWorldSwitch(WorldSwitch world, byte check) {
		try {
			int port;
			// When the check is 2 or more and the properties differ, only postChangeWorld runs and
			// none of the world state is applied.
			if (world.getProperties(1502767212) != client.worldProperties) {
				if (check >= 2) {
					client.postChangeWorld(world);
					return;
				}

				client.worldProperties = world.getProperties(1502767212);
				Login.updateProperties(world.getProperties(1502767212), 1157186816);
			}

			if (world.region * -1049858737 != client.worldRegion * -1447111149) {
				if (check >= 2) {
					throw new IllegalStateException();
				}

				PacketSender.setRegion(WorldConfig.settings, -1049858737 * world.region, (byte) 51);
			}

			WorldConfig.loginHost = world.host;
			client.currentWorld = 742720329 * world.id;
			client.onWorldHopped(-1);
			client.worldRegion = 1734501205 * world.region;
			// Mode 0 uses fixed game and js5 ports; any other mode offsets the port bases by the
			// decoded world id.
			if (-1449876163 * client.connectionMode == 0) {
				if (check >= 2) {
					throw new IllegalStateException();
				}

				port = 43594;
			} else {
				port = 40000 + 2030773631 * world.id;
			}

			WorldSettings.gamePort = port * -1660566909;
			client.worldPortChanged(-1);
			if (0 == -1449876163 * client.connectionMode) {
				if (check >= 2) {
					throw new IllegalStateException();
				}

				port = 443;
			} else {
				port = 50000 + 2030773631 * world.id;
			}

			PortSettings.js5Port = -1540966525 * port;
			client.js5PortChanged(-1);
			// Copied only after gamePort is set, so it matches the new world's game port.
			SettingsHolder.currentPort = 601782469 * WorldSettings.gamePort;
			client.postChangeWorld(world);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "gh.a("
					+ ')');
		}
	}

	Varbit() {
	}

	public static void rl$clinit() {
		((RSClient) AudioDecimator.gameClient).getVarbitCache().resize(256);
	}

	@Override
	public int getIndex() {
		// The field is stored scaled by one constant and multiplied by a different one here, so
		// assign it only through decoding.
		return index * -849337785;
	}

	@Override
	public int getLeastSignificantBit() {
		return leastSignificantBit * -926382043;
	}

	@Override
	public int getMostSignificantBit() {
		return mostSignificantBit * -1686633587;
	}

	public void decode(RSBuffer buffer) {
		// Throws ClassCastException if the buffer is not a ByteBuffer.
		this.decodeOpcodes((ByteBuffer) buffer, -2142044850);
	}
}
