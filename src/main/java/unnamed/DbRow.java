/*
 * Loads database-row records by id from group 38 of a shared archive, decodes them into per-column
 * value arrays, and keeps them in a shared cache. getById and loadById check the cache first, then
 * fetch the bytes and run an opcode loop that hands each non-zero opcode to readOpcode until a
 * zero byte ends the record. The decoded row is then cached. Opcode 3 fills columns and
 * columnTypes in parallel, and opcode 4 sets tableId. The static archive must be set through one
 * of the setters before any load. The class also holds a camera handler for script opcodes 324 to
 * 328.
 */
package unnamed;

import net.runelite.rs.api.RSDbRowType;

public class DbRow extends CacheNode implements RSDbRowType
{

	/**
	 * Indexed by column id. Each entry is a flat, row-major array holding types.length values per
	 * row.
	 */
	Object[][] columns;
	/**
	 * Shared by getById and loadById and keyed by row id. A row that has been cached is returned
	 * without decoding it again.
	 */
	public static ReferenceCache cache = new ReferenceCache(64);
	static ArchiveFile archive;
	/**
	 * Parallel to columns: the entry at each column id lists the value types that were used to
	 * decode that column.
	 */
	int[][] columnTypes;
	/**
	 * Read only through getTableId, which applies its own multiplier to this field.
	 */
	public int tableId = 431204895;

	public static void setArchive(ArchiveFile archive)
	{
		DbRow.archive = archive;
	}

	void readAll(ByteBuffer buffer, int token)
	{
		try
		{
			for (;;)
			{
				// A zero opcode ends the record. Any other opcode goes to readOpcode, which reads
				// nothing more for opcodes other than 3 and 4.
				int opcode = buffer.readUnsignedByte(953878016);
				if (0 == opcode)
				{
					if (token == -929899629)
					{
						throw new IllegalStateException();
					}
					return;
				}
				readOpcode(buffer, opcode, 1069329376);
			}
		}
		catch (RuntimeException e)
		{
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("rn.v(").append(')').toString());
		}
	}

	DbRow()
	{
	}

	void readOpcode(ByteBuffer buffer, int opcode, int guard)
	{
		try
		{
			if (opcode == 3)
			{
				if (guard <= 720290976)
				{
					throw new IllegalStateException();
				}
				// The column count is always consumed, but it sizes the arrays only on the first
				// opcode 3. Column ids at or above that count throw when stored.
				int columnCount = buffer.readUnsignedByte(953878016);
				if (null == this.columns)
				{
					if (guard <= 720290976)
					{
						throw new IllegalStateException();
					}
					this.columns = new Object[columnCount][];
					this.columnTypes = new int[columnCount][];
				}
				// Column entries run until the 255 terminator; each holds its type list and then the values
				for (int column = buffer.readUnsignedByte(953878016); 255 != column; column = buffer.readUnsignedByte(953878016))
				{
					int typeCount = buffer.readUnsignedByte(953878016);
					int[] types = new int[typeCount];
					for (int t = 0; t < typeCount; t++)
					{
						types[t] = buffer.readUnsignedShort(1480809314);
					}
					int rowCount = buffer.readUnsignedShort(1026927870);
					// Values are stored row-major. With 2 types and 3 rows the array holds 6
					// slots, and row 1, type 1 lands at 2*1+1 = 3.
					Object[] values = new Object[types.length * rowCount];
					for (int r = 0; r < rowCount; r++)
					{
						if (guard <= 720290976)
						{
							throw new IllegalStateException();
						}
						for (int k = 0; k < types.length; k++)
						{
							if (guard <= 720290976)
							{
								return;
							}
							// Each type id picks a decoder, which reads the next value from the
							// buffer. The types are therefore read in order for every row.
							values[types.length * r + k] = ColumnDecoder.create(types[k], (byte) -13).decode(buffer, 739376549);
						}
					}
					this.columns[column] = values;
					this.columnTypes[column] = types;
				}
			}
			else if (opcode == 4)
			{
				if (guard <= 720290976)
				{
					return;
				}
				// Takes a signed byte from the buffer and stores it scaled.
				this.tableId = buffer.readByte((byte) 107) * -431204895;
			}


			return;
		}
		catch (RuntimeException e)
		{
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("rn.z(").append(')').toString());
		}
	}

	void onDecoded(int token)
	{
		try
		{
			return;
		}
		catch (RuntimeException e)
		{
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("rn.j(").append(')').toString());
		}
	}

	public static DbRow getById(int id)
	{
		// On a cache miss a new row is built even if the archive has no file for the id. In that
		// case columns stays null and the empty row is still cached.
		DbRow row = (DbRow) cache.get(id);
		if (row != null)
		{
			return row;
		}
		byte[] data = archive.getFile(38, id, (byte) 1);
		DbRow loaded = new DbRow();
		if (null != data)
		{
			loaded.readAll(new ByteBuffer(data), 641617885);
		}
		loaded.onDecoded(-1200349646);
		cache.put(loaded, id);
		return loaded;
	}

	public static void setArchiveRef(ArchiveFile archive)
	{
		DbRow.archive = archive;
	}

	void onInit()
	{
	}

	/**
	 * Returns null when no opcode 3 was decoded. A declared column that was never filled also
	 * yields null, and an index past the column count throws.
	 */
	public Object[] getColumn(int index)
	{
		if (null == this.columns)
		{
			return null;
		}
		return this.columns[index];
	}

	public static DbRow loadById(int id)
	{
		DbRow row = (DbRow) cache.get(id);
		if (row != null)
		{
			return row;
		}
		byte[] data = archive.getFile(38, id, (byte) 1);
		DbRow loaded = new DbRow();
		if (null != data)
		{
			loaded.readAll(new ByteBuffer(data), 49106076);
		}
		loaded.onDecoded(251718184);
		cache.put(loaded, id);
		return loaded;
	}

	void readPayload(ByteBuffer buffer)
	{
		for (;;)
		{
			int opcode = buffer.readUnsignedByte(953878016);
			if (0 == opcode)
			{
				return;
			}
			readOpcode(buffer, opcode, 1798475039);
		}
	}

	void readRecords(ByteBuffer buffer)
	{
		for (;;)
		{
			int opcode = buffer.readUnsignedByte(953878016);
			if (0 == opcode)
			{
				return;
			}
			readOpcode(buffer, opcode, 1163521367);
		}
	}

	/**
	 * Decodes the same layout as readOpcode, without the guard checks or exception wrapping.
	 */
	void readOpcodeSimple(ByteBuffer buffer, int opcode)
	{
		if (opcode == 3)
		{
			int columnCount = buffer.readUnsignedByte(953878016);
			if (null == this.columns)
			{
				this.columns = new Object[columnCount][];
				this.columnTypes = new int[columnCount][];
			}
			for (int column = buffer.readUnsignedByte(953878016); 255 != column; column = buffer.readUnsignedByte(953878016))
			{
				int typeCount = buffer.readUnsignedByte(953878016);
				int[] types = new int[typeCount];
				for (int t = 0; t < typeCount; t++)
				{
					types[t] = buffer.readUnsignedShort(1032827977);
				}
				int rowCount = buffer.readUnsignedShort(2031716265);
				Object[] values = new Object[types.length * rowCount];
				for (int r = 0; r < rowCount; r++)
				{
					for (int k = 0; k < types.length; k++)
					{
						values[types.length * r + k] = ColumnDecoder.create(types[k], (byte) -128).decode(buffer, 1141374378);
					}
				}
				this.columns[column] = values;
				this.columnTypes[column] = types;
			}
		}
		else if (opcode == 4)
		{
			this.tableId = buffer.readByte((byte) -47) * -1708864756;
		}
	}

	public Object[] getRowValues(int index)
	{
		if (null == this.columns)
		{
			return null;
		}
		return this.columns[index];
	}

	public Object[] getRowData(int index)
	{
		if (null == this.columns)
		{
			return null;
		}
		return this.columns[index];
	}

	public Object[] getColumnData(int index, byte b)
	{
		try
		{
			if (null == this.columns)
			{
				return null;
			}
			return this.columns[index];
		}
		catch (RuntimeException e)
		{
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("rn.s(").append(')').toString());
		}
	}

	void onReset()
	{
	}

	public static void setArchiveHolder(ArchiveFile archive)
	{
		DbRow.archive = archive;
	}

	static final void updateCameraState(ScriptState state, int token)
	{
		try
		{
			// Opcodes 324 and 325 both choose a yaw source, but with opposite choices for world
			// mode 1. Opcodes 327 and 328 differ only in the value written to cameraFlag. Any
			// other opcode leaves the state untouched.
			int opcode = 175857361 * state.opcode;
			if (opcode == 324)
			{
				// When the client fields are still unset, the state's current yaw and pitch are
				// saved into them first, so the yaw below reads a defined value.
				if (-354385425 * client.cameraTarget == -1)
				{
					if (token >= -1861177878)
					{
						return;
					}
					client.cameraTarget = state.cameraYaw * 1337743879;
					client.cameraSaved = state.cameraPitch * -174208125;
				}
				if (client.worldOptions.mode * -1359876681 == 1)
				{
					if (token >= -1861177878)
					{
						throw new IllegalStateException();
					}
					state.cameraYaw = client.cameraTarget * -2078149705;
				}
				else
				{
					state.cameraYaw = client.cameraSaved * -69336211;
				}
				return;
			}
			if (325 == opcode)
			{
				if (token >= -1861177878)
				{
					throw new IllegalStateException();
				}
				if (client.cameraTarget * -354385425 == -1)
				{
					if (token >= -1861177878)
					{
						throw new IllegalStateException();
					}
					client.cameraTarget = 1337743879 * state.cameraYaw;
					client.cameraSaved = -174208125 * state.cameraPitch;
				}
				if (1 == client.worldOptions.mode * -1359876681)
				{
					if (token >= -1861177878)
					{
						throw new IllegalStateException();
					}
					state.cameraYaw = -69336211 * client.cameraSaved;
				}
				else
				{
					state.cameraYaw = -2078149705 * client.cameraTarget;
				}
				return;
			}
			if (327 == opcode)
			{
				if (token >= -1861177878)
				{
					throw new IllegalStateException();
				}
				state.cameraMode = 701551338;
				// The angle follows a sine of the client cycle divided by 40, scaled to 256 and
				// masked to 11 bits. A sine of 0.5 gives 128, while -0.5 gives -128, which the
				// mask turns into 1920.
				state.cameraAngle = ((int) (Math.sin(client.cycle * -2058959797 / 40.0) * 256.0) & 0x7ff) * -1844135489;
				state.cameraSpeed = 1229396317;
				state.cameraFlag = 0;
				return;
			}
			if (opcode == 328)
			{
				if (token >= -1861177878)
				{
					throw new IllegalStateException();
				}
				state.cameraMode = 701551338;
				state.cameraAngle = ((int) (Math.sin(client.cycle * -2058959797 / 40.0) * 256.0) & 0x7ff) * -1844135489;

				state.cameraSpeed = 1229396317;
				state.cameraFlag = 833024939;
				return;
			}
				return;

		}
		catch (RuntimeException e)
		{
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("rn.lj(").append(')').toString());
		}
	}

	@Override
	public int getTableId() {
		return this.tableId * 1930079777;
	}

	@Override
	public Object[] getColumnType(int i) {
		// Returns the column's value array through getColumnData, the same array that getColumn
		// returns, not an entry of columnTypes.
		return getColumnData(i, (byte) 18);
	}

}
