package unnamed;

/** A FamilyDialog body that sizes itself: the dialog is not capped at two thirds of the screen. */
public interface SelfSizingDialogContent extends FamilyDialogContent {
}
