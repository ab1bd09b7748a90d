package unnamed;

/**
 * The type of ChatType.chatState, which nothing reads.
 */
public class ChatState {
}
