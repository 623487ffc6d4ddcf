/*
 * Wraps a single ScheduleEditViewModel reference and adds no behaviour.
 */
package app.galberel;

public final class ScheduleHolder {
    public final ScheduleEditViewModel viewModel;

    public ScheduleHolder(ScheduleEditViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
