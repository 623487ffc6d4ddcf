package app.modalsheet

/** Button sizes: Large fills the width, Small and Medium wrap their content. */
enum class ButtonSize { Small, Medium, Large }
