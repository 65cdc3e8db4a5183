/*
 * Lists the children of one space-tree node through HouseBusiness and turns each returned node
 * into a SimpleItemBean with its name, id and hasMore flag. The list is reported under 16, or the
 * error under 17, to the handler the model was given. onDestroy releases the business.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.community.android.home.bean.CommunityChildResponseBean;
import com.tuya.community.family.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.model.impl.IChoiceListModel;

import java.util.ArrayList;
import java.util.List;

public class SpaceTreeModel extends BaseModel implements IChoiceListModel {

    private HouseBusiness business = new HouseBusiness();

    public SpaceTreeModel(Context context, SafeHandler uiHandler) {
        super(context, uiHandler);
    }

    @Override
    public void loadSpaceTree(String parentId) {
        business.listSpaceTree(parentId, new Business.ResultListener<ArrayList<CommunityChildResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityChildResponseBean> arrayList, String s) {
                // Only the response's error code and message are forwarded to the presenter.
                resultError(17, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityChildResponseBean> arrayList, String s) {
                List<SimpleItemBean> list = new ArrayList<>();
                CommunityChildResponseBean bean;
                // Response order is kept, and an empty response still succeeds with an empty list.
                for (int i = 0; i < arrayList.size(); i++) {
                    bean = arrayList.get(i);
                    list.add(new SimpleItemBean(bean.spaceTreeName, bean.spaceTreeId, bean.hasMore));
                }
                resultSuccess(16, list);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
