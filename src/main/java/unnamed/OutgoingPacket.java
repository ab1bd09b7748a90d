/*
 * Keeps outgoing packets in a static stack of up to 300 and builds new ones when it is empty.
 * newWithInfo gives each packet a PacketBuffer sized from its packet info's size code, sets the
 * buffer's listener and offset and zeroes the index. send queues the packet on the client's packet
 * writer, and recycle, returnToPool or release push it back for reuse. The file also holds a loop
 * that processes entities by index and a builder for the six channel types.
 */
package unnamed;

import net.runelite.rs.api.RSClientPacket;
import net.runelite.rs.api.RSPacketBuffer;
import net.runelite.rs.api.RSPacketBufferNode;

public class OutgoingPacket extends PlatformBase implements RSPacketBufferNode {

	int                  sizeClass;
	public static final int         BUFFER_SIZE = 260;
	public PacketBuffer             buffer;
	public int                      index;
	/**
	 * Stack of reusable packets; poolCount, read through its multiplier, is the number of filled
	 * slots from the bottom.
	 */
	static OutgoingPacket[]         pool        = new OutgoingPacket[300];
	PacketInfo           packetInfo;
	static int                      poolCount   = 0;
	static IoHandle                 ioHandle;

    static {
        initAssertionsDisabled();
    }

    /**
     * Pops the top packet when the stack is not empty, otherwise allocates a new one. A reused
     * packet keeps its old fields until the caller overwrites them.
     */
    static OutgoingPacket acquire() {
        if (0 == -1278824965 * poolCount)
            return new OutgoingPacket();
        return pool[(poolCount -= -1991944909) * -1278824965];
    }

    /**
     * Pushes this packet on top of the stack. Once the stack holds pool.length entries the packet
     * is dropped and left to the collector.
     */
    public void recycle(byte flag) {
		try {
			if(poolCount * -1278824965 >= pool.length) {
				return;
			}

			pool[(poolCount -= 1991944909) * -1278824965 - 1] = this;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ji.s(" + ')');
		}
	}

	static OutgoingPacket acquireFromPool() {
		return 0 == -1278824965 * poolCount ? new OutgoingPacket() : pool[(poolCount -= -1991944909) * -1278824965];
	}

	static OutgoingPacket acquireOrCreate() {
		return 0 == -1278824965 * poolCount ? new OutgoingPacket() : pool[(poolCount -= -1991944909) * -1278824965];
	}

	static OutgoingPacket acquireNew() {
		return 0 == -1278824965 * poolCount ? new OutgoingPacket() : pool[(poolCount -= -1991944909) * -1278824965];
	}

	/**
	 * Builds a new array on each call, so callers may change it freely.
	 */
	static ChannelType[] getChannelTypes(int flag) {
		try {
			return new ChannelType[]{ChannelType.FIRST, ChannelType.SECOND, ChannelType.THIRD, ChannelType.FOURTH, ChannelType.FIFTH, ChannelType.SIXTH};
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ji.v(" + ')');
		}
	}

    /**
     * The buffer size follows the decoded size code. -1 gets 260 bytes and -2 gets 10000. Codes up
     * to 18, including any other negative code, get 20 bytes; codes up to 98 get 100 and larger
     * ones 260, so a code of 50 gets 100 bytes. A fresh buffer is allocated even when the packet
     * came from the pool.
     */
    public static OutgoingPacket newWithInfo(PacketInfo info, ConnectionListener listener) {
        OutgoingPacket packet = acquire();
        packet.packetInfo = info;
        packet.sizeClass = -416573773 * info.sizeCode;
        if (packet.sizeClass * -1228062939 == -1) {
            packet.buffer = new PacketBuffer(BUFFER_SIZE);
        } else if (packet.sizeClass * -1228062939 == -2) {
            packet.buffer = new PacketBuffer(10000);
        } else if (packet.sizeClass * -1228062939 <= 18) {
            packet.buffer = new PacketBuffer(20);
        } else if (-1228062939 * packet.sizeClass <= 98) {
            packet.buffer = new PacketBuffer(100);
        } else {
            packet.buffer = new PacketBuffer(BUFFER_SIZE);
        }

        packet.buffer.setListener(listener, -1369009398);
        packet.buffer.setOffset(packet.packetInfo.sizeOffset * -643615111, -1974915334);
        packet.index = 0;
        return packet;
    }

    /**
     * A packet with no info gets a fixed 5000-byte buffer; the index and listener are not reset
     * here.
     */
    public static OutgoingPacket createEmpty() {
        OutgoingPacket packet = acquire();
        packet.packetInfo = null;
        packet.sizeClass = 0;
        packet.buffer = new PacketBuffer(5000);
        return packet;
    }

    public static OutgoingPacket createEmptyAlt() {
        OutgoingPacket packet = acquire();
        packet.packetInfo = null;
        packet.sizeClass = 0;
        packet.buffer = new PacketBuffer(5000);
        return packet;
    }

    OutgoingPacket() {
    }

    public void returnToPool() {
        if (poolCount * -1278824965 >= pool.length) {
            return;
        }
        pool[(poolCount -= 1991944909) * -1278824965 - 1] = this;
    }

    public static OutgoingPacket newWithInfoAlt(PacketInfo info, ConnectionListener listener) {
        OutgoingPacket packet = acquire();
        packet.packetInfo = info;
        packet.sizeClass = -416573773 * info.sizeCode;
        if (packet.sizeClass * -1228062939 == -1) {
            packet.buffer = new PacketBuffer(BUFFER_SIZE);
        } else if (packet.sizeClass * -1228062939 == -2) {
            packet.buffer = new PacketBuffer(10000);
        } else if (packet.sizeClass * -1228062939 <= 18) {
            packet.buffer = new PacketBuffer(20);
        } else if (-1228062939 * packet.sizeClass <= 98) {
            packet.buffer = new PacketBuffer(100);
        } else {
            packet.buffer = new PacketBuffer(BUFFER_SIZE);
        }
        packet.buffer.setListener(listener, -1369009398);
        packet.buffer.setOffset(packet.packetInfo.sizeOffset * -643615111, -1729633430);
        packet.index = 0;
        return packet;
    }

    static final void updateEntities(byte check) {
        try {
            // Runs once per entry counted by PlayerUpdates.playerCount and processes the npc whose
            // slot is listed in ActorIndex.indices. A check other than 1 stops before the first
            // call.
            for (int i = 0; i < PlayerUpdates.playerCount * -1794629455; ++i) {
                if (check != 1) {
                    return;
                }
                client.npcs[ActorIndex.indices[i]].process(-1261781469);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ji.lz(" + ')');
        }
    }

    public void send() {
        // With assertions enabled, queueing from a thread other than the client thread fails fast.
        if (!assertionsDisabled && !AudioDecimator.gameClient.isClientThread()) {
            throw new AssertionError();
        }
        AudioDecimator.gameClient.getPacketWriter().queuePacket(this);
    }

    private static void initAssertionsDisabled() {
        // The static initializer calls this, so the flag is set before any send.
        assertionsDisabled = !OutgoingPacket.class.desiredAssertionStatus();
    }

    public RSClientPacket getClientPacket() {
        return packetInfo;
    }

    public RSPacketBuffer getPacketBuffer() {
        return buffer;
    }

    @Override
    public int getIndex() {
        return -905803903 * index;
    }

    public void setIndex(int index) {
        this.index = index * 634763393;
    }

    public void release() {
        recycle((byte) 2);
    }

    private static boolean assertionsDisabled;
}
