package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

/**
 * Fragment for the SuperLotto Plus tab: the Fantasy 5 tab's drawing with five different numbers
 * from 1 to 47, plus one Mega number from 1 to 27.
 */
public class FragmentSuperLottoPlus extends FragmentFantasy5 {

    int ball = 0;

    public FragmentSuperLottoPlus() {
        layout = R.layout.fragment_super_lotto_plus;
        highest = 47;
    }

    @Override
    void numberCreate() {
        super.numberCreate();
        // The Mega number is drawn on its own from 1 to 27, so it may equal a main number.
        ball = (int) (Math.random() * 27) + 1;
    }

    /**
     * Shows the numbers as text, for example "3 11 24 30 47 Mega 9".
     */
    @Override
    void numberSetting() {
        super.numberSetting();
        lottoNumbers.append(" Mega " + ball);
    }
}
