/*
 * Defines a Binder interface with one call that carries a single int, in the standard AIDL shape:
 * Stub is the receiving side and Proxy the sending side. A caller turns an IBinder into this
 * interface through Stub.asInterface. That returns the Stub object itself when the binder is in
 * the same process and otherwise wraps it in a Proxy. Proxy.onFinishBind writes the interface
 * token and the int into a Parcel and transacts; Stub.onTransact checks the token, reads the int
 * and calls the subclass's onFinishBind.
 */
package com.dallavex.dopamine.tools.utils.locationpage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationHelperServiceAIDL extends IInterface {

    void onFinishBind(int which) throws RemoteException;

    abstract class Stub extends Binder implements ILocationHelperServiceAIDL {
        private static final String DESCRIPTOR = "com.dallavex.dopamine.tools.utils.locationpage.ILocationHelperServiceAIDL";
        /**
         * Code that Proxy sends and onTransact matches, so both sides must use this same value.
         */
        static final int TRANSACTION_onFinishBind = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object, so same-process callers skip Parcel marshalling.
            this.attachInterface(this, "com.dallavex.dopamine.tools.utils.locationpage.ILocationHelperServiceAIDL");
        }

        public static ILocationHelperServiceAIDL asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.dallavex.dopamine.tools.utils.locationpage.ILocationHelperServiceAIDL");
            // The instanceof check keeps a different interface registered under the same
            // descriptor from being cast.
            if (localInterface != null && localInterface instanceof ILocationHelperServiceAIDL) {
                return (ILocationHelperServiceAIDL) localInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.dallavex.dopamine.tools.utils.locationpage.ILocationHelperServiceAIDL");
                    return true;
                case TRANSACTION_onFinishBind:
                    // enforceInterface throws if the token Proxy wrote does not match; only then
                    // is the int read, in the order Proxy wrote it.
                    data.enforceInterface("com.dallavex.dopamine.tools.utils.locationpage.ILocationHelperServiceAIDL");
                    onFinishBind(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    // Other codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flag);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ILocationHelperServiceAIDL {
            private IBinder mRemote;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFinishBind(int which) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallavex.dopamine.tools.utils.locationpage.ILocationHelperServiceAIDL");
                    _data.writeInt(which);
                    // Flag 0 makes the call synchronous, so transact waits for the remote side;
                    // readException then rethrows any exception the Stub reported in the reply.
                    mRemote.transact(Stub.TRANSACTION_onFinishBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.dallavex.dopamine.tools.utils.locationpage.ILocationHelperServiceAIDL";
            }
        }
    }
}
