/*
 * Orders WorldEntry objects by worldId. When prioritiseOwnWorld is set, the entry matching
 * client.currentWorld goes ahead of all others, and compare and every compareWorlds* method reach
 * this same ordering. Static opcode handlers pop operands from IntStack.intStack and
 * IntStack.stringStack through ExecutionState.stackPointer and ScriptCounter.stringStackPointer.
 * They then read or write a ScriptState chosen by popped id, IntStack.activeState or
 * DefaultWidgetSource.defaultState, and return 2 for opcodes they do not handle. A
 * cubic-coefficient helper and a one-shot minimap destination update complete the class; every try
 * block rethrows RuntimeExceptions through ExceptionWrapper.wrap with a short tag.
 */
package unnamed;

import java.util.Comparator;

import net.runelite.rs.api.RSGrandExchangeOfferOwnWorldComparator;

public class OwnWorldComparator implements Comparator, RSGrandExchangeOfferOwnWorldComparator {

	static final int DEFAULT_SORT_MODE = 2;

	/**
	 * When true, compareWorlds puts the entry whose worldId matches client.currentWorld before
	 * every other entry. The constructor never sets it, so it starts false.
	 */
	boolean prioritiseOwnWorld;

	public static final int SORT_MODE_WORLD = 3;

	public static final int SORT_MODE_EXTENDED = 6;
	
	/**
	 * Delegates to Object.equals, so the result is true only when other is this same instance.
	 */
	public boolean isIdentical(Object other) {
		return super.equals(other);
	}

	// Sorts by world id; when prioritised, the player's current world comes first.
	int compareWorlds(WorldEntry first, WorldEntry second, int guard) {
		// A result of 0 comes only from equal ids; distinct ids never compare as 0. A guard of
		// -1081586051 turns most branches into an IllegalStateException, which the catch below
		// wraps. The callers in this class pass other guard values.
		try {
			// Both sides are multiplied by the same odd constant, and that keeps equality exact
			// under int overflow. So this is true just when the two worldIds are equal.
			if (-1953927973 * first.worldId == second.worldId * -1953927973) {
				if (-1081586051 == guard) {
					throw new IllegalStateException();
				} else {
					return 0;
				}
			} else if (this.prioritiseOwnWorld) {

				if (-1081586051 == guard) {
					throw new IllegalStateException();
				}
				
				// The first entry is checked before the second, so with prioritisation it wins
				// whenever it is the current world. Equal ids were handled above, so both entries
				// cannot match here.
				if (986258055 * client.currentWorld == first.worldId * -1953927973) {

					if (-1081586051 == guard) {
						throw new IllegalStateException();
					}
					
					return -1;
				}

				// Reached only when the first entry is not the current world; the second then
				// sorts ahead and 1 is returned.
				if (second.worldId * -1953927973 == client.currentWorld
					* 986258055) {

					if (-1081586051 == guard) {
						throw new IllegalStateException();
					}
					
					return 1;
				}
			}

			// Falls back to ascending order of the scaled ids. Example with prioritisation off:
			// scaled values 300 and 301 give -1, and swapped they give 1. With prioritisation on
			// and the current world equal to the second entry, the pair returns 1 before reaching
			// here.
			if (first.worldId * -1953927973 < second.worldId * -1953927973) {

				if (-1081586051 == guard) {
					throw new IllegalStateException();
				}
				
				return -1;
			} else {
				// Covers every larger first value, since equality was ruled out at the top.
				return 1;
			}
		} catch (RuntimeException ex) {
			// Wraps any RuntimeException, including the guard's IllegalStateException, tagged with
			// this method's short name.
			throw ExceptionWrapper.wrap(ex, "bi.f(" + ')');
		}
	}

	@Override
	public int compare(Object first, Object second) {
		// Both arguments must be WorldEntry instances; anything else fails the cast and is wrapped.
		try {
			// The guard passed here is not the throwing value, so this is the plain ordering.
			// Sorting WorldEntry objects with it yields the client's own world first whenever
			// prioritiseOwnWorld is true.
			return this.compareWorlds((WorldEntry) first,
				(WorldEntry) second, 883548151);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "bi.compare(" + ')');
		}
	}
	
	@Override
	public boolean equals(Object other) {
		try {
			// Identity comparison inherited from Object; the try only adds the wrapping tag.
			return super.equals(other);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "bi.equals(" + ')');
		}
	}

	/**
	 * Same steps as compareWorlds without the guard or exception wrapping, so it returns the
	 * identical result for the same pair.
	 */
	int compareWorldsUnguarded(WorldEntry first, WorldEntry second) {
		if (-1953927973 * first.worldId == second.worldId * -1953927973) {
			return 0;
		} else if (this.prioritiseOwnWorld) {
			if (986258055 * client.currentWorld == first.worldId * -1953927973) {
				return -1;
			}

			if (second.worldId * -1953927973 == client.currentWorld
				* 986258055) {
				return 1;
			}
		}

		if (first.worldId * -1953927973 < second.worldId * -1953927973) {
			return -1;
		} else {
			return 1;
		}
	}

	/**
	 * Body identical to compareWorldsUnguarded. Changing the ordering means changing every copy,
	 * and compareWorlds, alike.
	 */
	int compareWorldsSimple(WorldEntry first, WorldEntry second) {
		if (-1953927973 * first.worldId == second.worldId * -1953927973) {
			return 0;
		} else if (this.prioritiseOwnWorld) {
			if (986258055 * client.currentWorld == first.worldId * -1953927973) {
				return -1;
			}

			if (second.worldId * -1953927973 == client.currentWorld
				* 986258055) {
				return 1;
			}
		}

		if (first.worldId * -1953927973 < second.worldId * -1953927973) {
			return -1;
		} else {
			return 1;
		}
	}

	/**
	 * Converts four samples into the power-basis coefficients a·t³ + b·t² + c·t + d of the cubic
	 * Bézier with control values y0 to y3, so t = 0 gives y0 and t = 1 gives y3. Example: samples
	 * 0, 1, 3, 2 give d1 1, d2 2, d3 -1 and d4 1. Hence a is -4, b is 3, c is 3 and d is 0, and -4
	 * + 3 + 3 + 0 = 2 = y3.
	 */
	static void computeCubicCoefficients(float y0, float y1, float y2, float y3, SplineState spline, short mode) {
		try {
			// d1 to d3 are first differences and d4 is the second difference d2 - d1, which makes
			// a equal to y3 - 3·y2 + 3·y1 - y0.
			float d1 = y1 - y0;
			float d2 = y2 - y1;
			float d3 = y3 - y2;
			float d4 = d2 - d1;
			spline.a = d3 - d2 - d4;
			// b is 3·d4 and c is 3·d1.
			spline.b = d4 + (d4 + d4);
			spline.c = d1 + (d1 + d1);
			// d is the value at t = 0, so the curve starts at y0.
			spline.d = y0;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "bi.j(" + ')');
		}
	}

	/**
	 * Gives the same ordering as compare. The casts sit outside any try, so a non-WorldEntry
	 * argument surfaces as an unwrapped ClassCastException.
	 */
	public int compareWorldsPublic(Object a, Object b) {
		return compareWorlds((WorldEntry) a, (WorldEntry) b, 409954110);
	}

	/**
	 * Same ordering as compare.
	 */
	public int compareWorldsB(Object a, Object b) {
		return compareWorlds((WorldEntry) a, (WorldEntry) b, 1560609494);
	}

	/**
	 * Pushes widget and client state onto the int stack for opcodes 2700 to 2709. Returns 1 when
	 * the opcode was handled and 2 when it is not one of these; 2708 and 2709 instead return
	 * whatever their helper returns. guard must be below -2006488869, or most branches throw.
	 */
	static int executeStateOps(int opcode, ScriptFrame frame, boolean useActiveState, int guard) {
	  // Branches that read a widget pop its id, resolve it through WidgetLookup.lookup and push
	  // one result. The net effect is that the id on the stack is replaced by a value. Opcodes
	  // 2703 to 2705 have no branch and reach the final else.
	  try {
	    if (opcode == 2700) {
	      if (guard >= -2006488869) {
	        throw new IllegalStateException();
	      }
	      // Pop: the pointer is moved down first, then the entry at the new top is read.
	      ScriptState state = WidgetLookup.lookup(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (byte)-24);
	      // Push: the pointer is moved up, then the value is written to the slot just below it.
	      // That slot is the one just popped, so the result overwrites the id.
	      IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = state.linkedIndex * 1673450875;
	      return 1;
	    } else if (opcode == 2701) {
	      if (guard >= -2006488869) {
	        throw new IllegalStateException();
	      }
	      ScriptState state = WidgetLookup.lookup(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (byte)54);
	      // When linkedIndex reads as -1, 0 is pushed in place of linkedValue.
	      if (-1 != state.linkedIndex * 1673450875) {
	        IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = state.linkedValue * 1904309963;
	      } else {
	        IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = 0;
	      }
	      return 1;
	    } else if (2702 == opcode) {
	      // Pops an index into client.widgetNodes without resolving a widget. The result is 1 when
	      // a node is stored under that index and 0 otherwise.
	      int widgetIndex = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699];
	      WidgetNode node = (WidgetNode)client.widgetNodes.get(widgetIndex);
	      // The guard is checked only on this found path; a missing node never throws here.
	      if (null != node) {
	        if (guard >= -2006488869) {
	          throw new IllegalStateException();
	        }
	        IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = 1;
	      } else {
	        IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = 0;
	      }
	      return 1;
	    } else if (2706 == opcode) {
	      if (guard >= -2006488869) {
	        throw new IllegalStateException();
	      }
	      // Pops nothing and pushes client.clientState, so the stack grows by one entry.
	      IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = client.clientState * -1718458183;
	      return 1;
	    } else if (2707 == opcode) {
	      if (guard >= -2006488869) {
	        throw new IllegalStateException();
	      }
	      ScriptState state = WidgetLookup.lookup(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (byte)83);
	      int[] stack = IntStack.intStack;
	      // The push slot is claimed before isActive runs, so the pointer has already moved by the
	      // time the value is written.
	      int slot = (ExecutionState.stackPointer -= 8448203) * -992361699 - 1;
	      int value;
	      if (state.isActive((byte)-76)) {
	        if (guard >= -2006488869) {
	          throw new IllegalStateException();
	        }
	        value = 1;
	      } else {
	        value = 0;
	      }
	      stack[slot] = value;
	      return 1;
	    } else if (2708 == opcode) {
	      if (guard >= -2006488869) {
	        throw new IllegalStateException();
	      }
	      ScriptState state = WidgetLookup.lookup(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (byte)-39);
	      // Pushes nothing itself; the return value, 1, 2 or otherwise, comes straight from
	      // ObjectLookup.getObjectCount.
	      return ObjectLookup.getObjectCount(state, -276597390);
	    } else if (2709 == opcode) {
	      if (guard >= -2006488869) {
	        throw new IllegalStateException();
	      }
	      ScriptState state = WidgetLookup.lookup(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (byte)-89);
	      // As for 2708, the result comes from ObjectCounter.getObjectTotal and nothing is pushed
	      // here.
	      return ObjectCounter.getObjectTotal(state, 914646583);
	    } else {
	      // Unhandled opcodes return 2 with both stacks untouched.
	      return 2;
	    }
	  } catch (RuntimeException ex) {
	    // Wraps failures, including guard throws and lookup errors, with this handler's tag.
	    throw ExceptionWrapper.wrap(ex, "bi.q(" + ')');
	  }
	}

	/**
	 * Same identity check as isIdentical.
	 */
	public boolean isSameReference(Object other) {
		return super.equals(other);
	}

	
	/**
	 * Same identity check again; all three helpers give the same answer for the same argument.
	 */
	public boolean isSameInstance(Object other) {
		return super.equals(other);
	}

	/**
	 * Setters for text slots, colour, flags and positions on a widget state. Opcodes of 2000 and
	 * above pop the widget id and run the branch 1000 lower, so 2300 runs the 1300 branch on the
	 * popped widget. Below 2000 the widget is IntStack.activeState when useActiveState is true, and
	 * DefaultWidgetSource.defaultState otherwise. Returns 1 when handled and 2 otherwise. guard
	 * must be above -592457802, or the guarded branches throw.
	 */
	static int executeWidgetOps(int operationCode, ScriptFrame frame, boolean useActiveState, int guard) {
	  try {
	    // 1 unless the widget's id was popped from the stack
	    int implicitWidget = 1;
	    ScriptState state;

	    // The widget id is popped before any operand, so for these opcodes the script must push
	    // the id last, on top of the branch's operands.
	    if (operationCode >= 2000) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Example: 2302 becomes 1302 and sets enabled on the popped widget instead of the active
	      // or default one.
	      operationCode -= 1000;
	      state = WidgetLookup.lookup(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (byte)14);
	      implicitWidget = 0;
	    } else if (useActiveState) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      state = IntStack.activeState;
	    } else {
	      // This path has no guard check, so it works with any guard value.
	      state = DefaultWidgetSource.defaultState;
	    }

	    if (1300 == operationCode) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // The slot number is one-based on the stack: a pushed 3 selects slot 2. Pushed values 1
	      // to 10 map to slots 0 to 9.
	      int index = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] - 1;
	      if (index >= 0) {
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	        if (index <= 9) {
	          state.setSlotString(index, IntStack.stringStack[(ScriptCounter.stringStackPointer -= 303356409) * 70424649], 954231847);
	          return 1;
	        }
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	      }

	      // Out-of-range slots still pop the string, so the string stack stays in step with what
	      // the script pushed.
	      ScriptCounter.stringStackPointer -= 303356409;
	      return 1;
	    } else if (operationCode == 1301) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -16896406;
	      // Two ints are popped together. The deeper one is the first argument to ColourUtil.pack
	      // and the top one the second.
	      state.colour = ColourUtil.pack(IntStack.intStack[ExecutionState.stackPointer * -992361699], IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1], -17506902);
	      return 1;
	    } else if (1302 == operationCode) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Only exactly 1 gives true; 0, 2 and negatives all give false.
	      state.enabled = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1;
	      return 1;
	    } else if (1303 == operationCode) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Stores the popped value through the field's multiplier; 1304 does the same for sizeX.
	      state.intValue1 = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * -117997627;
	      return 1;
	    } else if (operationCode == 1304) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      state.sizeX = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * -304842831;
	      return 1;
	    } else if (operationCode == 1305) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Pops one string; 1306 does the same for fontName.
	      state.textValue = IntStack.stringStack[(ScriptCounter.stringStackPointer -= 303356409) * 70424649];
	      return 1;
	    } else if (1306 == operationCode) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      state.fontName = IntStack.stringStack[(ScriptCounter.stringStackPointer -= 303356409) * 70424649];
	      return 1;
	    } else if (1307 == operationCode) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Pops nothing; it only clears imageName.
	      state.imageName = null;
	      return 1;
	    } else if (1308 == operationCode) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      state.locked = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1;
	      return 1;
	    } else if (1309 == operationCode) {
	      // Pops one int and discards it. The opcode is accepted but the widget is not changed.
	      ExecutionState.stackPointer -= -8448203;
	      return 1;
	    } else if (1350 == operationCode) {
	      byte[] list1 = null;
	      byte[] list2 = null;

	      if (implicitWidget != 0) {
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	        // Ten ints are popped together, and the scan below reads them from the deepest entry
	        // upward in pairs.
	        ExecutionState.stackPointer -= -84482030;

	        // up to five pairs, terminated early by a negative entry
	        int i;
	        // i ends as twice the pair count; with no pairs both lists stay null.
	        for (i = 0; i < 10; i += 2) {
	          if (guard <= -592457802) throw new IllegalStateException();
	          // A negative first element ends the scan, so any later pairs are ignored even if
	          // valid.
	          if (IntStack.intStack[i + -992361699 * ExecutionState.stackPointer] < 0) break;
	        }

	        // Example: entries 5, 7, 2, 4, -1 give i = 4, list1 {5, 2} and list2 {7, 4}. Each
	        // value is cast to byte and keeps only its low 8 bits, so 300 is stored as 44.
	        if (i > 0) {
	          if (guard <= -592457802) throw new IllegalStateException();
	          list1 = new byte[i / 2];
	          list2 = new byte[i / 2];
	          for (int j = i - 2; j >= 0; j -= 2) {
	            if (guard <= -592457802) throw new IllegalStateException();
	            list1[j / 2] = (byte)IntStack.intStack[-992361699 * ExecutionState.stackPointer + j];
	            list2[j / 2] = (byte)IntStack.intStack[-992361699 * ExecutionState.stackPointer + j + 1];
	          }
	        }
	      } else {
	        // With an explicit widget id, only one pair is popped, giving single-element lists.
	        ExecutionState.stackPointer -= -16896406;
	        list1 = new byte[] { (byte)IntStack.intStack[-992361699 * ExecutionState.stackPointer] };
	        list2 = new byte[] { (byte)IntStack.intStack[-992361699 * ExecutionState.stackPointer + 1] };
	      }

	      // The one-based slot lies beneath the key entries, so the script pushes it before them.
	      int index = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] - 1;
	      if (index >= 0) {
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	        if (index <= 9) {
	          WidgetTextSetter.setKeys(state, index, list1, list2, (byte)8);
	          return 1;
	        }
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	      }
	      // Any slot outside 1 to 10 throws after the keys and slot are popped, and the catch
	      // wraps it. The 1300 branch discards quietly instead.
	      throw new RuntimeException();
	    } else if (operationCode == 1351) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -16896406;
	      // Always writes slot 10, one past the numbered slots 0 to 9, using a single popped pair.
	      WidgetTextSetter.setKeys(state, 10, new byte[] { (byte)IntStack.intStack[ExecutionState.stackPointer * -992361699] }, new byte[] { (byte)IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1] }, (byte)8);
	      return 1;
	    } else if (operationCode == 1352) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Pops three ints: the deepest is the one-based slot, then x, then y.
	      ExecutionState.stackPointer -= -25344609;
	      int index = IntStack.intStack[ExecutionState.stackPointer * -992361699] - 1;
	      int x = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1];
	      int y = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 2];
	      if (index >= 0) {
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	        if (index <= 9) {
	          // Slots 1 to 10 position slot 0 to 9; any other value falls through to the throw.
	          WidgetPositioner.setPosition(state, index, x, y, 498385779);
	          return 1;
	        }
	      }
	      throw new RuntimeException();
	    } else if (operationCode == 1353) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Arguments are evaluated left to right, so the top value becomes the first coordinate.
	      WidgetPositioner.setPosition(state, 10, IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], 498385779);
	      return 1;
	    } else if (1354 == operationCode) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Pops the one-based slot; 1 to 10 resize slot 0 to 9 and anything else throws.
	      ExecutionState.stackPointer -= -8448203;
	      int index = IntStack.intStack[ExecutionState.stackPointer * -992361699] - 1;
	      if (index >= 0) {
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	        if (index <= 9) {
	          WidgetSizer.setSize(state, index, (byte)53);
	          return 1;
	        }
	        if (guard <= -592457802) {
	          throw new IllegalStateException();
	        }
	      }
	      throw new RuntimeException();
	    } else if (operationCode == 1355) {
	      if (guard <= -592457802) {
	        throw new IllegalStateException();
	      }
	      // Fixed slot 10, with nothing popped.
	      WidgetSizer.setSize(state, 10, (byte)33);
	      return 1;
	    } else {
	      return 2;
	    }
	  } catch (RuntimeException ex) {
	    // Every RuntimeException from these branches, including deliberate throws, leaves wrapped
	    // with this tag.
	    throw ExceptionWrapper.wrap(ex, new StringBuilder().append("bi.n(").append(')').toString());
	  }
	}

	/**
	 * Sets display properties on a widget state, and most branches then call
	 * WidgetRefresher.refreshWidget. Widget selection and the 2000 offset work as in
	 * executeWidgetOps. Returns 1 when handled and 2 otherwise. guard must be above 485283154, or
	 * the guarded branches throw.
	 */
	static int executeWidgetPropertyOps(int opcode, ScriptFrame frame, boolean useActiveState, int guard) {
	  try {
	    int operationCode = opcode;
	    // Stays -1 unless the widget was popped by id; opcode 1120 uses it to decide on a layout
	    // pass.
	    int widgetId = -1;
	    ScriptState state;

	    if (operationCode >= 2000) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      operationCode -= 1000;
	      // The id is on top of the stack, above the branch's operands.
	      widgetId = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699];
	      state = WidgetLookup.lookup(widgetId, (byte)-105);
	    } else if (useActiveState) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state = IntStack.activeState;
	    } else {
	      state = DefaultWidgetSource.defaultState;
	    }

	    int x;
	    int y;
	    if (operationCode == 1100) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // Pops two ints, the deeper as x and the top as y.
	      ExecutionState.stackPointer -= -16896406;
	      x = IntStack.intStack[ExecutionState.stackPointer * -992361699];
	      y = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1];
	      // Type 12 widgets pass the position to their WidgetScript and refresh only when
	      // setPosition returns true. With no script attached, nothing happens.
	      if (12 == state.type * 1180161427) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        WidgetScript script = state.getScript(-1886011306);
	        if (script != null) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          // The refresh happens only when setPosition returns true.
	          if (script.setPosition(x, y, 1685807032)) {
	            if (guard <= 485283154) {
	              throw new IllegalStateException();
	            }
	            WidgetRefresher.refreshWidget(state, -1224364879);
	          }
	        }
	      } else {
	        // clamp the scroll position to the scrollable range
	        state.scrollX = x * -1672486179;
	        // The upper bound, scrollHeight minus viewHeight, is applied before the lower bound 0,
	        // so a negative range still ends at 0. Example: scrollHeight 500, viewHeight 200 and x
	        // 400 give 300, and x -10 gives 0. With scrollHeight 100 and viewHeight 200, any x
	        // gives 0.
	        if (state.scrollX * 1373308277 > state.scrollHeight * 1727370963 - state.viewHeight * -1115677773) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          state.scrollX = -800687577 * state.scrollHeight - 1346957191 * state.viewHeight;
	        }

	        if (state.scrollX * 1373308277 < 0) {
	          state.scrollX = 0;
	        }

	        // scrollY is bounded the same way, by contentWidth minus viewWidth and then 0.
	        state.scrollY = -1578908927 * y;
	        if (state.scrollY * 1772436737 > -2014827871 * state.contentWidth - 2038548197 * state.viewWidth) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          state.scrollY = 1847840161 * state.contentWidth - -1240386075 * state.viewWidth;
	        }

	        if (state.scrollY * 1772436737 < 0) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          state.scrollY = 0;
	        }

	        // Refreshes on this path whether or not clamping changed anything.
	        WidgetRefresher.refreshWidget(state, -1650155408);
	      }

	      return 1;
	    } else if (1101 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // Most single-value setters below pop one int, store it through the field's multiplier
	      // and then call WidgetRefresher.refreshWidget.
	      state.lineHeight = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * -1373258731;

	      WidgetRefresher.refreshWidget(state, -1788053088);
	      return 1;
	    } else if (operationCode == 1102) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean shadowed;
	      // Only exactly 1 sets the flag; the other boolean setters below use the same rule.
	      if (IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        shadowed = true;
	      } else {
	        shadowed = false;
	      }
	      state.textShadow = shadowed;
	      WidgetRefresher.refreshWidget(state, -1619226895);
	      return 1;
	    } else if (operationCode == 1103) {
	      state.fontId = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * 1723196311;

	      WidgetRefresher.refreshWidget(state, -1376267558);
	      return 1;
	    } else if (1104 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.textAlign = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * 1985055789;
	      WidgetRefresher.refreshWidget(state, -1662980281);
	      return 1;
	    } else if (1105 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.spacing = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * -1382886727;

	      WidgetRefresher.refreshWidget(state, -1710501540);
	      return 1;
	    } else if (1106 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.lineSpacing = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * -518256789;
	      WidgetRefresher.refreshWidget(state, -950966509);
	      return 1;
	    } else if (1107 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean wrapped;
	      if (IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        wrapped = true;
	      } else {
	        wrapped = false;
	      }
	      state.wrap = wrapped;
	      WidgetRefresher.refreshWidget(state, -1022977535);
	      return 1;
	    } else if (operationCode == 1108) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // modeA always gets the same constant; only modeB takes the popped value.
	      state.modeA = -1472107655;
	      state.modeB = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * 833024939;
	      WidgetRefresher.refreshWidget(state, -1782724514);
	      return 1;
	    } else if (operationCode == 1109) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // Pops six ints. From deepest to top they fill offsetX, offsetY, offsetW, offsetH,
	      // offsetZ and offsetAlpha.
	      ExecutionState.stackPointer -= -50689218;
	      state.offsetX = 1104631173 * IntStack.intStack[ExecutionState.stackPointer * -992361699];
	      state.offsetY = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1] * -1281115679;
	      state.offsetW = 2066261311 * IntStack.intStack[ExecutionState.stackPointer * -992361699 + 2];
	      state.offsetH = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 3] * -1844135489;
	      state.offsetZ = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 4] * -94872087;
	      state.offsetAlpha = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 5] * 1262554447;
	      WidgetRefresher.refreshWidget(state, -1339127326);
	      return 1;
	    } else if (operationCode == 1110) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      x = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699];
	      // Pushing the current layoutId again does nothing: scroll state is kept and no refresh
	      // runs.
	      if (x != 1497433719 * state.layoutId) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // A new layout resets scrollTop and scrollLeft to 0 before the refresh.
	        state.layoutId = 111063879 * x;
	        state.scrollTop = 0;
	        state.scrollLeft = 0;
	        WidgetRefresher.refreshWidget(state, -642761345);
	      }

	      return 1;
	    } else if (operationCode == 1111) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.hideOnClick = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1;
	      WidgetRefresher.refreshWidget(state, -2081959046);
	      return 1;
	    } else if (1112 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      String text = IntStack.stringStack[(ScriptCounter.stringStackPointer -= 303356409) * 70424649];
	      // Identical text skips both the assignment and the refresh.
	      if (!text.equals(state.text)) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        state.text = text;
	        WidgetRefresher.refreshWidget(state, -1027945085);
	      }

	      return 1;
	    } else if (operationCode == 1113) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.alpha = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * -214834565;
	      // For type 12, the attached WidgetScript is also reset after the alpha change.
	      if (12 == 1180161427 * state.type) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        WidgetScript script = state.getScript(-1923605621);
	        if (null != script) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          script.reset((byte)66);
	        }
	      }

	      WidgetRefresher.refreshWidget(state, -1389314900);
	      return 1;
	    } else if (operationCode == 1114) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // Three ints are popped before the type check, so they are consumed even when no script
	      // is attached.
	      ExecutionState.stackPointer -= -25344609;
	      if (state.type * 1180161427 == 12) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        WidgetScript script = state.getScript(-1915233714);
	        if (null != script) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          // Type 12 passes the first two values to setArea and the third to setScrollSize.
	          // Other types store them in innerX, innerY and innerW.
	          script.setArea(IntStack.intStack[ExecutionState.stackPointer * -992361699], IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1], (byte)25);
	          script.setScrollSize(IntStack.intStack[ExecutionState.stackPointer * -992361699 + 2], 575795924);
	        }
	      } else {
	        state.innerX = -894091021 * IntStack.intStack[ExecutionState.stackPointer * -992361699];
	        state.innerY = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1] * 1287406893;
	        state.innerW = 824567017 * IntStack.intStack[ExecutionState.stackPointer * -992361699 + 2];
	      }

	      // Refreshes on both paths, including a type 12 widget with no script.
	      WidgetRefresher.refreshWidget(state, -1570490609);
	      return 1;
	    } else if (operationCode == 1115) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean clickable;
	      if (IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        clickable = true;
	      } else {
	        clickable = false;
	      }
	      state.clickable = clickable;
	      WidgetRefresher.refreshWidget(state, -1314249522);
	      return 1;
	    } else if (1116 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.rotation = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * 753059021;
	      WidgetRefresher.refreshWidget(state, -1426900375);
	      return 1;
	    } else if (1117 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.scale = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * -151995323;
	      WidgetRefresher.refreshWidget(state, -1252666277);
	      return 1;
	    } else if (1118 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean repeated;
	      if (IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        repeated = true;
	      } else {
	        repeated = false;
	      }
	      state.repeat = repeated;
	      WidgetRefresher.refreshWidget(state, -1587164786);
	      return 1;
	    } else if (1119 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.visible = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1;
	      WidgetRefresher.refreshWidget(state, -1311467797);
	      return 1;
	    } else if (1120 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -16896406;
	      state.scrollHeight = -1665715877 * IntStack.intStack[ExecutionState.stackPointer * -992361699];
	      state.contentWidth = IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1] * 1565145441;
	      WidgetRefresher.refreshWidget(state, -1592980354);
	      // The layout pass runs only when the widget was popped by id and is of type 0.
	      if (-1 != widgetId && 0 == 1180161427 * state.type) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // widgetId >> 16 keeps the upper 16 bits as the WidgetTable.widgets index; for
	        // example, id 10682373 gives 163.
	        WidgetLayout.applyLayout(WidgetTable.widgets[widgetId >> 16], state, false, (byte)-1);
	      }

	      return 1;
	    } else if (1121 == operationCode) {
	      // Pops nothing. It passes the widget's parentId and index to WidgetFocus.setFocus and
	      // keeps the widget in client.focusedState.
	      WidgetFocus.setFocus(state.parentId * -62043185, 1171460333 * state.index, (byte)-73);
	      client.focusedState = state;
	      WidgetRefresher.refreshWidget(state, -2035138608);
	      return 1;
	    } else if (operationCode == 1122) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.zoom = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * 1786636671;
	      WidgetRefresher.refreshWidget(state, -1078394444);
	      return 1;
	    } else if (1123 == operationCode) {
	      // This branch has no guard check, unlike 1122 and 1124.
	      state.fadeStart = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * 869873331;
	      WidgetRefresher.refreshWidget(state, -2085802414);
	      return 1;
	    } else if (operationCode == 1124) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.fadeEnd = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] * 2044172779;
	      WidgetRefresher.refreshWidget(state, -1218625068);
	      return 1;
	    } else if (1125 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      x = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699];
	      // The popped value is an item id looked up in the item cache. An id with no definition
	      // leaves the widget unchanged and unrefreshed.
	      ItemDefinition item = CacheMap.get(CacheIndexes.getItemCache(-1511545880), x, 1258506901);
	      if (item != null) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        state.item = item;
	        WidgetRefresher.refreshWidget(state, -674190435);
	      }

	      return 1;
	    } else if (operationCode == 1126) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean selected;
	      if (IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        selected = true;
	      } else {
	        selected = false;
	      }
	      // Unlike most setters, no refresh follows; 1127 behaves the same for disabled.
	      state.selected = selected;
	      return 1;
	    } else if (operationCode == 1127) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean disabled;
	      if (IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        disabled = true;
	      } else {
	        disabled = false;
	      }
	      state.disabled = disabled;
	      // 1128 has no branch, so it reaches the final else and returns 2.
	      return 1;
	    } else if (operationCode == 1129) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      state.tooltip = IntStack.stringStack[(ScriptCounter.stringStackPointer -= 303356409) * 70424649];
	      WidgetRefresher.refreshWidget(state, -2117309247);
	      return 1;
	    } else if (1130 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // Pops one string and applies it with the shared WidgetTexts.font and the current
	      // TextContext; no refresh is requested.
	      state.setTextValue(IntStack.stringStack[(ScriptCounter.stringStackPointer -= 303356409) * 70424649], WidgetTexts.font, TextContext.current(2130757009));
	      return 1;
	    } else if (1131 == operationCode) {
	      ExecutionState.stackPointer -= -16896406;
	      // Pops two ints, deeper first, into setBounds.
	      state.setBounds(IntStack.intStack[ExecutionState.stackPointer * -992361699], IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1], 40495858);
	      return 1;
	    } else if (1132 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // The string and the int come from separate stacks, each with its own pointer.
	      state.setAction(IntStack.stringStack[(ScriptCounter.stringStackPointer -= 303356409) * 70424649], IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], 2133056673);
	      return 1;
	    } else if (operationCode == 1133) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      // The operand is popped before getExecution, so it is consumed even when no
	      // ExecutionState exists. 1134 and 1136 follow the same order.
	      ExecutionState.stackPointer -= -8448203;
	      ExecutionState execution = state.getExecution((byte)-24);
	      if (null != execution) {
	        execution.anchor = 1058580729 * IntStack.intStack[ExecutionState.stackPointer * -992361699];
	        WidgetRefresher.refreshWidget(state, -1486127975);
	      }

	      return 1;
	    } else if (1134 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      ExecutionState execution = state.getExecution((byte)-107);
	      if (execution != null) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        execution.offsetX = IntStack.intStack[ExecutionState.stackPointer * -992361699] * -318979703;
	        WidgetRefresher.refreshWidget(state, -1674369896);
	      }

	      return 1;
	    } else if (operationCode == 1135) {
	      ScriptCounter.stringStackPointer -= 303356409;
	      WidgetScript script = state.getScript(-2034193348);
	      if (script != null) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // The popped string is stored only when a WidgetScript is attached; otherwise it is
	        // dropped.
	        state.stringValue = IntStack.stringStack[ScriptCounter.stringStackPointer * 70424649];
	      }

	      return 1;
	    } else if (1136 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      ExecutionState execution = state.getExecution((byte)-10);
	      if (null != execution) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        execution.offsetY = 781009869 * IntStack.intStack[ExecutionState.stackPointer * -992361699];
	        WidgetRefresher.refreshWidget(state, -541441314);
	      }

	      return 1;
	    } else if (1137 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-1904234883);
	      if (null != script) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // Refreshes only when setFlagA reports true; 1138 and 1139 treat setFlagB and setFlagC
	        // the same way.
	        if (script.setFlagA(IntStack.intStack[ExecutionState.stackPointer * -992361699], (byte)59)) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          WidgetRefresher.refreshWidget(state, -1326674010);
	        }
	      }

	      return 1;
	    } else if (operationCode == 1138) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-1923766325);
	      if (script != null && script.setFlagB(IntStack.intStack[ExecutionState.stackPointer * -992361699], -229191440)) {
	        WidgetRefresher.refreshWidget(state, -570477796);
	      }

	      return 1;
	    } else if (operationCode == 1139) {
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-2034855054);
	      if (null != script) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        if (script.setFlagC(IntStack.intStack[ExecutionState.stackPointer * -992361699], (byte)-125)) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          WidgetRefresher.refreshWidget(state, -794643537);
	        }
	      }

	      return 1;
	    } else if (1140 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean isActive;
	      if (IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        isActive = true;
	      } else {
	        isActive = false;
	      }
	      // client.activeWidgets is cleared first, even when there is no script or setActive
	      // returns false.
	      client.activeWidgets.clear(-1261439160);
	      WidgetScript script = state.getScript(-1905936071);
	      if (script != null && script.setActive(isActive, (byte)-50)) {
	        if (isActive) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          // The widget is added only when activating and setActive returned true. Deactivating
	          // leaves the list empty but still refreshes.
	          client.activeWidgets.add(state, (byte)60);
	        }

	        WidgetRefresher.refreshWidget(state, -2131240622);
	      }

	      return 1;
	    } else if (operationCode == 1141) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      boolean isActive = IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699] == 1;
	      if (!isActive) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // Turning off clears the active list only if this widget is its current entry, so
	        // another widget's activation survives.
	        if (client.activeWidgets.getCurrent((short)-11104) == state) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          client.activeWidgets.clear(-1261439160);
	          WidgetRefresher.refreshWidget(state, -505182416);
	        }
	      }

	      WidgetScript script = state.getScript(-1988182552);
	      if (script != null) {
	        // setVisibleFlag receives both on and off values whenever a script exists.
	        script.setVisibleFlag(isActive, 49231833);
	      }

	      return 1;
	    } else if (1142 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -16896406;
	      WidgetScript script = state.getScript(-2081402466);
	      if (script != null) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // Pops two ints as the two ends of a range.
	        if (script.setRange(IntStack.intStack[ExecutionState.stackPointer * -992361699], IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1], -602932115)) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          WidgetRefresher.refreshWidget(state, -1753182716);
	        }
	      }

	      return 1;
	    } else if (1143 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-1964536172);
	      if (null != script) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // Passing the one popped value twice makes the range a single point.
	        if (script.setRange(IntStack.intStack[ExecutionState.stackPointer * -992361699], IntStack.intStack[ExecutionState.stackPointer * -992361699], -565673490)) {
	          if (guard <= 485283154) {
	            throw new IllegalStateException();
	          }
	          WidgetRefresher.refreshWidget(state, -1137215291);
	        }
	      }

	      return 1;
	    } else if (operationCode == 1144) {
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-2030246212);
	      if (script != null) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // 1144 and 1147 refresh after their setter; 1145 and 1146 do not.
	        script.setValue(IntStack.intStack[ExecutionState.stackPointer * -992361699], 646756591);
	        WidgetRefresher.refreshWidget(state, -597298465);
	      }

	      return 1;
	    } else if (1145 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-2001912853);
	      if (null != script) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        script.setMode(IntStack.intStack[ExecutionState.stackPointer * -992361699], -1337038489);
	      }

	      return 1;
	    } else if (1146 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-2042963068);
	      if (script != null) {
	        script.setIndex(IntStack.intStack[ExecutionState.stackPointer * -992361699], (byte)-49);
	      }

	      return 1;
	    } else if (operationCode == 1147) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -8448203;
	      WidgetScript script = state.getScript(-1950316999);
	      if (script != null) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        script.setSpeed(IntStack.intStack[ExecutionState.stackPointer * -992361699], 1378818373);
	        WidgetRefresher.refreshWidget(state, -1855139907);
	      }

	      return 1;
	    } else if (operationCode == 1148) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -16896406;
	      WidgetCharInput listener = state.getCharInput(1595176531);
	      if (null != listener) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        // Pops two ints, deeper first. 1149 pops the same shape but casts the first to char,
	        // keeping its low 16 bits.
	        listener.onKeyCode(IntStack.intStack[ExecutionState.stackPointer * -992361699], IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1], 1922919708);
	      }

	      return 1;
	    } else if (1149 == operationCode) {
	      if (guard <= 485283154) {
	        throw new IllegalStateException();
	      }
	      ExecutionState.stackPointer -= -16896406;
	      WidgetCharInput listener = state.getCharInput(-886728443);
	      if (null != listener) {
	        if (guard <= 485283154) {
	          throw new IllegalStateException();
	        }
	        listener.onCharTyped((char)IntStack.intStack[ExecutionState.stackPointer * -992361699], IntStack.intStack[ExecutionState.stackPointer * -992361699 + 1], 2116821772);
	      }

	      return 1;
	    } else {
	      // Any other opcode returns 2 with the stacks untouched.
	      return 2;
	    }
	  } catch (RuntimeException ex) {
	    throw ExceptionWrapper.wrap(ex, "bi.j(" + ')');
	  }
	}

	/**
	 * Applies a pending minimap destination once. guard must be 5, or the checks throw. Nothing
	 * happens unless client.minimapPending is set and MinimapState.localPlayer exists. The first tile
	 * must lie within 0 to 103 on both axes; otherwise the request stays pending for the next
	 * call.
	 */
	static void updateMinimapDestination(byte guard) {
	  try {
	    if (client.minimapPending) {
	      if (guard != 5) {
	        throw new IllegalStateException();
	      }
	      if (MinimapState.localPlayer != null) {
	        if (guard != 5) {
	          throw new IllegalStateException();
	        }
	        // Only the first entry of each of pathX and pathY is checked.
	        int tileX = MinimapState.localPlayer.pathX[0];
	        int tileY = MinimapState.localPlayer.pathY[0];
	        if (tileX >= 0) {
	          if (guard != 5) {
	            throw new IllegalStateException();
	          }
	          // Out-of-range tiles return without clearing client.minimapPending, so the same
	          // request is retried on the next call.
	          if (tileY >= 0 && tileX < 104) {
	            if (guard != 5) {
	              throw new IllegalStateException();
	            }
	            if (tileY < 104) {
	              WidgetTexts.destinationX = 609175383 * MinimapState.localPlayer.sceneX;
	              // Tile height at the player's scene position on TimeSource.plane, minus
	              // client.baseOffset.
	              int offset = PathFinder.getTileHeight(MinimapState.localPlayer.sceneX * 447826103, 577677539 * MinimapState.localPlayer.sceneY, 1817318801 * TimeSource.plane, 984160518) - client.baseOffset * -286791049;
	              // scrollPosition only moves down here. An offset of 80 against a current 120
	              // replaces it, while 150 leaves it alone.
	              if (offset < 149855437 * ScrollState.scrollPosition) {
	                ScrollState.scrollPosition = -978145275 * offset;
	              }

	              MinimapCamera.cameraY = -729579305 * MinimapState.localPlayer.sceneY;
	              // Cleared only after every value is applied, so each pending request is applied
	              // once.
	              client.minimapPending = false;
	              return;
	            }
	            if (guard != 5) {
	              throw new IllegalStateException();
	            }
	          }
	        }
	        return;
	      }
	    }
	    return;
	  } catch (RuntimeException ex) {
	    throw ExceptionWrapper.wrap(ex, "bi.mi(" + ')');
	  }
	}

	/**
	 * Does no initialisation, so prioritiseOwnWorld is false and the ordering is plain ascending
	 * worldId until it is set.
	 */
	OwnWorldComparator() {
	}

	/**
	 * Same ordering as compare.
	 */
	public int compareWorldsC(Object first, Object second) {
		return this.compareWorlds((WorldEntry) first,
				(WorldEntry) second, 1898842603);
	}

	int compareWorldsAlternate(WorldEntry first, WorldEntry second) {
		if (-1953927973 * first.worldId == second.worldId * -1953927973) {
			return 0;
		} else if (this.prioritiseOwnWorld) {
			if (986258055 * client.currentWorld == first.worldId * -1953927973) {
				return -1;
			}

			if (second.worldId * -1953927973 == client.currentWorld
				* 986258055) {
				return 1;
			}
		}

		if (first.worldId * -1953927973 < second.worldId * -1953927973) {
			return -1;
		} else {
			return 1;
		}
	}
}
