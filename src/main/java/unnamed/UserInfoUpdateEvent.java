package unnamed;

/**
 * Posted on the event bus when the signed-in user's profile (name, head picture) has changed.
 */
public class UserInfoUpdateEvent {
}
