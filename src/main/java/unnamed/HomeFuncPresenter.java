/*
 * Keeps the base presenter's flow but installs a HomeFamilyListLoader model that reports to this
 * presenter's handler.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.familylist.view.IHomeFuncView;

public class HomeFuncPresenter extends BaseHomeFuncPresenter {
    public HomeFuncPresenter(Context context,IHomeFuncView view){
        super(context,view);
        model = new HomeFamilyListLoader(context,mHandler);
    }
}
