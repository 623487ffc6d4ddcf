package models;

import Kb.I_2;
import Kb.S_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class SamplingStatus extends models.BaseModel {
    public static final Companion Companion = new Companion();

    public final int experienceDataStatus;
    public final int analysisDataStatusSession;

    /**
     * Nullable and optional; null both means absent and is the default.
     */
    public final Integer analysisDataStatusPage;

    public final int replayDataStatus;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SamplingStatus(experienceDataStatus=");
        sb.append(this.experienceDataStatus);
        sb.append(", analysisDataStatusSession=");
        sb.append(this.analysisDataStatusSession);
        sb.append(", analysisDataStatusPage=");
        sb.append(this.analysisDataStatusPage);
        sb.append(", replayDataStatus=");
        return A1.e_2.a(sb, this.replayDataStatus, ')');
    }

    @Override
    public final int hashCode() {
        // Computes ((experience*31 + session)*31 + pageHash)*31 + replay, where a null page counts
        // as 0.
        int hash = l8.c_2.a(this.analysisDataStatusSession, Integer.hashCode(this.experienceDataStatus) * 31, 31);
        Integer page = this.analysisDataStatusPage;
        return Integer.hashCode(this.replayDataStatus) + ((hash + (page == null ? 0 : page.hashCode())) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SamplingStatus)) {
            return false;
        }
        SamplingStatus samplingStatus = (SamplingStatus) obj;
        // Pages are compared null-safely; the other three fields are compared as primitives.
        return this.experienceDataStatus == samplingStatus.experienceDataStatus && this.analysisDataStatusSession == samplingStatus.analysisDataStatusSession && V9.n_2.b(this.analysisDataStatusPage, samplingStatus.analysisDataStatusPage) && this.replayDataStatus == samplingStatus.replayDataStatus;
    }

    // Deserialization constructor; all fields but analysisDataStatusPage are required.
    @G9.d_2
    public SamplingStatus(int seenFields, int experienceDataStatus, int analysisDataStatusSession, Integer analysisDataStatusPage, int replayDataStatus) {
        // 0xb = 11 = bits 1, 2 and 8, the three required fields; bit 4 (page) is left out of the
        // check.
        if (11 != (seenFields & 0xb)) {
            H.j_2.g(seenFields, 11, Serializer.descriptor);
            throw null;
        }
        this.experienceDataStatus = experienceDataStatus;
        this.analysisDataStatusSession = analysisDataStatusSession;
        // A page is only kept when bit 4 is set; otherwise it stays null even if a value was
        // passed in.
        if ((seenFields & 4) == 0) {
            this.analysisDataStatusPage = null;
        } else {
            this.analysisDataStatusPage = analysisDataStatusPage;
        }
        this.replayDataStatus = replayDataStatus;
    }

    @G9.d_2
    public static final class Serializer implements I_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final s0_2 descriptor;

        static {
            s0_2 serialDescriptor = new s0_2("com.zenratro.core.data.models.SamplingStatus", INSTANCE, 4);
            // Index order: 0 experience, 1 session, 2 page (optional), 3 replay.
            serialDescriptor.b("experienceDataStatus", false);
            serialDescriptor.b("analysisDataStatusSession", false);
            serialDescriptor.b("analysisDataStatusPage", true);
            serialDescriptor.b("replayDataStatus", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            SamplingStatus self = (SamplingStatus) obj;
            s0_2 serialDescriptor = descriptor;
            Jb.b_2 output = encoder.a(serialDescriptor);
            Companion companion = SamplingStatus.Companion;
            output.L(0, self.experienceDataStatus, serialDescriptor);
            output.L(1, self.analysisDataStatusSession, serialDescriptor);
            // A null page is skipped unless the format asks for defaults; when it is written, null
            // is written explicitly.
            if (output.m(serialDescriptor) || self.analysisDataStatusPage != null) {
                output.B(serialDescriptor, 2, S_2.a, self.analysisDataStatusPage);
            }
            output.L(3, self.replayDataStatus, serialDescriptor);
            output.c(serialDescriptor);
        }

        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 serialDescriptor = descriptor;
            Jb.a_2 input = decoder.a_6(serialDescriptor);
            Object page = null;
            int experience = 0;
            int session = 0;
            int replay = 0;
            boolean reading = true;
            int seenFields = 0;
            while (reading) {
                int index = input.a0(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    experience = input.T(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    session = input.T(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    // The current page value is passed back in, so a repeated key is decoded with
                    // the earlier value available.
                    page = input.d0(serialDescriptor, 2, S_2.a, page);
                    seenFields |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    replay = input.T(serialDescriptor, 3);
                    seenFields |= 8;
                }
            }
            input.c(serialDescriptor);
            // The page is held as Object during the loop and cast only here. It is either null or
            // an Integer from the int serializer.
            return new SamplingStatus(seenFields, experience, session, (Integer) page, replay);
        }

        @Override
        public final Gb.b_2<?>[] d() {
            S_2 intSerializer = S_2.a;
            // Index 2 wraps the int serializer so it also accepts null.
            return new Gb.b_2[]{intSerializer, intSerializer, Hb.a_2.b(intSerializer), intSerializer};
        }
    }

    /**
     * Direct constructor; unlike the decoding path, it applies no mask and accepts any page.
     */
    public SamplingStatus(int experienceDataStatus, int analysisDataStatusSession, Integer analysisDataStatusPage, int replayDataStatus) {
        this.experienceDataStatus = experienceDataStatus;
        this.analysisDataStatusSession = analysisDataStatusSession;
        this.analysisDataStatusPage = analysisDataStatusPage;
        this.replayDataStatus = replayDataStatus;
    }

    public static final class Companion {
        public final Gb.b_2<SamplingStatus> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
