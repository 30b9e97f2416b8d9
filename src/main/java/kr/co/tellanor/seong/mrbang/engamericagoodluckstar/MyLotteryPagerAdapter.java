/*
 * Supplies the pager's pages: each index from 0 to 5 gets a newly created lottery fragment, and
 * the page count comes from the constructor argument.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MyLotteryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count reported to the pager, set once by whoever builds the adapter.
     */
    private int tabCount;

    public MyLotteryPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {  // 각 페이지의 프래그먼트 객체를 생성해 반환.
        // Stays null for any position outside 0 to 5, so that position gets no fragment.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FragmentPowerBall();
                break;
            case 1:
                fragment = new FragmentMegaMillions();
                break;
            case 2:
                fragment = new FragmentSuperLottoPlus();
                break;
            case 3:
                fragment = new FragmentFantasy5();
                break;
            case 4:
                fragment = new FragmentDaily4();
                break;
            case 5:
                fragment = new FragmentDaily3();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {   // 전체 페이지 수 반환.
        return tabCount;
    }
}
