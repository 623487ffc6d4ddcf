package app.move.ui
