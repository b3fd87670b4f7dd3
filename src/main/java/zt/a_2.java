/*
 * Platform support for TLS sockets that hands per-socket work to a list of socket adapters built
 * once in the constructor. Configuring a socket (d) and reading a string back from it (f) both go
 * to the first adapter whose a(socket) accepts that socket. When no adapter accepts it, d does
 * nothing and f returns null. Trust-manager wrapping uses X509TrustManagerExtensions when it can,
 * and cleartext permission comes from the platform network security policy.
 */
package zt;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import net.ralmero.i_2;
import net.ralmero.j_2;
import net.ralmero.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import rt.x_2;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 extends h_2 {
    public static final a_3 f = new a_3();
    /**
     * True only when h_2.c.c() holds and the device runs API 29 or higher; fixed once at class
     * load.
     */
    public static final boolean e;
    /**
     * Adapters in the order they were listed, which decides which one wins when several accept the
     * same socket.
     */
    public final ArrayList d;

    public static final class a_3 {
    }

    static {
        boolean supported;
        if (!h_2.c.c() || Build.VERSION.SDK_INT < 29) {
            supported = false;
        } else {
            supported = true;
        }
        e = supported;
    }

    public a_2() {
        k_2[] socketAdapterArr = new k_2[4];
        boolean isDalvikAtLeast29 = Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
        // The first slot is null on any VM other than Dalvik or on devices below API 29.
        socketAdapterArr[0] = isDalvikAtLeast29 ? new au.a_2() : null;
        socketAdapterArr[1] = new j_2(au.f_2.f);
        socketAdapterArr[2] = new j_2(i_2.a);
        socketAdapterArr[3] = new j_2(au.g_2.a);
        List adapters = ss.d_2.D(socketAdapterArr);

        // Keep only the adapters supported on this device.
        ArrayList arrayList = new ArrayList();
        for (Object obj : (ArrayList) adapters) {
            if (((k_2) obj).c()) {
                arrayList.add(obj);
            }
        }
        this.d = arrayList;
    }

    @Override
    public final cu.c_2 b(X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        try {
            // The constructor's IllegalArgumentException is swallowed so that the fallback below
            // is used instead.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
        }
        cu.c_2 cleaner = x509TrustManagerExtensions != null ? new au.b_2(x509TrustManager, x509TrustManagerExtensions) : null;
        // Without extensions, the result is built from c(x509TrustManager), inherited from h_2.
        return cleaner == null ? new cu.a_2(c(x509TrustManager)) : cleaner;
    }

    @Override
    public final void d(SSLSocket socket, String hostname, List<? extends x_2> protocols) {
        Object obj;
        Iterator iterator = this.d.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((k_2) obj).a(socket)) {
                break;
            }
        }
        k_2 socketAdapter = (k_2) obj;
        if (socketAdapter != null) {
            // With no matching adapter the socket is left unconfigured and no error is raised.
            socketAdapter.d(socket, hostname, protocols);
        }
    }

    @Override
    public final String f(SSLSocket socket) {
        Object obj = null;
        Iterator iterator = this.d.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((k_2) next).a(socket)) {
                obj = next;
                break;
            }
        }
        k_2 socketAdapter = (k_2) obj;
        if (socketAdapter != null) {
            return socketAdapter.b(socket);
        }
        // Null when no adapter accepts the socket.
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean h(String hostname) {
        // Answered per host from the platform's network security policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
