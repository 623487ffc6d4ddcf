package teltalor;

import N9.c_2;
import N9.e_2;

import S0.f_2;

import java.util.List;

@e_2(
        c = "com.zenratro.core.teltalor.TeltaLorRepository",
        f = "TeltaLorRepository.kt",
        l = {24, 27},
        m = "initialize"
)
public final class InitializeContinuation extends c_2 {

    public final f_2 repository;

    public List pending;

    public f_2 source;

    public boolean failed;

    public Object result;

    public int label;

    public InitializeContinuation(f_2 repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    // Stores the resumed value and re-enters the repository with this object so it continues from
    // the saved label.
    @Override
    public final Object o(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return repository.a(null, false, this);
    }
}
