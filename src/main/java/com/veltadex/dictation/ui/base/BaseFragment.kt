/*
 * Base for fragments that build their view through data binding. onCreateView returns the root of
 * the binding made by setupBinding, and onViewCreated then calls init, so init can rely on the
 * binding existing. The class also keeps a list of deferred Runnables and provides NavOptions with
 * default animations.
 */
package com.veltadex.dictation.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.navOptions
import com.veltadex.dictation.R

abstract class BaseFragment : Fragment() {
    val pendingActions = mutableListOf<Runnable>()

    fun addToPendingActions(action: Runnable) {
        pendingActions += action
    }

    /**
     * Runs queued actions in the order they were added, then empties the list. An action must not
     * add to pendingActions while running, because that changes the list during iteration. If an
     * action throws, the list is not cleared.
     */
    fun consumePendingActions() {
        pendingActions.forEach(Runnable::run)
        pendingActions.clear()
    }

    companion object {
        const val ERROR_CODE_OK = "error_code_ok"
        const val KEY_RESULT = "base_result"

        /**
         * Builds fresh NavOptions on each call, carrying the enter, exit, pop enter and pop exit
         * animations.
         */
        fun defaultNavOptions() = navOptions {
            anim {
                enter = R.anim.nav_default_enter_anim
                exit = R.anim.nav_default_exit_anim
                popEnter = R.anim.nav_default_pop_enter_anim
                popExit = R.anim.nav_default_pop_exit_anim
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return setupBinding(inflater, container, savedInstanceState).root
    }

    /**
     * 需要重写初始化 binding 方法，与加载 layout
     */
    abstract fun setupBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view, savedInstanceState)
    }

    /**
     * 初始化参数
     */
    abstract fun init(view: View, savedInstanceState: Bundle?)
}
