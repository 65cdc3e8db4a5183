/*
 * Fetches communities through HouseBusiness.listCommunities in three modes and flattens the
 * server's city-grouped response into SimpleItemBean rows. Each mode reports on its own pair of
 * message codes so the presenter can route them: 32/33 for the full list, 48/49 for nearby, and
 * 16/17 for search. toItems does the flattening and can add a city header per group, with dividers
 * between groups.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.community.android.home.bean.CommunityBean;
import com.tuya.community.android.home.bean.CommunityListBean;
import com.tuya.community.family.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.model.impl.ICommunityListModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityListModel extends BaseModel implements ICommunityListModel {

    private HouseBusiness business = new HouseBusiness();

    public CommunityListModel(Context context, SafeHandler uiHandler) {
        super(context, uiHandler);
    }

    @Override
    public void loadCommunities(String cityName) {
        // Coordinates of 0.0 go with a name lookup; CommunityListPresenter calls this with an
        // empty name for the full list.
        business.listCommunities(cityName, 0.0d, 0.0d, new Business.ResultListener<ArrayList<CommunityListBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityListBean> communityBeans, String s) {
                resultError(33, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityListBean> communityBeans, String s) {
                List<SimpleItemBean> beanList = toItems(communityBeans, true);
                resultSuccess(32, beanList);
            }
        });

    }

    @Override
    public void loadNearbyCommunities(Double latitude, Double longitude) {
        business.listCommunities("", latitude, longitude, new Business.ResultListener<ArrayList<CommunityListBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityListBean> communityBeans, String s) {
                // Nearby failures use 49 so they are not confused with the full-list failure 33.
                resultError(49, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityListBean> communityBeans, String s) {
                // Nearby results get no city headers. The list is framed by a location row first
                // and a divider last, so even an empty response yields those two rows.
                List<SimpleItemBean> apiBeans = toItems(communityBeans, false);
                List<SimpleItemBean> beanList = new ArrayList<>();
                beanList.add(SimpleItemBean.newLocation());
                beanList.addAll(apiBeans);
                beanList.add(SimpleItemBean.newDivider());
                resultSuccess(48, beanList);
            }
        });
    }

    @Override
    public void searchCommunities(String name) {
        // An empty or null name answers at once with an empty list on the search success code 16,
        // and no request is made.
        if(TextUtils.isEmpty(name)){
            resultSuccess(16, new ArrayList<>());
            return;
        }
        business.listCommunities(name, 0.0, 0.0, new Business.ResultListener<ArrayList<CommunityListBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityListBean> communityBeans, String s) {
                resultError(17, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityListBean> communityBeans, String s) {
                List<SimpleItemBean> beanList = toItems(communityBeans, true);
                resultSuccess(16, beanList);
            }
        });
    }

    /**
     * Returns an empty list for null or empty input. With headers on, each group adds a divider
     * (except before the first), a header with its city, and then one item per community with its
     * name and id. Groups with no communities still keep their header. For example, groups A [a1,
     * a2] and B [] give header A, a1, a2, divider, header B.
     */
    private List<SimpleItemBean> toItems(ArrayList<CommunityListBean> communityListBeans, boolean showHeader) {
        List<SimpleItemBean> list = new ArrayList<>();
        if(communityListBeans == null || communityListBeans.isEmpty()){
            return list;
        }
        CommunityListBean apiBean;
        SimpleItemBean simpleBean;
        List<CommunityBean> communityBeans;
        for(int i = 0; i < communityListBeans.size(); i++){
            apiBean = communityListBeans.get(i);
            if(showHeader){
                // Skipping the divider for the first group makes a headed list start with a
                // header.
                if(i != 0){
                    simpleBean = SimpleItemBean.newDivider();
                    list.add(simpleBean);
                }
                simpleBean = SimpleItemBean.newHeaderBean(apiBean.getCity());
                list.add(simpleBean);
            }
            communityBeans = apiBean.getList();
            // A null or empty community list adds no items, but any header for that group has
            // already been added.
            if(communityBeans == null || communityBeans.isEmpty()){
                continue;
            }
            CommunityBean cb;
            for(int j = 0; j < communityBeans.size(); j++){
                cb = communityBeans.get(j);
                simpleBean = SimpleItemBean.newItemBean(cb.getCommunityName(), cb.getCommunityId());
                list.add(simpleBean);
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
