package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Keeps the caller's lists, not copies of them. Adding to them later only shows up after
 * notifyDataSetChanged.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragmentsTitles;
    private ArrayList<Fragment> fragmentsList;

    public TabFragmentAdapter(FragmentManager fragmentManager, ArrayList<String> arrayList, ArrayList<Fragment> arrayList2) {
        super(fragmentManager);
        this.fragmentsTitles = arrayList;
        this.fragmentsList = arrayList2;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragmentsList.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so the titles list must be at least as
        // long. Otherwise getPageTitle throws IndexOutOfBoundsException.
        return this.fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.fragmentsTitles.get(i);
    }
}
