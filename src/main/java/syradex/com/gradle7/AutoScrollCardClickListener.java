/*
 * Flips the card's selected state on each click and sets every given speed button visible while
 * the card is selected and gone otherwise; the buttons are fixed when the listener is built.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

/**
 * The auto-scroll card: shows or hides the speed buttons it is given. The card is selected while
 * they show.
 */
public class AutoScrollCardClickListener implements View.OnClickListener {
    private final Button[] speeds;

    public AutoScrollCardClickListener(Activity activity, Button... speeds) {
        this.speeds = speeds;
    }

    @Override
    public void onClick(View card) {
        // The selection is flipped first, so the loop below reads the new state.
        card.setSelected(!card.isSelected());
        for (Button speed : speeds) {
            speed.setVisibility(card.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
