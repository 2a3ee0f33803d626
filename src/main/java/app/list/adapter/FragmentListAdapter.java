package app.list.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Count and order come straight from the supplied list; fragments are returned by index and never
 * created here.
 */
public class FragmentListAdapter extends e.l.a.p {

    public List<Fragment> fragments;

    public FragmentListAdapter(e.l.a.i_2 fm, List<Fragment> fragments) {
        super(fm);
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

}
