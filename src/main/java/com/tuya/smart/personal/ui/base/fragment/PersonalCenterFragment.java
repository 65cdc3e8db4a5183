/*
 * Renders the "Me" tab and forwards its clicks to a PersonCenterPresenter, which it creates with
 * the hosting activity and itself. onCreateView binds the views, sends header taps to personal
 * info and settings taps to settings, then asks for the menu; the presenter writes back through
 * the setters here. On each resume, and each time the tab is shown again, it reloads the user info
 * and posts a menu refresh event. onDestroy passes destruction on to the presenter.
 */
package com.tuya.smart.personal.ui.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.personal.estate_delegate.view.IAuthenticateStatusView;
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuyasmart.stencil.base.fragment.BaseFragment;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

import unnamed.PersonCenterPresenter;
import unnamed.R;

/**
 * The "Me" tab: head picture, my name with its real-name badge, the account, and the menu.
 */
public class PersonalCenterFragment extends BaseFragment implements PersonCenterControllerContract.View, IAuthenticateStatusView {
    private PersonCenterPresenter presenter;
    private TextView nickNameView;
    private TextView userNameView;
    private TextView realNameView;
    private SimpleDraweeView headView;
    private LinearLayout menuView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_center_fragment, container, false);
        nickNameView = view.findViewById(R.id.tv_nick_name);
        userNameView = view.findViewById(R.id.tv_user_name);
        realNameView = view.findViewById(R.id.tv_real_name);
        headView = view.findViewById(R.id.iv_head);
        menuView = view.findViewById(R.id.ll_menu);
        // Must exist before loadMenu below and before any click, since all of them go through this
        // field.
        presenter = new PersonCenterPresenter(getActivity(), this);
        view.findViewById(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openPersonalInfo();
            }
        });
        view.findViewById(R.id.tv_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSettings();
            }
        });
        // The returned list is not used here. Rows are drawn only when updateViewWithAdapter is
        // called.
        presenter.loadMenu();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** The main screen hides and shows its tabs: shown again, the tab refreshes as on resume. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * onResume and onHiddenChanged both use this, so both reload the user before posting the menu
     * refresh.
     */
    private void refresh() {
        presenter.refreshUserInfo();
        presenter.postRefreshEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Left empty: the presenter is created in onCreateView and held directly, so a presenter
     * passed in here is ignored.
     */
    @Override
    public void setPresenter(PersonCenterControllerContract.Presenter presenter) {
    }

    @Override
    public void setUserName(String name) {
        userNameView.setText(name);
    }

    @Override
    public void setNickName(String name) {
        nickNameView.setText(name);
    }

    @Override
    public String getNickName() {
        // Reads back whatever the nickname view shows at the moment, so before any setNickName
        // call it returns the layout's initial text.
        return nickNameView.getText().toString();
    }

    @Override
    public void updateHeadPic() {
        String url = presenter.getHeadPicUrl();
        // A null or empty URL leaves the previous image in place rather than clearing it.
        if (!TextUtils.isEmpty(url)) {
            headView.setImageURI(url);
        }
    }

    @Override
    public void updateViewWithAdapter(ArrayList<MenuBean> topRow, ArrayList<MenuBean> menu) {
        // The rows are rebuilt from scratch on every call, so repeated refreshes do not stack
        // duplicates. Only menu is drawn; topRow is not read here.
        menuView.removeAllViews();
        // The final loop variable lets each row's click listener capture its own menu entry.
        for (final MenuBean bean : menu) {
            // Inflated with menuView as parent but not attached, so the row gets the right layout
            // params and is added explicitly below.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.personal_menu_item, menuView, false);
            ((TextView) row.findViewById(R.id.tv_menu_title)).setText(bean.getTitle());
            row.findViewById(R.id.iv_red_dot).setVisibility(bean.isNeedShowRedDot() ? View.VISIBLE : View.GONE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.handleMenuClick(bean);
                }
            });
            menuView.addView(row);
        }
    }

    @Override
    public void setAuthenticateStatusText(String statusText) {
        realNameView.setText(statusText);
        // The badge becomes visible only once a status text arrives, and nothing here hides it
        // again.
        realNameView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAuthenticateStatusBackground(int backgroundRes) {
        realNameView.setBackgroundResource(backgroundRes);
    }

    @Override
    public String getPageName() {
        return "PersonalCenterFragment";
    }
}
