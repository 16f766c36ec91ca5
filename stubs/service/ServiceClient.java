// Stand-in for a GMS client (renamed): l() is its connected service proxy.
package service;

public abstract class ServiceClient extends com.google.android.gms.common.internal.a_2 {
    public abstract Object l();
}
