/*
 * Adapts a connected TCP Socket to the RSBufferedNetSocket interface by pairing it with an
 * InputBuffer over the socket's input stream and an OutputBuffer over its output stream. The
 * constructor tunes the socket before either buffer exists. After that, every read-side method
 * delegates to the input buffer's readByte, read, available or isAvailable, and every write-side
 * method delegates to the output buffer's write. The three teardown methods close, shutdown and
 * closeSocket all work in the same order, and finalize, dispose and release each go through
 * closeSocket.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import net.runelite.rs.api.RSBufferedNetSocket;

public class BufferedSocket extends BaseSocket implements RSBufferedNetSocket {
   /**
    * The socket is closed by each teardown method after the output buffer and before the input
    * buffer.
    */
   Socket socket;
   InputBuffer input;
   OutputBuffer output;

   @Override
   public int nextByte() throws IOException {
      return this.input.readByte(-2028090030);
   }

   @Override
   public void writeBytes(byte[] data, int offset, int length, short ignored) throws IOException {
      try {
         this.output.write(data, offset, length, (byte)9);
      } catch (RuntimeException e) {
         // A RuntimeException from the buffer is rethrown through ExceptionWrapper.wrap with a
         // short tag string, while an IOException passes through unchanged.
         throw ExceptionWrapper.wrap(e, "oc.z(" + ')');
      }
   }

   @Override
   public boolean isAvailable(int count, int ignored) throws IOException {
      try {
         return this.input.isAvailable(count, 2119015398);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "oc.f(" + ')');
      }
   }

   /**
    * Options are set before the streams are wrapped. The 30000 ms timeout makes a blocking read on
    * the socket's stream throw SocketTimeoutException after 30 seconds with no data. TCP_NODELAY
    * sends small writes without Nagle batching, and both kernel buffers are requested at 65536
    * bytes. inputSize and outputSize go straight to the buffer constructors.
    */
   public BufferedSocket(Socket socket, int inputSize, int outputSize) throws IOException {
      this.socket = socket;
      this.socket.setSoTimeout(30000);
      this.socket.setTcpNoDelay(true);
      this.socket.setReceiveBufferSize(65536);
      this.socket.setSendBufferSize(65536);
      this.input = new InputBuffer(this.socket.getInputStream(), inputSize);
      this.output = new OutputBuffer(this.socket.getOutputStream(), outputSize);
   }

   @Override
   public boolean hasAvailable(int count) throws IOException {
      return this.input.isAvailable(count, 2116189152);
   }

   @Override
   public boolean canRead(int count) throws IOException {
      return this.input.isAvailable(count, 2100464683);
   }

   @Override
   public boolean isReadable(int count) throws IOException {
      return this.input.isAvailable(count, 2108073337);
   }

   @Override
   public void write(byte[] data, int offset, int length) throws IOException {
      this.output.write(data, offset, length, (byte)58);
   }

   @Override
   public void sendBytes(byte[] data, int offset, int length) throws IOException {
      this.output.write(data, offset, length, (byte)34);
   }

   @Override
   public int bytesAvailable() throws IOException {
      return this.input.available((byte)35);
   }

   @Override
   public int readBytes(byte[] data, int offset, int length) throws IOException {
      return this.input.read(data, offset, length, -1722943147);
   }

   @Override
   public int receive(byte[] data, int offset, int length) throws IOException {
      return this.input.read(data, offset, length, -653178386);
   }

   @Override
   public int readData(byte[] data, int offset, int length) throws IOException {
      return this.input.read(data, offset, length, 1075125783);
   }

   @Override
   public void writeData(byte[] data, int offset, int length) throws IOException {
      this.output.write(data, offset, length, (byte)46);
   }

   @Override
   public void close() {
      // The output buffer closes first, then the socket, then the input buffer. An IOException
      // from Socket.close is swallowed so that the input buffer is still closed afterwards.
      this.output.close(1275592504);

      try {
         this.socket.close();
      } catch (IOException e) {
         ;
      }

      this.input.close((short)15268);
   }

   @Override
   public int pollByte() throws IOException {
      return this.input.readByte(-2049246585);
   }

   @Override
   public void shutdown() {
      // Uses the same sequence as close; only the value passed to input.close differs.
      this.output.close(1275592504);

      try {
         this.socket.close();
      } catch (IOException e) {
         ;
      }

      this.input.close((short)17169);
   }

   @Override
   public int readByte(byte ignored) throws IOException {
      try {
         return this.input.readByte(-2130271953);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "oc.w(" + ')');
      }
   }

   @Override
   public int available(int ignored) throws IOException {
      try {
         return this.input.available((byte)-114);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "oc.v(" + ')');
      }
   }

   @Override
   public void closeSocket(byte ignored) {
      try {
         // The whole teardown is wrapped, so a RuntimeException from either buffer's close
         // surfaces through ExceptionWrapper, while the socket's IOException is still ignored.
         this.output.close(1275592504);

         try {
            this.socket.close();
         } catch (IOException e) {
            ;
         }

         this.input.close((short)-3422);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "oc.j(" + ')');
      }
   }

   @Override
   protected void finalize() {
      try {
         // Runs the teardown when the garbage collector finalizes an instance that was never
         // closed. A wrapped RuntimeException thrown here is discarded by the finalizer, as
         // Object.finalize specifies.
         this.closeSocket((byte)2);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "oc.finalize(" + ')');
      }
   }

   protected void dispose() {
      // dispose and release are both plain aliases for closeSocket.
      this.closeSocket((byte)2);
   }

   protected void release() {
      this.closeSocket((byte)2);
   }

   @Override
   public int read(byte[] data, int offset, int length, int ignored) throws IOException {
      try {
         return this.input.read(data, offset, length, 583878445);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "oc.s(" + ')');
      }
   }
}
