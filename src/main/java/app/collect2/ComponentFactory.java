/*
 * Builds one client object from an options object, and the kind fixed at construction picks the
 * client family. Every branch runs the same steps in the same order. It casts the input to that
 * family's options type, makes a listener from a context and the options, and reads the library
 * name from the options. It then builds the client from an application context, a registry
 * obtained with wd.n_2.class, the listener and that name. ClientRegistry keeps a kind-0 instance
 * as its shared cache and looks up LoggingOptionsBase keys in it.
 */
package app.collect2;

import android.content.Context;

import app.core3.tc_2;
import app.core3.uc_2;
import app.core3.xc_2;

public final class ComponentFactory extends wd.e_2 {
    /**
     * Selects the branch in create: 0 to 3 each pick one family, and any other value, negative or
     * larger, falls to the default branch.
     */
    public final int kind;

    /**
     * Input of the wrong options type for the kind throws ClassCastException at the first cast,
     * before any listener or client is made.
     */
    @Override
    public final Object create(Object o) {
        switch (kind) {
            case 0: {
                // Kind 0 is the one ClientRegistry uses: its LoggingOptions key becomes a
                // ListenerDispatcher and a MessageMa built for the same library name.
                LoggingOptionsBase options = (LoggingOptionsBase) o;
                Object sharedState = MessageMa.sharedState;
                wd.i_2 executors = wd.i_2.c();
                Context context = wd.i_2.c().b();

                ListenerDispatcher listener = new ListenerDispatcher(
                        context,
                        options
                );

                String libraryName = options.getLibraryName();
                Context appContext = executors.b();
                wd.n_2 registry = executors.a(wd.n_2.class);

                return new MessageMa(
                        appContext,
                        registry,
                        listener,
                        libraryName
                );
            }
            case 1: {
                e8.ta_2 options = (e8.ta_2) o;
                Object sharedState = e8.xa_2.k;
                wd.i_2 executors = wd.i_2.c();
                Context context = wd.i_2.c().b();

                e8.ua_2 listener = new e8.ua_2(
                        context,
                        options
                );

                String libraryName = options.b();
                Context appContext = executors.b();
                wd.n_2 registry = executors.a(wd.n_2.class);

                return new e8.xa_2(
                        appContext,
                        registry,
                        listener,
                        libraryName
                );
            }
            case 2: {
                tc_2 options = (tc_2) o;
                Object sharedState = xc_2.k;
                wd.i_2 executors = wd.i_2.c();
                Context context = wd.i_2.c().b();

                uc_2 listener = new uc_2(
                        context,
                        options
                );

                String libraryName = options.b();
                Context appContext = executors.b();
                wd.n_2 registry = executors.a(wd.n_2.class);

                return new xc_2(
                        appContext,
                        registry,
                        listener,
                        libraryName
                );
            }
            case 3: {
                h8.g9 options = (h8.g9) o;
                Object sharedState = h8.k9_2.k;
                wd.i_2 executors = wd.i_2.c();
                Context context = wd.i_2.c().b();

                h8.h9_2 listener = new h8.h9_2(
                        context,
                        options
                );

                String libraryName = options.b();
                Context appContext = executors.b();
                wd.n_2 registry = executors.a(wd.n_2.class);

                return new h8.k9_2(
                        appContext,
                        registry,
                        listener,
                        libraryName
                );
            }
            // With kind 5, for example, create expects an ae.qa_2 and returns an ae.ta_2.
            default: {
                ae.qa_2 options = (ae.qa_2) o;
                Object sharedState = ae.ta_2.k;
                wd.i_2 executors = wd.i_2.c();
                Context context = wd.i_2.c().b();

                ae.ra_2 listener = new ae.ra_2(
                        context,
                        options
                );

                String libraryName = options.b();
                Context appContext = executors.b();
                wd.n_2 registry = executors.a(wd.n_2.class);

                return new ae.ta_2(
                        appContext,
                        registry,
                        listener,
                        libraryName
                );
            }
        }
    }

    /**
     * Nothing checks the value here; an unexpected kind only shows up when create casts its input
     * for the default branch.
     */
    public ComponentFactory(int kind) {
        this.kind = kind;
    }
}
