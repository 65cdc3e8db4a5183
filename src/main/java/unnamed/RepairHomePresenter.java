/*
 * Loads the current user's info for the repair home screen and shows the name as contact info.
 * loadUserInfo starts the request in FamilyInfoModel, which shares this presenter's mHandler, and
 * handleMessage receives the result as message 1.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.view.viewinterface.IRepaireHomeView;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;

public class RepairHomePresenter extends BasePresenter {

    private Context context;
    private IRepaireHomeView view;
    private FamilyInfoModel infoModel;

    public RepairHomePresenter(Context context, IRepaireHomeView view) {
        this.context = context;
        this.view = view;
        // Passing this presenter's mHandler routes the model's results back into handleMessage
        // below.
        infoModel = new FamilyInfoModel(this.context,this.mHandler);
    }

    public void loadUserInfo(){
        infoModel.requestMyInfo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                // msg.obj is the bean that FamilyInfoModel posts on success, and getName is called
                // on it without a null check.
                GetMyInfoBean bean = (GetMyInfoBean)msg.obj;
                view.showContactInfo(bean.getName());
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
