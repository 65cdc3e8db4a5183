/*
 * Serves fragments and titles to a pager from two lists it keeps by reference. Changes the caller
 * makes to those lists appear after a data-set refresh.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragmentsTitles;
    private ArrayList<Fragment> fragmentsList;

    public TabFragmentAdapter(FragmentManager fragmentManager, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragmentsTitles = titles;
        this.fragmentsList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return this.fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.fragmentsTitles.get(position);
    }
}
