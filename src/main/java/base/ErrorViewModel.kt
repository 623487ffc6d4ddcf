package base

/** The model of the moving flow's error screen (ErrorFragment): it holds nothing of its own. */
class ErrorViewModel : BaseViewModel()
