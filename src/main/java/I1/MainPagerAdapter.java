package I1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The main screen's pages, in the order MainActivity adds them. */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
