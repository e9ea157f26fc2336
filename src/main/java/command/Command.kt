package command

/**
 * A voice or button command for the dictation screen. Which ones take effect depends on
 * DictationViewModel.State.
 */
enum class Command {
    Start,
    Previous,
    Next,
    Repeat,
    Skip,
    Sleep,
    Finish,
    Wake
}
