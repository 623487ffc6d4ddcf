/*
 * Task bound to a TaskState whose execute step asks the owner to refresh.
 */
package app.survey;

public final class OwnerTask extends DiagnosticsClickListener {
    public final TaskOwner owner;

    public OwnerTask(TaskOwner owner, TaskState state) {
        super(state);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh();
    }
}
