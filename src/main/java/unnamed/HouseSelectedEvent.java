package unnamed;

/** A house was chosen or added; finishPage asks the certification page to close. */
public class HouseSelectedEvent {
    public boolean finishPage;

    public HouseSelectedEvent() {
    }

    public HouseSelectedEvent(boolean finishPage) {
        this.finishPage = finishPage;
    }
}
