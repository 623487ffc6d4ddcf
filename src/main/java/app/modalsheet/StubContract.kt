package app.modalsheet

/** Receiver of a segmented control item's label (StubImpl is its one instance). */
interface StubContract
