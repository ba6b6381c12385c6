/*
 * Interface fields are implicitly public static final, so handler is one DefaultImpls instance
 * shared by every implementer.
 */
package app.util;

import shared.SingleClickListener;

/** SingleClickListener under another name, with its click rule as handler. */
public interface ClickListener extends SingleClickListener {
    SingleClickListener.DefaultImpls handler = new SingleClickListener.DefaultImpls();
}
