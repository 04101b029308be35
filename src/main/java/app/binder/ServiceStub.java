/*
 * Binder stub base that registers itself as the local interface for a descriptor and sends
 * incoming transactions to an overridable dispatch method. System codes above the last user call
 * code get Binder's own handling first. User codes have their interface token checked before
 * dispatch.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements IInterface {

    public final int stubVersion;

    public ServiceStub(String descriptor, int version) {
        stubVersion = version;
        // Each version value, whether 0, 1 or any other, ends in the same attachInterface call
        // with this stub and the descriptor.
        switch (stubVersion) {
            default:
                attachInterface(this, descriptor);
                return;
            case 0:
            case 1:
                attachInterface(this, descriptor);
        }
    }

    /**
     * Returns false by default, so each transaction code a subclass serves must be handled in its
     * override.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (stubVersion) {
            case 0:
            case 1:
            default:
                // Codes above LAST_CALL_TRANSACTION are reserved system codes; if Binder handles
                // one the call ends here, otherwise it reaches dispatchTransaction with no
                // interface check.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from this stub's descriptor, so mismatched callers never reach dispatch.
                    data.enforceInterface(getInterfaceDescriptor());
                }

                return dispatchTransaction(code, data, reply);
        }
    }
}
