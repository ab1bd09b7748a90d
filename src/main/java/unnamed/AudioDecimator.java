/*
 * Resamples signed 8-bit audio between two rates with a fixed-point polyphase filter, and also
 * holds separate static client routines: adding a player to the scene, hashing a name in base 37,
 * printing a chat message and applying map update packets. The constructor reduces the two rates
 * by their greatest common divisor and precomputes one 14-tap windowed-sinc row per input phase.
 * resampleBytes then spreads each input sample over 14 output slots using the row its running
 * remainder selects, and the position mappers scale input positions by the same stored ratio. When
 * the rates are equal filterTable stays null and every instance method returns its input
 * unchanged.
 */
package unnamed;

import net.runelite.rs.api.RSDecimator;

public class AudioDecimator implements RSDecimator {
	
	/**
	 * Taps per phase.
	 */
	static final int kernelWidth = 14;
	/**
	 * Centre tap of phase 0; each phase's centre sits at kernelOffset plus phase / unitsIn, and
	 * the toOutputPosition family adds this offset after scaling.
	 */
	static final int kernelOffset = 6;
	/**
	 * Taps reach this far either side of the centre; with centre 6.0, phase 0 covers taps 0
	 * through 12, and later phases can reach tap 13.
	 */
	static final int kernelHalfWidth = 7;
	static final int unusedTapCount = 21;
	/**
	 * Coefficients are fixed point with this many fraction bits, so 1.0 is stored as 65536 and
	 * resampleBytes shifts its sums right by 16 to get samples back.
	 */
	static final int fractionBits = 16;
	
	static BaseSocket updateServerSocket;
	static client gameClient;
	
	/**
	 * Both ratio fields hold each reduced count multiplied by a fixed constant; every reader
	 * multiplies the field by another constant before dividing.
	 */
	int ratioNumerator;
	int ratioDenominator;
	/**
	 * One row of kernelWidth fixed-point taps per input phase, unitsIn rows in all; null when the
	 * rates match, which every instance method treats as pass-through.
	 */
	int[][] filterTable;
	
	public AudioDecimator(int inputRate, int outputRate) {
		// Equal rates skip all setup and leave filterTable null.
		if (inputRate != outputRate) {
			// For 44100 in and 22050 out, smallest is 22050 and largest 44100; one Euclid step
			// leaves largest at 22050, giving unitsIn 2 and unitsOut 1.
			int smallest = inputRate;
			if (outputRate < smallest) {
				smallest = outputRate;
			}
			int largest = inputRate;
			if (outputRate > inputRate) {
				largest = outputRate;
			}
			
			// Euclid's algorithm: largest ends up as the greatest common divisor
			int run = smallest;
			while (run != 0) {
				int remainder = largest % run;
				largest = run;
				run = remainder;
			}
			
			// A zero rate skips the Euclid loop, so the other rate becomes the divisor; a zero
			// inputRate then gives unitsIn 0 and a filterTable with no rows.
			int unitsIn = inputRate / largest;
			int unitsOut = outputRate / largest;
			ratioNumerator = unitsIn * 1415696685;
			ratioDenominator = unitsOut * -434777197;
			// Taps outside a row's start to end range are never written and stay zero.
			filterTable = new int[unitsIn][kernelWidth];
			
			for (int phase = 0; phase < unitsIn; phase++) {
				int[] coeffs = filterTable[phase];
				// With unitsIn 2 the two phase centres are 6.0 and 6.5.
				double center = kernelOffset + (double) phase / unitsIn;
				// start is the first tap above centre minus 7 and end the first tap at or past
				// centre plus 7, clamped to the row; centre 6.0 gives 0 and 13, centre 6.5 gives 0
				// and 14.
				int start = (int) Math.floor(1.0D + (center - kernelHalfWidth));
				if (start < 0) {
					start = 0;
				}
				
				int end = (int) Math.ceil(center + kernelHalfWidth);
				if (end > kernelWidth) {
					end = kernelWidth;
				}
				
				// The gain unitsOut / unitsIn scales every tap; it is 2.0 for 22050 in and 44100
				// out, and 0.5 the other way round.
				double scale = (double) unitsOut / (double) unitsIn;
				for (int i = start; i < end; i++) {
					double x = (i - center) * Math.PI;
					double sinc = scale;
					// Near zero, sin(x)/x is taken as its limit 1, which avoids a 0/0 at a tap
					// that falls exactly on the centre.
					if (x < -1.0E-4D || x > 1.0E-4D) {
						sinc *= Math.sin(x) / x;
					}
					
					// Raised-cosine window of the 0.54 + 0.46 cos form: 1.0 at the centre and
					// smaller towards both ends of the row.
					double window = 0.54D + 0.46D * Math.cos((i - center) * 0.2243994752564138D);
					// Rounds to the nearest fixed-point step; at phase 0's centre with scale 0.5,
					// sinc 0.5 times window 1.0 gives floor(0.5 + 32768) = 32768.
					coeffs[i] = (int) Math.floor(0.5D + sinc * window * (1 << fractionBits));
				}
			}
		}
	}
	
	/**
	 * Scales the input position by the stored ratio and adds kernelOffset. The multiply with the
	 * position is done in long so large positions do not overflow before the division, and the
	 * quotient truncates toward zero before the int cast.
	 */
	int toOutputPosition(int inputPosition) {
		if (null != this.filterTable) {
			inputPosition = kernelOffset + (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
					/ (87402149 * this.ratioNumerator));
		}
		
		return inputPosition;
	}
	
	/**
	 * flag must be above 15, or IllegalStateException is thrown; any RuntimeException, this one
	 * included, goes to ExceptionWrapper.wrap with the label br.f( and the result is thrown.
	 */
	byte[] resampleBytes(byte[] inputBytes, byte flag) {
		try {
			if (null != this.filterTable) {
				if (flag <= 15) {
					throw new IllegalStateException();
				}
				
				// The scaled input length plus kernelWidth leaves room for the 14 taps written
				// from the last input position; an empty input still yields 14 zero bytes.
				int outputLength = (int) ((long) (-1896922469 * this.ratioDenominator) * inputBytes.length
						/ (87402149 * this.ratioNumerator)) + kernelWidth;
				// Each input sample is scattered into the output sums, rather than each output
				// gathering its inputs.
				int[] accumulator = new int[outputLength];
				int position = 0;
				int remainder = 0;
				
				for (int j = 0; j < inputBytes.length; j++) {
					if (flag <= 15) {
						throw new IllegalStateException();
					}
					
					byte sample = inputBytes[j];
					// remainder picks the phase row, so it must stay below the number of rows or
					// this index throws and the failure is wrapped.
					int[] coeffs = this.filterTable[remainder];
					
					for (int k = 0; k < kernelWidth; k++) {
						if (flag <= 15) {
							throw new IllegalStateException();
						}
						
						// Tap k of the row lands at position + k, so one sample touches the slots
						// from position through position + 13.
						accumulator[position + k] += sample * coeffs[k];
					}
					
					// Adds the per-sample step to remainder, advances position by the whole
					// quotient and keeps only the leftover, which carries the fractional position
					// into the next sample's row choice.
					remainder += this.ratioDenominator * -1896922469;
					int advance = remainder / (this.ratioNumerator * 87402149);
					position += advance;
					remainder -= advance * (this.ratioNumerator * 87402149);
				}
				
				// The result goes into a new array; the caller's array is not written.
				inputBytes = new byte[outputLength];
				
				for (int k = 0; k < outputLength; k++) {
					if (flag <= 15) {
						throw new IllegalStateException();
					}
					
					// Adding 32768 before the arithmetic shift rounds to nearest: a sum of 98304
					// gives 2, and -40000 gives -1.
					int value = ((accumulator[k] + 32768) >> 16);
					// Results outside the byte range clamp, so a sum of 9000000, which is 137
					// after the shift, is stored as 127.
					if (value < Byte.MIN_VALUE) {
						inputBytes[k] = Byte.MIN_VALUE;
					} else if (value > Byte.MAX_VALUE) {
						if (flag <= 15) {
							throw new IllegalStateException();
						}
						inputBytes[k] = Byte.MAX_VALUE;
					} else {
						inputBytes[k] = (byte) value;
					}
				}
			}
			
			return inputBytes;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "br.f(" + ')');
		}
	}
	
	/**
	 * Scales an input position by the same ratio as the +6 mappers, but without the tap offset. A
	 * tag of -8 throws.
	 */
	int scalePositionChecked(int inputPosition, byte tag) {
		try {
			if (this.filterTable != null) {
				// The tag test runs only when filterTable is set, so with equal rates even -8
				// returns the input unchanged.
				if (tag == -8) {
					throw new IllegalStateException();
				}
				
				inputPosition = (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
						/ (this.ratioNumerator * 87402149));
			}
			
			return inputPosition;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "br.w(" + ')');
		}
	}
	
	/**
	 * Same mapping as toOutputPosition, but a tag other than -61929497 throws, and only when
	 * filterTable is set; failures are wrapped with the label br.v(.
	 */
	int toOutputPositionChecked(int inputPosition, int tag) {
		try {
			if (null != this.filterTable) {
				if (tag != -61929497) {
					throw new IllegalStateException();
				}
				
				inputPosition = kernelOffset + (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
						/ (87402149 * this.ratioNumerator));
			}
			
			return inputPosition;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "br.v(" + ')');
		}
	}
	
	/**
	 * Passes message to ChatType.sendChatMessage with chat type 30 and constant other arguments;
	 * tag is not read.
	 */
	static final void printMessage(String message, int tag) {
		try {
			ChatType.sendChatMessage(30, "", message, null, (byte) 0);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "br.l(" + ')');
		}
	}
	
	/**
	 * Scales by the stored ratio without adding kernelOffset; the product is formed in long and
	 * the quotient truncates toward zero.
	 */
	int scalePosition(int inputPosition) {
		if (this.filterTable != null) {
			inputPosition = (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
					/ (this.ratioNumerator * 87402149));
		}
		
		return inputPosition;
	}
	
	/**
	 * Same formula as toOutputPosition.
	 */
	int toOutputPositionShifted(int inputPosition) {
		if (null != this.filterTable) {
			inputPosition = kernelOffset + (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
					/ (87402149 * this.ratioNumerator));
		}
		
		return inputPosition;
	}
	
	/**
	 * Same formula as scalePosition.
	 */
	int scalePositionAlt(int inputPosition) {
		if (this.filterTable != null) {
			inputPosition = (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
					/ (this.ratioNumerator * 87402149));
		}
		
		return inputPosition;
	}
	
	/**
	 * Same formula as scalePosition.
	 */
	int scalePositionB(int inputPosition) {
		if (this.filterTable != null) {
			inputPosition = (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
					/ (this.ratioNumerator * 87402149));
		}
		
		return inputPosition;
	}
	
	/**
	 * Adds a valid, non-hidden player standing on the 104-by-104 tile grid to SceneManager.scene,
	 * either in the bounded form for a player carrying an object model or in the ordinary form. A
	 * null actor returns at once; otherwise tag must be -1568414212, and any other value throws or
	 * returns at one of the many checks.
	 */
	static void addPlayerToScene(Player actor, boolean force, int tag) {
		try {
			if (null == actor) {
				return;
			}
			
			if (tag != -1568414212) {
				throw new IllegalStateException();
			}
			
			if (actor.isValid(206652220)) {
				if (tag != -1568414212) {
					throw new IllegalStateException();
				}
				
				if (!actor.hidden) {
					if (tag != -1568414212) {
						throw new IllegalStateException();
					}
					
					// unanimated is cleared on every visible call, so it stays set only while the
					// crowded test below keeps setting it again.
					actor.unanimated = false;
					boolean crowded = false;
					// In low-memory mode more than 50 players counts as crowded; otherwise the
					// limit is 200, both tested on playerCount times its constant.
					if (client.lowMemory) {
						if (tag != -1568414212) {
							throw new IllegalStateException();
						}
						
						if (-1794629455 * PlayerUpdates.playerCount > 50) {
							crowded = true;
						} else if (tag != -1568414212) {
							throw new IllegalStateException();
						}
					}
					
					if (!crowded && PlayerUpdates.playerCount * -1794629455 > 200) {
						if (tag != -1568414212) {
							throw new IllegalStateException();
						}
						
						crowded = true;
					}
					
					// With many players around, matching sequences leave the player unanimated
					if (crowded && force) {
						if (tag != -1568414212) {
							return;
						}
						
						if (actor.movementSequence * -684272439 == actor.idleSequence * 1289012151) {
							if (tag != -1568414212) {
								return;
							}
							
							actor.unanimated = true;
						}
					}
					
					// Fine scene coordinates carry 128 units per tile, so shifting right by 7
					// gives the tile; sceneX 1344 is tile 10.
					int localX = 447826103 * actor.sceneX >> 7;
					int localY = 577677539 * actor.sceneY >> 7;
					if (localX >= 0) {
						if (tag != -1568414212) {
							throw new IllegalStateException();
						}
						
						if (localX < 104 && localY >= 0) {
							if (tag != -1568414212) {
								return;
							}
							
							if (localY < 104) {
								if (tag != -1568414212) {
									throw new IllegalStateException();
								}
								
								// The scene key is built from the actor's index, with the other
								// parts passed as zero.
								long key = EntityTags.calculateTag(0, 0, 0, false, -1268145805 * actor.index, 18793761);
								// While a model is set and the cycle lies from modelStartCycle up
								// to but not including modelEndCycle, the player is added with the
								// min and max tile bounds such as the PLAYER_OBJECT update stores,
								// and the method returns before the per-tile check below.
								if (actor.objectModel != null && client.cycle * -2058959797
										>= actor.modelStartCycle * -1214728595) {
									if (tag != -1568414212) {
										throw new IllegalStateException();
									}
									
									if (-2058959797 * client.cycle < -2046316743 * actor.modelEndCycle) {
										if (tag != -1568414212) {
											throw new IllegalStateException();
										}
										
										actor.unanimated = false;
										// Ground height at the player's fine position on the
										// current plane.
										actor.tileHeight = PathFinder.getTileHeight(447826103 * actor.sceneX,
												actor.sceneY * 577677539, 1817318801 * TimeSource.plane, 984160518)
												* -302672913;
										actor.lastSceneCycle = -950485897 * client.cycle;
										SceneManager.scene.addEntityWithBounds(TimeSource.plane * 1817318801,
												actor.sceneX * 447826103, actor.sceneY * 577677539,
												1300232975 * actor.tileHeight, 60, actor,
												actor.orientation * -1112494515, key, actor.minX * -833394993,
												actor.minY * -889860411, -1587498719 * actor.maxX,
												-7429877 * actor.maxY);
										return;
									}
								}
								
								// Only a player exactly on a tile centre, fine offset 64 on both
								// axes, takes part in this check; the first such player on a tile
								// in a viewport draw is recorded, and later ones on that tile in
								// the same draw are skipped.
								if (64 == (447826103 * actor.sceneX & 127)) {
									if (tag != -1568414212) {
										throw new IllegalStateException();
									}
									
									if ((577677539 * actor.sceneY & 127) == 64) {
										if (tag != -1568414212) {
											throw new IllegalStateException();
										}
										
										if (client.viewportDrawCount * 1296317463 == client.tileLastDrawnCycle[localX][localY]) {
											if (tag != -1568414212) {
												throw new IllegalStateException();
											}
											
											return;
										}
										
										client.tileLastDrawnCycle[localX][localY] = 1296317463 * client.viewportDrawCount;
									}
								}
								
								actor.tileHeight = PathFinder.getTileHeight(447826103 * actor.sceneX,
										577677539 * actor.sceneY, TimeSource.plane * 1817318801, 984160518)
										* -302672913;
								actor.lastSceneCycle = -950485897 * client.cycle;
								// The ordinary form passes the walking flag in place of bounds;
								// both forms pass 60 as a fixed argument.
								SceneManager.scene.addEntity(1817318801 * TimeSource.plane, actor.sceneX * 447826103,
										actor.sceneY * 577677539, actor.tileHeight * 1300232975, 60, actor,
										-1112494515 * actor.orientation, key, actor.walking);
								
							}
						}
					}
				}
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "br.he(" + ')');
		}
	}
	
	/**
	 * Same formula as toOutputPosition.
	 */
	int toOutputPositionPadded(int inputPosition) {
		if (null != this.filterTable) {
			inputPosition = kernelOffset + (int) ((long) (this.ratioDenominator * -1896922469) * inputPosition
					/ (87402149 * this.ratioNumerator));
		}
		
		return inputPosition;
	}
	
	/**
	 * Packs a name into a base-37 long: letters of either case count 1 to 26, digits 27 to 36 and
	 * any other character 0, so ab gives 1, then 1 * 37 + 2 = 39. tag must be below -8448203; any
	 * other tag throws on every path, even for an empty name, and a null name fails in length()
	 * and is wrapped.
	 */
	public static long hashName(CharSequence name, int tag) {
		try {
			long hash = 0L;
			int length = name.length();
			
			for (int i = 0; i < length; i++) {
				if (tag >= -8448203) {
					throw new IllegalStateException();
				}
				
				hash *= 37L;
				char c = name.charAt(i);
				if (c >= 'A' && tag < -8448203 && c <= 'Z') {
					if (tag >= -8448203) {
						throw new IllegalStateException();
					}
					
					hash += (c + 1 - 65);
				}
				
				if (c >= 'a' && tag < -8448203 && c <= 'z') {
					hash += (c + 1 - 97);
				}
				
				if (c >= '0' && c <= '9') {
					hash += (c + 27 - 48);
				}
				
				// On reaching this limit the loop stops after counting the current character, so
				// later characters are dropped; the limit times 37 plus 36 still fits in a long,
				// so the multiply cannot overflow.
				if (hash >= 177917621779460413L) {
					if (tag >= -8448203) {
						throw new IllegalStateException();
					}
					
					break;
				}
			}
			
			// Trailing zero digits are stripped, so a followed by a space gives 37, then 1, the
			// same as a alone; an empty name stays 0 and the zero check ends the loop.
			while (0L == hash % 37L) {
				hash /= 37L;
				if (tag >= -8448203) {
					throw new IllegalStateException();
				}
				
				if (0L == hash) {
					break;
				}
			}
			
			return hash;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "br.f(" + ')');
		}
	}
	
	/**
	 * Reads one map update of the given type from client.packetWriter.packetBuffer and applies it
	 * to the current plane's scene objects, ground items, sound queue, projectiles or graphics
	 * objects. tag must be 0; other values throw or return at various checks. Each branch reads
	 * its fields in a fixed order and width, all before any bounds test, so an update for a tile
	 * off the grid still consumes its bytes.
	 */
	static final void applyMapUpdate(MapUpdateType updateType, byte tag) {
		try {
			PacketBuffer buffer = client.packetWriter.packetBuffer;
			if (updateType == MapUpdateType.OBJECT_ANIMATION) {
				if (tag != 0) {
					throw new IllegalStateException();
				}
				
				int animationId = buffer.readUnsignedShort((byte) 0);
				// The low 2 bits are the rotation and the rest the object type; objectTypeLayers
				// gives the scene layer, 0 to 3, that the branches below test.
				int packedType = buffer.readUnsignedByte(953878016);
				int rotation = packedType & 3;
				int objectType = packedType >> 2;
				int layer = client.objectTypeLayers[objectType];
				int explicitPosition = buffer.readUnsignedByte(953878016);
				// The position byte holds an x offset in bits 4 to 6 and a y offset in bits 0 to
				// 2, each 0 to 7, added to the zone base; 0x35 gives offsets 3 and 5.
				int x = (explicitPosition >> 4 & 7) + ZoneBaseX.zoneX * -569629553;
				int y = -1000852529 * ZoneBaseY.zoneY + (explicitPosition & 7);
				// This branch accepts tiles 0 to 102 only, while the other branches accept up to
				// 103.
				if (x >= 0 && tag == 0 && y >= 0 && tag == 0 && x < 103 && y < 103) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					int objectId;
					if (0 == layer) {
						if (tag != 0) {
							throw new IllegalStateException();
						}
						
						WallObject wallTile = SceneManager.scene.getWallObject(1817318801 * TimeSource.plane, x, y);
						if (wallTile != null) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							objectId = TagUtils.getObjectId(wallTile.tag * -7566933810645434605L);
							if (2 == objectType) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								// A type 2 wall gets two animated parts, the first with
								// orientation 4 + rotation and the second with (rotation + 1) & 3,
								// so rotation 3 gives 7 and 0; each DynamicObject receives the
								// renderable it replaces as its last argument.
								wallTile.renderable1 = new DynamicObject(objectId, 2, 4 + rotation,
										TimeSource.plane * 1817318801, x, y, animationId, false,
										wallTile.renderable1);
								wallTile.renderable2 = new DynamicObject(objectId, 2, rotation + 1 & 3,
										TimeSource.plane * 1817318801, x, y, animationId, false,
										wallTile.renderable2);
							} else {
								wallTile.renderable1 = new DynamicObject(objectId, objectType, rotation,
										1817318801 * TimeSource.plane, x, y, animationId, false,
										wallTile.renderable1);
							}
						}
					}
					
					if (1 == layer) {
						if (tag != 0) {
							throw new IllegalStateException();
						}
						
						DecorativeObject wallDecoration = SceneManager.scene.getDecorativeObject(
								1817318801 * TimeSource.plane, x, y);
						if (wallDecoration != null) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							objectId = TagUtils.getObjectId(-7020316289370538733L * wallDecoration.tag);
							// Types 4 and 5 keep the rotation, 6 uses rotation + 4, 7 uses 4 +
							// ((rotation + 2) & 3) so rotation 3 gives 5, and 8 sets both parts;
							// any other type leaves the decoration as it is.
							if (4 == objectType || objectType == 5) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								wallDecoration.renderable1 = new DynamicObject(objectId, 4, rotation,
										TimeSource.plane * 1817318801, x, y, animationId, false,
										wallDecoration.renderable1);
							} else if (6 == objectType) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								wallDecoration.renderable1 = new DynamicObject(objectId, 4, rotation + 4,
										TimeSource.plane * 1817318801, x, y, animationId, false,
										wallDecoration.renderable1);
							} else if (objectType == 7) {
								if (tag != 0) {
									return;
								}
								
								wallDecoration.renderable1 = new DynamicObject(objectId, 4, 4 + (rotation + 2 & 3),
										1817318801 * TimeSource.plane, x, y, animationId, false,
										wallDecoration.renderable1);
							} else if (8 == objectType) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								wallDecoration.renderable1 = new DynamicObject(objectId, 4, rotation + 4,
										TimeSource.plane * 1817318801, x, y, animationId, false,
										wallDecoration.renderable1);
								wallDecoration.renderable2 = new DynamicObject(objectId, 4, (rotation + 2 & 3) + 4,
										1817318801 * TimeSource.plane, x, y, animationId, false,
										wallDecoration.renderable2);
							}
						}
					}
					
					if (2 == layer) {
						if (tag != 0) {
							return;
						}
						
						GameObject gameObject = SceneManager.scene.getGameObject(1817318801 * TimeSource.plane,
								x, y);
						// Type 11 is animated as type 10.
						if (objectType == 11) {
							if (tag != 0) {
								return;
							}
							
							objectType = 10;
						}
						
						if (gameObject != null) {
							if (tag != 0) {
								return;
							}
							
							gameObject.renderable = new DynamicObject(
									TagUtils.getObjectId(gameObject.tag * 4495018918080100601L), objectType,
									rotation, 1817318801 * TimeSource.plane, x, y, animationId, false,
									gameObject.renderable);
						}
					}
					
					if (3 == layer) {
						if (tag != 0) {
							return;
						}
						
						GroundObject groundDecorationTile = SceneManager.scene.getGroundObject(
								TimeSource.plane * 1817318801, x, y);
						if (groundDecorationTile != null) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							// Ground decorations always use type 22, whatever type was read.
							groundDecorationTile.renderable = new DynamicObject(
									TagUtils.getObjectId(6840749953580079071L * groundDecorationTile.tag), 22,
									rotation, 1817318801 * TimeSource.plane, x, y, animationId, false,
									groundDecorationTile.renderable);
						}
					}
					
				}
			} else if (updateType == MapUpdateType.ADD_GROUND_ITEM) {
				if (tag != 0) {
					return;
				}
				
				int explicitPosition = buffer.readUnsignedByte(953878016);
				int x = -569629553 * ZoneBaseX.zoneX + (explicitPosition >> 4 & 7);
				int y = (explicitPosition & 7) + ZoneBaseY.zoneY * -1000852529;
				int flags = buffer.readUnsignedByteAdd(1963653347);
				// These values are read and discarded, but the reads must stay so that the later
				// fields come from the right bytes.
				buffer.readUnsignedByteAdd(1963653347);
				buffer.readUnsignedShortAdd(-1087353136);
				int itemId = buffer.readUnsignedShort((byte) 0);
				int quantity = buffer.readInt(-353043483);
				buffer.readUnsignedByteAdd(1963653347);
				buffer.readUnsignedShort((byte) 0);
				if (x >= 0 && tag == 0 && y >= 0 && x < 104 && tag == 0 && y < 104) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					// The new stack goes to the end of the tile's deque, which is created on first
					// use; updatePile then refreshes that tile's pile.
					GroundItem itemStack = new GroundItem();
					itemStack.id = -1202196881 * itemId;
					// quantityChanged runs before the quantity field is assigned.
					itemStack.quantityChanged(-799851961 * quantity * -921940105);
					itemStack.quantity = -799851961 * quantity;
					itemStack.setFlags(flags, -138937291);
					if (null == client.groundItems[1817318801 * TimeSource.plane][x][y]) {
						if (tag != 0) {
							return;
						}
						
						client.groundItems[1817318801 * TimeSource.plane][x][y] = new NodeDeque();
					}
					
					client.groundItems[TimeSource.plane * 1817318801][x][y].addLast(itemStack);
					ItemPiles.updatePile(x, y, -1568318969);
				}
			} else if (updateType == MapUpdateType.AREA_SOUND) {
				int soundId = buffer.readUnsignedShortAdd(-2081420285);
				int rangeAndLoops = buffer.readUnsignedByteNeg((byte) -53);
				// Range is the high nibble, 0 to 15, and loops the low 3 bits, 0 to 7; bit 3 is
				// not read.
				int range = rangeAndLoops >> 4 & 15;
				int loops = rangeAndLoops & 7;
				int delay = buffer.readUnsignedByteAdd(1963653347);
				int position = buffer.readUnsignedByteAdd(1963653347);
				int x = ZoneBaseX.zoneX * -569629553 + (position >> 4 & 7);
				int y = ZoneBaseY.zoneY * -1000852529 + (position & 7);
				if (x >= 0) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					if (y >= 0 && x < 104 && y < 104) {
						int radius = 1 + range;
						// The local player must stand within a square of 1 + range tiles around
						// the source. Sounds farther away are not queued.
						if (MinimapState.localPlayer.pathX[0] >= x - radius
								&& MinimapState.localPlayer.pathX[0] <= x + radius
								&& MinimapState.localPlayer.pathY[0] >= y - radius
								&& MinimapState.localPlayer.pathY[0] <= y + radius && tag == 0) {
							if (tag != 0) {
								return;
							}
							
							// A sound is queued only when the area sound volume is nonzero, there
							// is at least one loop and fewer than 50 sounds are already queued.
							if (Settings.preferences.getAreaSoundVolume(-1949371964) != 0 && tag == 0 && loops > 0
									&& tag == 0 && client.soundEffectCount * -309516689 < 50) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								client.soundEffectIds[client.soundEffectCount * -309516689] = soundId;
								client.queuedSoundEffectLoops[-309516689 * client.soundEffectCount] = loops;
								client.queuedSoundEffectDelays[-309516689 * client.soundEffectCount] = delay;
								client.soundEffects[client.soundEffectCount * -309516689] = null;
								// Packs x << 16, y << 8 and range; x 50, y 60 and range 3 give
								// 3276800 + 15360 + 3 = 3292163.
								client.soundLocations[-309516689
										* client.soundEffectCount] = (y << 8) + (x << 16) + range;
								// Advances soundEffectCount by its fixed step, then notifies
								// through queuedSoundEffectCountChanged.
								client.soundEffectCount -= 1814759281;
								client.queuedSoundEffectCountChanged(-1);
							}
						}
					}
				}
			}
			
			// A second if-chain starts here and is tested after the first one, whatever that chain
			// matched.
			if (MapUpdateType.REMOVE_GROUND_ITEM == updateType) {
				if (tag != 0) {
					throw new IllegalStateException();
				}
				
				int explicitPosition = buffer.readUnsignedByteAdd(1963653347);
				int x = (explicitPosition >> 4 & 7) + ZoneBaseX.zoneX * -569629553;
				int y = -1000852529 * ZoneBaseY.zoneY + (explicitPosition & 7);
				int itemId = buffer.readUnsignedShortAdd(-990960513);
				int quantity = buffer.readIntME(-528886777);
				if (x >= 0 && tag == 0 && y >= 0 && x < 104 && tag == 0 && y < 104) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					NodeDeque groundItemStack = client.groundItems[TimeSource.plane * 1817318801][x][y];
					if (groundItemStack != null) {
						if (tag != 0) {
							throw new IllegalStateException();
						}
						
						for (GroundItem itemStack = (GroundItem) groundItemStack.first(); null != itemStack; itemStack = (GroundItem) groundItemStack.next()) {
							if (tag != 0) {
								return;
							}
							
							// Only the low 15 bits of the id take part in matching, and only the
							// first stack with both the same id and the same quantity is removed.
							if (itemStack.id * -1625083761 == (itemId & 32767)) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								if (quantity == itemStack.quantity * -921940105) {
									if (tag != 0) {
										throw new IllegalStateException();
									}
									
									itemStack.remove();
									break;
								}
							}
						}
						
						// An emptied deque is dropped from the tile, so the next item added there
						// creates a new one.
						if (groundItemStack.first() == null) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							client.groundItems[TimeSource.plane * 1817318801][x][y] = null;
						}
						
						ItemPiles.updatePile(x, y, -1744442968);
					}
				}
			} else if (updateType == MapUpdateType.REMOVE_OBJECT) {
				if (tag != 0) {
					return;
				}
				
				int packedLocal = buffer.readUnsignedByte(953878016);
				int x = -569629553 * ZoneBaseX.zoneX + (packedLocal >> 4 & 7);
				int y = ZoneBaseY.zoneY * -1000852529 + (packedLocal & 7);
				int typeData = buffer.readUnsignedByteSub((byte) 55);
				int objectType = typeData >> 2;
				int rotation = typeData & 3;
				int layer = client.objectTypeLayers[objectType];
				if (x >= 0 && tag == 0 && y >= 0 && x < 104 && tag == 0 && y < 104) {
					if (tag != 0) {
						return;
					}
					
					// Schedules removal through PendingSpawns, passing -1 where ADD_OBJECT passes
					// the object id and 31 where it passes the read flags.
					PendingSpawns.addPendingSpawn(TimeSource.plane * 1817318801, x, y, layer, -1, objectType, rotation,
							31, 0, -1, (byte) 63);
				}
			} else if (updateType == MapUpdateType.ADD_OBJECT) {
				if (tag != 0) {
					return;
				}
				
				int flags = buffer.readUnsignedByteAdd(1963653347);
				int objectId = buffer.readUnsignedShortAdd(-1906216291);
				int explicitPosition = buffer.readUnsignedByteNeg((byte) -116);
				int x = (explicitPosition >> 4 & 7) + -569629553 * ZoneBaseX.zoneX;
				int y = (explicitPosition & 7) + ZoneBaseY.zoneY * -1000852529;
				int packedType = buffer.readUnsignedByte(953878016);
				int orientation = packedType & 3;
				int objectType = packedType >> 2;
				int layer = client.objectTypeLayers[objectType];
				if (x >= 0 && tag == 0 && y >= 0 && tag == 0 && x < 104 && tag == 0) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					if (y < 104) {
						if (tag != 0) {
							return;
						}
						
						PendingSpawns.addPendingSpawn(1817318801 * TimeSource.plane, x, y, layer,
								objectId, objectType, orientation, flags, 0, -1, (byte) 63);
					}
				}
			} else if (MapUpdateType.SET_GROUND_ITEM_QUANTITY == updateType) {
				if (tag != 0) {
					throw new IllegalStateException();
				}
				
				int newQuantity = buffer.readUnsignedShortAdd(-827223226);
				int itemId = buffer.readUnsignedShortLE(475180665);
				int oldQuantity = buffer.readUnsignedShortLE(2068130232);
				int explicitPosition = buffer.readUnsignedByteAdd(1963653347);
				int x = (explicitPosition >> 4 & 7) + -569629553 * ZoneBaseX.zoneX;
				int y = (explicitPosition & 7) + -1000852529 * ZoneBaseY.zoneY;
				if (x >= 0 && tag == 0 && y >= 0 && x < 104 && tag == 0 && y < 104) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					NodeDeque pileStack = client.groundItems[TimeSource.plane * 1817318801][x][y];
					if (pileStack != null) {
						for (GroundItem itemStack = (GroundItem) pileStack.first(); null != itemStack; itemStack = (GroundItem) pileStack.next()) {
							if ((itemId & 32767) == itemStack.id * -1625083761) {
								if (tag != 0) {
									return;
								}
								
								// Only the first stack with this id and the old quantity changes;
								// updatePile runs even when no stack matched.
								if (oldQuantity == itemStack.quantity * -921940105) {
									if (tag != 0) {
										throw new IllegalStateException();
									}
									
									itemStack.quantityChanged(-799851961 * newQuantity * -921940105);
									itemStack.quantity = -799851961 * newQuantity;
									break;
								}
							}
						}
						
						ItemPiles.updatePile(x, y, -381729349);
					}
				}
			} else if (updateType == MapUpdateType.SET_GROUND_ITEM_FLAGS) {
				if (tag != 0) {
					throw new IllegalStateException();
				}
				
				int explicitPosition = buffer.readUnsignedByte(953878016);
				int x = (explicitPosition >> 4 & 7) + ZoneBaseX.zoneX * -569629553;
				int y = -1000852529 * ZoneBaseY.zoneY + (explicitPosition & 7);
				int flags = buffer.readUnsignedByteAdd(1963653347);
				int itemId = buffer.readUnsignedShortAddLE(881271616);
				if (x >= 0 && tag == 0 && y >= 0 && x < 104 && tag == 0 && y < 104) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					NodeDeque pileStack = client.groundItems[1817318801 * TimeSource.plane][x][y];
					if (pileStack != null) {
						if (tag != 0) {
							throw new IllegalStateException();
						}
						
						for (GroundItem itemStack = (GroundItem) pileStack.first(); itemStack != null; itemStack = (GroundItem) pileStack.next()) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							if ((itemId & 32767) == itemStack.id * -1625083761) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								// The first stack with this id takes the flags, and the method
								// returns at once without calling updatePile.
								itemStack.setFlags(flags, -16078604);
								return;
							}
						}
					}
				}
			} else if (updateType == MapUpdateType.PLAYER_OBJECT) {
				if (tag != 0) {
					throw new IllegalStateException();
				}
				
				int objectId = buffer.readUnsignedShortAddLE(1741265217);
				byte topOffset = buffer.readByte(-1150763962);
				byte bottomOffset = buffer.readByteAdd(126785088);
				int startDelay = buffer.readUnsignedShort((byte) 0);
				int packedType = buffer.readUnsignedByteAdd(1963653347);
				int objectType = packedType >> 2;
				int rotation = packedType & 3;
				int layer = client.objectTypeLayers[objectType];
				byte leftOffset = buffer.readByte(1532360447);
				int endDelay = buffer.readUnsignedShortAddLE(1227013357);
				int position = buffer.readUnsignedByteSub((byte) 38);
				int x = -569629553 * ZoneBaseX.zoneX + (position >> 4 & 7);
				int y = -1000852529 * ZoneBaseY.zoneY + (position & 7);
				int playerIndex = buffer.readUnsignedShort((byte) 0);
				byte rightOffset = buffer.readByteNeg(-954225281);
				Player player;
				// The local player comes from MinimapState.localPlayer instead of the players
				// array; a null player skips the update.
				if (client.localPlayerIndex * -1049273929 == playerIndex) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					player = MinimapState.localPlayer;
				} else {
					player = client.players[playerIndex];
				}
				
				if (null != player) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					ObjectDefinition definition = ObjectDefinitions.get(objectId, (short) 7655);
					// Rotations 1 and 3 swap the definition's x and y sizes.
					int sizeX = rotation == 1 || 3 == rotation ? definition.sizeY * 1584887207
							: definition.sizeX * 1805279645;
					int sizeY = rotation == 1 || 3 == rotation ? definition.sizeX * 1805279645
							: definition.sizeY * 1584887207;
					// Height averages four corner tiles: size 1 uses x and x + 1, size 2 uses x +
					// 1 twice, and size 3 uses x + 1 and x + 2.
					int startTileX = x + (sizeX >> 1);
					int endTileX = x + (1 + sizeX >> 1);
					int startTileY = y + (sizeY >> 1);
					int endTileY = y + (1 + sizeY >> 1);
					int[][] heights = Tiles.heights[TimeSource.plane * 1817318801];
					int height = heights[startTileX][startTileY] + heights[endTileX][startTileY]
							+ heights[startTileX][endTileY] + heights[endTileX][endTileY] >> 2;
					// The model sits at the footprint centre in fine units, x * 128 + sizeX * 64;
					// x 10 with size 2 gives 1408.
					Model model = definition.getModel(objectType, rotation, heights,
							(x << 7) + (sizeX << 6), height, (y << 7) + (sizeY << 6),
							-2132061030);
					if (null != model) {
						if (tag != 0) {
							throw new IllegalStateException();
						}
						
						// Schedules a pending spawn with id -1 and type 0, using delays startDelay
						// + 1 and endDelay + 1.
						PendingSpawns.addPendingSpawn(1817318801 * TimeSource.plane, x, y, layer, -1, 0, 0, 31,
								startDelay + 1, 1 + endDelay, (byte) 63);
						// This cycle window is the one addPlayerToScene tests before drawing the
						// player with this model and bounds.
						player.modelStartCycle = (client.cycle * -2058959797 + startDelay) * 35111781;
						player.modelEndCycle = (endDelay + client.cycle * -2058959797) * -1146450167;
						player.objectModel = model;
						player.objectCenterX = x * 752994688 + sizeX * -1770986304;
						player.objectCenterY = sizeY * 1533238592 + y * -1228490112;
						player.objectHeight = height * -122602183;
						// The offsets are ordered so each min is not above its max before the tile
						// bounds are stored.
						if (leftOffset > rightOffset) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							byte temp = leftOffset;
							leftOffset = rightOffset;
							rightOffset = temp;
						}
						
						if (topOffset > bottomOffset) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							byte temp = topOffset;
							topOffset = bottomOffset;
							bottomOffset = temp;
						}
						
						player.minX = (leftOffset + x) * 1582686255;
						player.maxX = (x + rightOffset) * 1536168673;
						player.minY = (topOffset + y) * 1136295949;
						player.maxY = (bottomOffset + y) * 1541677731;
					}
				}
			}
			// A third if-chain; a stack matches only on the id's low 15 bits plus the original
			// quantity, and only the first match changes.
			if (updateType == MapUpdateType.UPDATE_GROUND_ITEM_QUANTITY) {
				int itemId = buffer.readUnsignedShortLE(1578957119);
				int originalQuantity = buffer.readIntIME(1705335953);
				int newQuantity = buffer.readIntME(-528886777);
				int explicitPosition = buffer.readUnsignedByte(953878016);
				int x = -569629553 * ZoneBaseX.zoneX + (explicitPosition >> 4 & 7);
				int y = -1000852529 * ZoneBaseY.zoneY + (explicitPosition & 7);
				if (x >= 0) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					if (y >= 0 && x < 104 && y < 104) {
						if (tag != 0) {
							return;
						}
						
						NodeDeque pileStack = client.groundItems[TimeSource.plane * 1817318801][x][y];
						if (null != pileStack) {
							GroundItem itemStack = (GroundItem) pileStack.first();
							
							while (true) {
								if (null == itemStack) {
									break;
								}
								
								if (tag != 0) {
									return;
								}
								
								if ((itemId & 32767) == itemStack.id * -1625083761 && originalQuantity == itemStack.quantity * -921940105) {
									if (tag != 0) {
										throw new IllegalStateException();
									}
									
									itemStack.quantityChanged(-799851961 * newQuantity * -921940105);
									itemStack.quantity = -799851961 * newQuantity;
									break;
								}
								
								itemStack = (GroundItem) pileStack.next();
							}
							
							ItemPiles.updatePile(x, y, -2078717147);
						}
					}
				}
			} else if (updateType == MapUpdateType.PROJECTILE) {
				int projectileId = buffer.readUnsignedShortLE(-1492564173);
				int explicitPosition = buffer.readUnsignedByte(953878016);
				int heightOffset = buffer.readShort(1501574391);
				int releaseDelay = buffer.readUnsignedByteSub((byte) 77);
				// Both slope values are read as single bytes and scaled by 4.
				int startSlope = buffer.readUnsignedByteAdd(1963653347) * 4;
				int endSlope = buffer.readUnsignedByteNeg((byte) -110) * 4;
				int startDelay = buffer.readUnsignedShort((byte) 0);
				int endDelay = buffer.readUnsignedShort((byte) 0);
				byte offsetY = buffer.readByteAdd(1350588098);
				byte offsetX = buffer.readByteSub(608108518);
				int sourcePosition = buffer.readUnsignedByteNeg((byte) -58);
				int x = (sourcePosition >> 4 & 7) + -569629553 * ZoneBaseX.zoneX;
				int y = (sourcePosition & 7) + ZoneBaseY.zoneY * -1000852529;
				int targetX = x + offsetX;
				int targetY = y + offsetY;
				if (x >= 0) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					if (y >= 0 && x < 104 && y < 104) {
						if (tag != 0) {
							throw new IllegalStateException();
						}
						
						if (targetX >= 0 && tag == 0 && targetY >= 0 && tag == 0 && targetX < 104
								&& tag == 0 && targetY < 104) {
							if (tag != 0) {
								return;
							}
							
							// Id 65535 spawns no projectile, although its bytes have already been
							// read.
							if (projectileId != 65535) {
								if (tag != 0) {
									throw new IllegalStateException();
								}
								
								// Tile to fine centre is 128 * tile + 64; tile 10 gives 1344.
								int startWorldX = 64 + x * 128;
								int startWorldY = 64 + y * 128;
								int endWorldX = 64 + targetX * 128;
								int endWorldY = 64 + targetY * 128;
								// The start height subtracts the value read into endSlope, and the
								// end height subtracts the value read into startSlope.
								int startHeight = PathFinder.getTileHeight(startWorldX, startWorldY, 1817318801
										* TimeSource.plane, 984160518) - endSlope;
								int endHeight = PathFinder.getTileHeight(endWorldX, endWorldY,
										TimeSource.plane * 1817318801, 984160518) - startSlope;
								// The start and end cycles are client.cycle plus the read delays,
								// and setDestination gets the same start cycle.
								Projectile projectileActor = new Projectile(projectileId, TimeSource.plane * 1817318801,
										startWorldX, startWorldY, startHeight, client.cycle * -2058959797 + startDelay,
										-2058959797 * client.cycle + endDelay, explicitPosition, releaseDelay,
										heightOffset, startSlope);
								projectileActor.setDestination(endWorldX, endWorldY, endHeight,
										client.cycle * -2058959797 + startDelay, -185267286);
								client.projectiles.addLast(projectileActor);
							}
						}
					}
				}
			} else if (updateType == MapUpdateType.PROJECTILE_LAUNCH) {
				if (tag != 0) {
					throw new IllegalStateException();
				}
				
				int explicitPosition = buffer.readUnsignedByte(953878016);
				int sourcePosition = buffer.readUnsignedByteSub((byte) 72);
				int sourceX = ZoneBaseX.zoneX * -569629553 + (sourcePosition >> 4 & 7);
				int sourceY = -1000852529 * ZoneBaseY.zoneY + (sourcePosition & 7);
				int projectileId = buffer.readUnsignedShort((byte) 0);
				int delay = buffer.readUnsignedByte(953878016);
				byte offsetY = buffer.readByteNeg(599367907);
				int startDelay = buffer.readUnsignedShortLE(-611222123);
				int startSlope = buffer.readUnsignedByteNeg((byte) -16) * 4;
				int heightOffset = buffer.readShortAdd(1948862312);
				int endSlope = buffer.readUnsignedByteAdd(1963653347) * 4;
				int endDelay = buffer.readUnsignedShortAdd(-516099288);
				// The x offset is read here, between endDelay and the bounds tests, so this read
				// must keep its place in the sequence.
				int targetX = sourceX + buffer.readByteSub(608108518);
				int targetY = sourceY + offsetY;
				if (sourceX >= 0 && tag == 0 && sourceY >= 0 && tag == 0 && sourceX < 104
						&& tag == 0 && sourceY < 104) {
					if (tag != 0) {
						return;
					}
					
					if (targetX >= 0 && tag == 0 && targetY >= 0 && tag == 0 && targetX < 104
							&& tag == 0 && targetY < 104) {
						if (tag != 0) {
							return;
						}
						
						if (65535 != projectileId) {
							if (tag != 0) {
								throw new IllegalStateException();
							}
							
							int startWorldX = 64 + sourceX * 128;
							int startWorldY = 64 + sourceY * 128;
							int endWorldX = 64 + targetX * 128;
							int endWorldY = 64 + targetY * 128;
							int startHeight = PathFinder.getTileHeight(startWorldX, startWorldY,
									TimeSource.plane * 1817318801, 984160518) - endSlope;
							int endHeight = PathFinder.getTileHeight(endWorldX, endWorldY,
									TimeSource.plane * 1817318801, 984160518) - startSlope;
							Projectile projectileActor = new Projectile(projectileId, TimeSource.plane * 1817318801,
									startWorldX, startWorldY, startHeight, startDelay + client.cycle * -2058959797,
									-2058959797 * client.cycle + endDelay, explicitPosition, delay,
									heightOffset, startSlope);
							projectileActor.setDestination(endWorldX, endWorldY, endHeight,
									startDelay + client.cycle * -2058959797, 1282833969);
							client.projectiles.addLast(projectileActor);
						}
					}
				}
			} else if (MapUpdateType.GRAPHICS_OBJECT == updateType) {
				if (tag != 0) {
					throw new IllegalStateException();
				}
				
				int explicitPosition = buffer.readUnsignedByteNeg((byte) -27);
				int x = ZoneBaseX.zoneX * -569629553 + (explicitPosition >> 4 & 7);
				int y = (explicitPosition & 7) + -1000852529 * ZoneBaseY.zoneY;
				int delay = buffer.readUnsignedShortLE(-865861849);
				int heightOffset = buffer.readUnsignedByteSub((byte) 40);
				int graphicId = buffer.readUnsignedShortAddLE(1007076582);
				if (x >= 0 && tag == 0 && y >= 0 && tag == 0 && x < 104 && tag == 0 && y < 104) {
					if (tag != 0) {
						throw new IllegalStateException();
					}
					
					if (y < 104) {
						if (tag != 0) {
							throw new IllegalStateException();
						}
						
						int startWorldX = 128 * x + 64;
						int startWorldY = 64 + y * 128;
						// The graphic's height is the ground height minus heightOffset; delay is
						// passed as read, with the current cycle passed separately.
						int endHeight = PathFinder.getTileHeight(startWorldX, startWorldY,
								TimeSource.plane * 1817318801, 984160518) - heightOffset;
						GraphicsObject effectActor = new GraphicsObject(graphicId, 1817318801 * TimeSource.plane,
								startWorldX, startWorldY, endHeight, delay, -2058959797 * client.cycle);
						client.graphicsObjects.addLast(effectActor);
					}
				}
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "br.iu(" + ')');
		}
	}
}
