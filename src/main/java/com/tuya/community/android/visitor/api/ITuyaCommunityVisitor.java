package com.tuya.community.android.visitor.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.visitor.bean.VisitorRecord;

import java.util.ArrayList;

public interface ITuyaCommunityVisitor {
    /** mode 0: invited visitors who have not come yet; mode 1: visits made. */
    void getVisitorRecords(String projectId, String roomId, int mode, ITuyaCommunityResultCallback<ArrayList<VisitorRecord>> callback);

    void getVisitorInfo(String visitorId, ITuyaCommunityResultCallback<VisitorRecord> callback);
}
