package unnamed;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

public class DashBoardContainerPresenter extends BasePresenter {
    private CommonMobileBusiness controller;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller may never have been set, so it is destroyed only when present.
        if (controller != null) {
            controller.onDestroy();
        }
    }

}
