/*
 * A fixed set of player types, each holding an id, a rank and tradeable and members flags. The
 * types are exposed through the Opcode and RSPlayerType interfaces, and getCode and getId return
 * the same id.
 */
package unnamed;

import net.runelite.rs.api.RSPlayerType;

public class PlayerType implements Opcode, RSPlayerType {


	/**
	 * Constants are declared out of id order, and ranks do not follow ids: ids 6 and 16 carry
	 * ranks 22 and 52, NORMAL has rank -1 and IRONMAN 0.
	 */
	static final PlayerType    MODE_FOUR        = new PlayerType(4, 3, false, false, true);
	static final PlayerType    MODE_SIX         = new PlayerType(6, 22, false, false, true);
	static final PlayerType    MODE_TWO         = new PlayerType(2, 1, true, true, false);
	static final PlayerType    MODE_THREE       = new PlayerType(3, 2, false, false, true);
	static int                 groupCounter;
	static final PlayerType    MODE_FIVE        = new PlayerType(5, 10, false, false, true);
	static final PlayerType    MODE_THIRTEEN    = new PlayerType(13, 47, false, false, true);
	static final PlayerType    MODE_SEVEN       = new PlayerType(7, 41, false, false, true);
	static final PlayerType    MODE_EIGHT       = new PlayerType(8, 42, false, false, true);
	static final PlayerType    MODE_NINE        = new PlayerType(9, 43, false, false, true);
	static final PlayerType    MODE_TEN         = new PlayerType(10, 44, false, false, true);
	static final PlayerType    MODE_FIFTEEN     = new PlayerType(15, 49, false, false, true);
	static final PlayerType    MODE_TWELVE      = new PlayerType(12, 46, false, false, true);
	static final PlayerType    NORMAL           = new PlayerType(0, -1, true, false, true);
	static final PlayerType    MODE_FOURTEEN    = new PlayerType(14, 48, false, false, true);
	static final PlayerType    IRONMAN          = new PlayerType(1, 0, true, true, true);
	static final PlayerType    MODE_SIXTEEN     = new PlayerType(16, 52, false, false, true);
	final int typeId;
	public final int rank;
	public final boolean tradeable;
	public final boolean members;
	static ReferenceCache[] cachedTypes;
	static final PlayerType    MODE_ELEVEN      = new PlayerType(11, 45, false, false, true);

	/**
	 * Returns a new array on each call, in its own fixed order rather than by id; copyValues gives
	 * the same order.
	 */
	public static PlayerType[] copyValuesAlt() {
		return new PlayerType[]{MODE_SEVEN, MODE_SIX, MODE_TWO, MODE_THREE, MODE_TEN, MODE_SIXTEEN, MODE_FOUR, MODE_FOURTEEN, NORMAL, IRONMAN, MODE_FIVE, MODE_EIGHT, MODE_NINE, MODE_TWELVE, MODE_THIRTEEN, MODE_ELEVEN, MODE_FIFTEEN};
	}

	@Override
	public int getCode(byte flag) {
		try {
			return -1320966741 * typeId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "lu.f(" + ')');
		}
	}

	@Override
	public int getId() {
		return -1320966741 * typeId;
	}

	public static PlayerType[] copyValues() {
		return new PlayerType[]{MODE_SEVEN, MODE_SIX, MODE_TWO, MODE_THREE, MODE_TEN, MODE_SIXTEEN, MODE_FOUR, MODE_FOURTEEN, NORMAL, IRONMAN, MODE_FIVE, MODE_EIGHT, MODE_NINE, MODE_TWELVE, MODE_THIRTEEN, MODE_ELEVEN, MODE_FIFTEEN};
	}

	/**
	 * The third argument is not stored. tradeable and members come from the fourth and fifth
	 * arguments.
	 */
	PlayerType(int id, int rank, boolean flag, boolean tradeable, boolean members) {
		// id and rank are stored scaled; getId reads the id back.
		typeId = id * -163435261;
		this.rank = rank * -1753543577;
		this.tradeable = tradeable;
		this.members = members;
	}

}
