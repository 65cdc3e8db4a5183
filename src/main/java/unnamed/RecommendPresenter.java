/*
 * Pages community recommendations into an IRecommendView. It keeps the list built up so far, the
 * page index and a has-more flag between calls. The community id comes from setCommunityId and is
 * sent as is with every request, null if it was never set. A fresh load resets to page 1 and
 * replaces the list on success. A more load moves to the next page only while the server still
 * reports more, and moves back a page on failure.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.home.entity.RecommendBean;
import com.tuya.smart.community.home.entity.RecommendResponseBean;
import com.tuya.smart.community.home.view.IRecommendView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenter extends BasePresenter {

    private String communityId;
    private List<RecommendBean> recommendations;
    private RecommendBusiness recommendRequest;
    private Context context;

    /**
     * Starts at 0, and the first fresh load sets it to 1, so requested pages count from 1.
     */
    int pageIndex=0;
    /**
     * Starts true so that a first more load is allowed. Each success overwrites it with the
     * response flag, and a null response sets it to false.
     */
    boolean hasMore=true;
    private AbsFamilyService familyService;
    private IRecommendView view;

    public RecommendPresenter(Context context,IRecommendView view) {
        this.context = context;
        this.view = view;
        recommendRequest=new RecommendBusiness();
        recommendations=new ArrayList<>();
        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());

    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void loadRecommendations(boolean isMore) {
        // Always asks for pages of 10 items.
        loadPage(isMore, 10);
    }

    public void loadPage(boolean isMore, int pageSize) {
        // For example, after a fresh load of page 1 with hasMore true, a more call asks for page
        // 2. If that request fails, pageIndex goes back to 1. Once hasMore is false, more calls
        // return without any request.
        if (isMore) {
            if (hasMore) {
                pageIndex++;
            } else {
                return;
            }
        } else {
            pageIndex = 1;
        }
        recommendRequest.fetchRecommendations(communityId, pageIndex, pageSize, new Business.ResultListener<RecommendResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, RecommendResponseBean response, String errorMessage) {
               // A failure shows its message and ends the loading: the list loaded so far stays, an
               // empty list (or a guest house) shows the empty state. A failed "more" page is asked
               // for again by the next "more" call.
               if (isMore) {
                   pageIndex--;
               }
               ToastUtils.showToast(context, bizResponse.getErrorMsg());
               if(isGuestHouse() || recommendations.isEmpty()){
                   view.showNoRecommendations();
               } else {
                   view.showRecommendList(recommendations, hasMore);
               }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, RecommendResponseBean response, String errorMessage) {
                hasMore = response != null && response.isHasMore();
                if (response != null&&response.getData()!=null) {
                   // An empty page calls showNoRecommendations and keeps the earlier list untouched.
                   if(response.getData().size()==0){
                       view.showNoRecommendations();
                   }else{
                       // A fresh load replaces the list and a more load appends to it. The view
                       // always receives the same shared list object.
                       if (!isMore) {
                           recommendations.clear();
                       }
                       recommendations.addAll(response.getData());
                       view.showRecommendList(recommendations, hasMore);
                   }

                }else{
                    view.showNoRecommendations();
                }
            }
        });
    }

    /**
     * Used by the failure path so that a guest house shows the empty state even when a list is
     * already loaded.
     */
    public Boolean isGuestHouse(){
        if(getHomeId()!=0){
            HomeBean homeBean= TuyaHomeSdk.newHomeInstance(getHomeId()).getHomeBean();
            if(homeBean!=null&&homeBean.isGuestHouse()){
                return true;
            }
        }
        return false;
    }

    public long getHomeId() {
        return familyService != null ? familyService.getCurrentHomeId() : 0;
    }

}
