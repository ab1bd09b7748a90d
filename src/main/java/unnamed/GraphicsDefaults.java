/*
 * Holds eleven integer display defaults and fills them from the graphicsDefaults config group's
 * file in an ArchiveFile. Each of the five decode methods fetches that file, wraps it in a
 * ByteBuffer and runs the same opcode loop. In that loop, opcode 1 skips a four-byte int, opcode 2
 * reads eleven unsigned shorts into the fields, and opcode 0 stops decoding. Every field holds its
 * value multiplied by a per-field factor, which is identical in all five decoders, and the fields
 * start out in that same scaled form.
 */
package unnamed;

import net.runelite.rs.api.RSGraphicsDefaults;

public class GraphicsDefaults implements RSGraphicsDefaults {
   static final int CAPACITY = 32;
   static String label;
   /**
    * Starts as the negated opcode-2 factor, which is exactly what that multiplication produces for
    * -1; mapSize and the nine fields set in the constructor follow the same pattern.
    */
   public int mapWidth = -1848969135;
   public int mapSize = -709797513;
   public int wallHeight;
   public int roofWidth;
   public int roofHeight;
   public int lightLevel;
   public int mapHeight;
   public int fogDistance;
   public int wallWidth;
   public int objectScale;
   public int floorHeight;

   // Reads opcode-tagged values until opcode 0.
   public void decodeDefaults(ArchiveFile defaults) {
      // The group id is read from ConfigGroup and multiplied by -101445755 before being passed to
      // getFile.
      byte[] data = defaults.getFile(ConfigGroup.graphicsDefaults.id * -101445755, 1011599699);
      ByteBuffer buffer = new ByteBuffer(data);

      // Each pass reads one opcode byte. An opcode other than 0, 1 or 2 consumes nothing further,
      // so the very next byte is treated as another opcode.
      while(true) {
         int opcode = buffer.readUnsignedByte(953878016);
         if(opcode == 0) {
            return;
         }

         switch(opcode) {
         case 1:
            // The four-byte int is read only to move the buffer position past it, and its value is
            // discarded.
            buffer.readInt(406706373);
            break;
         case 2:
            // The eleven shorts arrive in this fixed order, which differs from the field
            // declaration order, so reordering these lines would put values in the wrong fields.
            // Each value in 0..65535 is multiplied by its factor with int wraparound; for example,
            // a raw 1 leaves mapWidth at 1848969135. A later opcode 2 block overwrites all eleven
            // fields.
            this.mapWidth = buffer.readUnsignedShort((byte)1) * 1848969135;
            this.mapSize = buffer.readUnsignedShort((byte)20) * 709797513;
            this.wallHeight = buffer.readUnsignedShort((byte)43) * -2068394725;
            this.wallWidth = buffer.readUnsignedShort((byte)-35) * 1437649367;
            this.roofHeight = buffer.readUnsignedShort((byte)86) * 636186237;
            this.roofWidth = buffer.readUnsignedShort((byte)-45) * 1316683193;
            this.objectScale = buffer.readUnsignedShort((byte)-5) * 105885441;
            this.mapHeight = buffer.readUnsignedShort((byte)15) * -1820031297;
            this.lightLevel = buffer.readUnsignedShort((byte)-46) * 1687405597;
            this.floorHeight = buffer.readUnsignedShort((byte)11) * 443382489;
            this.fogDistance = buffer.readUnsignedShort((byte)-21) * 602629899;
         }
      }
   }

   /**
    * Each of these nine fields starts as the negative of the factor that decoding multiplies by,
    * which equals that multiplication applied to -1. Together with the two field initializers,
    * this puts all eleven fields in that form until an opcode 2 block is decoded.
    */
   public GraphicsDefaults() {
      this.wallHeight = 2068394725;
      this.wallWidth = -1437649367;
      this.roofHeight = -636186237;
      this.roofWidth = -1316683193;
      this.objectScale = -105885441;
      this.mapHeight = 1820031297;
      this.lightLevel = -1687405597;
      this.floorHeight = -443382489;
      this.fogDistance = -602629899;
   }

   public void decodeDefaultsChecked(ArchiveFile archive, byte check) {
      // A RuntimeException raised while fetching or decoding is rethrown through
      // ExceptionWrapper.wrap with a short tag, whereas the other four decoders let it propagate
      // unwrapped.
      try {
         byte[] data = archive.getFile(ConfigGroup.graphicsDefaults.id * -101445755, 1816380649);
         ByteBuffer buffer = new ByteBuffer(data);

         while(true) {
            int opcode = buffer.readUnsignedByte(953878016);
            if(opcode == 0) {
               if(check != 16) {
                  break;
               }
               break;
            }

            switch(opcode) {
            case 1:
               buffer.readInt(1144305669);
               break;
            case 2:
               this.mapWidth = buffer.readUnsignedShort((byte)-16) * 1848969135;
               this.mapSize = buffer.readUnsignedShort((byte)-5) * 709797513;
               this.wallHeight = buffer.readUnsignedShort((byte)-1) * -2068394725;
               this.wallWidth = buffer.readUnsignedShort((byte)-79) * 1437649367;
               this.roofHeight = buffer.readUnsignedShort((byte)28) * 636186237;
               this.roofWidth = buffer.readUnsignedShort((byte)-9) * 1316683193;
               this.objectScale = buffer.readUnsignedShort((byte)11) * 105885441;
               this.mapHeight = buffer.readUnsignedShort((byte)23) * -1820031297;
               this.lightLevel = buffer.readUnsignedShort((byte)67) * 1687405597;
               this.floorHeight = buffer.readUnsignedShort((byte)57) * 443382489;
               this.fogDistance = buffer.readUnsignedShort((byte)-20) * 602629899;
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "or.f(" + ')');
      }
   }

   /**
    * Decodes byte for byte like decodeDefaults; only the secondary arguments passed to getFile,
    * readInt and readUnsignedShort differ.
    */
   public void decodeDefaultsAlt(ArchiveFile archive) {
      byte[] data = archive.getFile(ConfigGroup.graphicsDefaults.id * -101445755, 1104332842);
      ByteBuffer buffer = new ByteBuffer(data);

      while(true) {
         int opcode = buffer.readUnsignedByte(953878016);
         if(opcode == 0) {
            return;
         }

         switch(opcode) {
         case 1:
            buffer.readInt(1893970136);
            break;
         case 2:
            this.mapWidth = buffer.readUnsignedShort((byte)-67) * 1848969135;
            this.mapSize = buffer.readUnsignedShort((byte)5) * 709797513;
            this.wallHeight = buffer.readUnsignedShort((byte)107) * -2068394725;
            this.wallWidth = buffer.readUnsignedShort((byte)30) * 1437649367;
            this.roofHeight = buffer.readUnsignedShort((byte)80) * 636186237;
            this.roofWidth = buffer.readUnsignedShort((byte)42) * 1316683193;
            this.objectScale = buffer.readUnsignedShort((byte)45) * 105885441;
            this.mapHeight = buffer.readUnsignedShort((byte)11) * -1820031297;
            this.lightLevel = buffer.readUnsignedShort((byte)-98) * 1687405597;
            this.floorHeight = buffer.readUnsignedShort((byte)-65) * 443382489;
            this.fogDistance = buffer.readUnsignedShort((byte)23) * 602629899;
         }
      }
   }

   /**
    * Uses the same fetch and opcode loop as decodeDefaults, with the same fields, order and
    * factors.
    */
   public void decodeDefaultsSecondary(ArchiveFile archive) {
      byte[] data = archive.getFile(ConfigGroup.graphicsDefaults.id * -101445755, 696562884);
      ByteBuffer buffer = new ByteBuffer(data);

      while(true) {
         int opcode = buffer.readUnsignedByte(953878016);
         if(opcode == 0) {
            return;
         }

         switch(opcode) {
         case 1:
            buffer.readInt(1606230780);
            break;
         case 2:
            this.mapWidth = buffer.readUnsignedShort((byte)66) * 1848969135;
            this.mapSize = buffer.readUnsignedShort((byte)-51) * 709797513;
            this.wallHeight = buffer.readUnsignedShort((byte)-55) * -2068394725;
            this.wallWidth = buffer.readUnsignedShort((byte)-99) * 1437649367;
            this.roofHeight = buffer.readUnsignedShort((byte)-61) * 636186237;
            this.roofWidth = buffer.readUnsignedShort((byte)-69) * 1316683193;
            this.objectScale = buffer.readUnsignedShort((byte)76) * 105885441;
            this.mapHeight = buffer.readUnsignedShort((byte)54) * -1820031297;
            this.lightLevel = buffer.readUnsignedShort((byte)-67) * 1687405597;
            this.floorHeight = buffer.readUnsignedShort((byte)12) * 443382489;
            this.fogDistance = buffer.readUnsignedShort((byte)-15) * 602629899;
         }
      }
   }

   /**
    * Uses the same fetch and opcode loop as decodeDefaults, so all three of these copies must be
    * kept in step if the format changes.
    */
   public void decodeDefaultsTertiary(ArchiveFile archive) {
      byte[] data = archive.getFile(ConfigGroup.graphicsDefaults.id * -101445755, 1836519070);
      ByteBuffer buffer = new ByteBuffer(data);

      while(true) {
         int opcode = buffer.readUnsignedByte(953878016);
         if(opcode == 0) {
            return;
         }

         switch(opcode) {
         case 1:
            buffer.readInt(1096980653);
            break;
         case 2:
            this.mapWidth = buffer.readUnsignedShort((byte)2) * 1848969135;
            this.mapSize = buffer.readUnsignedShort((byte)-52) * 709797513;
            this.wallHeight = buffer.readUnsignedShort((byte)-28) * -2068394725;
            this.wallWidth = buffer.readUnsignedShort((byte)-26) * 1437649367;
            this.roofHeight = buffer.readUnsignedShort((byte)43) * 636186237;
            this.roofWidth = buffer.readUnsignedShort((byte)-42) * 1316683193;
            this.objectScale = buffer.readUnsignedShort((byte)-95) * 105885441;
            this.mapHeight = buffer.readUnsignedShort((byte)-59) * -1820031297;
            this.lightLevel = buffer.readUnsignedShort((byte)91) * 1687405597;
            this.floorHeight = buffer.readUnsignedShort((byte)20) * 443382489;
            this.fogDistance = buffer.readUnsignedShort((byte)-12) * 602629899;
         }
      }
   }
}
