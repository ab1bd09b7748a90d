/*
 * Converts HSL colours to packed 0xRRGGBB integers and moves the client from one game state to
 * another. The three conversion methods run the same code. Each one gives red a hue a third of a
 * turn ahead and blue a third behind. It maps each channel through a piecewise ramp between a low
 * and a high level, then scales it to a byte. setGameState returns early when the state is
 * unchanged. Otherwise it tears down what the old state held, resets login data or the connection
 * as the new state needs, and starts a login or frees title assets. It stores the new state last
 * and then calls the change hook.
 */
package unnamed;

import java.io.IOException;

public class HslUtil {

   public static final int   LIMIT = 99;

   // Converts an HSL colour to a packed 0xRRGGBB value.
   public static final int hslToRgb(double hue, double saturation, double lightness) {
      // With zero saturation every channel keeps the lightness, giving a grey: lightness 0.5
      // becomes 128 in each byte, 0x808080.
      double red = lightness;
      double green = lightness;
      double blue = lightness;
      if(saturation != 0.0D) {
         double high;
         // high is the top of the channel range. Below half lightness it is l * (1 + s), and from
         // half upward it is l + s - l * s, so both give 1.0 at l 0.5, s 1.
         if(lightness < 0.5D) {
            high = lightness * (saturation + 1.0D);
         } else {
            high = lightness + saturation - saturation * lightness;
         }

         // low mirrors high about the lightness, so low + high = 2 * lightness; l 0.5 with s 1
         // gives low 0.
         double low = 2.0D * lightness - high;
         // Only one wrap is applied to each shifted hue, so the input hue is expected to lie in
         // 0..1. Hue 0.9 gives redHue 0.2333 and blueHue 0.5667.
         double redHue = hue + 0.3333333333333333D;
         if(redHue > 1.0D) {
            --redHue;
         }

         double greenHue = hue;
         double blueHue = hue - 0.3333333333333333D;
         if(blueHue < 0.0D) {
            ++blueHue;
         }

         // The ramp rises from low to high below 1/6, holds high up to 1/2, falls back by 2/3 and
         // stays at low after that. With hue 0, s 1, l 0.5: redHue 0.333 gives high 1, green gives
         // 0, and blueHue 0.667 lands on low 0, so the result is 0xFF0000.
         if(6.0D * redHue < 1.0D) {
            red = low + 6.0D * (high - low) * redHue;
         } else if(2.0D * redHue < 1.0D) {
            red = high;
         } else if(3.0D * redHue < 2.0D) {
            red = low + (high - low) * (0.6666666666666666D - redHue) * 6.0D;
         } else {
            red = low;
         }

         // Green samples the hue unshifted, so it has no wrap step.
         if(6.0D * greenHue < 1.0D) {
            green = low + 6.0D * (high - low) * greenHue;
         } else if(2.0D * greenHue < 1.0D) {
            green = high;
         } else if(3.0D * greenHue < 2.0D) {
            green = low + (high - low) * (0.6666666666666666D - greenHue) * 6.0D;
         } else {
            green = low;
         }

         if(6.0D * blueHue < 1.0D) {
            blue = low + 6.0D * (high - low) * blueHue;
         } else if(2.0D * blueHue < 1.0D) {
            blue = high;
         } else if(3.0D * blueHue < 2.0D) {
            blue = low + (high - low) * (0.6666666666666666D - blueHue) * 6.0D;
         } else {
            blue = low;
         }
      }

      // Each channel is scaled by 256, truncated, held at 255 so a channel of 1 stays in its own
      // byte, and packed. Red 0.5 with green and blue at 0 gives 128 << 16, which is 0x800000.
      return (Math.min(255, (int)(red * 256.0D)) << 16) + (Math.min(255, (int)(green * 256.0D)) << 8) + Math.min(255, (int)(blue * 256.0D));
   }

   /**
    * Any instantiation fails with an Error, so the class is reached only through its static
    * members.
    */
   HslUtil() throws Throwable
	{
		throw new Error();
	}

   /**
    * Body identical to hslToRgb, line for line; a change to the conversion must be made in all
    * three copies to keep their results equal.
    */
   public static final int hslToRgbSecond(double hue, double saturation, double lightness) {
		double red = lightness;
		double green = lightness;
		double blue = lightness;
		if(saturation != 0.0D) {
			double high;
			if(lightness < 0.5D) {
				high = lightness * (saturation + 1.0D);
			} else {
				high = lightness + saturation - saturation * lightness;
			}

			double low = 2.0D * lightness - high;
			double redHue = hue + 0.3333333333333333D;
			if(redHue > 1.0D) {
				--redHue;
			}

			double greenHue = hue;
			double blueHue = hue - 0.3333333333333333D;
			if(blueHue < 0.0D) {
				++blueHue;
			}

			if(6.0D * redHue < 1.0D) {
				red = low + 6.0D * (high - low) * redHue;
			} else if(2.0D * redHue < 1.0D) {
				red = high;
			} else if(3.0D * redHue < 2.0D) {
				red = low + (high - low) * (0.6666666666666666D - redHue) * 6.0D;
			} else {
				red = low;
			}

			if(6.0D * greenHue < 1.0D) {
				green = low + 6.0D * (high - low) * greenHue;
			} else if(2.0D * greenHue < 1.0D) {
				green = high;
			} else if(3.0D * greenHue < 2.0D) {
				green = low + (high - low) * (0.6666666666666666D - greenHue) * 6.0D;
			} else {
				green = low;
			}

			if(6.0D * blueHue < 1.0D) {
				blue = low + 6.0D * (high - low) * blueHue;
			} else if(2.0D * blueHue < 1.0D) {
				blue = high;
			} else if(3.0D * blueHue < 2.0D) {
				blue = low + (high - low) * (0.6666666666666666D - blueHue) * 6.0D;
			} else {
				blue = low;
			}
		}

		return (Math.min(255, (int)(red * 256.0D)) << 16) + (Math.min(255, (int)(green * 256.0D)) << 8) + Math.min(255, (int)(blue * 256.0D));
	}
   
	/**
	 * Third identical copy of the HSL conversion.
	 */
	public static final int hslToRgbThird(double hue, double saturation, double lightness) {
		double red = lightness;
		double green = lightness;
		double blue = lightness;
		if(saturation != 0.0D) {
			double high;
			if(lightness < 0.5D) {
				high = lightness * (saturation + 1.0D);
			} else {
				high = lightness + saturation - saturation * lightness;
			}

			double low = 2.0D * lightness - high;
			double redHue = hue + 0.3333333333333333D;
			if(redHue > 1.0D) {
				--redHue;
			}

			double greenHue = hue;
			double blueHue = hue - 0.3333333333333333D;
			if(blueHue < 0.0D) {
				++blueHue;
			}

			if(6.0D * redHue < 1.0D) {
				red = low + 6.0D * (high - low) * redHue;
			} else if(2.0D * redHue < 1.0D) {
				red = high;
			} else if(3.0D * redHue < 2.0D) {
				red = low + (high - low) * (0.6666666666666666D - redHue) * 6.0D;
			} else {
				red = low;
			}

			if(6.0D * greenHue < 1.0D) {
				green = low + 6.0D * (high - low) * greenHue;
			} else if(2.0D * greenHue < 1.0D) {
				green = high;
			} else if(3.0D * greenHue < 2.0D) {
				green = low + (high - low) * (0.6666666666666666D - greenHue) * 6.0D;
			} else {
				green = low;
			}

			if(6.0D * blueHue < 1.0D) {
				blue = low + 6.0D * (high - low) * blueHue;
			} else if(2.0D * blueHue < 1.0D) {
				blue = high;
			} else if(3.0D * blueHue < 2.0D) {
				blue = low + (high - low) * (0.6666666666666666D - blueHue) * 6.0D;
			} else {
				blue = low;
			}
		}

		return (Math.min(255, (int)(red * 256.0D)) << 16) + (Math.min(255, (int)(green * 256.0D)) << 8) + Math.min(255, (int)(blue * 256.0D));
	}
   
	static void setGameState(int newState, int check) {
		try {
			// Asking for the current state does nothing, so no teardown or login is repeated.
			if(1478828793 * client.gameState == newState) {
				return;
			}

			// Leaving state 30 flushes the packet writer. A check at or below 918356161 returns
			// first and leaves the state as it was.
			if(1478828793 * client.gameState == 30) {
				if(check <= 918356161) {
					return;
				}
				client.packetWriter.flush(-1261439160);
			}

			// Leaving state 0 disconnects the game client. A low check throws instead, and the
			// outer catch wraps that.
			if(1478828793 * client.gameState == 0) {
				if(check <= 918356161) {
					throw new IllegalStateException();
				}
				AudioDecimator.gameClient.disconnect((short)-20714);
			}

			// Past this point a low check lets only state 20 continue. State 20 clears the scene
			// and login counters below and then throws in its switch case, so the state itself
			// never changes.
			if(20 != newState && check <= 918356161) {
				return;
			}

			// States 20, 40, 45 and 50 restart the login sequence from step 0 with no timeout and
			// pass the new state to the session. The login screen is hidden for all of them but
			// 20.
			if(20 == newState || 40 == newState || 45 == newState || 50 == newState) {
				Scene.clearScene(0, (byte)0);
				client.loginStep = 0;
				client.loginTimeout = 0;
				client.sessionState.setState(newState, (byte)-21);
				if(20 != newState) {
					LoginScreen.setVisible(false, -2109177487);
				}
			}

			// Only targets 20 and 40 keep the open connection; every other target closes it and
			// drops the reference.
			if(newState != 20 && 40 != newState && ConnectionHolder.connection != null) {
				ConnectionHolder.connection.closeSocket((byte)2);
				ConnectionHolder.connection = null;
			}

			// Leaving state 25 resets the title offsets, timer, frame and seed.
			if(1478828793 * client.gameState == 25) {
				client.titleOffsetX = 0;
				client.titleOffsetY = 0;
				client.titleTimer = -1298861709;
				client.titleFrame = 0;
				client.titleSeed = -1437340577;
			}

			switch(newState) {
			case 5:
			case 10:
				// States 5 and 10 send a login with the first flag set, in mode 0 on a mobile
				// device and mode 12 otherwise; state 11 uses mode 4.
				int mobileMode = DeviceInfo.isMobile((byte)79)?0:12;
				LoginPacketSender.sendLogin(LoginConfig.loginInfo, WorldConfig.loginHost, true, mobileMode, (short) 222);
				break;
			case 11:
				LoginPacketSender.sendLogin(LoginConfig.loginInfo, WorldConfig.loginHost, false, 4, (short) 222);
				break;
			case 20:
				if(check <= 918356161) {
					throw new IllegalStateException();
				}

				// gameState still holds the old value here because it is written only after the
				// switch, so arriving from state 11 selects mode 4.
				int loginMode = 0;
				if(11 == client.gameState * 1478828793) {
					loginMode = 4;
				}

				LoginPacketSender.sendLogin(LoginConfig.loginInfo, WorldConfig.loginHost, false, loginMode, (short) 222);
				break;
			case 50:
				// The message box is shown before the mode 7 login is sent.
				MessageBox.show("", "Updating date of birth...", "", -1841301661);
				LoginPacketSender.sendLogin(LoginConfig.loginInfo, WorldConfig.loginHost, false, 7, (short) 222);
				break;
			default:
				// Any other target frees the title screen images, stops the screen loader and sets
				// the loading bar. When the title was loaded, it also sends a 4-byte buffer
				// starting with byte 2 and a zero short over the update-server socket. Clearing
				// titleLoaded makes this run once per load.
				if(TitleState.titleLoaded) {
					TitleScreen.background = null;
					TitleState.titleSpriteA = null;
					TitleState.titleSpriteB = null;
					TitleState.titleSpriteC = null;
					client.setLeftTitleSprite(-1);
					TitleBackground.image = null;
					client.setRightTitleSprite(-1);
					TitleOverlay.overlay = null;
					TitleState.titleSpriteD = null;
					TitleState.titleSpriteE = null;
					TitleState.titleSpriteF = null;
					TitleFrame.frame = null;
					WidgetScript.script = null;
					TitleAssets.cache = null;
					GameCanvas.canvas = null;
					TitleState.titleSpriteG = null;
					WorldList.screenLoader.stop(-232497301);
					LoadingBar.setProgress(2, (short)30439);
					if(AudioDecimator.updateServerSocket != null) {
						try {
							ByteBuffer buffer = new ByteBuffer(4);
							buffer.writeByte(2, (short)2306);
							buffer.writeShort(0, (byte)0);
							AudioDecimator.updateServerSocket.writeBytes(buffer.data, 0, 4, (short)30654);
						} catch (IOException e) {
							// A failed write closes the socket, ignores any error from closing,
							// adjusts the retry counter and drops the socket.
							try {
								AudioDecimator.updateServerSocket.closeSocket((byte)2);
							} catch (Exception closeError) {
								;
							}

							Camera.retryCount -= 1578658631;
							AudioDecimator.updateServerSocket = null;
						}
					}

					TitleState.titleLoaded = false;
				}
			}

			// The state is stored only after every teardown and login call, so those calls all see
			// the previous state; gameStateChanged then runs.
			client.gameState = 770441033 * newState;
			client.gameStateChanged(-1);
		} catch(RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "iq.fi(" + ')');
		}
	}
	
}
