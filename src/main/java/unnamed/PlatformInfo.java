/*
 * Describes the machine, operating system, Java runtime and display, and serializes that
 * description into a ByteBuffer. The package-private constructor receives every value at once, and
 * setters can adjust the numeric fields later. writeAll, writeCore and writeCompact all emit the
 * same byte sequence: VERSION first, then the numbers and eight strings in one fixed order.
 * getEncodedSize computes the length of that sequence, assuming extraValues holds three ints.
 */
package unnamed;

import net.runelite.rs.api.RSPlatformInfo;

/**
 * Machine and runtime description serialized into a ByteBuffer. Integer fields are kept multiplied
 * by a constant, and every read or write of them applies the matching factor.
 */
public class PlatformInfo extends PlatformBase implements RSPlatformInfo {
   static final int BYTE_SIZE = 1;
   static final int INT_SIZE = 4;
   static final int HEADER_SIZE = 7;
   static final int FIELD_COUNT = 11;
   static final int SHORT_SIZE = 2;
   static final int ENTRY_SIZE = 4;
   /**
    * Written as the first byte of every encoding, ahead of all fields.
    */
   static final int VERSION = 9;
   static final int NONE = 0;
   int os;
   int javaMajor;
   int javaMinor;
   int cpuCores;
   int javaPatch;
   int cpuFlags;
   int vendor;
   int displayDepth;
   int maxMemory;
   /**
    * Encoded as a single byte, 1 for true and 0 for false, just like javaFlag.
    */
   boolean osIs64Bit;
   int osVersion;
   int screenWidth;
   int screenHeight;
   /**
    * None of the eight string fields may be null, because getEncodedSize calls length() on each
    * one.
    */
   String vendorName;
   String deviceName;
   String driverVersion;
   String apiName;
   String extraInfo;
   /**
    * Unlike the other ints, these entries are stored and written without scaling. The initializer
    * gives three entries, but the constructor replaces the array with the caller's reference, so
    * later changes to that array appear in the encoding.
    */
   int[] extraValues = new int[3];
   int extraValue;
   int clockSpeed;
   int displayMode;
   String description;
   boolean javaFlag;
   String driverName;
   String extraDetail;

   public int getEncodedSize(int ignored) {
      try {
         // Fixed-size part plus each string's length and two extra bytes.
         int size = 39;
         size += this.description.length() + 2;
         size += this.vendorName.length() + 2;
         size += this.deviceName.length() + 2;
         size += this.driverName.length() + 2;
         size += this.driverVersion.length() + 2;
         size += this.apiName.length() + 2;
         size += this.extraInfo.length() + 2;
         size += this.extraDetail.length() + 2;
         return size;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "pu.w(" + ')');
      }
   }

   /**
    * The parameters arrive in a different order from the encoding; for example, screenWidth,
    * displayMode, screenHeight here versus displayMode, screenWidth, screenHeight in the writers,
    * so callers must follow this list. Each int that also has a setter is scaled with the same
    * factor that setter uses. The strings and the extraValues array are stored by reference.
    */
   PlatformInfo(int os, boolean osIs64Bit, int osVersion, int vendor, int javaMajor, int javaMinor, int javaPatch, boolean javaFlag, int maxMemory, int cpuCores, int cpuFlags, int clockSpeed, String description, String vendorName, String deviceName, String driverName, int screenWidth, int displayMode, int screenHeight, int displayDepth, String driverVersion, String apiName, int[] extraValues, int extraValue, String extraInfo, String extraDetail) {
      this.os = os * -1549942643;
      this.osIs64Bit = osIs64Bit;
      this.osVersion = osVersion * 1771381629;
      this.vendor = vendor * 134343337;
      this.javaMajor = javaMajor * 1424307707;
      this.javaMinor = javaMinor * 122642229;
      this.javaPatch = javaPatch * 2059236253;
      this.javaFlag = javaFlag;
      this.maxMemory = maxMemory * 1776077417;
      this.cpuCores = cpuCores * 1831868935;
      this.cpuFlags = cpuFlags * 1359319397;
      this.clockSpeed = clockSpeed * 833646563;
      this.description = description;
      this.vendorName = vendorName;
      this.deviceName = deviceName;
      this.driverName = driverName;
      this.screenWidth = screenWidth * 1799597481;
      this.displayMode = displayMode * 2109755239;
      this.screenHeight = screenHeight * -1505276981;
      this.displayDepth = -1034729935 * displayDepth;
      this.driverVersion = driverVersion;
      this.apiName = apiName;
      this.extraValues = extraValues;
      this.extraValue = -1185078941 * extraValue;
      this.extraInfo = extraInfo;
      this.extraDetail = extraDetail;
   }

   /**
    * For any check other than -1165095156, this writes the same bytes as writeCore. With that
    * value, a true osIs64Bit returns after only VERSION and os, and a true javaFlag or any
    * extraValues entry throws IllegalStateException, which the catch wraps like any other
    * RuntimeException.
    */
   public void writeAll(ByteBuffer buffer, int check) {
      try {
         buffer.writeByte(VERSION, (short)5737);
         buffer.writeByte(this.os * 157418053, (short)-6565);
         int osIs64BitValue;
         if(this.osIs64Bit) {
            if(check == -1165095156) {
               return;
            }
            osIs64BitValue = 1;
         } else {
            osIs64BitValue = 0;
         }
         buffer.writeByte(osIs64BitValue, (short)-3057);
         buffer.writeShort(this.osVersion * -49893931, (byte)110);
         buffer.writeByte(this.vendor * 735467929, (short)-24459);
         buffer.writeByte(this.javaMajor * 1390513459, (short)6821);
         buffer.writeByte(this.javaMinor * 1777154845, (short)-17897);
         buffer.writeByte(this.javaPatch * -1791776075, (short)-15789);
         int javaFlagValue;
         if(this.javaFlag) {
            if(check == -1165095156) {
               throw new IllegalStateException();
            }
            javaFlagValue = 1;
         } else {
            javaFlagValue = 0;
         }
         buffer.writeByte(javaFlagValue, (short)14955);
         buffer.writeShort(this.maxMemory * -1233820199, (byte)85);
         buffer.writeByte(this.cpuCores * -1281215561, (short)5499);
         // cpuFlags is the only field written as a three-byte medium, and it accounts for three of
         // getEncodedSize's 39 fixed bytes.
         buffer.writeMedium(this.cpuFlags * 701970541, (byte)0);
         buffer.writeShort(this.clockSpeed * 365972939, (byte)59);
         buffer.writeString(this.description, 821657052);
         buffer.writeString(this.vendorName, 1434581179);
         buffer.writeString(this.deviceName, 1306609817);
         buffer.writeString(this.driverName, 1027579950);
         buffer.writeByte(this.displayMode * 1518623831, (short)-20478);
         buffer.writeShort(this.screenWidth * -618051943, (byte)31);
         buffer.writeString(this.driverVersion, 1988711072);
         buffer.writeString(this.apiName, 797291593);
         buffer.writeByte(this.screenHeight * -554434077, (short)-3569);
         buffer.writeByte(this.displayDepth * 1007178449, (short)-12080);

         // The loop runs over the array's actual length, so output matches getEncodedSize only
         // when the array has exactly three entries.
         for(int index = 0; index < this.extraValues.length; ++index) {
            if(check == -1165095156) {
               throw new IllegalStateException();
            }
            buffer.writeInt(this.extraValues[index], 1916299184);
         }

         buffer.writeInt(this.extraValue * 1466787915, 1894487231);
         buffer.writeString(this.extraInfo, 1029592698);
         buffer.writeString(this.extraDetail, 1460498299);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "pu.f(" + ')');
      }
   }

   /**
    * There is no exception wrapping here, so a null extraValues surfaces as a raw
    * NullPointerException rather than through ExceptionWrapper, unlike in writeAll.
    */
   public void writeCore(ByteBuffer buffer) {
      buffer.writeByte(VERSION, (short)29061);
      buffer.writeByte(157418053 * this.os, (short)-23827);
      buffer.writeByte(this.osIs64Bit?1:0, (short)10042);
      buffer.writeShort(-49893931 * this.osVersion, (byte)22);
      buffer.writeByte(this.vendor * 735467929, (short)-26072);
      buffer.writeByte(this.javaMajor * 1390513459, (short)11238);
      buffer.writeByte(this.javaMinor * 1777154845, (short)-3226);
      buffer.writeByte(this.javaPatch * -1791776075, (short)-1174);
      buffer.writeByte(this.javaFlag?1:0, (short)-4753);
      buffer.writeShort(-1233820199 * this.maxMemory, (byte)43);
      buffer.writeByte(this.cpuCores * -1281215561, (short)18794);
      buffer.writeMedium(this.cpuFlags * 701970541, (byte)0);
      buffer.writeShort(365972939 * this.clockSpeed, (byte)78);
      buffer.writeString(this.description, 2013181256);
      buffer.writeString(this.vendorName, 1662646968);
      buffer.writeString(this.deviceName, 1212095963);
      buffer.writeString(this.driverName, 1239508292);
      buffer.writeByte(1518623831 * this.displayMode, (short)-8085);
      buffer.writeShort(this.screenWidth * -618051943, (byte)34);
      buffer.writeString(this.driverVersion, 1579824725);
      buffer.writeString(this.apiName, 1462179305);
      buffer.writeByte(this.screenHeight * -554434077, (short)14856);
      buffer.writeByte(this.displayDepth * 1007178449, (short)17319);

      for(int index = 0; index < this.extraValues.length; ++index) {
         buffer.writeInt(this.extraValues[index], 1943985537);
      }

      buffer.writeInt(1466787915 * this.extraValue, 2089054798);
      buffer.writeString(this.extraInfo, 987433582);
      buffer.writeString(this.extraDetail, 926554768);
   }

   /**
    * Emits the same sequence as writeCore; only the secondary arguments to the ByteBuffer calls
    * differ.
    */
   public void writeCompact(ByteBuffer buffer) {
      buffer.writeByte(VERSION, (short)-6413);
      buffer.writeByte(this.os * 157418053, (short)7072);
      buffer.writeByte(this.osIs64Bit?1:0, (short)-8124);
      buffer.writeShort(this.osVersion * -49893931, (byte)37);
      buffer.writeByte(this.vendor * 735467929, (short)-11349);
      buffer.writeByte(this.javaMajor * 1390513459, (short)5112);
      buffer.writeByte(this.javaMinor * 1777154845, (short)-325);
      buffer.writeByte(this.javaPatch * -1791776075, (short)-4245);
      buffer.writeByte(this.javaFlag?1:0, (short)-15778);
      buffer.writeShort(this.maxMemory * -1233820199, (byte)99);
      buffer.writeByte(this.cpuCores * -1281215561, (short)-4498);
      buffer.writeMedium(this.cpuFlags * 701970541, (byte)0);
      buffer.writeShort(this.clockSpeed * 365972939, (byte)38);
      buffer.writeString(this.description, 905642551);
      buffer.writeString(this.vendorName, 981094489);
      buffer.writeString(this.deviceName, 2068291384);
      buffer.writeString(this.driverName, 2096393327);
      buffer.writeByte(this.displayMode * 1518623831, (short)14576);
      buffer.writeShort(this.screenWidth * -618051943, (byte)26);
      buffer.writeString(this.driverVersion, 1702357732);
      buffer.writeString(this.apiName, 776298631);
      buffer.writeByte(this.screenHeight * -554434077, (short)-1547);
      buffer.writeByte(this.displayDepth * 1007178449, (short)-7496);

      for(int index = 0; index < this.extraValues.length; ++index) {
         buffer.writeInt(this.extraValues[index], 1596751937);
      }

      buffer.writeInt(this.extraValue * 1466787915, 1690828218);
      buffer.writeString(this.extraInfo, 2144932362);
      buffer.writeString(this.extraDetail, 952710304);
   }

   /**
    * Each getter multiplies by the same factor the write methods apply to that field, so getOs
    * returns exactly the value the encoders write for os.
    */
   public int getOs()
   {
      return os * 157418053;
   }

   /**
    * Uses the constructor's factor for os, so a value set here comes back unchanged from getOs and
    * is written in the same way.
    */
   public void setOs(int os)
   {
      this.os = -1549942643 * os;
   }

   public int getOsVersion()
   {
      return osVersion * -49893931;
   }

   public void setOsVersion(int osVersion)
   {
      this.osVersion = 1771381629 * osVersion;
   }

   public int getVendor()
   {
      return vendor * 735467929;
   }

   public void setVendor(int vendor)
   {
      this.vendor = 134343337 * vendor;
   }

   public int getJavaMajor()
   {
      return javaMajor * 1390513459;
   }

   public void setJavaMajor(int javaMajor)
   {
      this.javaMajor = 1424307707 * javaMajor;
   }

   public int getJavaMinor()
   {
      return javaMinor * 1777154845;
   }

   public void setJavaMinor(int javaMinor)
   {
      this.javaMinor = 122642229 * javaMinor;
   }

   public int getJavaPatch()
   {
      return javaPatch * -1791776075;
   }

   public void setJavaPatch(int javaPatch)
   {
      this.javaPatch = 2059236253 * javaPatch;
   }

   public int getMaxMemory()
   {
      // The encoders write this decoded value as a short.
      return maxMemory * -1233820199;
   }

   public void setMaxMemory(int maxMemory)
   {
      this.maxMemory = 1776077417 * maxMemory;
   }

   public int getCpuCores()
   {
      return cpuCores * -1281215561;
   }

   public void setCpuCores(int cpuCores)
   {
      this.cpuCores = 1831868935 * cpuCores;
   }

   public int getClockSpeed()
   {
      // The encoders write this decoded value as a short, right after the three-byte cpuFlags.
      return clockSpeed * 365972939;
   }

   public void setClockSpeed(int clockSpeed)
   {
      this.clockSpeed = 833646563 * clockSpeed;
   }
}
