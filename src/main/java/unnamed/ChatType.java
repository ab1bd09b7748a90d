/*
 * Holds nine fixed ChatType constants and resolves an id to one of them, using TYPE_8 whenever the
 * lookup yields null. Static helpers share the class. sendChatMessage adds a chat line through the
 * client, reclassifies clan lines marked with a leading '|', logs the line and posts a ChatMessage
 * event. executeConfigOp runs three script opcodes that read config ids from the shared int stack
 * and write entry data back to the int or string stack.
 */
package unnamed;

import net.runelite.api.ChatMessageType;
import net.runelite.api.MessageNode;
import net.runelite.api.events.ChatMessage;

import org.slf4j.Logger;

/**
 * Nine fixed types. Each has an equal sort key and id.
 */
public class ChatType implements Opcode {
    static ChatState chatState;
    static final ChatType TYPE_1;
    static final ChatType TYPE_2;
    static final ChatType TYPE_3;
    static final ChatType TYPE_4;
    static final ChatType TYPE_7;
    static final ChatType TYPE_6;
    static int pendingSlots;
    static final ChatType TYPE_8;
    final int sortKey;
    final int id;
    static final ChatType TYPE_5;
    static final int BUFFER_SIZE = 8192;
    static final int MAX_LINES = 32;
    static final int MASK = 7;
    static final ChatType TYPE_0 = new ChatType(0, 0);
    static {
        TYPE_1 = new ChatType(1, 1);
        TYPE_2 = new ChatType(2, 2);
        TYPE_3 = new ChatType(3, 3);
        TYPE_4 = new ChatType(4, 4);
        TYPE_5 = new ChatType(5, 5);
        TYPE_6 = new ChatType(6, 6);
        TYPE_7 = new ChatType(7, 7);
        TYPE_8 = new ChatType(8, 8);
    }

    /**
     * Builds a new array of all nine constants on each call and lets CacheMap.findById pick the
     * match; a null result becomes TYPE_8, so callers never receive null.
     */
    static ChatType forId(int id) {
        ChatType type = (ChatType) CacheMap.findById(new ChatType[]{TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8}, id, 1695878715);

        if (null == type) {
            type = TYPE_8;
        }

        return type;
    }
    @Override
    public int getCode(byte b) {
        try {
            // Multiplies the stored id by a constant; getId computes the identical value, and the
            // byte argument is not read.
            return -1557384537 * this.id;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("el.f(" + ')'));
        }
    }
    @Override
    public int getId() {
        return -1557384537 * this.id;
    }
    /**
     * Same lookup and TYPE_8 fallback as forId, with a different last argument to findById.
     */
    static ChatType forIdOrDefault(int id) {
        ChatType type = (ChatType) CacheMap.findById(new ChatType[]{TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8}, id, 1434890424);

        if (null == type) {
            type = TYPE_8;
        }

        return type;
    }
    ChatType(int key, int id) {
        // Both fields are kept multiplied by constants, so id must be read through getId or
        // getCode rather than used raw.
        this.sortKey = key * 94774443;
        this.id = 953832727 * id;
    }
    public static void flushBuffers(int guard) {
        try {
            BufferPool.instance.clear();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("el.n(" + ')'));
        }
    }
    static void sendChatMessage(int channel, String name, String message, String sender, byte b) {
        // A fixed byte is passed in place of the caller's b.
        client.copy$addChatMessage(channel, name, message, sender, (byte)-116);

        // The line just added is line 0 of its channel.
        MessageNode messageNode = AudioDecimator.gameClient.getChatLineMap().get(channel).getLines()[0];
        ChatMessageType chatMessageType = ChatMessageType.of(channel);

        // A leading '|' marks a clan line as its GIM variant and is cut off, so '|hi' on a
        // CLAN_CHAT channel posts as CLAN_GIM_CHAT with text 'hi'; the first branch changes the
        // type, so at most one of the two branches runs.
        if (chatMessageType == ChatMessageType.CLAN_CHAT && message != null && message.startsWith("|")) {
            chatMessageType = ChatMessageType.CLAN_GIM_CHAT;
            message = message.substring(1);
        }

        if (chatMessageType == ChatMessageType.CLAN_MESSAGE && message != null && message.startsWith("|")) {
            chatMessageType = ChatMessageType.CLAN_GIM_MESSAGE;
            message = message.substring(1);
        }

        Logger logger = AudioDecimator.gameClient.getLogger();

        if (logger.isDebugEnabled()) {
            // The label uses the raw channel, so unknown channels log their number and known ones
            // log the type after any GIM change.
            logger.debug("Chat message type {}: {}", ChatMessageType.of(channel) == ChatMessageType.UNKNOWN ? String.valueOf(channel) : chatMessageType.name(), message);
        }

        // The event carries the stripped text and adjusted type, together with the node and
        // timestamp of the stored line.
        ChatMessage chatMessage = new ChatMessage(messageNode, chatMessageType, name, message, sender, messageNode.getTimestamp());

        AudioDecimator.gameClient.getCallbacks().post(chatMessage);
    }

    /**
     * Returns 1 for opcodes 6754, 6764 and 6765, and 2 for any other opcode, which leaves the
     * stacks untouched; a handled opcode with a non-negative guard throws IllegalStateException.
     */
    static int executeConfigOp(int opcode, ScriptFrame frame, boolean useActiveState, byte guard) {
        try {
            if (6754 == opcode) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                } else {
                    // Reads a config id from the int stack after moving its pointer, then writes
                    // the entry's name, or an empty string when there is no entry, to the string
                    // stack.
                    ConfigEntry entry = ConfigLookup.get(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (short) -15444);
                    IntStack.stringStack[(ScriptCounter.stringStackPointer += 303356409) * 70424649 - 1] = entry != null ? entry.name : "";
                    return 1;
                }
            } else if (opcode == 6764) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                } else {
                    ExecutionState.stackPointer -= -16896406;
                    // The config id and a key come from two adjacent int slots; getFirst's result
                    // and then getSecond's result are written back to the int stack.
                    ConfigEntry entry = ConfigLookup.get(IntStack.intStack[-992361699 * ExecutionState.stackPointer], (short) -828);
                    int key = IntStack.intStack[-992361699 * ExecutionState.stackPointer + 1];
                    IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = entry.getFirst(key, 1165166877);
                    IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = entry.getSecond(key, -242037321);
                    return 1;
                }
            } else if (opcode == 6765) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                } else {
                    ConfigEntry entry = ConfigLookup.get(IntStack.intStack[(ExecutionState.stackPointer -= -8448203) * -992361699], (short) -16998);
                    int[] ints = IntStack.intStack;
                    int index = (ExecutionState.stackPointer -= 8448203) * -992361699 - 1;
                    int value;
                    // The slot receives the entry's count, or 0 when the id has no entry.
                    if (entry != null) {
                        if (guard >= 0) {
                            throw new IllegalStateException();
                        }
                        value = 1652634765 * entry.count;
                    } else {
                        value = 0;
                    }
                    ints[index] = value;
                    return 1;
                }
            } else {
                return 2;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, ("el.ae(" + ')'));
        }
    }
}
