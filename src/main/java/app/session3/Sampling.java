/*
 * Holds sampling settings for three data kinds, experience, analysis and replay. Each kind has a
 * method code, a session flag and a lead flag, and analysis also has a screen flag that starts at
 * 0. All nine constructor codes are validated before they are stored. Two notify booleans start
 * false and, with the screen flag, stay mutable. Helpers turn flag codes into numeric values
 * through SamplingFlags, and toString shows labels instead of raw ints.
 */
package app.session3;


import app.enums.BillingApiClient;
import util.ToStringHelper;
import app.sampling.SamplingFlags;
import modes.SamplingMode;

public final class Sampling {

    public final int experienceMethod;

    public final int experienceSessionFlag;

    public final int experienceLeadFlag;

    public final int analysisMethod;

    /**
     * Not a constructor argument and not passed through checkCode. It starts at 0, meaning unset,
     * and can be changed later.
     */
    public int analysisScreenFlag;

    public final int analysisSessionFlag;

    public final int analysisLeadFlag;

    public final int replayMethod;

    public final int replaySessionFlag;

    public final int replayLeadFlag;

    /**
     * Both notify flags, like the screen flag, are mutable and take part in equals and hashCode.
     * Changing one alters the hash of an instance already held in a hash-based collection.
     */
    public boolean shouldNotifyNotCollectExperience;

    public boolean shouldNotifyNotCollectReplay;

    /**
     * Each int argument is checked by BillingApiClient.checkCode under its own name before any field is set.
     */
    public Sampling(int experienceMethod, int experienceSessionFlag, int experienceLeadFlag, int analysisMethod, int analysisSessionFlag, int analysisLeadFlag, int replayMethod, int replaySessionFlag, int replayLeadFlag) {
        BillingApiClient.checkCode(experienceMethod, "experienceMethod");
        BillingApiClient.checkCode(experienceSessionFlag, "experienceSessionFlag");
        BillingApiClient.checkCode(experienceLeadFlag, "experienceLeadFlag");
        BillingApiClient.checkCode(analysisMethod, "analysisMethod");
        BillingApiClient.checkCode(analysisSessionFlag, "analysisSessionFlag");
        BillingApiClient.checkCode(analysisLeadFlag, "analysisLeadFlag");
        BillingApiClient.checkCode(replayMethod, "replayMethod");
        BillingApiClient.checkCode(replaySessionFlag, "replaySessionFlag");
        BillingApiClient.checkCode(replayLeadFlag, "replayLeadFlag");
        this.experienceMethod = experienceMethod;
        this.experienceSessionFlag = experienceSessionFlag;
        this.experienceLeadFlag = experienceLeadFlag;
        this.analysisMethod = analysisMethod;
        this.analysisScreenFlag = 0;
        this.analysisSessionFlag = analysisSessionFlag;
        this.analysisLeadFlag = analysisLeadFlag;
        this.replayMethod = replayMethod;
        this.replaySessionFlag = replaySessionFlag;
        this.replayLeadFlag = replayLeadFlag;
        this.shouldNotifyNotCollectExperience = false;
        this.shouldNotifyNotCollectReplay = false;
    }

    /**
     * Takes the index from BillingApiClient.indexOf and replaces the code only for indexes 3 and
     * 4. Every other index leaves the code unchanged, and the result is whatever
     * SamplingFlags.value gives for the final code.
     */
    public static int flagValue(int flag) {
        // Flags at ordinals 3 and 4 are looked up as the flags 2 and 3
        int ordinal = BillingApiClient.indexOf(flag);
        if (ordinal == 3) {
            flag = 2;
        } else if (ordinal == 4) {
            flag = 3;
        }
        return SamplingFlags.value(flag);
    }

    public final int experienceFlagValue() {
        // Takes the larger of the two experience flag values. For example, a session value of 1
        // and a lead value of 3 give 3. The analysis and replay flags are not consulted.
        return Math.max(SamplingFlags.value(this.experienceSessionFlag), SamplingFlags.value(this.experienceLeadFlag));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sampling)) {
            return false;
        }
        Sampling sampling = (Sampling) other;
        // Compares all twelve fields, including the three mutable ones.
        return this.experienceMethod == sampling.experienceMethod && this.experienceSessionFlag == sampling.experienceSessionFlag && this.experienceLeadFlag == sampling.experienceLeadFlag && this.analysisMethod == sampling.analysisMethod && this.analysisScreenFlag == sampling.analysisScreenFlag && this.analysisSessionFlag == sampling.analysisSessionFlag && this.analysisLeadFlag == sampling.analysisLeadFlag && this.replayMethod == sampling.replayMethod && this.replaySessionFlag == sampling.replaySessionFlag && this.replayLeadFlag == sampling.replayLeadFlag && this.shouldNotifyNotCollectExperience == sampling.shouldNotifyNotCollectExperience && this.shouldNotifyNotCollectReplay == sampling.shouldNotifyNotCollectReplay;
    }

    @Override
    public final int hashCode() {
        // Hashes each code by its BillingApiClient index rather than its raw int, in field order,
        // multiplying by 31 after each step. The booleans add 1 or 0, and the last one is added
        // without a final multiply.
        int result = BillingApiClient.indexOf(this.experienceMethod) * 31;
        result = (BillingApiClient.indexOf(this.experienceSessionFlag) + result) * 31;
        result = (BillingApiClient.indexOf(this.experienceLeadFlag) + result) * 31;
        result = (BillingApiClient.indexOf(this.analysisMethod) + result) * 31;
        int screenFlag = this.analysisScreenFlag;
        // A zero screen flag adds 0 without calling indexOf, which matches its unset starting
        // value.
        result = (result + (screenFlag == 0 ? 0 : BillingApiClient.indexOf(screenFlag))) * 31;
        result = (BillingApiClient.indexOf(this.analysisSessionFlag) + result) * 31;
        result = (BillingApiClient.indexOf(this.analysisLeadFlag) + result) * 31;
        result = (BillingApiClient.indexOf(this.replayMethod) + result) * 31;
        result = (BillingApiClient.indexOf(this.replaySessionFlag) + result) * 31;
        result = (BillingApiClient.indexOf(this.replayLeadFlag) + result) * 31;
        result = (result + (this.shouldNotifyNotCollectExperience ? 1 : 0)) * 31;
        return result + (this.shouldNotifyNotCollectReplay ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Sampling(experienceMethod=");
        // Method codes print through SamplingMode.label and flag codes through
        // SamplingFlags.label. The zero screen flag is also passed to SamplingFlags.label.
        sb.append(SamplingMode.label(this.experienceMethod));
        sb.append(", experienceSessionFlag=");
        sb.append(SamplingFlags.label(this.experienceSessionFlag));
        sb.append(", experienceLeadFlag=");
        sb.append(SamplingFlags.label(this.experienceLeadFlag));
        sb.append(", analysisMethod=");
        sb.append(SamplingMode.label(this.analysisMethod));
        sb.append(", analysisScreenFlag=");
        sb.append(SamplingFlags.label(this.analysisScreenFlag));
        sb.append(", analysisSessionFlag=");
        sb.append(SamplingFlags.label(this.analysisSessionFlag));
        sb.append(", analysisLeadFlag=");
        sb.append(SamplingFlags.label(this.analysisLeadFlag));
        sb.append(", replayMethod=");
        sb.append(SamplingMode.label(this.replayMethod));
        sb.append(", replaySessionFlag=");
        sb.append(SamplingFlags.label(this.replaySessionFlag));
        sb.append(", replayLeadFlag=");
        sb.append(SamplingFlags.label(this.replayLeadFlag));
        sb.append(", shouldNotifyNotCollectExperience=");
        sb.append(this.shouldNotifyNotCollectExperience);
        sb.append(", shouldNotifyNotCollectReplay=");
        return ToStringHelper.appendClosing(sb, this.shouldNotifyNotCollectReplay, ')');
    }
}
