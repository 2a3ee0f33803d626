package app.list.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Titles run parallel to fragments. A titles array shorter than the fragment list throws at the
 * later positions.
 */
public class FragmentTabAdapter extends e.l.a.p {

    public String[] titles;
    public List<Fragment> fragments;

    public FragmentTabAdapter(e.l.a.i_2 fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

}
