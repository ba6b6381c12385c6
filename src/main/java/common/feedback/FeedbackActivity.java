/*
 * The send button trims the typed text and refuses an empty one with a toast; otherwise it opens a
 * mail chooser with the text as the body and closes the screen.
 */
package common.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;

/** The feedback screen of the rate dialog: the user writes a text and sends it by mail, to the address the user picks. */
public final class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backBtn) {
            finish();
        } else if (view.getId() == R.id.feedbackSendBtn) {
            String text = ((EditText) findViewById(R.id.feedbackInput)).getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The bare mailto: URI gives no recipient and limits the chooser to apps that handle
            // mailto links.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(mail, getString(R.string.feedback_send)));
            // finish runs right after the chooser opens, whether or not a mail goes out, so
            // returning from the mail app does not land on this screen again.
            finish();
        }
    }
}
