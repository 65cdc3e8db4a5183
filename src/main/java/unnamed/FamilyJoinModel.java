package unnamed;

/** Posted on the event bus when the user joined a house. */
public class FamilyJoinModel {
}
