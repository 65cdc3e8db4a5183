package unnamed;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

public class CommMobilePresenter extends BasePresenter {
    private CommonMobileBusiness business;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The business may never have been set, so it is destroyed only when present.
        if (business != null) {
            business.onDestroy();
        }
    }

}
