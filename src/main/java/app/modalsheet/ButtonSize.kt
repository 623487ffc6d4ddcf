package app.modalsheet

/** Button sizes: Large fills the width, Small wraps its content. */
enum class ButtonSize { Small, Large }
