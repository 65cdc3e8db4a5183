package unnamed;

/** Asks the certification pages to close. */
public class CloseEvent {
}
