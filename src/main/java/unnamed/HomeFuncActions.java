package unnamed;

/** What the house switcher asks of its presenter. */
public interface HomeFuncActions {
    void loadHomeList();

    boolean chooseHome(FamilyFuncItem item);

    void onDestroy();
}
