/*
 * Shows a yes/no question and gives the answer back to the activity that started this screen for a
 * result, then closes at once.
 */
package video.art.official.videocompressor.other_class.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import video.art.official.videocompressor.R;

/**
 * Asks whether to leave the app: yes answers RESULT_OK, no answers RESULT_CANCELED.
 */
public class FinishActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only btn_yes and btn_no carry this listener, so every click other than yes answers
        // RESULT_CANCELED.
        setResult(view.getId() == R.id.btn_yes ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
