/*
 * Records whether experience, analysis and replay data may be collected, as three immutable
 * booleans. The no-argument constructor allows all three. Equality, hashing and the string form
 * cover every flag.
 */
package app.session3;

import util.ToStringHelper;

public final class SamplingResult {

    public final boolean isExperienceDataCollectable;

    public final boolean isAnalysisDataCollectable;

    public final boolean isReplayDataCollectable;

    public SamplingResult() {
        // The result equals new SamplingResult(true, true, true).
        this(true, true, true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SamplingResult)) {
            return false;
        }
        SamplingResult samplingResult = (SamplingResult) other;
        return this.isExperienceDataCollectable == samplingResult.isExperienceDataCollectable && this.isAnalysisDataCollectable == samplingResult.isAnalysisDataCollectable && this.isReplayDataCollectable == samplingResult.isReplayDataCollectable;
    }

    @Override
    public final int hashCode() {
        // Acts as a base-31 sum that weights the flags 961, 31 and 1. With all three true it gives
        // 961 + 31 + 1 = 993, and with all false it gives 0.
        return ((((this.isExperienceDataCollectable ? 1 : 0) * 31) + (this.isAnalysisDataCollectable ? 1 : 0)) * 31) + (this.isReplayDataCollectable ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SamplingResult(isExperienceDataCollectable=");
        sb.append(this.isExperienceDataCollectable);
        sb.append(", isAnalysisDataCollectable=");
        sb.append(this.isAnalysisDataCollectable);
        sb.append(", isReplayDataCollectable=");
        return ToStringHelper.appendClosing(sb, this.isReplayDataCollectable, ')');
    }

    public SamplingResult(boolean isExperienceDataCollectable, boolean isAnalysisDataCollectable, boolean isReplayDataCollectable) {
        this.isExperienceDataCollectable = isExperienceDataCollectable;
        this.isAnalysisDataCollectable = isAnalysisDataCollectable;
        this.isReplayDataCollectable = isReplayDataCollectable;
    }
}
