package app.util;

import shared.SingleClickListener;

/** SingleClickListener under another name. */
public interface OnItemClickHandler extends SingleClickListener {
}
