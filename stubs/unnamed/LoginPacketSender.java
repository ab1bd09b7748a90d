package unnamed;

/**
 * Stand-in for the game server's login: it keeps the last request it was given.
 */
public class LoginPacketSender {
	static String loginInfo;
	static String host;
	static boolean flag;
	static int mode;

	static void sendLogin(String loginInfo, String host, boolean flag, int mode, short guard) {
		LoginPacketSender.loginInfo = loginInfo;
		LoginPacketSender.host = host;
		LoginPacketSender.flag = flag;
		LoginPacketSender.mode = mode;
	}
}
