package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener of the convert settings spinners. The dialogs read the chosen items when OK is
 * pressed, so a selection itself changes nothing.
 */
public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
