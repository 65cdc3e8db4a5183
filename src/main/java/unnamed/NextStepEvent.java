package unnamed;

/**
 * A guest asked for the next step; subscribers offer house certification.
 */
public class NextStepEvent {
}
