package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.main.DataReceiver

/**
 * A page's fragment: holds its binding while the view lives. requestAction tells the home screen
 * that an optimisation starts (for its rating prompt) and runs the page's action hook,
 * onActionClicked; startOptimize is how the home screen starts it.
 */
abstract class BaseFragment<T : ViewBinding>(
    layoutId: Int,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
) : Fragment(layoutId) {
    private var viewBinding: T? = null

    val binding: T
        get() = requireNotNull(viewBinding) { "The binding lives from onCreateView to onDestroyView." }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflate(inflater, container, false)
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun requestAction() {
        (activity as? DataReceiver)?.onData("OPTIMIZATION", true)
        onActionClicked()
    }

    open fun onActionClicked() {
    }

    fun startOptimize() {
        requestAction()
    }
}
