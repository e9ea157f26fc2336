/*
 * Runs a voice-controlled dictation session. It loads a task, plays each word's audio through
 * ExoPlayer, and between clips either listens for spoken commands with a cloud speech recognizer
 * or, in auto mode, moves on after a timer. Recognized results are posted to CommandHandler, and
 * that LiveData is observed back into handleCommands. handleCommands keeps only the commands the
 * current State accepts and moves through Idle, Running, Sleep and End. Prompts go through
 * playWithAction, whose end callback usually restarts listening, so playback and recognition take
 * turns. taskId must load a task before prepareTask can set the Idle state that handleCommands
 * needs.
 */
package com.veltadex.dictation.ui.dictation

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.data.TaskRepository
import app.lesson.item.BaseWordViewItem
import app.lesson.item.WordViewItem
import app.list.getPreferences
import app.list.showToast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.TaskViewItem
import com.veltadex.dictation.ui.model.TaskViewItem.InputMode as TaskInputMode
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import errors.show
import errors.toMessage
import com.iflytek.cloud.SpeechRecognizer
import command.Command
import command.CommandHandler
import command.RecognitionItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger

class DictationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each state lists the commands it accepts. Declaration order also matters: onEndOfSpeech
     * compares with State.Sleep, so Idle and Running count as awake and Sleep and End as asleep.
     */
    enum class State(val acceptCommands: List<Command>) {
        Idle(
            listOf(
                Command.Start
            )
        ),
        Running(
            listOf(
                Command.Previous,
                Command.Next,
                Command.Repeat,
                Command.Skip,
                Command.Sleep,
                Command.Finish
            )
        ),
        Sleep(
            listOf(
                Command.Wake
            )
        ),
        /**
         * With no accepted commands, every command is ignored after finishing until prepareTask
         * sets Idle again.
         */
        End(
            emptyList()
        )
    }

    /**
     * The UI animation phase. Playing is posted when playWithAction starts and Listening at speech
     * start. Idle is posted at speech end, on a recognizer error, when the player ends and when
     * stopRecognizer runs in Recognize mode.
     */
    enum class AnimState {
        Idle,
        Playing,
        Listening,
    }

    private lateinit var task: TaskViewItem
    private var timerJob: Job? = null
    /**
     * The task is fetched only when the id changes, so assigning the same id again does not reload
     * it; fetchTask also ignores blank ids.
     */
    var taskId: String = ""
        set(value) {
            if (value != field) {
                field = value
                fetchTask(value)
            }
        }
    /**
     * Passes CommandHandler's lists through unchanged.
     */
    val commandLiveData: LiveData<List<Command>> = Transformations.map(CommandHandler.commandLiveData) {
        it
    }
    val animStateLiveData = MutableLiveData<AnimState>()
    val isAfk = MutableLiveData<Boolean>()

    private val taskRepository: TaskRepository by lazy { TaskRepository(application) }
    val player: ExoPlayer by lazy {
        SimpleExoPlayer.Builder(getApplication<Application>())
            .build()
    }
    /**
     * Created once with an empty init callback; its parameters are set in the init block.
     */
    private val recognizer: SpeechRecognizer = SpeechRecognizer.createRecognizer(application) {}
    /**
     * Registered with observeForever in init and removed in onCleared. Every list posted to
     * CommandHandler, including this recognizer's own results, reaches handleCommands here.
     */
    private val commandObserver = Observer<List<Command>> {
        handleCommands(it)
    }

    /**
     * -1 means no command has been seen yet, which turns off both AFK checks in onEndOfSpeech.
     * handleCommands updates it on every call, even when no command is accepted.
     */
    private var lastCommandTimestamp = -1L
    private val stateLiveData = MutableLiveData<State>()
    val viewStateLiveData = MutableLiveData<DictationFragment.ViewState>()
    val taskLiveData = MutableLiveData<TaskViewItem>()

    private val listener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray?) {}

        override fun onBeginOfSpeech() {
            Logger.log("start recognizing")
            animStateLiveData.postValue(AnimState.Listening)
        }

        // Example: awake and the last command was 31 s ago, which is over 30000 ms, so the state
        // becomes Sleep and the wake prompt plays before listening again. Asleep and 51 s ago,
        // which is over 50000 ms, so isAfk is posted and listening is not restarted.
        override fun onEndOfSpeech() {
            Logger.log("end recognizing")
            animStateLiveData.postValue(AnimState.Idle)
            val state = stateLiveData.value ?: return

            if (state < State.Sleep) {
                // Check for AFK
                if (lastCommandTimestamp != -1L && System.currentTimeMillis() - lastCommandTimestamp > TIMEOUT_SLEEP) {
                    stateLiveData.value = State.Sleep

                    playWithAction(listOf(MEDIA_DICTATION_WAKE)) {
                        Logger.log("afk check")
                        startRecognizer()
                    }

                    submitViewState()
                    return
                } else {
                    playWithAction(listOf(MEDIA_STOP_LISTENING)) {
                        // This tests the state read when speech ended, not the state when the cue
                        // finishes playing.
                        if (state != State.End) {
                            Logger.log("restart recognizer")
                            startRecognizer()
                        }
                    }
                }
            } else {
                // Already asleep: report AFK once the sleep and AFK timeouts have both passed
                if (lastCommandTimestamp != -1L && System.currentTimeMillis() - lastCommandTimestamp > TIMEOUT_SLEEP + TIMEOUT_AFK) {
                    // The recognizer is not restarted on this path, so listening stops until
                    // something else calls startRecognizer.
                    isAfk.postValue(true)
                } else {
                    playWithAction(listOf(MEDIA_STOP_LISTENING)) {
                        if (state != State.End) {
                            Logger.log("restart recognizer")
                            startRecognizer()
                        }
                    }
                }
            }
        }

        // Every result is parsed, not only the last one; isLast is only logged. Non-empty parses
        // are posted to CommandHandler and come back into handleCommands through commandObserver.
        override fun onResult(result: RecognizerResult?, isLast: Boolean) {
            if (isLast) {
                Logger.log("Last result")
            }
            result?.resultString?.let {
                Logger.log("On Result $it")
                val list = RecognitionItem.parse(it)

                if (list.isNotEmpty()) {
                    CommandHandler.post(list)
                }
            }
        }

        override fun onEvent(type: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            Logger.log("event $type arg1 $arg1 arg2 $arg2")
            // Only this event type sends an analytics "request" event tagged with taskId.
            if (type == 22002) {
                AnalyticsManager.getOrCreate(getApplication())
                    .dispatch("request", listOf("task_id" to taskId))
            }
        }

        override fun onError(e: SpeechError?) {
            Logger.log("Error detected, stop listening. Error: $e")
            animStateLiveData.postValue(AnimState.Idle)
            e?.printStackTrace()

            val errCode = e?.errorCode

            // These error codes restart listening instead of showing a message
            if (errCode == 10008 || errCode == 10118) {
                val state = stateLiveData.value ?: return

                playWithAction(listOf(MEDIA_STOP_LISTENING)) {
                    if (state != State.End) {
                        // For this code the current session is also cancelled before listening
                        // restarts.
                        if (errCode == 10118) {
                            recognizer.cancel()
                        }
                        startRecognizer()
                    }
                }
            } else {
                getApplication<Application>().showToast(
                    e?.getPlainDescription(true) ?: "未知错误",
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    private fun fetchTask(id: String) {
        if (id.isBlank()) return

        viewModelScope.launch {
            // A failed fetch shows its error. task then stays uninitialized, and prepareTask
            // returns without doing anything.
            runCatching {
                taskRepository.getTaskById(id)
            }.onSuccess {
                task = it
                // playStyle is set here, and startRecognizer and stopRecognizer read it; reading
                // the lateinit before this throws.
                playStyle = task.inputMode
                taskLiveData.postValue(task)
            }.onFailure { it.toMessage().show(getApplication()) }
        }
    }

    /**
     * The end prompt has an empty callback, so listening does not resume. The repository gets a
     * copy of playList made by toList, and the task carries its finishedAt stamp.
     */
    private fun onFinish() {
        playWithAction(listOf(MEDIA_DICTATION_END)) {}
        stateLiveData.value = State.End
        submitViewState()
        viewModelScope.launch {
            task.finishedAt = System.currentTimeMillis()
            taskRepository.finishTask(task, playList.toList())
        }
    }

    /**
     * A skip marks the current item wrong only when it is a WordViewItem. Example: with 3 items at
     * index 2, Next gives 3, which is outside 0..2. currentIndex becomes 3 and Finish is routed
     * through handleCommands, where Running accepts it.
     */
    private fun onNext(isSkipped: Boolean) {
        val newIndex = currentIndex + 1

        if (isSkipped) {
            if (playList[currentIndex] is WordViewItem) {
                (playList[currentIndex] as WordViewItem).isRight = false
            }
        }

        currentIndex = newIndex

        if (newIndex in playList.indices) {
            // Index 0 is reached this way only after Start sets currentIndex to -1, so the
            // first-word prompt plays before the first word.
            if (currentIndex == 0) {
                playWithAction(listOf(MEDIA_FIRST_WORD)) {
                    playWord(playList[newIndex]) {
                        startRecognizer()
                    }
                }
            } else {
                playWord(playList[newIndex]) {
                    startRecognizer()
                }
            }
        } else {
            handleCommands(listOf(Command.Finish))
        }

        submitViewState()
    }

    /**
     * Set to -1 by Start just before onNext moves it to 0.
     */
    var currentIndex = 0
    private val playList = ArrayList<BaseWordViewItem>()

    /**
     * At the first word the index stays put and nothing plays, but the view state is still posted.
     */
    private fun onPrevious() {
        val index = currentIndex - 1
        if (index in playList.indices) {
            currentIndex = index
            playWord(playList[index]) {
                startRecognizer()
            }
        }
        submitViewState()
    }

    /**
     * Used by Repeat and by Wake once the dictation has started.
     */
    private fun onRepeat() {
        val word = playList[currentIndex]
        playWord(word) {
            startRecognizer()
        }
    }

    private fun playWord(wordItem: BaseWordViewItem, action: () -> Unit) {
        Logger.log("Playing word ${wordItem.text}")
        playWithAction(wordItem.getVoiceUris(), endAction = action)
    }

    /**
     * Cancels any earlier timer, then waits autoDuration seconds (10 gives 10000 ms) and posts
     * Next, Start and Wake together. handleCommands takes the first one the state accepts, so the
     * same batch advances a Running session, starts an Idle one and wakes a sleeping one.
     */
    private fun startAutoTimer() {
        val duration = autoDuration
        Logger.log("timer start: $duration s")
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            delay(duration * 1000L)
            if (isActive) {
                Logger.log("Auto timer: push forward.")
                handleCommands(listOf(Command.Next, Command.Start, Command.Wake))
            } else {
                Logger.log("Auto timer: cancelled.")
            }
        }
    }

    /**
     * Does nothing until prepareTask has set a state. During Running the index runs from 0 to
     * size, where size means the list has been passed.
     */
    private fun submitViewState() {
        val state = stateLiveData.value ?: return
        viewStateLiveData.postValue(DictationFragment.ViewState(currentIndex, playList.size, state))
    }

    /**
     * Assigned only in fetchTask from the task's input mode.
     */
    lateinit var playStyle: TaskInputMode
        private set

    fun handleCommand(command: Command) {
        handleCommands(listOf(command))
    }

    /**
     * Needs a state set by prepareTask, otherwise it returns at once. Only the first command, in
     * list order, that the state accepts runs. For example, [Next, Start, Wake] in Idle runs
     * Start.
     */
    fun handleCommands(commands: List<Command>) {
        val state = stateLiveData.value ?: return
        lastCommandTimestamp = System.currentTimeMillis()
        val command = commands.firstOrNull { state.acceptCommands.contains(it) }
        Logger.log("Current state: $state.")
        if (command == null) {
            Logger.log("No accept command detected.")
            return
        }
        Logger.log("Process command $command")
        when (state) {
            State.Idle -> {
                when (command) {
                    Command.Start -> {
                        stateLiveData.value = State.Running
                        // -1 makes onNext land on index 0 and play the first-word prompt.
                        currentIndex = -1
                        onNext(false)
                        task.startedAt = System.currentTimeMillis()
                    }
                    else -> {
                    }
                }
            }
            State.Running -> {
                when (command) {
                    Command.Sleep -> {
                        stateLiveData.value = State.Sleep
                        submitViewState()
                    }
                    Command.Previous -> onPrevious()
                    Command.Next -> onNext(false)
                    Command.Repeat -> onRepeat()
                    Command.Skip -> onNext(true)
                    Command.Finish -> onFinish()
                    else -> {
                    }
                }
            }
            State.Sleep -> {
                when (command) {
                    Command.Wake -> {
                        // A startedAt of zero or less means Start never ran, for example when the
                        // session fell asleep from Idle. Waking then replays the ready prompt and
                        // returns to Idle; otherwise Running resumes and the current word is
                        // replayed.
                        if (task.startedAt <= 0L) {
                            playWithAction(listOf(MEDIA_DICTATION_READY)) {
                                startRecognizer()
                            }
                            lastCommandTimestamp = System.currentTimeMillis()
                            stateLiveData.value = State.Idle
                        } else {
                            stateLiveData.value = State.Running
                            onRepeat()
                        }
                        submitViewState()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The observeForever registration has to be removed here, or CommandHandler keeps calling into
     * this cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        CommandHandler.commandLiveData.removeObserver(commandObserver)
        player.release()
        recognizer.destroy()
    }

    /**
     * Leaves the state unchanged. After stop the player is idle, not ended, so the pending end
     * action does not run.
     */
    fun pauseAll() {
        player.stop()
        recognizer.cancel()
    }

    /**
     * The single pending end callback, replaced by each playWithAction call.
     */
    private var endListener: Player.Listener? = null

    /**
     * Stops recognition, or the auto timer, before queuing the new list, so the two never overlap.
     * The listener runs endAction once at STATE_ENDED, then resets the volume to VOLUME_RATIO and
     * removes itself. The volume argument applies only to this list.
     */
    fun playWithAction(itemList: List<MediaItem>, volume: Float = 1f, endAction: () -> Unit) {
        stopRecognizer()
        Logger.log("Playing item list ${itemList.map { it.playbackProperties?.uri }}")
        player.stop()
        // The listener of a playback cut short goes too, so its endAction cannot fire when this
        // list ends.
        endListener?.let { player.removeListener(it) }
        player.clearMediaItems()
        player.setMediaItems(itemList)
        endListener = object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    endAction()
                    // This runs after endAction, so it also overrides any volume set by a
                    // playWithAction call made inside endAction.
                    player.volume = VOLUME_RATIO
                    player.removeListener(this)
                }
            }
        }
        player.addListener(endListener!!)
        animStateLiveData.postValue(AnimState.Playing)
        player.volume = volume
        player.prepare()
        player.play()
    }

    /**
     * Needs a fetched task. In Recognize mode it plays the ready prompt, or its first-time variant
     * until the "dictation_guide_complete" preference is true, and then listens; other modes play
     * nothing. It always resets the state to Idle, reloads playList from the task and updates
     * lastCommandTimestamp.
     */
    fun prepareTask() {
        if (!::task.isInitialized) return
        if (playStyle == TaskInputMode.Recognize) {
            val mediaList = if (getApplication<Application>().getPreferences().getBoolean("dictation_guide_complete", false)) {
                listOf(MEDIA_DICTATION_READY)
            } else {
                listOf(MEDIA_DICTATION_READY_FIRST_TIME)
            }

            playWithAction(mediaList) {
                startRecognizer()
            }
        }
        AnalyticsManager.getOrCreate(getApplication())
            .dispatch("start_task", listOf("task_id" to task.title))
        lastCommandTimestamp = System.currentTimeMillis()
        stateLiveData.value = State.Idle
        playList.clear()
        playList.addAll(task.createWordItems())
        submitViewState()
        Logger.log("Task ${task.description} loaded. List length is ${playList.size}")
    }

    /**
     * Recognize mode plays the start cue at full volume and begins listening when it ends. Auto
     * mode starts the timer. Other modes do nothing, so no command will arrive from here.
     */
    fun startRecognizer() {
        when (playStyle) {
            TaskInputMode.Recognize -> {
                playWithAction(listOf(MEDIA_START_LISTENING), 1.0f) {
                    recognizer.startListening(listener)
                }
            }
            TaskInputMode.Auto -> {
                startAutoTimer()
            }
            else -> {
            }
        }
    }

    /**
     * Called at the start of every playWithAction.
     */
    fun stopRecognizer() {
        when (playStyle) {
            TaskInputMode.Recognize -> {
                animStateLiveData.postValue(AnimState.Idle)
                recognizer.stopListening()
            }
            TaskInputMode.Auto -> {
                timerJob?.cancel()
            }
            else -> {
            }
        }
    }

    /**
     * Preferences store an index, not seconds, and indexes past the end are clamped. Example: a
     * stored 5 becomes 2, which gives 15 s.
     */
    var autoDuration: Int =
        AUTO_DURATIONS[application.getPreferences().getInt("dictation_auto_duration_index", 0).coerceAtMost(AUTO_DURATIONS.lastIndex)]
        private set

    /**
     * JSON results match what RecognitionItem.parse reads. The player-wide listener posts Idle
     * animation at the end of every playback and shows a network toast on player errors.
     */
    init {
        recognizer.setParameter("cloud_grammar", null)
        recognizer.setParameter("subject", null)
        recognizer.setParameter("result_type", "json")
        recognizer.setParameter("engine_type", "cloud")
        recognizer.setParameter("language", "zh_cn")
        recognizer.setParameter("accent", "mandarin")
        recognizer.setParameter("asr_ptt", "0")
        recognizer.setParameter("vad_enable", "0")
        recognizer.setParameter("speech_timeout", "60000")
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    animStateLiveData.postValue(AnimState.Idle)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                error.printStackTrace()
                getApplication<Application>().showToast(R.string.error_network_unavailable, Toast.LENGTH_SHORT)
            }
        })
        CommandHandler.commandLiveData.observeForever(commandObserver)
    }

    /**
     * Values not in AUTO_DURATIONS are ignored. A running timer restarts from the full new
     * duration, not the time left. The preference stores the index, so 10 is saved as 1.
     */
    fun updateAutoDictationDuration(autoDuration: Int) {
        if (autoDuration !in AUTO_DURATIONS) return

        val needStartTimer = timerJob?.isActive ?: false
        timerJob?.cancel()
        this.autoDuration = autoDuration
        Logger.log("Timer duration updated to ${this.autoDuration} s")
        if (needStartTimer) {
            startAutoTimer()
        }

        // Save updated value to SharedPreferences
        getApplication<Application>().getPreferences().edit {
            putInt("dictation_auto_duration_index", AUTO_DURATIONS.indexOf(autoDuration))
        }
    }

    companion object {
        /**
         * Added to TIMEOUT_SLEEP, so isAfk is posted after 50000 ms without a command.
         */
        const val TIMEOUT_AFK = 20000L
        const val TIMEOUT_SLEEP = 30000L

        const val VOLUME_RATIO = 1f

        private val MEDIA_START_LISTENING = MediaItem.fromUri(Uri.parse("asset:///audio_start_recognize.mp3"))
        private val MEDIA_STOP_LISTENING = MediaItem.fromUri(Uri.parse("asset:///audio_stop_recognize.mp3"))
        private val MEDIA_FIRST_WORD = MediaItem.fromUri(Uri.parse("asset:///voice_first_word.mp3"))
        private val MEDIA_DICTATION_READY = MediaItem.fromUri(Uri.parse("asset:///voice_dictation_ready.mp3"))
        private val MEDIA_DICTATION_READY_FIRST_TIME = MediaItem.fromUri(Uri.parse("asset:///voice_dictation_ready_first_time.mp3"))
        private val MEDIA_DICTATION_END = MediaItem.fromUri(Uri.parse("asset:///voice_dictation_end.mp3"))
        private val MEDIA_DICTATION_WAKE = MediaItem.fromUri(Uri.parse("asset:///voice_dictation_wake.mp3"))
        private val MEDIA_DICTATION_GUIDE_STEP_1 = MediaItem.fromUri(Uri.parse("asset:///guide_step_1.mp3"))
        private val MEDIA_DICTATION_GUIDE_STEP_2 = MediaItem.fromUri(Uri.parse("asset:///guide_step_2.mp3"))
        private val MEDIA_DICTATION_GUIDE_STEP_3 = MediaItem.fromUri(Uri.parse("asset:///guide_step_3.mp3"))
        private val MEDIA_DICTATION_GUIDE_CMD_NEXT = MediaItem.fromUri(Uri.parse("asset:///guide_cmd_next.mp3"))
        private val MEDIA_DICTATION_GUIDE_CMD_REPLAY = MediaItem.fromUri(Uri.parse("asset:///guide_cmd_replay.mp3"))
        private val MEDIA_DICTATION_GUIDE_CMD_SKIP = MediaItem.fromUri(Uri.parse("asset:///guide_cmd_skip.mp3"))
        private val MEDIA_DICTATION_GUIDE_CMD_START = MediaItem.fromUri(Uri.parse("asset:///guide_cmd_start.mp3"))

        /**
         * Seconds per word in auto mode. Preferences hold an index into this array, so reordering
         * it changes saved choices.
         */
        val AUTO_DURATIONS = arrayOf(5, 10, 15)

        val mediaGuideStep1: MediaItem get() = MEDIA_DICTATION_GUIDE_STEP_1

        val mediaGuideStep2: MediaItem get() = MEDIA_DICTATION_GUIDE_STEP_2

        val mediaGuideStep3: MediaItem get() = MEDIA_DICTATION_GUIDE_STEP_3

        val mediaGuideCmdNext: MediaItem get() = MEDIA_DICTATION_GUIDE_CMD_NEXT

        val mediaGuideCmdReplay: MediaItem get() = MEDIA_DICTATION_GUIDE_CMD_REPLAY

        val mediaGuideCmdSkip: MediaItem get() = MEDIA_DICTATION_GUIDE_CMD_SKIP

        val mediaGuideCmdStart: MediaItem get() = MEDIA_DICTATION_GUIDE_CMD_START

        fun getMediaDictationWake(): MediaItem = MEDIA_DICTATION_WAKE

        fun getMediaStopListening(): MediaItem = MEDIA_STOP_LISTENING
    }
}
