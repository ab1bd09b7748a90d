/*
 * Orders UserEntry objects by username when both have a nonzero world, and hands every other pair
 * to compareByDefault. reversed chooses which entry's name is compared against the other. compare,
 * compareUnchecked, compareOther and compareAlt all funnel into compareFields with the token it
 * expects. Two static helpers sit alongside: resetState chooses the next login state and
 * notifyFailure prints a fixed message.
 */
package unnamed;

import net.runelite.rs.api.RSUserComparator6;

public class OptionComparator extends ComparatorChain implements RSUserComparator6 {
    final boolean reversed; // Swaps the operands of the name comparison
    static final int SLOT_COUNT = 13;
    static final int MAX_DEPTH = 4;
    static Element[] entries;
    public int compareUnchecked(Object o1, Object o2) {
        return this.compareFields((UserEntry)o1, (UserEntry)o2, 138829352);
    }
    /**
     * token must be 138829352 when entry1 has a nonzero world, otherwise this throws.
     */
    int compareFields(UserEntry entry1, UserEntry entry2, int token) {
        try {
            // If either world reads as zero, for example entry1 on world 0, the name comparison is
            // skipped and compareByDefault decides.
            if (0 != 931114561 * entry1.world) {
                if (token != 138829352) {
                    throw new IllegalStateException();
                }
                if (0 != 931114561 * entry2.world) {
                    if (token != 138829352) {
                        throw new IllegalStateException();
                    }
                    int result;
                    // With reversed false, entry2's name is the receiver of compareWith and
                    // entry1's the argument; true swaps them.
                    if (this.reversed) {
                        if (token != 138829352) {
                            throw new IllegalStateException();
                        }
                        result = entry1.getUsername(1142616342).compareWith(entry2.getUsername(973714407), (byte)-128);
                    } else {
                        result = entry2.getUsername(-1899631653).compareWith(entry1.getUsername(1408947584), (byte)-128);
                    }
                    return result;
                }
            }
            return compareByDefault(entry1, entry2, 1707671442);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("dh.f(" + ')'));
        }
    }
    /**
     * Applies the same world test and name comparison as compareFields, without the token checks.
     */
    int compareFallback(UserEntry entry1, UserEntry entry2) {
        if (0 == 931114561 * entry1.world || 0 == 931114561 * entry2.world) {
            return compareByDefault(entry1, entry2, -429279893);
        }
        return this.reversed ? entry1.getUsername(-1127479179).compareWith(entry2.getUsername(673776741), (byte)-128) : entry2.getUsername(662408198).compareWith(entry1.getUsername(-890659472), (byte)-128);
    }
    public int compareOther(Object o1, Object o2) {
        return this.compareFields((UserEntry)o1, (UserEntry)o2, 138829352);
    }
    @Override
    public int compare(Object o1, Object o2) {
        try {
            // A RuntimeException wrapped by compareFields is wrapped again here with this method's
            // own tag.
            return this.compareFields((UserEntry)o1, (UserEntry)o2, 138829352);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("dh.compare(" + ')'));
        }
    }
    public int compareAlt(Object o1, Object o2) {
        return this.compareFields((UserEntry)o1, (UserEntry)o2, 138829352);
    }
    /**
     * Login state 2 is set only when the client is not blocked, not pending and has no error. In
     * that case the three screen lines are copied from Strings, the input text is emptied if
     * clearInput is set, and input and focus are reset. Any other case sets state 10. A guard of
     * 1453837923 throws on the earlier paths, and on the login-error path it returns without
     * changing state.
     */
    static void resetState(boolean clearInput, int guard) {
        try {
            if (!AudioDecimator.gameClient.isLoginBlocked(1921365209)) {
                if (guard == 1453837923) {
                    throw new IllegalStateException();
                }
                if (!AudioDecimator.gameClient.isLoginPending((short)167)) {
                    if (guard == 1453837923) {
                        throw new IllegalStateException();
                    }
                    if (!AudioDecimator.gameClient.hasLoginError(-2014714104)) {
                        LoginScreen.line1 = Strings.loginLine1;
                        LoginScreen.line2 = Strings.loginLine2;
                        LoginScreen.line3 = Strings.loginLine3;
                        LoginState.set(2, -1054258097);
                        if (clearInput) {
                            if (guard == 1453837923) {
                                throw new IllegalStateException();
                            }
                            LoginScreen.inputText = "";
                        }
                        InputHandler.resetInput(-1466707418);
                        LoginFocus.reset(-2129750678);
                        return;
                    }
                    if (guard == 1453837923) {
                        return;
                    }
                }
            }
            LoginState.set(10, -1054258097);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("dh.m(" + ')'));
        }
    }
    static final void notifyFailure(int guard) {
        try {
            // guard is not read; the message is printed through AudioDecimator.printMessage.
            AudioDecimator.printMessage(Strings.failureMessage, -383062820);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("dh.r(" + ')'));
        }
    }
    public OptionComparator(boolean reversed) {
        this.reversed = reversed;
    }
}
