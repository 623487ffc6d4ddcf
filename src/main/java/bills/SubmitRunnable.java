package bills;

/** Runs when an account has been linked (kind 0): drops it from the unlinked list and links the next one, or completes the setup. */
public final class SubmitRunnable implements Runnable {
    public final int kind;
    public final BillModel model;

    public SubmitRunnable(int kind, BillModel model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void run() {
        if (!model.unlinked.isEmpty()) model.unlinked.remove(0);
        if (model.unlinked.isEmpty()) model.completeSetup();
        else model.service.submit(model.unlinked.get(0), 0, this);
    }
}
