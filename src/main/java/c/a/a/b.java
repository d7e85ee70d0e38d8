/*
 * Binder client side for a two-method remote service: the interface b declares the calls, and the
 * nested proxy a_2 wraps a remote IBinder and turns each call into a synchronous transaction. Each
 * proxy method writes the interface token and its argument into a fresh request Parcel and sends
 * it with its own transaction code. It then reads any remote exception and a boolean result from
 * the reply. The Parcels are recycled in finally blocks, so they go back to the pool even when the
 * transaction throws.
 */
package c.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface b
        extends IInterface {

    boolean b1 (c.a.a.a callback) throws RemoteException;

    boolean k3 (long sessionId) throws RemoteException;


    public static abstract class a extends Binder
            implements b {


        /**
         * Base for the transaction codes: with 0 here, b1 sends code 3 and k3 sends code 2.
         */
        public static final int p = 0x0;

        public static class a_2
                implements b {

            /**
             * The remote binder that every call is sent through; asBinder also returns it.
             */
            public IBinder p;

            public a_2(IBinder binder ) {
                p = binder;
            }


            public IBinder asBinder() {
                return p;
            }

            @Override
            public boolean b1(c.a.a.a callback ) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A callback of any other class fails this cast with ClassCastException before
                    // anything is sent.
                    _data.writeStrongBinder((c.a.a.a.a_2) callback);
                    if (!p.transact(a.p + 3, _data, _reply, 0) ) {
                        int stubValue = a.p;
                    }
                    // Rethrows an exception the service wrote into the reply before the result int
                    // is read; any nonzero int means true.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;

                } finally {
                    _reply.recycle ();
                    _data.recycle ();
                }
            }


            @Override
            public boolean k3(long sessionId ) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(sessionId);
                    if (!p.transact(a.p + 2, _data, _reply, 0) ) {
                        int stubValue = a.p;
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;

                } finally {
                    _reply.recycle ();
                    _data.recycle ();
                }

            }


        }   // End a_2
    } // End a
} // End b
