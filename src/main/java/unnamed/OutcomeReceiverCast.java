/*
 * Casts to Android's OutcomeReceiver, failing with ClassCastException for any other non-null type;
 * null passes through.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverCast {
    public static OutcomeReceiver cast(Object receiver) {
        return (OutcomeReceiver) receiver;
    }
}
