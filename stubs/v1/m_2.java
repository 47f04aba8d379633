package v1;

import u2.fq;

/**
 * Stand-in for the mobile ads SDK's client registry; only its flag reader is used.
 */
public final class m_2 {

    public static final m_2 d = new m_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public final Object a(fq flag) {
            return flag.e();
        }
    }
}
