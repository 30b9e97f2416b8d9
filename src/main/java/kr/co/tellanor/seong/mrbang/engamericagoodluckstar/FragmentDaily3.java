package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

/**
 * Fragment for the Daily 3 tab: the Daily 4 tab's drawing with three digits from 0 to 9, repeats
 * allowed, shown in the order drawn.
 */
public class FragmentDaily3 extends FragmentDaily4 {

    public FragmentDaily3() {
        layout = R.layout.fragment_daily3;
        digit = new int[3];
    }
}
