/*
 * Parcelable that carries one binder reference across processes. Writing sends the binder of field
 * p and creates a local b_2 on first use. Reading rebuilds p as the local object when the binder
 * lives in this process, or as an a.a_2.a_3 wrapper around a remote binder, and leaves p null when
 * the parcel held no binder.
 */
package c.a.b.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint ("BanParcelableUsage")
public class b
        implements Parcelable {

    public a p;


    public int describeContents() {
        return 0;
    }


    public void a(int resultCode, Bundle resultData ) {  }


    public void writeToParcel(Parcel parcel, int flags ) {



        // The lock stops two concurrent writes from each creating a b_2, so every later write
        // sends the same binder.
        synchronized (this) {
            if (p == null) {
                p = new b_2 ();
            }
            parcel.writeStrongBinder (p.asBinder ());
        }


    }


    public class b_2
            extends a.a_2 {
        public b_2( )
        { }
    }

    //  final CREATOR
    public static final Parcelable.Creator<b>CREATOR = new Parcelable.Creator<b>() {

        public b createFromParcel(Parcel parcel) {
            return  new b(parcel);
        }


        public b[] newArray(int size) {
            return new b[ size ];
        }
    };


    public b(Parcel parcel ){
        IBinder binder =  parcel.readStrongBinder ();
        int stubValue = a.a_2.p;
        IInterface ii = null;
        a result = null;

        if (binder == null) {
            result = null;
        }
        else {
            // Returns an object only when the binder lives in this process and was registered
            // under this descriptor.
            ii = binder.queryLocalInterface ("android.support.v4.os.IResultReceiver");

            if (ii != null && ii instanceof a) {
                result = (a) ii;
            }
            else {
                result =  new a.a_2.a_3 (binder);
            } // End if instanceof
        } // End if binder


        p = result;


    }


} // End b
