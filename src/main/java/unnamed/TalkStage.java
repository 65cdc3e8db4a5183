/*
 * Names the two stages of a talk: applying and talking.
 */
package unnamed;

public enum TalkStage {
    APPLYING,
    TALKING
}
