package common.feedback;

import android.content.Context;

/**
 * Whether the app asks for feedback at all (on unless the preference is switched off).
 */
public final class FeedbackSettings {
    public static final FeedbackSettings instance = new FeedbackSettings();

    private FeedbackSettings() {
    }

    public final boolean isEnabled(Context context) {
        return context.getApplicationContext().getSharedPreferences("feedback_settings", Context.MODE_PRIVATE)
                .getBoolean("enabled", true);
    }
}
