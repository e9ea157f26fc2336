/*
 * Backs a phone-number login screen whose phone and code fields are LiveData that the layout
 * writes into. Two mediators turn those fields into enable flags for the get-code button and the
 * login button. requestCode starts a 60-second countdown that relabels the get-code button each
 * second, then calls the repository; if sending fails, it cancels the countdown and restores the
 * label. The timer, requestCode and the enable check share isTimerRunning, which keeps the
 * get-code button off while a countdown runs. loginWithPhone runs the repository call in
 * viewModelScope and hands the wrapped outcome to loginResult.
 */
package com.veltadex.dictation.ui.login

import android.app.Application
import android.os.CountDownTimer
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.postResult
import app.data.UserRepository
import app.list.showToast
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.LoginResponse
import errors.show
import errors.toMessage
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Counts down 60,000 ms in 1,000 ms steps, and onFinish re-arms the get-code button.
     */
    inner class CaptchaTimer : CountDownTimer(COOL_DOWN_CODE, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            actionCaptchaText.postValue(
                getApplication<Application>().getString(
                    R.string.login_action_get_code_timer,
                    (millisUntilFinished / 1000).toInt()
                )
            )
        }

        override fun onFinish() {
            actionCaptchaText.postValue(
                getApplication<Application>().getString(R.string.login_action_get_code)
            )
            // The flag is cleared before the check so the button turns back on if the phone still
            // has 11 characters.
            isTimerRunning = false
            checkActionCaptchaEnable()
        }
    }

    /**
     * True from the start of requestCode until the countdown ends or sending fails; it blocks
     * repeat requests.
     */
    private var isTimerRunning: Boolean = false

    val phoneNumber = MutableLiveData<String>()
    val captchaCode = MutableLiveData<String>()
    val actionCaptchaText =
        MutableLiveData<String>(application.getString(R.string.login_action_get_code))
    val actionCaptchaEnable = MediatorLiveData<Boolean>()
    val actionEnable = MediatorLiveData<Boolean>()


    /**
     * A repository exception is caught by runCatching and delivered here as a failed Result, not
     * thrown.
     */
    val loginResult = MutableLiveData<Result<LoginResponse>>()

    private val captchaTimer: CountDownTimer

    fun loginWithPhone() {
        // Returns silently on a null field. Lengths are not rechecked here; the 11 and 6 rules
        // live only in checkActionEnable.
        val phone = phoneNumber.value ?: return
        val code = captchaCode.value ?: return
        viewModelScope.launch {
            val loginResponse = runCatching {
                UserRepository.instance.loginWithPhone(phone, code)
            }
            postResult(loginResponse, loginResult)
        }
    }

    fun requestCode() {
        val phone = phoneNumber.value ?: return

        if (isTimerRunning) {
            return
        }

        viewModelScope.launch {
            // The countdown starts before the network call, so the button goes off at once while
            // the request is in flight.
            captchaTimer.start()
            isTimerRunning = true
            checkActionCaptchaEnable()
            val code = runCatching {
                UserRepository.instance.requestCaptchaCode(phone)
            }
            code.onSuccess {
                getApplication<Application>().showToast(R.string.login_info_captcha_sent, Toast.LENGTH_SHORT)
            }
            // Undoes the same steps as onFinish so the user can ask again straight away.
            code.onFailure {
                captchaTimer.cancel()
                actionCaptchaText.postValue(
                    getApplication<Application>().getString(R.string.login_action_get_code)
                )
                isTimerRunning = false
                it.toMessage().show(getApplication())
                checkActionCaptchaEnable()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops further ticks from posting labels after the ViewModel is gone.
        captchaTimer.cancel()
    }

    init {
        // 如果手机号变化，检测按钮状态
        actionCaptchaEnable.addSource(phoneNumber) {
            checkActionCaptchaEnable()
        }

        // 登陆按钮状态变化
        actionEnable.addSource(phoneNumber) {
            checkActionEnable()
        }
        actionEnable.addSource(captchaCode) {
            checkActionEnable()
        }

        // Sets starting values so both buttons begin disabled while the fields are still null.
        checkActionCaptchaEnable()
        checkActionEnable()

        // 验证码倒计时
        captchaTimer = CaptchaTimer()
    }


    private fun checkActionCaptchaEnable() {
        // A null phone gives null == 11, which is false. Only the length is tested, so 11 letters
        // would also pass.
        val phoneIsNumber = phoneNumber.value?.length == 11
        actionCaptchaEnable.postValue(
            phoneIsNumber && !isTimerRunning
        )
    }

    private fun checkActionEnable() {
        // Example: a 6-character code with a 10-character phone yields false.
        val phoneIsNumber = (phoneNumber.value?.length ?: 0) == 11
        val codeLengthOK = (captchaCode.value?.length ?: 0) == 6
        actionEnable.postValue(
            phoneIsNumber && codeLengthOK
        )
    }

    companion object {
        const val COOL_DOWN_CODE = 60 * 1000L
    }
}
