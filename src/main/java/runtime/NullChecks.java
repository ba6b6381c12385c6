package runtime;

import app.util.Intrinsics;

/** The null checks of Intrinsics under another name. */
public final class NullChecks extends Intrinsics {
}
