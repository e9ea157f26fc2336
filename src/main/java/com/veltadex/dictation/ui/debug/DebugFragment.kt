/*
 * Debug screen whose buttons each delete one or two keys from the app's preferences, so guides,
 * counters, saved login and agreement state start fresh. Its API label opens a picker that
 * switches AppConfig's active entry. setupBinding inflates the layout, wires every listener and
 * returns the binding, which the picker callback later reuses to refresh the label.
 */
package com.veltadex.dictation.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentDebugBinding
import app.list.getPreferences
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import textutil.AppConfig

class DebugFragment : BaseFragment() {

    private lateinit var binding: FragmentDebugBinding

    override fun init(view: View, savedInstanceState: Bundle?) {
        // Leaves this screen as soon as it is shown
        findNavController().popBackStack()
    }

    override fun setupBinding(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): ViewDataBinding {
        // Kept in the lateinit field because the picker callback below still updates
        // binding.apiStatus after this method has returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.resetBook.setOnClickListener {
            // The core-ktx edit block applies changes asynchronously by default, and removing a
            // key that is absent does nothing, so repeated taps leave the same result.
            it.context.getPreferences().edit {
                remove("create_task_config")
            }
        }
        binding.resetLogin.setOnClickListener {
            it.context.getPreferences().edit {
                remove("token")
                remove("uid")
            }
            // After the stored token and uid are removed, AppConfig.updateAccount is given null
            // for both, so the preferences and AppConfig are cleared in the same tap.
            AppConfig.updateAccount(null, null)
        }
        binding.resetDictationGuide.setOnClickListener {
            it.context.getPreferences().edit {
                remove("dictation_guide_complete")
            }
        }
        binding.resetErrorIndex.setOnClickListener {
            it.context.getPreferences().edit {
                remove("error_word_index")
                remove("error_word_date_index")
            }
        }
        binding.resetReRecordGuide.setOnClickListener {
            it.context.getPreferences().edit {
                remove("re_record_guide")
            }
        }
        binding.resetAutoDictationGuide.setOnClickListener {
            it.context.getPreferences().edit {
                remove("dictation_auto_duration_index")
            }
        }
        binding.resetTaskResultGuide.setOnClickListener {
            it.context.getPreferences().edit {
                remove("task_result_check_guide")
            }
        }
        binding.resetEncouragementCount.setOnClickListener {
            it.context.getPreferences().edit {
                remove("task_finish_count")
            }
        }
        binding.resetAgreementConfirm.setOnClickListener {
            it.context.getPreferences().edit {
                remove("agreement_confirmed")
            }
        }
        // Set once here and again after each pick, since no other code on this screen refreshes
        // the label.
        binding.apiStatus.text = AppConfig.current().label()
        binding.apiStatus.setOnClickListener {
            AlertDialog.Builder(it.context)
                .setItems(AppConfig.all().map { it.title() }.toTypedArray()) { _, which ->
                    AppConfig.select(which)
                    binding.apiStatus.text = AppConfig.current().label()
                }.show()
        }
        return binding
    }
}
