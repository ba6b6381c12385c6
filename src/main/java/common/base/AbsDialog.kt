/*
 * onCreate inflates the layout without a parent and makes it the content view, applies canBack and
 * ifCancleWhenTouchOutside, and calls oninitUI only then, so the views exist when it runs.
 */
package common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * The app's dialogs: the subclass names its layout, which is inflated as the dialog's content when it is first
 * shown, then sets up its views in oninitUI. canBack says whether Back closes it.
 */
abstract class AbsDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    /** The inflated layout, or null before the dialog is first shown. */
    var contentView: View? = null
        private set

    /** Whether a touch outside the dialog closes it. */
    open val ifCancleWhenTouchOutside: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, onInflateLayoutId(), null)
        contentView = view
        setContentView(view)
        setCancelable(canBack())
        // Both settings are read only here, so an override that changes its answer later does not
        // affect a dialog already created.
        setCanceledOnTouchOutside(ifCancleWhenTouchOutside)
        oninitUI()
    }

    fun getDialogView(): View? = contentView

    protected abstract fun onInflateLayoutId(): Int

    protected abstract fun oninitUI()

    protected open fun canBack(): Boolean = true
}
