/*
 * Defines a Binder interface with one call that has no arguments, in the standard AIDL shape.
 * Stub.asInterface turns an IBinder into this interface. It returns the registered Stub directly
 * for a same-process binder and otherwise wraps the binder in a Proxy. Proxy.onFinishBind sends
 * only the interface token. Stub.onTransact verifies that token and then calls the subclass's
 * onFinishBind.
 */
package com.dallavex.dopamine.tools.utils.locationpage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationServiceAIDL extends IInterface {

    void onFinishBind() throws RemoteException;

    abstract class Stub extends Binder implements ILocationServiceAIDL {
        private static final String DESCRIPTOR = "com.dallavex.dopamine.tools.utils.locationpage.ILocationServiceAIDL";
        /**
         * Proxy and onTransact must agree on this code for the call to be dispatched.
         */
        static final int TRANSACTION_onFinishBind = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Attaching under the descriptor lets queryLocalInterface return this object without a
            // Proxy.
            this.attachInterface(this, "com.dallavex.dopamine.tools.utils.locationpage.ILocationServiceAIDL");
        }

        public static ILocationServiceAIDL asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.dallavex.dopamine.tools.utils.locationpage.ILocationServiceAIDL");
            // A local match means caller and Stub share a process; the cast is guarded by
            // instanceof.
            if (localInterface != null && localInterface instanceof ILocationServiceAIDL) {
                return (ILocationServiceAIDL) localInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.dallavex.dopamine.tools.utils.locationpage.ILocationServiceAIDL");
                    return true;
                case TRANSACTION_onFinishBind:
                    // Rejects a transaction whose token is not this descriptor before the method
                    // runs.
                    data.enforceInterface("com.dallavex.dopamine.tools.utils.locationpage.ILocationServiceAIDL");
                    onFinishBind();
                    // Writing "no exception" is what lets Proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                default:
                    // Codes other than these two fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flag);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ILocationServiceAIDL {
            private IBinder mRemote;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFinishBind() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallavex.dopamine.tools.utils.locationpage.ILocationServiceAIDL");
                    // Flag 0 makes the transact a blocking two-way call; readException then
                    // rethrows any exception reported in the reply.
                    mRemote.transact(Stub.TRANSACTION_onFinishBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.dallavex.dopamine.tools.utils.locationpage.ILocationServiceAIDL";
            }
        }
    }
}
