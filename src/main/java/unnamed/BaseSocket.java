/*
 * Every method is abstract, so the class holds no state and each subclass decides what every call
 * does. Callers reach one operation through several names, so a change to a read or write in a
 * subclass belongs in its siblings too: nextByte, pollByte and readByte; readBytes, receive,
 * readData and read; write, sendBytes, writeData and writeBytes; isAvailable, hasAvailable,
 * canRead and isReadable; bytesAvailable and available; close, shutdown and closeSocket.
 */
package unnamed;

import java.io.IOException;

/**
 * A connection to a server: the reads and writes a socket offers, under the several names its
 * callers use.
 */
public abstract class BaseSocket {
	public abstract int nextByte() throws IOException;

	public abstract void writeBytes(byte[] data, int offset, int length, short guard) throws IOException;

	public abstract boolean isAvailable(int count, int guard) throws IOException;

	public abstract boolean hasAvailable(int count) throws IOException;

	public abstract boolean canRead(int count) throws IOException;

	public abstract boolean isReadable(int count) throws IOException;

	public abstract void write(byte[] data, int offset, int length) throws IOException;

	public abstract void sendBytes(byte[] data, int offset, int length) throws IOException;

	public abstract int bytesAvailable() throws IOException;

	public abstract int readBytes(byte[] data, int offset, int length) throws IOException;

	public abstract int receive(byte[] data, int offset, int length) throws IOException;

	public abstract int readData(byte[] data, int offset, int length) throws IOException;

	public abstract void writeData(byte[] data, int offset, int length) throws IOException;

	public abstract void close();

	public abstract int pollByte() throws IOException;

	public abstract void shutdown();

	public abstract int readByte(byte guard) throws IOException;

	public abstract int available(int guard) throws IOException;

	public abstract void closeSocket(byte guard);

	public abstract int read(byte[] data, int offset, int length, int guard) throws IOException;
}
