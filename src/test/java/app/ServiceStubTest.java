/*
 * Checks ServiceStub's binder dispatch. ECHO handles code 1 by echoing an int. send writes an
 * interface token and the int 42 into a Parcel, calls onTransact and rewinds the reply to check
 * the echo. The tests expect that a call with the right token reaches dispatchTransaction and that
 * an unhandled code returns false. They also expect a wrong token to throw SecurityException.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binder.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class ServiceStubTest {
    /**
     * Given to the ServiceStub constructor; both queryLocalInterface and the token check are
     * expected to match against it.
     */
    static final String DESCRIPTOR = "app.binder.IEcho";

    /** Serves code 1 by echoing the int it was sent. */
    static final ServiceStub ECHO = new ServiceStub(DESCRIPTOR, 0) {
        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            if (code != 1) {
                return false;
            }
            reply.writeInt(data.readInt());
            return true;
        }
    };

    static boolean send(int code, String token) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeInt(42);
        // Rewinds so onTransact reads from the start, token first, then the int.
        data.setDataPosition(0);
        boolean handled = ECHO.onTransact(code, data, reply, 0);
        // The reply's position sits after the written int, so it must be rewound before reading.
        reply.setDataPosition(0);
        if (handled) {
            // Checked only when handled, since an unhandled call writes nothing to read.
            assertEquals(42, reply.readInt());
        }
        return handled;
    }

    @Test
    public void dispatchesCallsThatCarryTheInterfaceToken() throws Exception {
        // Asking for its own descriptor is expected to return the stub itself.
        assertEquals(ECHO, ECHO.queryLocalInterface(DESCRIPTOR));
        assertTrue(send(1, DESCRIPTOR));
        assertFalse(send(2, DESCRIPTOR));
    }

    @Test(expected = SecurityException.class)
    public void wrongTokenThrows() throws Exception {
        // A token other than DESCRIPTOR is expected to be rejected before any dispatch.
        send(1, "app.binder.IOther");
    }
}
