package unnamed;

/**
 * The handle OutgoingPacket.ioHandle names; nothing reads it.
 */
public class IoHandle {
}
